/*
 * Tests the plugin's entity rules end to end. The static setup writes a config that maps each
 * world to a profile, profiles that list rule names per event kind, and one YAML file per rule,
 * item map and complex item. It then enables the harness once for all tests. Each test builds
 * Bukkit entity events, passes them through h.fire and checks the returned event, the items
 * dropped into the harness world, the sounds played and the economy balance. Drops and sounds are
 * cleared before each test, so each test's assertions see only its own output.
 */
package prisator.entities;

import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.LingeringPotionSplashEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

class EntityRulesTest {

    /**
     * Created once in enable() and shared across tests, so state such as the economy balance and
     * h.player's food level carries from one test to the next unless a test sets it again.
     */
    static PluginHarness h;
    /**
     * These worlds map in config.yml to the hard and feast profiles. Tests use them to show that a
     * player's world decides which rules apply.
     */
    static World hardcore;
    static World feast;

    @BeforeAll
    static void enable() {
        h = new PluginHarness();
        hardcore = h.server.createWorld("hardcore");
        feast = h.server.createWorld("feast");
        // The breed, starve and vip permissions are the ones the cowBreed, starve and sheepVip
        // rules ask for. damageByEntityNarrowing expects a player added without vip to get no
        // sheepVip damage.
        h.player.addPermission("prisator.breed");
        h.player.addPermission("prisator.starve");
        h.player.addPermission("prisator.vip");
        // activeProfiles picks a profile by world name. Under rule.entity, main lists the rule
        // names each event kind may use, while hard and feast each list a single kind. The never
        // and range item maps give chance 0, chance 100 and an amount range for
        // itemMapChanceAmountAndDropLimit to sample.
        h.file("config.yml", "activeProfiles:\n  world: main\n  hardcore: hard\n  feast: feast\n")
                .file("profiles/main.yml", "rule:\n  entity:\n"
                        + "    creatureSpawn: [zombieSpawn, skeletonSpawner, skeletonNatural, chickenSpawn, cowSpawn, spiderSpawner]\n"
                        + "    breed: [cowBreed, pigBreed]\n"
                        + "    damageByBlock: [zombieCactus, zombieLava, skeletonCactus]\n"
                        + "    damageByEntity: [cowByZombie, pigHit, horseSword, horseExcalibur, wolfNoSword, sheepVip, chickenAny, chickenByPlayer]\n"
                        + "    death: [spiderDeath, endermanDeath, blazeDeath]\n"
                        + "    explode: [creeperBoom, tntBoom]\n"
                        + "    pickupItem: [zombiePickup]\n"
                        + "    potionEffect: [witchPotion]\n"
                        + "    shootBow: [skeletonBow, zombieBow]\n"
                        + "    tame: [wolfTame]\n"
                        + "    expBottle: [bottle]\n"
                        + "    foodLevelChange: [starve, eatGeneric]\n"
                        + "    lingeringPotionSplash: [lingering]\n"
                        + "    playerDeath: [keepAll]\n"
                        + "    potionSplash: [splash]\n")
                .file("profiles/hard.yml", "rule:\n  entity:\n    playerDeath: [keepLevel]\n")
                .file("profiles/feast.yml", "rule:\n  entity:\n    foodLevelChange: [eatGeneric, eatCake]\n")
                .file("complexItems/cake.yml", "material: GOLDEN_APPLE\ndisplayName: '&6Cake'\n")
                .file("itemMaps/never.yml", "material: EMERALD\nchance: 0\n")
                .file("itemMaps/range.yml", "material: GOLD_INGOT\nchance: 100\namount: {min: 2, max: 4}\n");
        // Writes plain item maps whose material is the file name in upper case: "iron_ingot" gives
        // itemMaps/iron_ingot.yml with material IRON_INGOT. They have no chance key, yet expBottle
        // expects paper from every one of its 60 throws.
        for (String loot : List.of("bone", "arrow", "feather", "leather", "string", "iron_ingot", "coal", "paper")) {
            h.file("itemMaps/" + loot + ".yml", "material: " + loot.toUpperCase() + "\n");
        }
        rule("creatureSpawn", "zombieSpawn", "entity: ZOMBIE\nitemMaps: [bone]"); // no spawnReason key
        rule("creatureSpawn", "skeletonSpawner", "entity: SKELETON\nspawnReason: SPAWNER\ncancel: true");
        rule("creatureSpawn", "skeletonNatural", "entity: SKELETON\nspawnReason: NATURAL\nitemMaps: [arrow]");
        rule("creatureSpawn", "chickenSpawn", "entity: CHICKEN\ncancelChance: 100\nitemMaps: [feather]");
        rule("creatureSpawn", "cowSpawn", "entity: COW\ncancelChance: 0\nitemMaps: [leather]");
        rule("creatureSpawn", "spiderSpawner", "entity: SPIDER\nspawnReason: SPAWNER\ncancel: true");
        // Money has equal min and max of 3, so the breed test can expect the balance to rise by
        // exactly 3.
        rule("breed", "cowBreed", "entity: COW\nexperience: 7\nmoney: {min: 3, max: 3}\nitemMaps: [leather]\n"
                + "sound: {name: breed.cow, category: NEUTRAL}\npermission: prisator.breed");
        // pigBreed sets experience 9 as well as cancel, yet the breed test expects the event's own
        // experience of 1. So a cancelling rule's other effects do not reach the event.
        rule("breed", "pigBreed", "entity: PIG\ncancel: true\nexperience: 9");
        // The damageByBlock test fires the cactus hit with damage 1 and expects 9, so for block
        // damage the rule's value replaces the event's.
        rule("damageByBlock", "zombieCactus", "entity: ZOMBIE\nmaterial: CACTUS\ndamage: 9");
        rule("damageByBlock", "zombieLava", "entity: ZOMBIE\nmaterial: LAVA\ncancel: true");
        rule("damageByBlock", "skeletonCactus", "entity: SKELETON\nmaterial: CACTUS\ncancel: true");
        // damageByEntity rules instead add to the event's damage: hit() starts at 3, and
        // cowByZombie's 2 gives 5.
        rule("damageByEntity", "cowByZombie", "entity: COW\nattackerType: ZOMBIE\ndamage: 2");
        rule("damageByEntity", "pigHit", "entity: PIG\ncancel: true");
        // horseSword and horseExcalibur both match a diamond sword. When the sword is named
        // Excalibur, the test expects 3 + 10 = 13 and not 18, so the rule that also names the
        // display name takes horseSword's place.
        rule("damageByEntity", "horseSword", "entity: HORSE\ncompare: {materials: [DIAMOND_SWORD]}\ndamage: 5");
        rule("damageByEntity", "horseExcalibur", "entity: HORSE\ncompare: {materials: [DIAMOND_SWORD], displayName: Excalibur}\n"
                + "damage: 10");
        // deny reverses the match: a wolf hit with a diamond sword stays at 3, and with an iron
        // sword it becomes 3 + 1 = 4.
        rule("damageByEntity", "wolfNoSword", "entity: WOLF\ndeny: {materials: [DIAMOND_SWORD]}\ndamage: 1");
        rule("damageByEntity", "sheepVip", "entity: SHEEP\npermission: prisator.vip\ndamage: 4");
        // chickenAny names no attacker and chickenByPlayer names one. A player's hit gets both, 3
        // + 1 + 2 = 6.
        rule("damageByEntity", "chickenAny", "entity: CHICKEN\ndamage: 1");
        rule("damageByEntity", "chickenByPlayer", "entity: CHICKEN\nattackerType: PLAYER\ndamage: 2");
        // defaultDrop false removes the event's own drops, so the spider's rotten flesh gives way
        // to string alone. Experience 11 replaces the event's 5.
        rule("death", "spiderDeath", "entity: SPIDER\nexperience: 11\ndefaultDrop: false\nitemMaps: [string]\n"
                + "sound: {name: death.spider, category: HOSTILE}");
        // never has chance 0, and range has chance 100 with an amount from 2 to 4. So each
        // enderman death is expected to drop one stack of gold ingots and no emerald.
        rule("death", "endermanDeath", "entity: ENDERMAN\nitemMaps: [never, range]");
        // There are three item maps but dropLimit is 1. The blaze test therefore expects its
        // vanilla stick plus one added item, two drops in all.
        rule("death", "blazeDeath", "entity: BLAZE\nitemMaps: [iron_ingot, coal, paper]\ndropLimit: 1");
        // The explode test passes a yield of 1f and expects this 0.5 in its place.
        rule("explode", "creeperBoom", "entity: CREEPER\nyield: 0.5");
        rule("explode", "tntBoom", "entity: PRIMED_TNT\ncancel: true");
        rule("pickupItem", "zombiePickup", "entity: ZOMBIE\ncancel: true");
        rule("potionEffect", "witchPotion", "entity: WITCH\ncancel: true");
        // The compare spec is checked against the shooter's main hand. The shootBow test shows
        // that a skeleton whose hand is empty keeps its arrow.
        rule("shootBow", "skeletonBow", "entity: SKELETON\ncompare: {materials: [BOW]}\nprojectile: SNOWBALL\n"
                + "sound: {name: bow.shoot, category: HOSTILE}");
        rule("shootBow", "zombieBow", "entity: ZOMBIE\ncancel: true");
        rule("tame", "wolfTame", "entity: WOLF\ncancel: true");
        // Experience is drawn between 3 and 5, and each throw also drops paper.
        rule("expBottle", "bottle", "entity: THROWN_EXP_BOTTLE\nexperience: {min: 3, max: 5}\nitemMaps: [paper]");
        // Food rules move the player's current level by foodLevel rather than by the event's
        // change. A level of 20 dropping to 19 becomes 20 - 3 = 17, and 10 rising to 14 becomes 10
        // + 2 = 12.
        rule("foodLevelChange", "starve", "entity: PLAYER\nchangeType: DECREASE\nfoodLevel: 3\npermission: prisator.starve");
        rule("foodLevelChange", "eatGeneric", "entity: PLAYER\nchangeType: INCREASE\nfoodLevel: 2\n"
                + "sound: {name: eat.sound, category: PLAYERS}");
        // This rule appears only in the feast profile. With the cake eaten, the test expects 5 +
        // 10 = 15, so eatGeneric's 2 is not added on top.
        rule("foodLevelChange", "eatCake", "entity: PLAYER\nchangeType: INCREASE\ncomplexItem: cake\nfoodLevel: 10");
        rule("lingeringPotionSplash", "lingering", "entity: SPLASH_POTION\ncancel: true");
        rule("potionSplash", "splash", "entity: SPLASH_POTION\ncancel: true");
        // several rules in one file, each reading keep.* from its own section
        rule("playerDeath", "deaths", "many: true\n"
                + "keepAll:\n  entity: PLAYER\n  keep: {inventory: true, experience: true}\n"
                + "  sound: {name: death.player, category: PLAYERS}\n"
                + "keepLevel:\n  entity: PLAYER\n  keep: {experience: true}\n");
        // No profile names the deaths file itself: main and hard refer to its keepAll and
        // keepLevel sections, which many: true turns into separate rules. Enabling comes only
        // after every file above is written, because the tests expect each of these rules to be in
        // force.
        h.enable();
    }

