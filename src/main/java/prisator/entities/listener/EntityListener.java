/*
 * Receives Bukkit entity events and hands each one to the aggregator built for that event kind,
 * which looks up the rules of the event's world and may alter or cancel the event. Every handler
 * follows the same two steps: create a new aggregator, then call aggregateEntityRule with the
 * event, so no aggregator state outlives a single event. The handlers share no fields and do not
 * call one another. The class has to be registered with the plugin manager before any handler
 * runs.
 */
package prisator.entities.listener;

import prisator.entities.service.impl.EntityRuleBreedAggregator;
import prisator.entities.service.impl.EntityRuleCreatureSpawnAggregator;
import prisator.entities.service.impl.EntityRuleDamageByBlockAggregator;
import prisator.entities.service.impl.EntityRuleDamageByEntityAggregator;
import prisator.entities.service.impl.EntityRuleDeathAggregator;
import prisator.entities.service.impl.EntityRuleExpBottleAggregator;
import prisator.entities.service.impl.EntityRuleExplodeAggregator;
import prisator.entities.service.impl.EntityRuleFoodLevelChangeAggregator;
import prisator.entities.service.impl.EntityRuleLingeringPotionSplashAggregator;
import prisator.entities.service.impl.EntityRulePickupItemAggregator;
import prisator.entities.service.impl.EntityRulePlayerDeathAggregator;
import prisator.entities.service.impl.EntityRulePotionEffectAggregator;
import prisator.entities.service.impl.EntityRulePotionSplashAggregator;
import prisator.entities.service.impl.EntityRuleShootBowAggregator;
import prisator.entities.service.impl.EntityRuleTameAggregator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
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

/**
 * Holds no state, so one registered instance can serve every event, and each handler is
 * independent of the others.
 */
public class EntityListener implements Listener {

	/**
	 * LOWEST priority makes these handlers run before listeners at higher priorities, which then
	 * see, and may override, any damage, experience or cancellation set here. ignoreCancelled
	 * skips events that an earlier handler has already cancelled; for event types that are not
	 * Cancellable the flag has no effect. The same settings are used on every handler below.
	 */
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onCreatureSpawn(CreatureSpawnEvent creatureSpawnEvent) {
		// A fresh aggregator per call keeps each spawn's rule lookup separate; spawn rules are
		// narrowed by spawn reason before a single one is applied.
		EntityRuleCreatureSpawnAggregator entityRuleCreatureSpawnAggregator = new EntityRuleCreatureSpawnAggregator();
		entityRuleCreatureSpawnAggregator.aggregateEntityRule(creatureSpawnEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onBreed(EntityBreedEvent entityBreedEvent) {
		// Breed rules are narrowed by the breeder's permissions only when a player did the
		// breeding.
		EntityRuleBreedAggregator entityRuleBreedAggregator = new EntityRuleBreedAggregator();
		entityRuleBreedAggregator.aggregateEntityRule(entityBreedEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onDamageByBlock(EntityDamageByBlockEvent entityDamageByBlockEvent) {
		// Rules naming the damaging block's type take precedence over rules that name no block.
		EntityRuleDamageByBlockAggregator entityRuleDamageByBlockAggregator = new EntityRuleDamageByBlockAggregator();
		entityRuleDamageByBlockAggregator.aggregateEntityRule(entityDamageByBlockEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onDamageByEntity(EntityDamageByEntityEvent entityDamageByEntityEvent) {
		// Unlike the handlers that apply a single rule, damage-by-entity rules can all apply to
		// one hit, each adding its damage in turn.
		EntityRuleDamageByEntityAggregator entityRuleDamageByEntityAggregator = new EntityRuleDamageByEntityAggregator();
		entityRuleDamageByEntityAggregator.aggregateEntityRule(entityDamageByEntityEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onDeath(EntityDeathEvent entityDeathEvent) {
		EntityRuleDeathAggregator entityRuleDeathAggregator = new EntityRuleDeathAggregator();
		entityRuleDeathAggregator.aggregateEntityRule(entityDeathEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onExplode(EntityExplodeEvent entityExplodeEvent) {
		EntityRuleExplodeAggregator entityRuleExplodeAggregator = new EntityRuleExplodeAggregator();
		entityRuleExplodeAggregator.aggregateEntityRule(entityExplodeEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPickupItem(EntityPickupItemEvent entityPickupItemEvent) {
		EntityRulePickupItemAggregator entityRulePickupItemAggregator = new EntityRulePickupItemAggregator();
		entityRulePickupItemAggregator.aggregateEntityRule(entityPickupItemEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPotionEffect(EntityPotionEffectEvent entityPotionEffectEvent) {
		EntityRulePotionEffectAggregator entityRulePotionEffectAggregator = new EntityRulePotionEffectAggregator();
		entityRulePotionEffectAggregator.aggregateEntityRule(entityPotionEffectEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onShootBow(EntityShootBowEvent entityShootBowEvent) {
		EntityRuleShootBowAggregator entityRuleShootBowAggregator = new EntityRuleShootBowAggregator();
		entityRuleShootBowAggregator.aggregateEntityRule(entityShootBowEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onTame(EntityTameEvent entityTameEvent) {
		EntityRuleTameAggregator entityRuleTameAggregator = new EntityRuleTameAggregator();
		entityRuleTameAggregator.aggregateEntityRule(entityTameEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onExpBottle(ExpBottleEvent expBottleEvent) {
		EntityRuleExpBottleAggregator entityRuleExpBottleAggregator = new EntityRuleExpBottleAggregator();
		entityRuleExpBottleAggregator.aggregateEntityRule(expBottleEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onFoodLevelChange(FoodLevelChangeEvent foodLevelChangeEvent) {
		EntityRuleFoodLevelChangeAggregator entityRuleFoodLevelChangeAggregator = new EntityRuleFoodLevelChangeAggregator();
		entityRuleFoodLevelChangeAggregator.aggregateEntityRule(foodLevelChangeEvent);
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onLingeringPotionSplash(LingeringPotionSplashEvent lingeringPotionSplashEvent) {
		// LingeringPotionSplashEvent and PotionSplashEvent are separate event types, each with its
		// own handler and its own aggregator.
		EntityRuleLingeringPotionSplashAggregator entityRuleLingeringPotionSplashAggregator = new EntityRuleLingeringPotionSplashAggregator();
		entityRuleLingeringPotionSplashAggregator.aggregateEntityRule(lingeringPotionSplashEvent);
	}

	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerDeath(PlayerDeathEvent playerDeathEvent) {
		// PlayerDeathEvent is a subclass of EntityDeathEvent, so a player's death may reach
		// onDeath as well as this handler, and both aggregators then act on the same event.
		EntityRulePlayerDeathAggregator entityRulePlayerDeathAggregator = new EntityRulePlayerDeathAggregator();
		entityRulePlayerDeathAggregator.aggregateEntityRule(playerDeathEvent);
	}

	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPotionSplash(PotionSplashEvent potionSplashEvent) {
		EntityRulePotionSplashAggregator entityRulePotionSplashAggregator = new EntityRulePotionSplashAggregator();
		entityRulePotionSplashAggregator.aggregateEntityRule(potionSplashEvent);
	}
}
