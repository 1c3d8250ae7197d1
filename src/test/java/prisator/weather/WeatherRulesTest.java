/*
 * Tests that weather change rules cancel an event only when the rule's isItRainy equals the state
 * the world is changing to. Each of the four worlds runs its own profile: a fixed cancel,
 * percentage cancel chances, two conflicting rules for one state, and a rule missing isItRainy.
 * cancelled() fires one WeatherChangeEvent and reports whether it ended cancelled.
 */
package prisator.weather;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import org.bukkit.World;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

class WeatherRulesTest {

    static PluginHarness harness;
    static World jungle;
    static World stormy;
    static World calm;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness();
        jungle = harness.server.createWorld("jungle");
        stormy = harness.server.createWorld("stormy");
        calm = harness.server.createWorld("calm");
        // world maps to main, which holds stopRain, a rule that cancels any change to rain.
        harness.file("config.yml", "activeProfiles:\n  world: main\n  jungle: jungle\n  stormy: stormy\n  calm: calm\n")
                .file("profiles/main.yml", "rule:\n  weather:\n    change: [stopRain]\n")
                .file("profiles/jungle.yml", "rule:\n  weather:\n    change: [keepRaining, letRainCome]\n")
                .file("profiles/stormy.yml", "rule:\n  weather:\n    change: [rainA, rainB]\n")
                .file("profiles/calm.yml", "rule:\n  weather:\n    change: [noState]\n")
                .file("weather/change/stopRain.yml", "isItRainy: true\ncancel: true\n")
                .file("weather/change/keepRaining.yml", "isItRainy: false\ncancelChance: 100\n")
                .file("weather/change/letRainCome.yml", "isItRainy: true\ncancelChance: 0\n")
                .file("weather/change/rainA.yml", "isItRainy: true\ncancel: true\n")
                .file("weather/change/rainB.yml", "isItRainy: true\n")
                .file("weather/change/noState.yml", "cancel: true\n")
                .enable();
    }

    static boolean cancelled(World world, boolean toRain) {
        return harness.fire(new WeatherChangeEvent(world, toRain)).isCancelled();
    }

    @Test
    @DisplayName("job 30 change")
    void changeIsCancelledByTheRuleOfTheNewState() {
        assertTrue(cancelled(harness.world, true));
        assertFalse(cancelled(harness.world, false), "a rule for rain does nothing when the sky clears");
        // keepRaining applies to changes toward clear weather, and its cancelChance of 100 always
        // cancels.
        assertTrue(cancelled(jungle, false), "cancelChance 100");
        assertFalse(cancelled(jungle, true), "cancelChance 0");
    }

    @Test
    void twoRulesForTheSameStateAreBothIgnoredWithAWarning() {
        // rainA and rainB both target rain, so neither is applied, even though rainA alone would
        // cancel.
        assertFalse(cancelled(stormy, true));
        assertTrue(harness.warned("Cannot choose one of CHANGE"));
    }

    @Test
    void ruleWithoutIsItRainyIsSkippedWithAWarning() {
        assertTrue(harness.warned("Cannot find isItRainy field in rule"));
        // noState is skipped, so calm has no rule for either direction.
        assertFalse(cancelled(calm, true));
        assertFalse(cancelled(calm, false));
    }
}