    /**
     * Rules are named by file name, which the profile lists refer to. For example, rule("tame",
     * "wolfTame", ...) writes entity/tame/wolfTame.yml, with the trailing newline the inline YAML
     * lacks.
     */
    private static void rule(String kind, String name, String yaml) {
        h.file("entity/" + kind + "/" + name + ".yml", yaml + "\n");
    }

    @BeforeEach
    void clearRecordings() {
        h.world.getDroppedItems().clear();
        h.world.getPlayedSounds().clear();
    }

    /**
     * Each call makes a new entity at 5, 64, 5 in the harness world, so no event reuses an entity
     * from an earlier one.
     */
    private static LivingEntity mob(EntityType type) {
        return new LivingEntity(type, new Location(h.world, 5, 64, 5));
    }

    /**
     * The damageByEntity and shootBow tests use the main hand set here as the item that compare
     * and deny specs are matched against.
     */
    private static LivingEntity holding(EntityType type, Material item) {
        LivingEntity mob = mob(type);
        mob.getEquipment().setItemInMainHand(new ItemStack(item));
        return mob;
    }

    /**
     * Returns the materials of items dropped into the harness world, in drop order; for example,
     * [BONE] after a natural zombie spawn.
     */
    private static List<Material> dropped() {
        return h.world.getDroppedItems().stream().map(item -> item.getItemStack().getType()).collect(Collectors.toList());
    }

