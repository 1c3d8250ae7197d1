/*
 * Tests merchant modify recipes, which rewrite a villager's new trade when its ingredients and
 * result match a compare section. A replace chance of 0 keeps add recipes from taking part. Five
 * modify recipes are listed: ghost lacks a compare result, and typoResult and typoSource name item
 * maps that do not exist. The tests expect all three to be skipped with a warning. trade() builds
 * a farmer-style trade, and acquire() fires it through a FARMER villager and returns the recipe
 * the event ends with.
 */
package prisator.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

class MerchantModifyTest {

    static PluginHarness harness;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness()
                .file("config.yml", "merchantRecipeReplaceChance: 0\n"
                        + "recipe:\n  merchant:\n    modify: [cheaperWheat, ghost, moreForCarrots, typoResult, typoSource]\n")
                .file("itemMaps/wheat20.yml", "material: WHEAT\namount:\n  min: 20\n  max: 20\n")
                .file("itemMaps/wheat10.yml", "material: WHEAT\namount:\n  min: 10\n  max: 10\n")
                .file("itemMaps/carrot15.yml", "material: CARROT\namount:\n  min: 15\n  max: 15\n")
                .file("itemMaps/emerald.yml", "material: EMERALD\n")
                .file("itemMaps/emerald3.yml", "material: EMERALD\namount:\n  min: 3\n  max: 3\n")
                .file("recipe/merchant/modify/farmer.yml",
                        "cheaperWheat:\n  compare:\n    source: [wheat20]\n    result: emerald\n"
                        + "  modify:\n    source: [wheat10]\n    result: emerald3\n"
                        + "moreForCarrots:\n  compare:\n    source: [carrot15]\n    result: emerald\n"
                        + "  modify:\n    result: emerald3\n"
                        + "ghost:\n  compare:\n    source: [wheat20]\n  modify:\n    result: emerald3\n"
                        + "typoResult:\n  compare:\n    source: [wheat20]\n    result: emerld\n  modify:\n    result: emerald3\n"
                        + "typoSource:\n  compare:\n    source: [wheat10]\n    result: emerald\n"
                        + "  modify:\n    source: [carrot15, carot]\n")
                .enable();
    }

    /** A farmer's trade: amount of the material for emeralds (the second ingredient slot is air) */
    static MerchantRecipe trade(Material material, int amount, int emeralds) {
        // Result is emeralds. Uses are 2, maxUses is 16, the experience reward is on, and villager
        // experience is 2. The test expects maxUses to survive a rewrite.
        MerchantRecipe trade = new MerchantRecipe(new ItemStack(Material.EMERALD, emeralds), 2, 16, true, 2, 0.05f);
        // The compare sources list only one map. The trades still match, so the AIR slot does not
        // stop a match.
        trade.setIngredients(List.of(new ItemStack(material, amount), new ItemStack(Material.AIR)));
        return trade;
    }

    /** The trade the villager ends up with after acquiring the given one */
    static MerchantRecipe acquire(MerchantRecipe trade) {
        // No villager type is set, since modify recipes here have no villager condition.
        Villager villager = new Villager(new Location(harness.world, 0, 64, 0));
        villager.setProfession(Villager.Profession.FARMER);
        return harness.fire(new VillagerAcquireTradeEvent(villager, trade)).getRecipe();
    }

    @Test
    @DisplayName("job 34 merchant modify")
    void matchingTradeIsRewritten() {
        // 20 wheat for 1 emerald matches cheaperWheat. Its modify section swaps in 10 wheat and 3
        // emeralds. Only one ingredient remains, so the air slot is dropped.
        MerchantRecipe trade = acquire(trade(Material.WHEAT, 20, 1));
        assertEquals(1, trade.getIngredients().size());
        assertEquals(Material.WHEAT, trade.getIngredients().get(0).getType());
        assertEquals(10, trade.getIngredients().get(0).getAmount());
        assertEquals(Material.EMERALD, trade.getResult().getType());
        assertEquals(3, trade.getResult().getAmount());
        assertEquals(16, trade.getMaxUses());
    }

    @Test
    void withoutModifySourceTheIngredientsStay() {
        // 15 carrots for 1 emerald matches moreForCarrots. That recipe has no modify source, so
        // only the result changes, to 3 emeralds.
        MerchantRecipe trade = acquire(trade(Material.CARROT, 15, 1));
        assertEquals(Material.CARROT, trade.getIngredients().get(0).getType());
        assertEquals(15, trade.getIngredients().get(0).getAmount());
        assertEquals(3, trade.getResult().getAmount());
    }

    @Test
    void tradeNotMatchingIsLeftAsItWasAndAnIncompleteRecipeIsSkipped() {
        // Without a compare result, ghost would match any 20-wheat trade, so it has to be skipped.
        assertTrue(harness.warned("should be compare result! Loading of ghost recipe"));
        // 5 wheat matches no compare source amount, so the same object comes back.
        MerchantRecipe fewerWheat = trade(Material.WHEAT, 5, 1);
        assertSame(fewerWheat, acquire(fewerWheat));
        // The source matches cheaperWheat, but the result of 2 emeralds differs from the emerald
        // map's 1.
        MerchantRecipe moreEmeralds = trade(Material.WHEAT, 20, 2);
        assertSame(moreEmeralds, acquire(moreEmeralds));

        // a recipe naming an item map that is not there is skipped
        assertTrue(harness.warned("Cannot find result item map in merchant recipe modify with typoResult name"));
        assertTrue(harness.warned("Cannot find one of source item maps in merchant recipe modify with typoSource name"));
        // 10 wheat for 1 emerald would match typoSource's compare. The unchanged object shows that
        // typoSource was skipped.
        MerchantRecipe tenWheat = trade(Material.WHEAT, 10, 1);
        assertSame(tenWheat, acquire(tenWheat));
    }
}
