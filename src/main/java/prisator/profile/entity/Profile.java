/*
 * Holds every rule a profile defines, kept first in one list per rule kind, and after compose()
 * also merged into one combined list per category: block, entity, player, MM and weather. The
 * per-kind lists are filled through the setters or by adding to the lists the getters return.
 * compose() then copies each per-kind list into its category's combined list and appends the rules
 * of each group to the list matching the type of that group's first rule. The combined lists start
 * empty and compose() only appends to them, so they reflect the per-kind lists as they were when
 * compose() ran. Nothing here clears them, so running compose() a second time adds every rule
 * again.
 */
package prisator.profile.entity;

import prisator.blocks.entity.BlockRule;
import prisator.blocks.entity.BlockRuleBreak;
import prisator.blocks.entity.BlockRuleBurn;
import prisator.blocks.entity.BlockRuleDamage;
import prisator.blocks.entity.BlockRuleExp;
import prisator.blocks.entity.BlockRuleFade;
import prisator.blocks.entity.BlockRuleFertilize;
import prisator.blocks.entity.BlockRuleForm;
import prisator.blocks.entity.BlockRuleFurnaceSmelt;
import prisator.blocks.entity.BlockRuleIgnite;
import prisator.blocks.entity.BlockRuleLeavesDecay;
import prisator.blocks.entity.BlockRulePlace;
import prisator.entities.entity.EntityBreedRule;
import prisator.entities.entity.EntityDamageByBlockRule;
import prisator.entities.entity.EntityDamageByEntityRule;
import prisator.entities.entity.EntityDeathRule;
import prisator.entities.entity.EntityExpBottleRule;
import prisator.entities.entity.EntityExplodeRule;
import prisator.entities.entity.EntityFoodLevelChangeRule;
import prisator.entities.entity.EntityLingeringPotionSplashRule;
import prisator.entities.entity.EntityPickupItemRule;
import prisator.entities.entity.EntityPlayerDeathRule;
import prisator.entities.entity.EntityPotionEffectRule;
import prisator.entities.entity.EntityPotionSplashRule;
import prisator.entities.entity.EntityRule;
import prisator.entities.entity.EntityRuleCreatureSpawn;
import prisator.entities.entity.EntityShootBowRule;
import prisator.entities.entity.EntityTameRule;
import prisator.entity.GeneralEntity;
import prisator.entity.Group;
import prisator.entity.Rule;
import prisator.integration.mm.entity.MMRule;
import prisator.integration.mm.entity.MMRuleSpawn;
import prisator.player.entity.PlayerFishRule;
import prisator.player.entity.PlayerHarvestRule;
import prisator.player.entity.PlayerRule;
import prisator.player.entity.PlayerShearEntityRule;
import prisator.weather.entity.WeatherChangeRule;
import prisator.weather.entity.WeatherRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits from GeneralEntity, whose members are not used in this class; every field here is a
 * list, and the combined lists hold the same rule objects as the per-kind lists and groups, not
 * copies.
 */
public class Profile extends GeneralEntity {
    private List<BlockRuleBreak> blockRuleBreakList;
    private List<BlockRulePlace> blockRulePlaceList;
    private List<BlockRuleFertilize> blockRuleFertilizeList;
    private List<BlockRuleBurn> blockRuleBurnList;
    private List<BlockRuleForm> blockRuleFormList;
    private List<BlockRuleDamage> blockRuleDamageList;
    private List<BlockRuleFade> blockRuleFadeList;
    private List<BlockRuleIgnite> blockRuleIgniteList;
    private List<BlockRuleLeavesDecay> blockRuleLeavesDecayList;
    private List<BlockRuleFurnaceSmelt> blockRuleFurnaceSmeltList;
    private List<BlockRuleExp> blockRuleExpList;
    /**
     * Combined block list; compose() fills it from the eleven block per-kind lists and from groups
     * whose first rule is a BlockRule, and no setter replaces it.
     */
    private List<BlockRule> allBlockRules;