    /**
     * Used for the drop list an event carries, as opposed to items dropped into the world.
     */
    private static List<Material> types(List<ItemStack> items) {
        return items.stream().map(ItemStack::getType).collect(Collectors.toList());
    }

    /**
     * Fires a hit with base damage 3 on a fresh victim and returns the damage after the rules ran.
     * Every worked number in the damage tests starts from this 3.
     */
    private static double hit(Entity attacker, EntityType victim) {
        return h.fire(new EntityDamageByEntityEvent(attacker, mob(victim), 3)).getDamage();
    }

    /**
     * The clear in the middle keeps the zombie's bone out of the skeleton checks. The cancelled
     * spawner spawn is then expected to drop nothing at all.
     */
    @Test
    @DisplayName("job 12 creatureSpawn")
    void creatureSpawn() {
        assertFalse(h.fire(new CreatureSpawnEvent(mob(ZOMBIE), SpawnReason.NATURAL)).isCancelled());
        assertEquals(List.of(Material.BONE), dropped());
        h.world.getDroppedItems().clear();

        assertTrue(h.fire(new CreatureSpawnEvent(mob(SKELETON), SpawnReason.SPAWNER)).isCancelled());
        assertEquals(List.of(), dropped());
        assertFalse(h.fire(new CreatureSpawnEvent(mob(SKELETON), SpawnReason.NATURAL)).isCancelled());
        assertEquals(List.of(Material.ARROW), dropped());
        // a rule for another spawn reason does not count
        assertFalse(h.fire(new CreatureSpawnEvent(mob(SPIDER), SpawnReason.NATURAL)).isCancelled());
    }

