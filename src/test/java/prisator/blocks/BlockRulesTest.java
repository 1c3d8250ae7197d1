/*
 * Enables the plug-in once with world bound to profile main, other bound to side and unbound left
 * out. It then fires each kind of block event against matching rule files and checks what the rule
 * did: cancelling, dropping item maps, paying, playing sounds, growing crops, replacing blocks or
 * setting experience. Further tests cover permission and equipment narrowing, two rules that match
 * at once, growth limits and events with no rule in the world's profile.
 */
package prisator.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockExpEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFertilizeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

class BlockRulesTest {

    /**
     * Shared by every test; the economy and player messages carry over between tests, and only
     * drops and sounds are cleared.
     */
    static PluginHarness harness;
    static World other;
    static World unbound;
    /**
     * Last x position used for a block; it only grows, so no two blocks in any test or world share
     * a spot.
     */
    static int x;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness();
        other = harness.server.createWorld("other");
        unbound = harness.server.createWorld("unbound");
        // side lists only the exp rule, so in world other every break rule file is ignored.
        harness.file("config.yml", "activeProfiles:\n  world: main\n  other: side\n")
                .file("profiles/main.yml", "rule:\n  block:\n"
                        + "    break: [diamondOre, goldOre, ironOre, gravel, emeraldOre, dirtAny, dirtPick, redstoneOre]\n"
                        + "    place: [glass, sand, tntA, tntB]\n"
                        + "    fertilize: [wheat, carrots, potatoes, beetroots]\n"
                        + "    burn: [log, planks]\n    form: [snow, cobble]\n    damage: [obsidian, bedrock]\n"
                        + "    fade: [ice, snowBlock]\n    ignite: [flint]\n    leavesDecay: [oak, birch]\n"
                        + "    furnaceSmelt: [ironSmelt, goldSmelt]\n    exp: [coalOre]\n")
                .file("profiles/side.yml", "rule:\n  block:\n    exp: [coalOre]\n")
                .file("complexItems/gem.yml", "material: DIAMOND\ndisplayName: '&bGem'\nlore: [shiny]\n")
                .file("itemMaps/gems.yml", "complexItem: gem\namount:\n  min: 2\n  max: 2\n"
                        + "messageSpec:\n  message: found\n  receiver: SPECIFIC_PLAYER\n")
                .file("itemMaps/coal.yml", "material: COAL\n")
                .file("itemMaps/gold.yml", "material: GOLD_INGOT\namount:\n  min: 2\n  max: 2\n")
                .file("blocks/break/diamondOre.yml", "material: DIAMOND_ORE\ndefaultDrop: false\nitemMaps: [gems]\n"
                        + "money:\n  min: 5\n  max: 5\nsound:\n  name: block.note\n  category: BLOCKS\n")
                .file("blocks/break/goldOre.yml", "material: GOLD_ORE\ncancel: true\npermission: prisator.gold\n")
                .file("blocks/break/ironOre.yml", "material: IRON_ORE\ncancel: true\ncompare:\n  materials: [DIAMOND_PICKAXE]\n")
                .file("blocks/break/gravel.yml", "material: GRAVEL\ncancel: true\nhelmet:\n  compare:\n    materials: [IRON_HELMET]\n")
                .file("blocks/break/emeraldOre.yml", "material: EMERALD_ORE\ncancel: true\ndeny:\n  materials: [WOODEN_PICKAXE]\n")
                .file("blocks/break/dirtAny.yml", "material: DIRT\nmoney:\n  min: 1\n  max: 1\n")
                .file("blocks/break/dirtPick.yml", "material: DIRT\nmoney:\n  min: 10\n  max: 10\n"
                        + "compare:\n  materials: [DIAMOND_PICKAXE]\n")
                .file("blocks/break/redstoneOre.yml", "material: REDSTONE_ORE\ncancel: true\n"
                        + "chestPlate:\n  compare:\n    materials: [IRON_CHESTPLATE]\n")
                .file("blocks/place/glass.yml", "material: GLASS\ncancel: true\n")
                .file("blocks/place/sand.yml", "material: SAND\nsound:\n  name: block.sand\n  category: BLOCKS\n")
                .file("blocks/place/tntA.yml", "material: TNT\ncancel: true\n")
                .file("blocks/place/tntB.yml", "material: TNT\ncancel: true\n")
                .file("blocks/fertilize/wheat.yml", "material: WHEAT\ngrowth:\n  chance: 100\n  stages: 2\n")
                .file("blocks/fertilize/carrots.yml", "material: CARROTS\ncancel: true\n")
                .file("blocks/fertilize/potatoes.yml", "material: POTATOES\ngrowth:\n  chance: 0\n  stages: 2\n")
                .file("blocks/fertilize/beetroots.yml", "material: BEETROOTS\ngrowth:\n  chance: 100\n  stages: 5\n")
                .file("blocks/burn/log.yml", "material: OAK_LOG\nreplaceMaterial: COAL_ORE\nitemMaps: [coal]\n")
                .file("blocks/burn/planks.yml", "material: OAK_PLANKS\nreplaceMaterial: DIRT\ncancel: true\n")
                .file("blocks/form/snow.yml", "material: SNOW\nreplaceMaterial: ICE\n")
                .file("blocks/form/cobble.yml", "material: COBBLESTONE\ncancel: true\n")
                .file("blocks/damage/obsidian.yml", "material: OBSIDIAN\ninstantBreak: true\n")
                .file("blocks/damage/bedrock.yml", "material: BEDROCK\ncancel: true\n")
                .file("blocks/fade/ice.yml", "material: ICE\nitemMaps: [coal]\n")
                .file("blocks/fade/snowBlock.yml", "material: SNOW_BLOCK\ncancel: true\n")
                .file("blocks/ignite/flint.yml", "material: AIR\ncancel: true\nigniteCause: FLINT_AND_STEEL\n"
                        + "blockUnderFire: NETHERRACK\n")
                .file("blocks/leavesDecay/oak.yml", "material: OAK_LEAVES\nitemMaps: [coal]\n")
                .file("blocks/leavesDecay/birch.yml", "material: BIRCH_LEAVES\ncancel: true\n")
                .file("blocks/furnaceSmelt/ironSmelt.yml", "material: FURNACE\nsource: IRON_ORE\nresult: gold\n"
                        + "sound:\n  name: block.furnace\n  category: BLOCKS\n")
                .file("blocks/furnaceSmelt/goldSmelt.yml", "material: FURNACE\nsource: GOLD_ORE\ncancel: true\nresult: gold\n")
                .file("blocks/exp/coalOre.yml", "material: COAL_ORE\nexpToDrop: 7\n")
                .enable();
    }

    /**
     * Runs before each test so that drops() and the sound list hold only what that test caused,
     * which lets tests compare them to exact lists.
     */
    @BeforeEach
    void clearRecordings() {
        harness.world.getDroppedItems().clear();
        harness.world.getPlayedSounds().clear();
    }

    /** A fresh block of the material in the world, each call at its own position */
    static Block block(World world, Material material) {
        // The pre-increment puts the first block at x 1; every later call moves one step along x
        // in whatever world it is given.
        Block block = world.getBlockAt(++x, 60, 0);
        block.setType(material);
        return block;
    }

    static Block block(Material material) {
        return block(harness.world, material);
    }

    static List<Material> drops() {
        return harness.world.getDroppedItems().stream().map(item -> item.getItemStack().getType()).collect(Collectors.toList());
    }

    /**
     * The cast holds only for crop blocks, whose data carries an age.
     */
    static int age(Block block) {
        return ((Ageable) block.getBlockData()).getAge();
    }

    /**
     * Fires a break by the given player and reports only whether a rule cancelled it.
     */
    static boolean cancelledBreak(Block block, Player player) {
        return harness.fire(new BlockBreakEvent(block, player)).isCancelled();
    }

    @Test
    @DisplayName("job 1 break")
    void breakDropsItemMapsPaysAndPlaysSound() {
        Block block = block(Material.DIAMOND_ORE);
        // diamondOre turns vanilla drops off and drops the gems map: an amount with min and max of
        // 2 gives exactly two diamonds, named with &b turned into the section-sign colour code.
        // Money with min and max of 5 pays exactly 5, and the SPECIFIC_PLAYER receiver sends found
        // to the breaker.
        BlockBreakEvent event = harness.fire(new BlockBreakEvent(block, harness.player));

        assertFalse(event.isCancelled());
        assertFalse(event.isDropItems());
        assertEquals(1, harness.world.getDroppedItems().size());
        assertEquals(Material.DIAMOND, harness.world.getDroppedItems().get(0).getItemStack().getType());
        assertEquals(2, harness.world.getDroppedItems().get(0).getItemStack().getAmount());
        assertEquals("\u00a7bGem", harness.world.getDroppedItems().get(0).getItemStack().getItemMeta().getDisplayName());
        assertTrue(harness.player.getMessages().contains("found"));
        assertEquals(5.0, harness.economy.getBalance(harness.player));
        assertTrue(harness.world.getPlayedSounds().contains("block.note"));
    }

    @Test
    @DisplayName("job 2 place")
    void placeCancelsOrPlaysSound() {
        assertTrue(harness.fire(new BlockPlaceEvent(block(Material.GLASS), harness.player)).isCancelled());

        // The sand rule has no cancel, only a sound, so the event goes through and the cleared
        // sound list holds just block.sand.
        assertFalse(harness.fire(new BlockPlaceEvent(block(Material.SAND), harness.player)).isCancelled());
        assertEquals(List.of("block.sand"), harness.world.getPlayedSounds());
    }

    @Test
    @DisplayName("job 3 fertilize")
    void fertilizeGrowsByStagesOrCancels() {
        Block wheat = block(Material.WHEAT);
        // The wheat rule grows the crop itself by two stages at 100 percent chance and still
        // cancels the vanilla fertilize, so the age ends at 2 with the event cancelled.
        assertTrue(harness.fire(new BlockFertilizeEvent(wheat, harness.player)).isCancelled());
        assertEquals(2, age(wheat));

        Block carrots = block(Material.CARROTS);
        // The carrots rule only cancels, so the crop keeps age 0.
        assertTrue(harness.fire(new BlockFertilizeEvent(carrots, harness.player)).isCancelled());
        assertEquals(0, age(carrots));
    }

    @Test
    @DisplayName("job 4 burn")
    void burnReplacesBlockAndDropsOrCancels() {
        Block log = block(Material.OAK_LOG);
        // The log rule has no cancel, yet the burn is cancelled: the block is swapped for COAL_ORE
        // instead of burning away, and the coal item map drops.
        assertTrue(harness.fire(new BlockBurnEvent(log, null)).isCancelled());
        assertEquals(Material.COAL_ORE, log.getType());
        assertEquals(List.of(Material.COAL), drops());

        Block planks = block(Material.OAK_PLANKS);
        // With cancel set, the planks stay planks and replaceMaterial DIRT is not applied.
        assertTrue(harness.fire(new BlockBurnEvent(planks, null)).isCancelled());
        assertEquals(Material.OAK_PLANKS, planks.getType());
    }

    @Test
    @DisplayName("job 5 form")
    void formReplacesWhatFormsOrCancels() {
        Block air = block(Material.AIR);
        // Snow about to form in air is turned into ICE through the event's new state, and the form
        // goes ahead.
        BlockFormEvent snow = harness.fire(new BlockFormEvent(air, new BlockState(air, Material.SNOW)));
        assertFalse(snow.isCancelled());
        assertEquals(Material.ICE, snow.getNewState().getType());

        Block lava = block(Material.LAVA);
        // The cobble rule matches the material being formed, COBBLESTONE, not the LAVA block it
        // forms at, just as the snow rule matched SNOW over AIR.
        assertTrue(harness.fire(new BlockFormEvent(lava, new BlockState(lava, Material.COBBLESTONE))).isCancelled());
    }

    @Test
    @DisplayName("job 6 damage")
    void damageBreaksInstantlyOrCancels() {
        // instantBreak true sets the flag on an uncancelled event; the item in hand is AIR, and
        // the final false is the starting insta-break value.
        BlockDamageEvent obsidian = harness.fire(new BlockDamageEvent(harness.player, block(Material.OBSIDIAN),
                new ItemStack(Material.AIR), false));
        assertFalse(obsidian.isCancelled());
        assertTrue(obsidian.getInstaBreak());

        assertTrue(harness.fire(new BlockDamageEvent(harness.player, block(Material.BEDROCK),
                new ItemStack(Material.AIR), false)).isCancelled());
    }

    @Test
    @DisplayName("job 7 fade")
    void fadeDropsItemMapsOrCancels() {
        Block ice = block(Material.ICE);
        // Ice fading to water drops the coal item map while the fade goes ahead.
        assertFalse(harness.fire(new BlockFadeEvent(ice, new BlockState(ice, Material.WATER))).isCancelled());
        assertEquals(List.of(Material.COAL), drops());

        Block snow = block(Material.SNOW_BLOCK);
        assertTrue(harness.fire(new BlockFadeEvent(snow, new BlockState(snow, Material.AIR))).isCancelled());
    }

    @Test
    @DisplayName("job 8 ignite")
    void igniteCancelledOnlyForCauseAndBlockUnderFire() {
        // The flint rule needs both its igniteCause and its blockUnderFire; each of the next two
        // calls changes one of them and must not be cancelled.
        assertTrue(ignite(Material.NETHERRACK, IgniteCause.FLINT_AND_STEEL).isCancelled());
        assertFalse(ignite(Material.NETHERRACK, IgniteCause.LAVA).isCancelled());
        assertFalse(ignite(Material.STONE, IgniteCause.FLINT_AND_STEEL).isCancelled());
    }

    /**
     * Makes a fresh air block for the fire and sets the block just below it to the given material;
     * no igniting entity is passed.
     */
    static BlockIgniteEvent ignite(Material under, IgniteCause cause) {
        Block fire = block(Material.AIR);
        harness.world.getBlockAt(fire.getX(), fire.getY() - 1, fire.getZ()).setType(under);
        return harness.fire(new BlockIgniteEvent(fire, cause, null));
    }

    @Test
    @DisplayName("job 9 leavesDecay")
    void leavesDecayDropsItemMapsOrCancels() {
        // Oak leaves decay normally and drop coal; birch leaves are kept by cancelling.
        assertFalse(harness.fire(new LeavesDecayEvent(block(Material.OAK_LEAVES))).isCancelled());
        assertEquals(List.of(Material.COAL), drops());

        assertTrue(harness.fire(new LeavesDecayEvent(block(Material.BIRCH_LEAVES))).isCancelled());
    }

    @Test
    @DisplayName("job 10 furnaceSmelt")
    void furnaceSmeltGivesResultItemMapOrCancelsBySource() {
        Block furnace = block(Material.FURNACE);
        // Both smelt rules are for FURNACE, so the source item picks one: iron ore gets the gold
        // map's two gold ingots as the result instead of the iron ingot, while gold ore is
        // cancelled.
        FurnaceSmeltEvent iron = harness.fire(new FurnaceSmeltEvent(furnace, new ItemStack(Material.IRON_ORE),
                new ItemStack(Material.IRON_INGOT)));
        assertFalse(iron.isCancelled());
        assertEquals(Material.GOLD_INGOT, iron.getResult().getType());
        assertEquals(2, iron.getResult().getAmount());
        assertEquals(List.of("block.furnace"), harness.world.getPlayedSounds());

        assertTrue(harness.fire(new FurnaceSmeltEvent(furnace, new ItemStack(Material.GOLD_ORE),
                new ItemStack(Material.GOLD_INGOT))).isCancelled());
    }

    @Test
    @DisplayName("job 11 exp")
    void expSetsExpToDrop() {
        // expToDrop 7 replaces the event's starting value of 1.
        assertEquals(7, harness.fire(new BlockExpEvent(block(Material.COAL_ORE), 1)).getExpToDrop());
        // a broken block is a BlockExpEvent too
        assertEquals(7, harness.fire(new BlockBreakEvent(block(Material.COAL_ORE), harness.player)).getExpToDrop());
    }

    @Test
    void permissionNarrowsRuleToPlayersWhoHaveIt() {
        Player alex = harness.server.addPlayer("Alex", harness.world);
        // Alex lacks prisator.gold, so the goldOre rule is dropped for him and the break goes
        // ahead; once he has it, the same rule cancels.
        assertFalse(cancelledBreak(block(Material.GOLD_ORE), alex));

        alex.addPermission("prisator.gold");
        assertTrue(cancelledBreak(block(Material.GOLD_ORE), alex));
    }

    @Test
    void equipmentFiltersOnMainHandHelmetChestplateAndDeniedMaterial() {
        Player bob = harness.server.addPlayer("Bob", harness.world);
        // Bob starts with no equipment, so none of the rules that compare the main hand, helmet or
        // chestplate apply.
        assertFalse(cancelledBreak(block(Material.IRON_ORE), bob));
        assertFalse(cancelledBreak(block(Material.GRAVEL), bob));
        assertFalse(cancelledBreak(block(Material.REDSTONE_ORE), bob));

        bob.getEquipment().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));
        bob.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
        assertTrue(cancelledBreak(block(Material.IRON_ORE), bob));
        assertTrue(cancelledBreak(block(Material.GRAVEL), bob));
        bob.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        assertTrue(cancelledBreak(block(Material.REDSTONE_ORE), bob));
        // emeraldOre has no compare, only deny, and the diamond pickaxe is not denied, so the rule
        // cancels.
        assertTrue(cancelledBreak(block(Material.EMERALD_ORE), bob));

        bob.getEquipment().setItemInMainHand(new ItemStack(Material.WOODEN_PICKAXE));
        // A wooden pickaxe is on the deny list, so the rule no longer applies.
        assertFalse(cancelledBreak(block(Material.EMERALD_ORE), bob));

        // the rule naming the tool wins over the generic one for the same block, only with that tool
        cancelledBreak(block(Material.DIRT), bob);
        // With the wooden pickaxe only dirtAny fits, and it pays 1.
        assertEquals(1.0, harness.economy.getBalance(bob));
        bob.getEquipment().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));
        cancelledBreak(block(Material.DIRT), bob);
        // With the diamond pickaxe dirtPick alone applies: 1 + 10 = 11, not the 12 that both rules
        // would give and not the 1 that a refused double match would leave.
        assertEquals(11.0, harness.economy.getBalance(bob));
    }

    @Test
    void twoMatchingRulesWarnAndApplyNone() {
        // tntA and tntB both match TNT, so neither is applied and the place is not cancelled even
        // though each would cancel it; the warning names the rule type PLACE.
        assertFalse(harness.fire(new BlockPlaceEvent(block(Material.TNT), harness.player)).isCancelled());
        assertTrue(harness.warned("Cannot choose one of PLACE"));
    }

    @Test
    void fertilizeChanceZeroKeepsAgeAndStagesAreCappedAtMaximumAge() {
        Block potatoes = block(Material.POTATOES);
        // Chance 0 never grows the crop, yet the rule still cancels the vanilla fertilize, so the
        // potatoes stay at age 0.
        assertTrue(harness.fire(new BlockFertilizeEvent(potatoes, harness.player)).isCancelled());
        assertEquals(0, age(potatoes));

        Block beetroots = block(Material.BEETROOTS);
        assertTrue(harness.fire(new BlockFertilizeEvent(beetroots, harness.player)).isCancelled());
        // Beetroots top out at age 3, so five stages from age 0 end at 3 instead of 5.
        assertEquals(3, age(beetroots));
    }

    @Test
    void eventWithoutRuleInTheWorldsProfileIsUntouched() {
        // Three ways to have no matching rule: world other is bound to side, which has no break
        // rules; unbound has no profile; and STONE has no rule in main. Each break keeps vanilla
        // drops and is not cancelled.
        for (Block block : List.of(block(other, Material.DIAMOND_ORE), block(unbound, Material.DIAMOND_ORE),
                block(Material.STONE))) {
            BlockBreakEvent event = harness.fire(new BlockBreakEvent(block, harness.player));
            assertFalse(event.isCancelled());
            assertTrue(event.isDropItems());
        }
        // the other world's profile is bound: it holds the exp rule, only no break rule
        assertEquals(7, harness.fire(new BlockExpEvent(block(other, Material.COAL_ORE), 1)).getExpToDrop());
    }
}