    private List<EntityRuleCreatureSpawn> entityRuleCreatureSpawnList;
    private List<EntityBreedRule> entityBreedRuleList;
    private List<EntityDamageByBlockRule> entityDamageByBlockRuleList;
    private List<EntityDamageByEntityRule> entityDamageByEntityRuleList;
    private List<EntityDeathRule> entityDeathRuleList;
    private List<EntityExplodeRule> entityExplodeRuleList;
    private List<EntityPickupItemRule> entityPickupItemRuleList;
    private List<EntityPotionEffectRule> entityPotionEffectRuleList;
    private List<EntityShootBowRule> entityShootBowRuleList;
    private List<EntityTameRule> entityTameRuleList;
    private List<EntityExpBottleRule> entityExpBottleRuleList;
    private List<EntityFoodLevelChangeRule> entityFoodLevelChangeRuleList;
    private List<EntityLingeringPotionSplashRule> entityLingeringPotionSplashRuleList;
    private List<EntityPlayerDeathRule> entityPlayerDeathRuleList;
    private List<EntityPotionSplashRule> entityPotionSplashRuleList;
    /**
     * Combined entity list, filled from the fifteen entity per-kind lists plus groups whose first
     * rule is an EntityRule.
     */
    private List<EntityRule> allEntityRules;

    private List<PlayerFishRule> playerFishRuleList;
    private List<PlayerShearEntityRule> playerShearEntityRuleList;
    private List<PlayerHarvestRule> playerHarvestRules;
    /**
     * Combined player list, built from the fish, shear and harvest lists plus any group whose
     * first rule is a PlayerRule.
     */
    private List<PlayerRule> allPlayerRules;

    private List<WeatherChangeRule> weatherChangeRuleList;
    /**
     * Combined weather list; its only per-kind source is weatherChangeRuleList, and a setter can
     * replace it before compose() fills it.
     */
    private List<WeatherRule> allWeatherRules;

    private List<MMRuleSpawn> mmRuleSpawnList;
    /**
     * Combined MM list, fed by mmRuleSpawnList and by groups whose first rule is an MMRule; like
     * the weather list it has a setter.
     */
    private List<MMRule> allMMRules;

    /**
     * Groups of rules that are sorted into the combined lists by composeGroups() rather than kept
     * in a per-kind list.
     */
    private List<Group<Rule>> groups;

    /**
     * Starts every list, per-kind and combined, as an empty ArrayList, so compose() on a profile
     * with no setters called gives five empty combined lists instead of a NullPointerException.
     * The constructor assigns the fields in a different order from the declarations, but each
     * field gets its own list.
     */
    public Profile() {
        blockRuleBurnList = new ArrayList<>();
        blockRuleDamageList = new ArrayList<>();
        blockRuleFadeList = new ArrayList<>();
        blockRuleBreakList = new ArrayList<>();

        blockRuleFertilizeList = new ArrayList<>();
        blockRuleFormList = new ArrayList<>();
        blockRuleIgniteList = new ArrayList<>();
        blockRuleLeavesDecayList = new ArrayList<>();
        blockRulePlaceList = new ArrayList<>();
        blockRuleFurnaceSmeltList = new ArrayList<>();
        blockRuleExpList = new ArrayList<>();

        entityBreedRuleList = new ArrayList<>();
        entityDamageByBlockRuleList = new ArrayList<>();
        entityDamageByEntityRuleList = new ArrayList<>();
        entityDeathRuleList = new ArrayList<>();
        entityExpBottleRuleList = new ArrayList<>();
        entityExplodeRuleList = new ArrayList<>();
        entityFoodLevelChangeRuleList = new ArrayList<>();
        entityLingeringPotionSplashRuleList = new ArrayList<>();
        entityPickupItemRuleList = new ArrayList<>();
        entityPlayerDeathRuleList = new ArrayList<>();
        entityPotionEffectRuleList = new ArrayList<>();
        entityPotionSplashRuleList = new ArrayList<>();
        entityRuleCreatureSpawnList = new ArrayList<>();
        entityShootBowRuleList = new ArrayList<>();
        entityTameRuleList = new ArrayList<>();

        playerFishRuleList = new ArrayList<>();
        playerShearEntityRuleList = new ArrayList<>();
        playerHarvestRules = new ArrayList<>();

        mmRuleSpawnList = new ArrayList<>();
        weatherChangeRuleList = new ArrayList<>();

        allBlockRules = new ArrayList<>();
        allEntityRules = new ArrayList<>();
        allPlayerRules = new ArrayList<>();
        allMMRules = new ArrayList<>();
        allWeatherRules = new ArrayList<>();

        groups = new ArrayList<>();
    }

