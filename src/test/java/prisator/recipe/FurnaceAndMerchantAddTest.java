/*
 * Tests that furnace recipes are replaced and that merchant add recipes take the place of a
 * villager's new trade. enable() registers two vanilla furnace recipes on the server before the
 * plugin loads, so the plugin can find them by source material. It then enables with a replace
 * chance of 100 and the furnace and merchant add recipes from YAML. Tests read the server's recipe
 * list afterwards, or fire VillagerAcquireTradeEvent and inspect the recipe the event ends with.
 */
package prisator.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import java.time.Duration;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

class FurnaceAndMerchantAddTest {

    static PluginHarness harness;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness();
        // Both vanilla recipes use 0.7 or 1.0 experience and 200 ticks of cooking. The iron values
        // come back in the replacement.
        harness.server.addRecipe(new FurnaceRecipe(new NamespacedKey("minecraft", "iron_ingot"),
                new ItemStack(Material.IRON_INGOT), Material.IRON_ORE, 0.7f, 200));
        harness.server.addRecipe(new FurnaceRecipe(new NamespacedKey("minecraft", "gold_ingot"),
                new ItemStack(Material.GOLD_INGOT), Material.GOLD_ORE, 1.0f, 200));
        // Furnace recipes are keyed by name inside one file, ores.yml. someApples ranges from 1 to
        // 3, which the furnace loader refuses for badGold. neverDeal fits CLERIC villagers but has
        // chance 0.
        harness.file("config.yml", "merchantRecipeReplaceChance: 100\n"
                        + "recipe:\n  furnace: [iron_to_diamond, badGold]\n  merchant:\n    add: [farmerDeal, neverDeal]\n")
                .file("itemMaps/twoDiamonds.yml", "material: DIAMOND\namount:\n  min: 2\n  max: 2\n")
                .file("itemMaps/someApples.yml", "material: GOLDEN_APPLE\namount:\n  min: 1\n  max: 3\n")
                .file("itemMaps/wheat.yml", "material: WHEAT\namount:\n  min: 20\n  max: 20\n")
                .file("itemMaps/emerald.yml", "material: EMERALD\n")
                .file("itemMaps/bread.yml", "material: BREAD\namount:\n  min: 6\n  max: 6\n")
                .file("recipe/furnace/ores.yml", "iron_to_diamond:\n  source: IRON_ORE\n  result: twoDiamonds\n"
                        + "badGold:\n  source: GOLD_ORE\n  result: someApples\n")
                .file("recipe/merchant/add/farmer.yml", "farmerDeal:\n"
                        + "  villager:\n    profession: FARMER\n    biomeType: PLAINS\n"
                        + "  chance: 100\n  source: [wheat, emerald]\n  result: bread\n"
                        + "  maxUses: 7\n  priceMultiplier: 0.5\n  exp:\n    toVillager: 3\n    reward: false\n"
                        + "neverDeal:\n  villager:\n    profession: CLERIC\n  chance: 0\n  source: [emerald]\n  result: bread\n"
                        + "  maxUses: 1\n")
                .enable();
    }

    /**
     * Finds a furnace recipe by its full key string "namespace:key", or returns null when no such
     * recipe exists.
     */
    static FurnaceRecipe furnaceRecipe(String key) {
        return harness.server.getRecipes().stream().filter(recipe -> recipe instanceof FurnaceRecipe)
                .map(recipe -> (FurnaceRecipe) recipe).filter(recipe -> recipe.getKey().toString().equals(key))
                .findFirst().orElse(null);
    }

    @Test
    @DisplayName("job 32 furnace recipe")
    void furnaceRecipeOfTheSourceIsReplaced() {
        // The vanilla iron recipe is gone, and a recipe keyed prisator:<rule name> with IRON_ORE
        // as input takes its place.
        assertEquals(null, furnaceRecipe("minecraft:iron_ingot"));
        FurnaceRecipe replaced = furnaceRecipe("prisator:iron_to_diamond");
        assertEquals(Material.IRON_ORE, replaced.getInput().getType());
        assertEquals(Material.DIAMOND, replaced.getResult().getType());
        // twoDiamonds fixes min and max at 2.
        assertEquals(2, replaced.getResult().getAmount());
        // ores.yml sets neither experience nor cooking time, and both equal the vanilla iron
        // recipe's 0.7 and 200.
        assertEquals(0.7f, replaced.getExperience());
        assertEquals(200, replaced.getCookingTime());
    }

    @Test
    void furnaceRecipeWithUnevenResultAmountIsRejectedAndVanillaKept() {
        // badGold's result map ranges from 1 to 3, so it is refused with this warning. No prisator
        // recipe is made, and the vanilla gold recipe stays.
        assertTrue(harness.warned("ItemMaps used with recipes should be with EQUAL min and max amounts."));
        assertEquals(null, furnaceRecipe("prisator:badGold"));
        assertEquals(Material.GOLD_INGOT, furnaceRecipe("minecraft:gold_ingot").getResult().getType());
    }

    @Test
    @DisplayName("job 33 merchant add")
    void newTradeIsReplacedByTheAddRecipe() {
        Villager villager = new Villager(new Location(harness.world, 0, 64, 0));
        villager.setProfession(Villager.Profession.FARMER);
        villager.setVillagerType(Villager.Type.PLAINS);
        // Every field of this vanilla trade differs from farmerDeal's (12 against 7 uses, 0.05
        // against 0.5 multiplier, reward true against false), so each assertion below shows a
        // replaced value.
        MerchantRecipe vanilla = new MerchantRecipe(new ItemStack(Material.PAPER), 0, 12, true, 1, 0.05f);
        vanilla.setIngredients(List.of(new ItemStack(Material.EMERALD)));

        // A FARMER on PLAINS fits farmerDeal. With both the replace chance and the recipe chance
        // at 100, the test expects a replacement every time.
        MerchantRecipe trade = harness.fire(new VillagerAcquireTradeEvent(villager, vanilla)).getRecipe();

        assertEquals(Material.BREAD, trade.getResult().getType());
        assertEquals(6, trade.getResult().getAmount());
        List<ItemStack> ingredients = trade.getIngredients();
        assertEquals(2, ingredients.size());
        // Ingredients follow the order of farmerDeal's source list: wheat first, then emerald. The
        // wheat map fixes the amount at 20.
        assertEquals(Material.WHEAT, ingredients.get(0).getType());
        assertEquals(20, ingredients.get(0).getAmount());
        assertEquals(Material.EMERALD, ingredients.get(1).getType());
        assertEquals(7, trade.getMaxUses());
        assertEquals(0.5f, trade.getPriceMultiplier());
        assertEquals(3, trade.getVillagerExperience());
        assertFalse(trade.hasExperienceReward());
        // The new trade starts unused.
        assertEquals(0, trade.getUses());
    }

    /** The trade is kept when no add recipe fits (LIBRARIAN) or the only fitting one has chance 0 (CLERIC) */
    @Test
    void villagerWithoutADrawableAddRecipeKeepsItsVanillaTrade() {
        for (Villager.Profession profession : List.of(Villager.Profession.LIBRARIAN, Villager.Profession.CLERIC)) {
            Villager villager = new Villager(new Location(harness.world, 0, 64, 0));
            villager.setProfession(profession);
            villager.setVillagerType(Villager.Type.PLAINS);
            MerchantRecipe vanilla = new MerchantRecipe(new ItemStack(Material.PAPER), 0, 12, true, 1, 0.05f);

            // fire has to return within 5 seconds. A draw that kept retrying a chance 0 recipe
            // would fail here instead of blocking the test run.
            VillagerAcquireTradeEvent event = assertTimeoutPreemptively(Duration.ofSeconds(5),
                    () -> harness.fire(new VillagerAcquireTradeEvent(villager, vanilla)));

            // assertSame requires the very same vanilla object, not an equal copy.
            assertSame(vanilla, event.getRecipe());
        }
    }
}