    /**
     * The third entity passed to EntityBreedEvent is the father, placed at 9, 64, 9 apart from the
     * other cows at 5, 64, 5. The test expects the leather to drop at his location.
     */
    @Test
    @DisplayName("job 13 breed")
    void breed() {
        double balance = h.economy.getBalance(h.player);
        LivingEntity father = new LivingEntity(COW, new Location(h.world, 9, 64, 9));
        EntityBreedEvent event = h.fire(new EntityBreedEvent(mob(COW), mob(COW), father, h.player,
                new ItemStack(Material.WHEAT), 1));

        assertFalse(event.isCancelled());
        assertEquals(7, event.getExperience());
        assertEquals(balance + 3, h.economy.getBalance(h.player));
        assertEquals(List.of(Material.LEATHER), dropped());
        assertEquals(father.getLocation(), h.world.getDroppedItems().get(0).getLocation());
        assertTrue(h.world.getPlayedSounds().contains("breed.cow"));

        // The pig event passes no bred-with item, and the rule still cancels it.
        EntityBreedEvent pig = h.fire(new EntityBreedEvent(mob(PIG), mob(PIG), mob(PIG), h.player, null, 1));
        assertTrue(pig.isCancelled());
        assertEquals(1, pig.getExperience());
    }

    /**
     * The blocks are set to cactus and lava so that the events carry the block material the rules
     * are keyed on.
     */
    @Test
    @DisplayName("job 14 damageByBlock")
    void damageByBlock() {
        Block cactus = h.world.getBlockAt(1, 64, 1);
        cactus.setType(Material.CACTUS);
        Block lava = h.world.getBlockAt(2, 64, 1);
        lava.setType(Material.LAVA);

        EntityDamageByBlockEvent pricked = h.fire(new EntityDamageByBlockEvent(cactus, mob(ZOMBIE), 1));
        assertFalse(pricked.isCancelled());
        assertEquals(9, pricked.getDamage());
        assertTrue(h.fire(new EntityDamageByBlockEvent(lava, mob(ZOMBIE), 4)).isCancelled());
        // a rule for another block does not count
        assertFalse(h.fire(new EntityDamageByBlockEvent(lava, mob(SKELETON), 4)).isCancelled());
    }

