/*
 * Keeps one list of rule objects per event kind inside a single lazily created shared instance.
 * Callers fetch the instance through getInstance, then read or change a list through its getter or
 * swap a whole list with its setter. The getters return the stored list itself, so an entry added
 * by one caller is seen by every later caller. clear swaps in a new empty instance, so any
 * reference fetched before that call still points at the old lists.
 */
package prisator.entities.storage;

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
import prisator.entities.entity.EntityRuleCreatureSpawn;
import prisator.entities.entity.EntityShootBowRule;
import prisator.entities.entity.EntityTameRule;

import java.util.ArrayList;
import java.util.List;

public class EntityRuleStorage {

    /**
     * Every list starts empty rather than null, so a getter returns null only after its setter has
     * stored null.
     */
    private List<EntityRuleCreatureSpawn> entityRuleCreatureSpawnList = new ArrayList<>();

    /**
     * The remaining lists follow the same getter and setter contract as the creature spawn list.
     */
    private List<EntityBreedRule> entityBreedRuleList = new ArrayList<>();
    private List<EntityDamageByBlockRule> entityDamageByBlockRuleList = new ArrayList<>();
    private List<EntityDamageByEntityRule> entityDamageByEntityRuleList = new ArrayList<>();
    private List<EntityDeathRule> entityDeathRuleList = new ArrayList<>();
    private List<EntityExplodeRule> entityExplodeRuleList = new ArrayList<>();
    private List<EntityPickupItemRule> entityPickupItemRuleList = new ArrayList<>();
    private List<EntityPotionEffectRule> entityPotionEffectRuleList = new ArrayList<>();
    private List<EntityShootBowRule> entityShootBowRuleList = new ArrayList<>();
    private List<EntityTameRule> entityTameRuleList = new ArrayList<>();
    private List<EntityExpBottleRule> entityExpBottleRuleList = new ArrayList<>();
    private List<EntityFoodLevelChangeRule> entityFoodLevelChangeRuleList = new ArrayList<>();
    private List<EntityLingeringPotionSplashRule> entityLingeringPotionSplashRuleList = new ArrayList<>();
    private List<EntityPlayerDeathRule> entityPlayerDeathRuleList = new ArrayList<>();
    private List<EntityPotionSplashRule> entityPotionSplashRuleList = new ArrayList<>();

    /**
     * The shared instance; it stays null until the first getInstance call or a call to clear.
     */
    private static EntityRuleStorage instance;

    /**
     * Private, so new instances come only from getInstance and clear.
     */
    private EntityRuleStorage() {

    }

    // Replaces the shared instance with a fresh, empty one
    public void clear() {
        // Though written with this, the assignment targets the static field, so the object clear
        // is called on keeps its lists unchanged; code that cached the instance must call
        // getInstance again to see the empty storage.
        this.instance = new EntityRuleStorage();
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards until clear
     * replaces it.
     */
    public static EntityRuleStorage getInstance() {

        if (instance == null)
            instance = new EntityRuleStorage();

        // After clear this is the new empty instance, not the object that clear was called on.
        return instance;
    }

    /**
     * Returns the live list, not a copy: adding or removing entries here changes the rules held in
     * storage.
     */
    public List<EntityRuleCreatureSpawn> getEntityRuleCreatureSpawnList() {
        return entityRuleCreatureSpawnList;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show through the
     * getter, and a null argument makes the getter return null.
     */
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
        // Same live-list contract as the other getters; after clear, fetch the instance again or
        // this reads the replaced one.
        return entityPotionSplashRuleList;
    }

    /**
     * Replacing the list leaves the old list object intact, so anyone still holding it keeps
     * reading the earlier rules.
     */
    public void setEntityPotionSplashRuleList(List<EntityPotionSplashRule> entityPotionSplashRuleList) {
        this.entityPotionSplashRuleList = entityPotionSplashRuleList;
    }
}