    /**
     * Fills the combined lists; call it after all per-kind lists and groups are set, because later
     * changes to those lists are not copied. Groups come last, so in each combined list the
     * grouped rules follow the single rules. For example, two break rules, one place rule and a
     * group of three entity rules give allBlockRules [break1, break2, place1] and three entries in
     * allEntityRules; a second compose() call would make those six and six.
     */
    public void compose() {
        composeBlockRulesToList();
        composeEntityRulesToList();
        composePlayerRulesToList();
        composeMMRulesToList();
        composeWeatherRulesToList();
        composeGroups();
    }

    /**
     * Appends in a fixed order that differs from the field declarations: break, burn, damage,
     * fade, fertilize, form, ignite, leaves decay, place, furnace smelt, exp. Any code that walks
     * allBlockRules sees rules in this order. A per-kind list set to null through its setter makes
     * addAll throw a NullPointerException here.
     */
    private void composeBlockRulesToList() {
        allBlockRules.addAll(blockRuleBreakList);
        allBlockRules.addAll(blockRuleBurnList);
        allBlockRules.addAll(blockRuleDamageList);
        allBlockRules.addAll(blockRuleFadeList);
        allBlockRules.addAll(blockRuleFertilizeList);
        allBlockRules.addAll(blockRuleFormList);
        allBlockRules.addAll(blockRuleIgniteList);
        allBlockRules.addAll(blockRuleLeavesDecayList);
        allBlockRules.addAll(blockRulePlaceList);
        allBlockRules.addAll(blockRuleFurnaceSmeltList);
        allBlockRules.addAll(blockRuleExpList);
    }

    /**
     * Appends the entity per-kind lists alphabetically by type name, which puts creature spawn
     * rules near the end rather than first as in the field declarations.
     */
    private void composeEntityRulesToList() {
        allEntityRules.addAll(entityBreedRuleList);
        allEntityRules.addAll(entityDamageByBlockRuleList);
        allEntityRules.addAll(entityDamageByEntityRuleList);
        allEntityRules.addAll(entityDeathRuleList);
        allEntityRules.addAll(entityExpBottleRuleList);
        allEntityRules.addAll(entityExplodeRuleList);
        allEntityRules.addAll(entityFoodLevelChangeRuleList);
        allEntityRules.addAll(entityLingeringPotionSplashRuleList);
        allEntityRules.addAll(entityPickupItemRuleList);
        allEntityRules.addAll(entityPlayerDeathRuleList);
        allEntityRules.addAll(entityPotionEffectRuleList);
        allEntityRules.addAll(entityPotionSplashRuleList);
        allEntityRules.addAll(entityRuleCreatureSpawnList);
        allEntityRules.addAll(entityShootBowRuleList);
        allEntityRules.addAll(entityTameRuleList);
    }

    /**
     * Appends fish, then shear, then harvest rules; an empty list adds nothing.
     */
    private void composePlayerRulesToList() {
        allPlayerRules.addAll(playerFishRuleList);
        allPlayerRules.addAll(playerShearEntityRuleList);
        allPlayerRules.addAll(playerHarvestRules);
    }

    /**
     * Copies the change rules into allWeatherRules, or into whatever list setAllWeatherRules last
     * installed.
     */
    private void composeWeatherRulesToList() {
        allWeatherRules.addAll(weatherChangeRuleList);
    }

    /**
     * Picks a target list for each group from the runtime type of its first rule only, then casts
     * every rule in that group to the same type. Each group therefore needs at least one rule,
     * since get(0) on an empty List throws IndexOutOfBoundsException. All its rules must share the
     * first rule's category, or the cast throws ClassCastException partway through and leaves some
     * of the group's rules already added.
     */
    private void composeGroups() {
        for (Group<Rule> group : groups) {
            // Entity is tested first, so a first rule that is both an EntityRule and another rule
            // type goes only to the entity list.
            if (group.getEntityList().get(0) instanceof EntityRule) {
                for (Rule rule : group.getEntityList()) {
                    allEntityRules.add((EntityRule) rule);
                }
                // Skips the remaining type checks once the group is placed as entity rules.
                continue;
            }

            // Reached only when the first rule is not an EntityRule; the continue below likewise
            // stops the later checks.
            if (group.getEntityList().get(0) instanceof BlockRule) {
                for (Rule rule : group.getEntityList()) {
                    allBlockRules.add((BlockRule) rule);
                }
                continue;
            }

            // From here on no check ends with continue, so a first rule that is both an MMRule and
            // a PlayerRule or WeatherRule puts the group into each matching combined list.
            if (group.getEntityList().get(0) instanceof MMRule) {
                for (Rule rule : group.getEntityList()) {
                    allMMRules.add((MMRule) rule);
                }
            }

            // Also reached after the MM branch, since that branch has no continue.
            if (group.getEntityList().get(0) instanceof PlayerRule) {
                for (Rule rule : group.getEntityList()) {
                    allPlayerRules.add((PlayerRule) rule);
                }
            }

            // Last check; a group whose first rule matches none of the five types is skipped and
            // its rules reach no combined list.
            if (group.getEntityList().get(0) instanceof WeatherRule) {
                for (Rule rule : group.getEntityList()) {
                    allWeatherRules.add((WeatherRule) rule);
                }
            }
        }
    }