    /**
     * Zombie on cow gives 3 + 2 = 5. pigHit names no attacker, so the pig hit is cancelled
     * whichever entity strikes.
     */
    @Test
    @DisplayName("job 15 damageByEntity")
    void damageByEntity() {
        assertEquals(5, hit(mob(ZOMBIE), COW));
        assertTrue(h.fire(new EntityDamageByEntityEvent(mob(ZOMBIE), mob(PIG), 3)).isCancelled());
        // two fitting rules with equal equipment specs both apply
        assertEquals(6, hit(h.player, CHICKEN));
    }

    @Test
    @DisplayName("job 16 death")
    void death() {
        // The list must be mutable, since the rule empties the event's drop list and adds string
        // to it.
        List<ItemStack> vanilla = new ArrayList<>(List.of(new ItemStack(Material.ROTTEN_FLESH)));
        EntityDeathEvent event = h.fire(new EntityDeathEvent(mob(SPIDER), vanilla, 5));

        assertEquals(11, event.getDroppedExp());
        assertEquals(List.of(Material.STRING), types(event.getDrops()));
        assertTrue(h.world.getPlayedSounds().contains("death.spider"));
    }

    /**
     * The TNT source is a plain Entity rather than a LivingEntity, and its rule still cancels the
     * explosion.
     */
    @Test
    @DisplayName("job 17 explode")
    void explode() {
        Location at = new Location(h.world, 3, 64, 3);
        EntityExplodeEvent creeper = h.fire(new EntityExplodeEvent(mob(CREEPER), at, new ArrayList<>(), 1f));
        assertFalse(creeper.isCancelled());
        assertEquals(0.5f, creeper.getYield());
        assertTrue(h.fire(new EntityExplodeEvent(new Entity(PRIMED_TNT, at), at, new ArrayList<>(), 1f)).isCancelled());
    }

    /**
     * The same apple serves both events; only the zombie has a pickupItem rule.
     */
    @Test
    @DisplayName("job 18 pickupItem")
    void pickupItem() {
        Item apple = new Item(new Location(h.world, 4, 64, 4), new ItemStack(Material.APPLE));
        assertTrue(h.fire(new EntityPickupItemEvent(mob(ZOMBIE), apple, 0)).isCancelled());
        assertFalse(h.fire(new EntityPickupItemEvent(mob(SKELETON), apple, 0)).isCancelled());
    }

    @Test
    @DisplayName("job 19 potionEffect")
    void potionEffect() {
        assertTrue(h.fire(new EntityPotionEffectEvent(mob(WITCH))).isCancelled());
        assertFalse(h.fire(new EntityPotionEffectEvent(mob(ZOMBIE))).isCancelled());
    }

    /**
     * The arrow's velocity of 0, 1, 3 is checked again on the snowball. In the bare case the event
     * still passes a bow as its bow item, but mob() leaves the skeleton's hand unset, so no rule
     * applies and the same arrow object comes back.
     */
    @Test
    @DisplayName("job 20 shootBow")
    void shootBow() {
        Entity arrow = new Entity(ARROW, new Location(h.world, 5, 65, 5));
        arrow.setVelocity(new Vector(0, 1, 3));
        EntityShootBowEvent armed = h.fire(new EntityShootBowEvent(holding(SKELETON, Material.BOW),
                new ItemStack(Material.BOW), arrow, 1f));
        assertFalse(armed.isCancelled());
        assertEquals(SNOWBALL, armed.getProjectile().getType());
        // the replacement flies on as the arrow would have
        assertEquals(1, armed.getProjectile().getVelocity().getY());
        assertEquals(3, armed.getProjectile().getVelocity().getZ());
        assertTrue(h.world.getPlayedSounds().contains("bow.shoot"));

        // without a bow in the main hand the rule's equipment spec does not match
        EntityShootBowEvent bare = h.fire(new EntityShootBowEvent(mob(SKELETON), new ItemStack(Material.BOW), arrow, 1f));
        assertSame(arrow, bare.getProjectile());
        assertTrue(h.fire(new EntityShootBowEvent(mob(ZOMBIE), new ItemStack(Material.BOW), arrow, 1f)).isCancelled());
    }

