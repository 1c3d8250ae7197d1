/*
 * Tests how the plugin applies player rules for fishing, shearing and harvesting, chosen by the
 * profile mapped to each world in config.yml. enable() runs once for the whole class: it builds
 * one harness, creates the lake and river worlds, puts three cuboid regions into lake, writes the
 * profile, rule and item map YAML files, and then enables the plugin. Each test fires a Bukkit
 * event through harness.fire and checks the returned event, dropped items, chat messages, economy
 * balance or played sounds. The harness, its default world, its economy and its dropped items are
 * shared by all tests. So most tests use their own added player, and each drop material is checked
 * in only one test.
 */
package prisator.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerHarvestBlockEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

import standin.NamedPlugin;

class PlayerRulesTest {

    static PluginHarness harness;
    static World lake;
    static World river;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness();
        lake = harness.server.createWorld("lake");
        river = harness.server.createWorld("river");
        // Regions are added before enable(), so they exist when the plugin first looks up lake's
        // regions. With the stub's inclusive corners, pond covers x and z 10..20, north covers
        // 30..40 and south covers 50..60, all at y 60..70.
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(lake))
                .addRegion(new ProtectedCuboidRegion("pond", BlockVector3.at(10, 60, 10), BlockVector3.at(20, 70, 20)));
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(lake))
                .addRegion(new ProtectedCuboidRegion("north", BlockVector3.at(30, 60, 30), BlockVector3.at(40, 70, 40)));
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(lake))
                .addRegion(new ProtectedCuboidRegion("south", BlockVector3.at(50, 60, 50), BlockVector3.at(60, 70, 60)));
        // Plugins named WorldGuard and WorldEdit are registered next to the region data above,
        // which the region-limited fish rules use. activeProfiles maps world names to profile
        // files, so harness.world is expected to run main while lake and river run their own
        // profiles. Rules are named in a profile list and read from player/<action>/<name>.yml.
        // Item maps with equal min and max give fixed amounts that the tests can assert.
        harness.plugin(new NamedPlugin("WorldGuard")).plugin(new NamedPlugin("WorldEdit"))
                .file("config.yml", "activeProfiles:\n  world: main\n  lake: lake\n  river: river\n")
                .file("profiles/main.yml", "rule:\n  player:\n    fish: [catch]\n    shear: [redSheep, brownCow]\n"
                        + "    harvest: [wheat, carrots]\n")
                .file("profiles/lake.yml", "rule:\n  player:\n    fish: [pondFish, fishNorth, fishSouth]\n")
                .file("profiles/river.yml", "rule:\n  player:\n    fish: [rodFish]\n")
                .file("itemMaps/salmon.yml", "material: SALMON\namount:\n  min: 3\n  max: 3\n"
                        + "messageSpec:\n  message: a salmon!\n  receiver: SPECIFIC_PLAYER\n")
                .file("itemMaps/wool.yml", "material: RED_WOOL\namount:\n  min: 2\n  max: 2\n")
                .file("itemMaps/bread.yml", "material: BREAD\n")
                .file("player/fish/catch.yml", "exp: 7\ndefaultDrop: false\nitemMaps: [salmon]\nmoney:\n  min: 4\n  max: 4\n"
                        + "sound:\n  name: fish.sound\n  category: PLAYERS\n")
                .file("player/fish/pondFish.yml", "exp: 11\nregions: [pond]\n")
                .file("player/fish/fishNorth.yml", "exp: 31\nregions: [north]\ncompare:\n  materials: [FISHING_ROD]\n")
                .file("player/fish/fishSouth.yml", "exp: 32\nregions: [south]\n")
                .file("player/fish/rodFish.yml", "exp: 5\npermission: fish.rod\ncompare:\n  materials: [FISHING_ROD]\n")
                .file("player/shear/redSheep.yml", "entity: SHEEP\ncolor: RED\nitemMaps: [wool]\nmoney:\n  min: 6\n  max: 6\n"
                        + "sound:\n  name: shear.sound\n  category: NEUTRAL\ncompare:\n  materials: [SHEARS]\n")
                .file("player/shear/brownCow.yml", "entity: MUSHROOM_COW\ncolor: BROWN\ncancel: true\n")
                .file("player/harvest/wheat.yml", "blockType: WHEAT\ndefaultDrop: false\nitemMaps: [bread]\n"
                        + "sound:\n  name: harvest.sound\n  category: BLOCKS\n")
                .file("player/harvest/carrots.yml", "blockType: CARROTS\ncancel: true\n")
                .enable();
    }

    /**
     * Looks only at harness.world, so drops in lake or river are never seen here. Items build up
     * across tests, so a size check holds only while no other test drops that material in this
     * world.
     */
    private static List<Item> dropped(Material material) {
        return harness.world.getDroppedItems().stream()
                .filter(item -> item.getItemStack().getType() == material).collect(Collectors.toList());
    }

    /**
     * Fires a catch with no caught entity and returns only the experience. A result of 0 shows
     * that no rule set any experience.
     */
    private static int fish(Player player) {
        return harness.fire(new PlayerFishEvent(player, null, PlayerFishEvent.State.CAUGHT_FISH)).getExpToDrop();
    }

    @Test
    @DisplayName("job 27 fish")
    void fishSetsExpRemovesCatchDropsPaysAndPlaysSound() {
        Player player = harness.player;
        Item caught = new Item(player.getLocation(), new ItemStack(Material.COD));
        // The caught COD has to be a real Item, because defaultDrop: false in catch.yml acts on
        // it.
        PlayerFishEvent event = harness.fire(new PlayerFishEvent(player, caught, PlayerFishEvent.State.CAUGHT_FISH));

        // 7 comes from exp in catch.yml, the only fish rule in the main profile.
        assertEquals(7, event.getExpToDrop());
        assertTrue(caught.isDead());
        List<Item> salmon = dropped(Material.SALMON);
        assertEquals(1, salmon.size());
        // The salmon map fixes both min and max at 3, so the amount is exactly 3.
        assertEquals(3, salmon.get(0).getItemStack().getAmount());
        assertEquals(player.getLocation(), salmon.get(0).getLocation());
        assertTrue(player.getMessages().contains("a salmon!"));
        // money min and max are both 4. The test expects exactly 4.0 because no other test pays
        // harness.player.
        assertEquals(4.0, harness.economy.getBalance(player));
        assertTrue(harness.world.getPlayedSounds().contains("fish.sound"));
    }

    @Test
    void fishRuleNamingARegionAppliesOnlyInsideIt() {
        Player angler = harness.server.addPlayer("Angler", lake);
        // The 0 depends on the player's spawn point lying outside pond, north and south.
        assertEquals(0, fish(angler));
        // The position floors to block (15, 64, 15), inside pond, so pondFish gives 11.
        angler.teleport(new Location(lake, 15.5, 64, 15.5));
        assertEquals(11, fish(angler));
        // a rule for another region does not compete with the one for this region
        angler.getEquipment().setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        angler.teleport(new Location(lake, 55.5, 64, 55.5));
        // Block (55, 64, 55) lies only in south, so fishSouth gives 32 and fishNorth does not
        // compete with it.
        assertEquals(32, fish(angler));
        angler.teleport(new Location(lake, 35.5, 64, 35.5));
        assertEquals(31, fish(angler));
    }

    @Test
    void fishRuleNeedsTheRodInHandAndThePermission() {
        Player rodder = harness.server.addPlayer("Rodder", river);
        rodder.getEquipment().setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        // The rod matches, but the fish.rod permission is still missing, so rodFish does not
        // apply.
        assertEquals(0, fish(rodder));
        rodder.addPermission("fish.rod");
        rodder.getEquipment().setItemInMainHand(new ItemStack(Material.STICK));
        // The permission is now present, but a stick fails the FISHING_ROD check.
        assertEquals(0, fish(rodder));
        rodder.getEquipment().setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        assertEquals(5, fish(rodder));
    }

    @Test
    @DisplayName("job 28 shear")
    void shearDropsAtTheSheepPaysPlaysSoundAndCancelsForTheCow() {
        Player shearer = harness.server.addPlayer("Shearer", harness.world);
        shearer.getEquipment().setItemInMainHand(new ItemStack(Material.SHEARS));
        // Entity and colour both match redSheep, and the shears in hand satisfy its material
        // check.
        Sheep sheep = new Sheep(new Location(harness.world, 30, 64, 0));
        sheep.setColor(DyeColor.RED);
        assertFalse(harness.fire(new PlayerShearEntityEvent(shearer, sheep)).isCancelled());

        List<Item> wool = dropped(Material.RED_WOOL);
        assertEquals(1, wool.size());
        assertEquals(2, wool.get(0).getItemStack().getAmount());
        // The wool drops at the sheep's location, not at the shearer's.
        assertEquals(sheep.getLocation(), wool.get(0).getLocation());
        // 6.0 is redSheep's fixed money. Shearer is a new player, so the balance started at 0.
        assertEquals(6.0, harness.economy.getBalance(shearer));
        assertTrue(harness.world.getPlayedSounds().contains("shear.sound"));

        MushroomCow cow = new MushroomCow(new Location(harness.world, 31, 64, 0));
        cow.setVariant(MushroomCow.Variant.BROWN);
        // brownCow has cancel: true, so shearing a brown mushroom cow is cancelled.
        assertTrue(harness.fire(new PlayerShearEntityEvent(shearer, cow)).isCancelled());
    }

    @Test
    void shearRulesMatchOnlyTheirColourAndShears() {
        Player shearer = harness.server.addPlayer("Shepherd", harness.world);
        Sheep white = new Sheep(new Location(harness.world, 32, 64, 0));
        shearer.getEquipment().setItemInMainHand(new ItemStack(Material.SHEARS));
        // The colour is not set, so the sheep does not match redSheep's RED and nothing is paid.
        harness.fire(new PlayerShearEntityEvent(shearer, white));
        Sheep red = new Sheep(new Location(harness.world, 33, 64, 0));
        red.setColor(DyeColor.RED);
        // A red sheep sheared with an empty hand fails redSheep's SHEARS check.
        shearer.getEquipment().setItemInMainHand(null);
        harness.fire(new PlayerShearEntityEvent(shearer, red));
        // Both shears missed a condition, so nothing was paid.
        assertEquals(0.0, harness.economy.getBalance(shearer));

        MushroomCow redCow = new MushroomCow(new Location(harness.world, 34, 64, 0));
        // No variant is set, so this check relies on the cow's default variant not being BROWN.
        assertFalse(harness.fire(new PlayerShearEntityEvent(shearer, redCow)).isCancelled());
    }

    @Test
    @DisplayName("job 29 harvest")
    void harvestReplacesDropsPlaysSoundAndCancelsByBlockType() {
        Block wheat = harness.world.getBlockAt(40, 64, 0);
        wheat.setType(Material.WHEAT);
        // The List.of items are copied into an ArrayList because the wheat rule empties the list,
        // and List.of lists cannot be changed.
        List<ItemStack> items = new ArrayList<>(List.of(new ItemStack(Material.WHEAT, 2)));
        assertFalse(harness.fire(new PlayerHarvestBlockEvent(harness.player, wheat, items)).isCancelled());

        // defaultDrop: false in wheat.yml clears the event's drop list, and bread from the item
        // map drops at the block instead.
        assertTrue(items.isEmpty());
        List<Item> bread = dropped(Material.BREAD);
        assertEquals(1, bread.size());
        assertEquals(wheat.getLocation(), bread.get(0).getLocation());
        assertTrue(harness.world.getPlayedSounds().contains("harvest.sound"));

        Block carrots = harness.world.getBlockAt(41, 64, 0);
        carrots.setType(Material.CARROTS);
        // carrots.yml has cancel: true.
        assertTrue(harness.fire(new PlayerHarvestBlockEvent(harness.player, carrots, new ArrayList<>())).isCancelled());
        Block potatoes = harness.world.getBlockAt(42, 64, 0);
        potatoes.setType(Material.POTATOES);
        List<ItemStack> potatoItems = new ArrayList<>(List.of(new ItemStack(Material.POTATO)));
        // No rule names POTATOES, so the event is neither cancelled nor changed, and the list
        // keeps its one potato.
        assertFalse(harness.fire(new PlayerHarvestBlockEvent(harness.player, potatoes, potatoItems)).isCancelled());
        assertEquals(1, potatoItems.size());
    }
}