    /**
     * Runs before composeWeatherRulesToList() and composeGroups() in compose(), so spawn rules
     * come before any grouped MM rules.
     */
    private void composeMMRulesToList() {
        allMMRules.addAll(mmRuleSpawnList);
    }

    /**
     * Returns the field itself, not a copy, so adding to or removing from the result changes the
     * profile; it is empty until compose() runs.
     */
    public List<BlockRule> getAllBlockRules() {
        return allBlockRules;
    }

    /**
     * Like the other per-kind getters, hands out the live list, so callers can fill it in place
     * instead of calling the setter.
     */
    public List<BlockRuleBreak> getBlockRuleBreakList() {
        return blockRuleBreakList;
    }

    /**
     * Replaces the list rather than merging into it; calling it after compose() leaves
     * allBlockRules holding the old rules.
     */
    public void setBlockRuleBreakList(List<BlockRuleBreak> blockRuleBreakList) {
        this.blockRuleBreakList = blockRuleBreakList;
    }

    public List<BlockRulePlace> getBlockRulePlaceList() {
        return blockRulePlaceList;
    }

    public void setBlockRulePlaceList(List<BlockRulePlace> blockRulePlaceList) {
        this.blockRulePlaceList = blockRulePlaceList;
    }

    public List<BlockRuleFertilize> getBlockRuleFertilizeList() {
        return blockRuleFertilizeList;
    }

    public void setBlockRuleFertilizeList(List<BlockRuleFertilize> blockRuleFertilizeList) {
        this.blockRuleFertilizeList = blockRuleFertilizeList;
    }

    public List<BlockRuleBurn> getBlockRuleBurnList() {
        return blockRuleBurnList;
    }

    public void setBlockRuleBurnList(List<BlockRuleBurn> blockRuleBurnList) {
        this.blockRuleBurnList = blockRuleBurnList;
    }

    public List<BlockRuleForm> getBlockRuleFormList() {
        return blockRuleFormList;
    }

    public void setBlockRuleFormList(List<BlockRuleForm> blockRuleFormList) {
        this.blockRuleFormList = blockRuleFormList;
    }

    public List<BlockRuleDamage> getBlockRuleDamageList() {
        return blockRuleDamageList;
    }

    public void setBlockRuleDamageList(List<BlockRuleDamage> blockRuleDamageList) {
        this.blockRuleDamageList = blockRuleDamageList;
    }

    public List<BlockRuleFade> getBlockRuleFadeList() {
        return blockRuleFadeList;
    }

    public void setBlockRuleFadeList(List<BlockRuleFade> blockRuleFadeList) {
        this.blockRuleFadeList = blockRuleFadeList;
    }

    public List<BlockRuleIgnite> getBlockRuleIgniteList() {
        return blockRuleIgniteList;
    }

    public void setBlockRuleIgniteList(List<BlockRuleIgnite> blockRuleIgniteList) {
        this.blockRuleIgniteList = blockRuleIgniteList;
    }

    public List<BlockRuleLeavesDecay> getBlockRuleLeavesDecayList() {
        return blockRuleLeavesDecayList;
    }

    public void setBlockRuleLeavesDecayList(List<BlockRuleLeavesDecay> blockRuleLeavesDecayList) {
        this.blockRuleLeavesDecayList = blockRuleLeavesDecayList;
    }

    /**
     * Creature spawn rules are declared first among the entity lists but are copied near the end
     * by composeEntityRulesToList().
     */
    public List<EntityRuleCreatureSpawn> getEntityRuleCreatureSpawnList() {
        return entityRuleCreatureSpawnList;
    }