    @Test
    @DisplayName("job 21 tame")
    void tame() {
        assertTrue(h.fire(new EntityTameEvent(mob(WOLF), h.player)).isCancelled());
        assertFalse(h.fire(new EntityTameEvent(mob(CAT), h.player)).isCancelled());
    }

    /**
     * Sixty throws give each of 3, 4 and 5 many chances to appear. The paper count is exactly 60
     * because clearRecordings emptied the drops before this test.
     */
    @Test
    @DisplayName("job 22 expBottle")
    void expBottle() {
        Set<Integer> experience = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            Entity bottle = new Entity(THROWN_EXP_BOTTLE, new Location(h.world, 6, 64, 6));
            experience.add(h.fire(new ExpBottleEvent(bottle, 1)).getExperience());
        }
        assertEquals(Set.of(3, 4, 5), experience);
        assertEquals(60, dropped().stream().filter(Material.PAPER::equals).count());
    }

    /**
     * The food level is set before each event because h.player is shared and other tests may have
     * changed it. The decrease event passes no item.
     */
    @Test
    @DisplayName("job 23 foodLevelChange")
    void foodLevelChange() {
        h.player.setFoodLevel(20);
        assertEquals(17, h.fire(new FoodLevelChangeEvent(h.player, 19, null)).getFoodLevel());

        h.player.setFoodLevel(10);
        assertEquals(12, h.fire(new FoodLevelChangeEvent(h.player, 14, new ItemStack(Material.BREAD))).getFoodLevel());
        assertTrue(h.world.getPlayedSounds().contains("eat.sound"));
    }

    @Test
    @DisplayName("job 24 lingeringPotionSplash")
    void lingeringPotionSplash() {
        Entity potion = new Entity(SPLASH_POTION, new Location(h.world, 7, 64, 7));
        assertTrue(h.fire(new LingeringPotionSplashEvent(potion)).isCancelled());
    }

    /**
     * h.player's world uses main, where keepAll keeps both inventory and level, so nothing drops
     * and no experience is dropped. Its sound is checked on the player, not on the world.
     */
    @Test
    @DisplayName("job 25 playerDeath")
    void playerDeath() {
        List<ItemStack> inventory = new ArrayList<>(List.of(new ItemStack(Material.IRON_SWORD)));
        PlayerDeathEvent steve = h.fire(new PlayerDeathEvent(h.player, inventory, 10, "Steve died"));
        assertTrue(steve.getKeepInventory());
        assertTrue(steve.getKeepLevel());
        // what is kept is not dropped as well
        assertEquals(List.of(), steve.getDrops());
        assertEquals(0, steve.getDroppedExp());
        assertTrue(h.player.getPlayedSounds().contains("death.player"));

        Player hardy = h.server.addPlayer("Hardy", hardcore);
        // A new list is needed because keepAll emptied the previous one. Hardy's world maps to
        // hard, where only keepLevel applies, so the sword still drops while experience stays at
        // 0.
        inventory = new ArrayList<>(List.of(new ItemStack(Material.IRON_SWORD)));
        PlayerDeathEvent inHardcore = h.fire(new PlayerDeathEvent(hardy, inventory, 10, "Hardy died"));
        assertFalse(inHardcore.getKeepInventory());
        assertTrue(inHardcore.getKeepLevel());
        assertEquals(List.of(Material.IRON_SWORD), types(inHardcore.getDrops()));
        assertEquals(0, inHardcore.getDroppedExp());
    }

    @Test
    @DisplayName("job 26 potionSplash")
    void potionSplash() {
        Entity potion = new Entity(SPLASH_POTION, new Location(h.world, 8, 64, 8));
        assertTrue(h.fire(new PotionSplashEvent(potion)).isCancelled());
    }

    /**
     * Chicken spawns are expected to be cancelled every time with no feather dropped, and cow
     * spawns never. So the 20 recorded drops are all leather, one per cow.
     */
    @Test
    @DisplayName("cancelChance 100 always cancels and drops nothing, 0 never cancels")
    void cancelChance() {
        for (int i = 0; i < 20; i++) {
            assertTrue(h.fire(new CreatureSpawnEvent(mob(CHICKEN), SpawnReason.NATURAL)).isCancelled());
            assertFalse(h.fire(new CreatureSpawnEvent(mob(COW), SpawnReason.NATURAL)).isCancelled());
        }
        assertEquals(20, dropped().size());
        assertTrue(dropped().stream().allMatch(Material.LEATHER::equals));
    }

    /**
     * Sixty deaths give the amounts 2, 3 and 4 each many chances to appear. In the blaze loop the
     * vanilla stick stays first, and the single item that dropLimit allows follows it.
     */
    @Test
    @DisplayName("item map chance 0 and 100, amount.min/max range and dropLimit")
    void itemMapChanceAmountAndDropLimit() {
        Set<Integer> amounts = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            List<ItemStack> drops = h.fire(new EntityDeathEvent(mob(ENDERMAN), new ArrayList<>(), 0)).getDrops();
            assertEquals(List.of(Material.GOLD_INGOT), types(drops));
            amounts.add(drops.get(0).getAmount());
        }
        assertEquals(Set.of(2, 3, 4), amounts);

        for (int i = 0; i < 10; i++) {
            // Each death gets a fresh list because the rules add to the event's drops.
            List<ItemStack> vanilla = new ArrayList<>(List.of(new ItemStack(Material.STICK)));
            List<ItemStack> drops = h.fire(new EntityDeathEvent(mob(BLAZE), vanilla, 0)).getDrops();
            assertEquals(2, drops.size());
            assertEquals(Material.STICK, drops.get(0).getType());
        }
    }

    /**
     * Skeleton on cow stays at 3 because cowByZombie asks for a zombie attacker. Diamond against
     * iron on the horse gives 3 + 5 = 8 against 3, and the wolf shows the reverse through deny.
     */
    @Test
    @DisplayName("damageByEntity narrowed by attackerType, main-hand compare/deny and permission")
    void damageByEntityNarrowing() {
        assertEquals(3, hit(mob(SKELETON), COW));
        assertEquals(8, hit(holding(ZOMBIE, Material.DIAMOND_SWORD), HORSE));
        assertEquals(3, hit(holding(ZOMBIE, Material.IRON_SWORD), HORSE));
        assertEquals(3, hit(holding(ZOMBIE, Material.DIAMOND_SWORD), WOLF));
        assertEquals(4, hit(holding(ZOMBIE, Material.IRON_SWORD), WOLF));
        // the rule naming the sword sets aside the one that names no display name
        LivingEntity knight = holding(ZOMBIE, Material.DIAMOND_SWORD);
        ItemStack excalibur = knight.getEquipment().getItemInMainHand();
        ItemMeta meta = excalibur.getItemMeta();
        meta.setDisplayName("Excalibur");
        excalibur.setItemMeta(meta);
        assertEquals(13, hit(knight, HORSE));

        // alex gets none of the permissions given to h.player in enable(), so sheepVip's 4 is
        // added only for h.player: 7 against 3.
        Player alex = h.server.addPlayer("Alex", h.world);
        assertEquals(7, hit(h.player, SHEEP));
        assertEquals(3, hit(alex, SHEEP));
    }

    /**
     * Gourmet stands in feast, whose profile lists eatGeneric and eatCake. The display name uses
     * the section-sign form of the '&6Cake' set in complexItems/cake.yml.
     */
    @Test
    @DisplayName("foodLevelChange prefers the rule naming the eaten complex item")
    void foodLevelChangeComplexItem() {
        Player gourmet = h.server.addPlayer("Gourmet", feast);
        gourmet.setFoodLevel(5);
        ItemStack cake = new ItemStack(Material.GOLDEN_APPLE);
        ItemMeta meta = cake.getItemMeta();
        meta.setDisplayName("\u00a76Cake");
        cake.setItemMeta(meta);
        assertEquals(15, h.fire(new FoodLevelChangeEvent(gourmet, 9, cake)).getFoodLevel());
        // an unnamed golden apple is not the cake: only the rule naming no item counts
        assertEquals(7, h.fire(new FoodLevelChangeEvent(gourmet, 9, new ItemStack(Material.GOLDEN_APPLE))).getFoodLevel());
    }
}
