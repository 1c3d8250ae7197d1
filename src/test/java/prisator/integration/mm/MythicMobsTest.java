/*
 * Tests the MythicMobs hooks with MythicMobs and plugins named WorldGuard and WorldEdit added to
 * the harness. Spawn rules, chosen by each world's profile, decide whether a MythicMob spawn is
 * cancelled, based on the block under it and on whether it stands in a WorldGuard region. A
 * block-break item map drops a registered MythicMobs item. Regions and the disabled region
 * container are set up before the config is written and the harness is enabled once. The tests
 * then fire events and read cancellation, dropped items and logged warnings.
 */
package prisator.integration.mm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobSpawnEvent;
import io.lumine.xikage.mythicmobs.items.MythicItem;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

import standin.NamedPlugin;

class MythicMobsTest {

    static PluginHarness harness;
    static World wild;
    static World end;
    static World town;
    static World calm;

    @BeforeAll
    static void enable() {
        MythicMobs mythicMobs = new MythicMobs();
        // KingSword is registered as an iron sword named King's Sword, the two values the break
        // test checks on the drop.
        mythicMobs.getItemManager().registerItem("KingSword", new MythicItem(Material.IRON_SWORD, "King's Sword"));
        harness = new PluginHarness().plugin(mythicMobs)
                .plugin(new NamedPlugin("WorldGuard")).plugin(new NamedPlugin("WorldEdit"));
        wild = harness.server.createWorld("wild");
        end = harness.server.createWorld("end");
        town = harness.server.createWorld("town");
        calm = harness.server.createWorld("calm");
        // arena spans 100 to 110 in x and z of the main world, and camp spans 0 to 10 in wild.
        region(harness.world, "arena", 100);
        region(wild, "camp", 0);
        // calm gets no region and its region container is disabled. config.yml then maps calm to
        // the wild profile, so calm and wild differ only in region handling.
        WorldGuard.getInstance().getPlatform().getRegionContainer().disable(BukkitAdapter.adapt(calm));
        // outside the arena the inRegion rule does not count
        harness.file("config.yml", "activeProfiles:\n  world: main\n  wild: wild\n  end: end\n  town: town\n  calm: wild\n")
                .file("profiles/main.yml", "rule:\n  mm:\n    spawn: [noSpawnOnSand, arenaSand]\n"
                        + "  block:\n    break: [swordOre]\n")
                .file("profiles/wild.yml", "rule:\n  mm:\n    spawn: [wildAny, wildSand]\n")
                .file("profiles/end.yml", "rule:\n  mm:\n    spawn: [badUnder]\n")
                .file("profiles/town.yml", "rule:\n  mm:\n    spawn: [townHallOnly]\n")
                .file("mm/spawn/townHallOnly.yml", "inRegion: true\ncancel: true\n")
                .file("mm/spawn/noSpawnOnSand.yml", "blockUnder: SAND\ncancel: true\n")
                .file("mm/spawn/arenaSand.yml", "blockUnder: SAND\ninRegion: true\ncancel: false\n")
                .file("mm/spawn/wildAny.yml", "cancel: true\n")
                .file("mm/spawn/wildSand.yml", "blockUnder: SAND\ncancel: false\n")
                .file("mm/spawn/badUnder.yml", "blockUnder: GLASSY\ncancel: true\n")
                .file("itemMaps/kingSword.yml", "mmItem: KingSword\n")
                .file("itemMaps/ghost.yml", "mmItem: NoSuchItem\n")
                .file("blocks/break/swordOre.yml", "material: EMERALD_ORE\nitemMaps: [kingSword, ghost]\n")
                .enable();
    }

    /** A WorldGuard region from (from, 0, from) to (from + 10, 255, from + 10) */
    static void region(World world, String id, int from) {
        // The corners are inclusive, so arena holds the spawn at 105, 105 while 1, 1 and 3, 1 lie
        // outside it.
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world)).addRegion(
                new ProtectedCuboidRegion(id, BlockVector3.at(from, 0, from), BlockVector3.at(from + 10, 255, from + 10)));
    }

    /** Spawns a mob standing on a block of the given material at x, 64, z */
    static boolean spawnCancelled(World world, int x, int z, Material under) {
        // The block goes at y 64 and the mob at the centre of the block above, so the block under
        // the spawn is the one just set.
        world.getBlockAt(x, 64, z).setType(under);
        Location at = new Location(world, x + 0.5, 65, z + 0.5);
        return harness.fire(new MythicMobSpawnEvent(new MythicMob("SkeletonKing"), at)).isCancelled();
    }

    @Test
    @DisplayName("job 31 mm spawn")
    void spawnIsCancelledByBlockUnderAndRegion() {
        // Outside the arena, noSpawnOnSand cancels on sand. At 105, 105, arenaSand's cancel: false
        // is expected to override it.
        assertTrue(spawnCancelled(harness.world, 1, 1, Material.SAND));
        assertFalse(spawnCancelled(harness.world, 3, 1, Material.STONE), "no rule for stone");
        assertFalse(spawnCancelled(harness.world, 105, 105, Material.SAND), "inside a region the inRegion rule wins");
    }

    @Test
    void inARegionWithoutInRegionRulesAllRulesCountAndARuleWithoutBlockUnderWins() {
        // camp covers 5, 5, and neither wild rule asks for a region, so both count. The expected
        // cancel shows wildAny's cancel: true deciding over wildSand's cancel: false.
        assertTrue(spawnCancelled(wild, 5, 5, Material.SAND));
    }

    @Test
    void outsideAnyRegionInRegionRulesDoNotCountAndAWorldWithoutRegionsIsOutside() {
        // town has no region, so townHallOnly does not apply. calm uses the wild profile, and
        // wildAny cancels there.
        assertFalse(spawnCancelled(town, 5, 5, Material.STONE));
        assertTrue(spawnCancelled(calm, 5, 5, Material.STONE));
    }

    @Test
    void ruleWithUnknownBlockUnderIsSkippedWithAWarning() {
        // The warning is already logged after enable. With badUnder skipped, the end profile has
        // no rule left to cancel.
        assertTrue(harness.warned("Cannot find material by name GLASSY"));
        assertFalse(spawnCancelled(end, 0, 0, Material.STONE));
    }

    @Test
    void itemMapDropsTheMythicMobsItemAndAnUnknownMmItemIsSkipped() {
        // Dropped items are not cleared between tests in this class, so only items past the
        // recorded size count. Exactly one is expected, the sword, because ghost names no
        // registered item.
        Block block = harness.world.getBlockAt(20, 60, 20);
        block.setType(Material.EMERALD_ORE);
        List<Item> drops = harness.world.getDroppedItems();
        int before = drops.size();
        harness.fire(new BlockBreakEvent(block, harness.player));

        assertEquals(before + 1, drops.size());
        assertEquals(Material.IRON_SWORD, drops.get(before).getItemStack().getType());
        assertEquals("King's Sword", drops.get(before).getItemStack().getItemMeta().getDisplayName());
        assertTrue(harness.warned("Cannot find mythic mob item in file ghost.yml with name NoSuchItem"));
    }
}