    public void setEntityRuleCreatureSpawnList(List<EntityRuleCreatureSpawn> entityRuleCreatureSpawnList) {
        this.entityRuleCreatureSpawnList = entityRuleCreatureSpawnList;
    }

    public List<EntityBreedRule> getEntityBreedRuleList() {
        return entityBreedRuleList;
    }

    public void setEntityBreedRuleList(List<EntityBreedRule> entityBreedRuleList) {
        this.entityBreedRuleList = entityBreedRuleList;
    }

    public List<EntityDamageByBlockRule> getEntityDamageByBlockRuleList() {
        return entityDamageByBlockRuleList;
    }

    public void setEntityDamageByBlockRuleList(List<EntityDamageByBlockRule> entityDamageByBlockRuleList) {
        this.entityDamageByBlockRuleList = entityDamageByBlockRuleList;
    }

    public List<EntityDamageByEntityRule> getEntityDamageByEntityRuleList() {
        return entityDamageByEntityRuleList;
    }

    public void setEntityDamageByEntityRuleList(List<EntityDamageByEntityRule> entityDamageByEntityRuleList) {
        this.entityDamageByEntityRuleList = entityDamageByEntityRuleList;
    }

    public List<EntityDeathRule> getEntityDeathRuleList() {
        return entityDeathRuleList;
    }

    public void setEntityDeathRuleList(List<EntityDeathRule> entityDeathRuleList) {
        this.entityDeathRuleList = entityDeathRuleList;
    }

    public List<EntityExplodeRule> getEntityExplodeRuleList() {
        return entityExplodeRuleList;
    }

    public void setEntityExplodeRuleList(List<EntityExplodeRule> entityExplodeRuleList) {
        this.entityExplodeRuleList = entityExplodeRuleList;
    }

    public List<EntityPickupItemRule> getEntityPickupItemRuleList() {
        return entityPickupItemRuleList;
    }

    public void setEntityPickupItemRuleList(List<EntityPickupItemRule> entityPickupItemRuleList) {
        this.entityPickupItemRuleList = entityPickupItemRuleList;
    }

    public List<EntityPotionEffectRule> getEntityPotionEffectRuleList() {
        return entityPotionEffectRuleList;
    }

    public void setEntityPotionEffectRuleList(List<EntityPotionEffectRule> entityPotionEffectRuleList) {
        this.entityPotionEffectRuleList = entityPotionEffectRuleList;
    }

    public List<EntityShootBowRule> getEntityShootBowRuleList() {
        return entityShootBowRuleList;
    }

    public void setEntityShootBowRuleList(List<EntityShootBowRule> entityShootBowRuleList) {
        this.entityShootBowRuleList = entityShootBowRuleList;
    }

    public List<EntityTameRule> getEntityTameRuleList() {
        return entityTameRuleList;
    }

    public void setEntityTameRuleList(List<EntityTameRule> entityTameRuleList) {
        this.entityTameRuleList = entityTameRuleList;
    }

    public List<EntityExpBottleRule> getEntityExpBottleRuleList() {
        return entityExpBottleRuleList;
    }

    public void setEntityExpBottleRuleList(List<EntityExpBottleRule> entityExpBottleRuleList) {
        this.entityExpBottleRuleList = entityExpBottleRuleList;
    }

    public List<EntityFoodLevelChangeRule> getEntityFoodLevelChangeRuleList() {
        return entityFoodLevelChangeRuleList;
    }

    public void setEntityFoodLevelChangeRuleList(List<EntityFoodLevelChangeRule> entityFoodLevelChangeRuleList) {
        this.entityFoodLevelChangeRuleList = entityFoodLevelChangeRuleList;
    }

    public List<EntityLingeringPotionSplashRule> getEntityLingeringPotionSplashRuleList() {
        return entityLingeringPotionSplashRuleList;
    }

    public void setEntityLingeringPotionSplashRuleList(List<EntityLingeringPotionSplashRule> entityLingeringPotionSplashRuleList) {
        this.entityLingeringPotionSplashRuleList = entityLingeringPotionSplashRuleList;
    }

    public List<EntityPlayerDeathRule> getEntityPlayerDeathRuleList() {
        return entityPlayerDeathRuleList;
    }

    public void setEntityPlayerDeathRuleList(List<EntityPlayerDeathRule> entityPlayerDeathRuleList) {
        this.entityPlayerDeathRuleList = entityPlayerDeathRuleList;
    }

