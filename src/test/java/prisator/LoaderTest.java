/*
 * Enables the plug-in once with a main profile bound to world and a mix of valid and broken rule,
 * item and item-map files. It then checks both the log and live events: each broken entry gets a
 * [CONFIG] warning and is skipped or loses only its broken part, while the valid rules still
 * change events. All tests share one server and world, so each broken block sits at its own x
 * position.
 */
package prisator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

/** Enabling with files present, and the loaders' handling of bad entries */
class LoaderTest {

    /**
     * Built once in enable and shared by every test; dropped items and sounds are never cleared in
     * this class.
     */
    static PluginHarness harness;

    @BeforeAll
    static void enable() {
        // The rules in the oreGroup file, which has many: true, are not listed under break; they
        // reach the profile only through its groups entry.
        harness = new PluginHarness()
                .file("config.yml", "activeProfiles:\n  world: main\n")
                .file("profiles/main.yml", "rule:\n  block:\n    break: [badMaterial, badSound, badEnchantment, ironOre, emeraldOre, swordOre]\n"
                        + "  entity:\n    death: [badEntity, zombie]\ngroups: [oreGroup]\n")
                .file("complexItems/swords.yml", "many: true\nsharp:\n  material: IRON_SWORD\n  enchantments:\n    DAMAGE_ALL: 2\n"
                        + "plain:\n  material: WOODEN_SWORD\n")
                .file("itemMaps/sharpSword.yml", "complexItem: sharp\n")
                .file("itemMaps/badReceiver.yml", "material: EMERALD\nmessageSpec:\n  message: hi\n  receiver: NOBODY\n")
                .file("blocks/break/badMaterial.yml", "material: NOPE\ncancel: true\n")
                .file("blocks/break/badEnchantment.yml", "material: LAPIS_ORE\ncompare:\n  enchantments:\n    NOPE: 1\n")
                .file("blocks/break/badSound.yml", "material: GOLD_ORE\ndefaultDrop: false\nsound:\n  name: bad.sound\n  category: LOUD\n")
                .file("blocks/break/ironOre.yml", "material: IRON_ORE\ndefaultDrop: false\nsound:\n  name: good.sound\n  category: BLOCKS\n")
                .file("blocks/break/emeraldOre.yml", "material: EMERALD_ORE\nitemMaps: [badReceiver]\n")
                .file("blocks/break/swordOre.yml", "material: DIAMOND_ORE\nitemMaps: [sharpSword]\n")
                .file("blocks/break/oreGroup.yml", "many: true\ncoal:\n  material: COAL_ORE\n  cancel: true\n"
                        + "obsidian:\n  material: OBSIDIAN\n  cancel: true\n")
                .file("entity/death/badEntity.yml", "entity: DRAGONFLY\nexperience: 1\n")
                .file("entity/death/zombie.yml", "entity: ZOMBIE\nexperience: 9\n")
                .enable();
    }

    /**
     * Breaks a fresh block at height 60 in column x, so each test uses its own block, and returns
     * the event after every listener has run.
     */
    private static BlockBreakEvent breakBlock(int x, Material material) {
        Block block = harness.world.getBlockAt(x, 60, 0);
        block.setType(material);
        return harness.fire(new BlockBreakEvent(block, harness.player));
    }

    /**
     * Filtering by material keeps each test's count free of items dropped by the other tests.
     */
    private static List<ItemStack> dropped(Material material) {
        return harness.world.getDroppedItems().stream().map(item -> item.getItemStack())
                .filter(stack -> stack.getType() == material).collect(Collectors.toList());
    }

    @Test
    @DisplayName("job 0 enable: loads, binds and listens")
    void enableLoadsBindsAndRegistersListeners() {
        // The two complex items both come from swords.yml, which has many: true, and the two item
        // maps are sharpSword and badReceiver.
        assertTrue(harness.server.getLog().contains("[INFO] [PrisaTor] Loaded 2 complex items, 2 item maps, 7 rules, "
                + "1 profiles; worlds: world -> main"));
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, new Location(harness.world, 5, 64, 5));
        // Nine dropped experience comes from zombie.yml, which shows that entity death rules are
        // bound and listening as well as block rules.
        EntityDeathEvent death = harness.fire(new EntityDeathEvent(zombie, new ArrayList<>(), 0));
        assertEquals(9, death.getDroppedExp());
    }

    @Test
    void badMaterialEntityAndSoundCategoryAreSkippedWhileGoodRulesWork() {
        // Each warning names the bad value, and most also name the file it was found in.
        assertTrue(harness.warned("Cannot find material by name NOPE in file badMaterial.yml"));
        assertTrue(harness.warned("Cannot find entity by name DRAGONFLY in file badEntity.yml"));
        assertTrue(harness.warned("Cannot find LOUD sound category"));
        assertTrue(harness.warned("Cannot find compareEnchantment by name NOPE in file badEnchantment.yml"));

        // the rule with the bad sound category keeps everything but its sound
        assertFalse(breakBlock(1, Material.GOLD_ORE).isDropItems());
        assertFalse(harness.world.getPlayedSounds().contains("bad.sound"));

        // IRON_ORE carries a valid sound category, so its sound must play while the bad one never
        // does.
        BlockBreakEvent iron = breakBlock(2, Material.IRON_ORE);
        assertFalse(iron.isDropItems());
        assertTrue(harness.world.getPlayedSounds().contains("good.sound"));
    }

    @Test
    void itemMapWithUnknownReceiverDropsWithoutMessage() {
        assertTrue(harness.warned("Cant find proper type of receiver of message"));
        // An unknown receiver loses only the message: the emerald still drops once and the player
        // gets no hi.
        assertDoesNotThrow(() -> breakBlock(3, Material.EMERALD_ORE));
        assertEquals(1, dropped(Material.EMERALD).size());
        assertFalse(harness.player.getMessages().contains("hi"));
    }

    @Test
    void itemsOfAManyFileKeepTheirOwnEnchantments() {
        breakBlock(4, Material.DIAMOND_ORE);
        List<ItemStack> swords = dropped(Material.IRON_SWORD);
        // One iron sword: the sharp entry of the many file keeps its own DAMAGE_ALL 2, while
        // plain, a wooden sword in the same file, adds none.
        assertEquals(1, swords.size());
        assertEquals(Map.of(Enchantment.DAMAGE_ALL, 2), swords.get(0).getEnchantments());
    }

    @Test
    @DisplayName("job 35 groups: a profile's groups enable a many-rule file")
    void profileGroupEnablesEveryRuleOfAManyFile() {
        // Both rules of the group cancel their breaks, so every entry of the file is active, not
        // only the first.
        assertTrue(breakBlock(5, Material.COAL_ORE).isCancelled());
        assertTrue(breakBlock(6, Material.OBSIDIAN).isCancelled());
    }
}