    public List<EntityPotionSplashRule> getEntityPotionSplashRuleList() {
        return entityPotionSplashRuleList;
    }

    public void setEntityPotionSplashRuleList(List<EntityPotionSplashRule> entityPotionSplashRuleList) {
        this.entityPotionSplashRuleList = entityPotionSplashRuleList;
    }

    /**
     * Holds nothing until compose() runs, and afterwards the per-kind entity rules come first,
     * followed by the rules of entity groups.
     */
    public List<EntityRule> getAllEntityRules() {
        return allEntityRules;
    }

    public List<MMRuleSpawn> getMmRuleSpawnList() {
        return mmRuleSpawnList;
    }

    public void setMmRuleSpawnList(List<MMRuleSpawn> mmRuleSpawnList) {
        this.mmRuleSpawnList = mmRuleSpawnList;
    }

    public List<MMRule> getAllMMRules() {
        return allMMRules;
    }

    /**
     * Swaps in a different combined MM list; compose() then appends to the new list, keeping
     * whatever it already holds.
     */
    public void setAllMMRules(List<MMRule> allMMRules) {
        this.allMMRules = allMMRules;
    }

    public List<BlockRuleFurnaceSmelt> getBlockRuleFurnaceSmeltList() {
        return blockRuleFurnaceSmeltList;
    }

    public void setBlockRuleFurnaceSmeltList(List<BlockRuleFurnaceSmelt> blockRuleFurnaceSmeltList) {
        this.blockRuleFurnaceSmeltList = blockRuleFurnaceSmeltList;
    }

    /**
     * Returns the live group list; groups added through it before compose() are sorted by
     * composeGroups().
     */
    public List<Group<Rule>> getGroups() {
        return groups;
    }

    /**
     * Each group passed in should hold rules of one category and be non-empty, as composeGroups()
     * reads the first rule of every group.
     */
    public void setGroups(List<Group<Rule>> groups) {
        this.groups = groups;
    }

    public List<PlayerFishRule> getPlayerFishRuleList() {
        return playerFishRuleList;
    }

    public void setPlayerFishRuleList(List<PlayerFishRule> playerFishRuleList) {
        this.playerFishRuleList = playerFishRuleList;
    }

    /**
     * Returns the combined player list, which no setter can replace; it stays empty until
     * compose() runs.
     */
    public List<PlayerRule> getAllPlayerRules() {
        return allPlayerRules;
    }

    public List<WeatherChangeRule> getWeatherChangeRuleList() {
        return weatherChangeRuleList;
    }

    public void setWeatherChangeRuleList(List<WeatherChangeRule> weatherChangeRuleList) {
        this.weatherChangeRuleList = weatherChangeRuleList;
    }

    public List<WeatherRule> getAllWeatherRules() {
        return allWeatherRules;
    }

    /**
     * A list set here receives the change rules and any weather groups on the next compose(),
     * added after its current contents.
     */
    public void setAllWeatherRules(List<WeatherRule> allWeatherRules) {
        this.allWeatherRules = allWeatherRules;
    }

    /**
     * Exp rules are the last block kind appended by composeBlockRulesToList(), so they end up
     * after every other block rule that is not in a group.
     */
    public List<BlockRuleExp> getBlockRuleExpList() {
        return blockRuleExpList;
    }

    public void setBlockRuleExpList(List<BlockRuleExp> blockRuleExpList) {
        this.blockRuleExpList = blockRuleExpList;
    }

    public List<PlayerShearEntityRule> getPlayerShearEntityRuleList() {
        return playerShearEntityRuleList;
    }

    public void setPlayerShearEntityRuleList(List<PlayerShearEntityRule> playerShearEntityRuleList) {
        this.playerShearEntityRuleList = playerShearEntityRuleList;
    }

    /**
     * Unlike the other per-kind fields this one has no List suffix, so its getter and setter are
     * named getPlayerHarvestRules and setPlayerHarvestRules.
     */
    public List<PlayerHarvestRule> getPlayerHarvestRules() {
        return playerHarvestRules;
    }

    /**
     * Harvest rules are appended after fish and shear rules; setting this after compose() does not
     * update allPlayerRules.
     */
    public void setPlayerHarvestRules(List<PlayerHarvestRule> playerHarvestRules) {
        this.playerHarvestRules = playerHarvestRules;
    }
}
