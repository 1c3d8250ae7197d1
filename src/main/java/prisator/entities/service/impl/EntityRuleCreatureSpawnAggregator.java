/*
 * Applies a creature spawn rule to a CreatureSpawnEvent, choosing rules by spawn reason before
 * applying at most one. An applied rule drops its items at the spawn location unless a cancel
 * check rejects it.
 */
package prisator.entities.service.impl;

import prisator.entities.entity.EntityRuleCreatureSpawn;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntityRuleCreatureSpawnAggregator extends EntityRuleAggregator<EntityRuleCreatureSpawn, CreatureSpawnEvent> {

	@Override
	public void aggregateEntityRule(CreatureSpawnEvent creatureSpawnEvent) {
		List<EntityRuleCreatureSpawn> entityRuleList = findEntityRulesByWorldAndType(creatureSpawnEvent.getEntity().getWorld(), 
				creatureSpawnEvent.getEntityType(), EntityRuleType.CREATURE_SPAWN);
		List<EntityRuleCreatureSpawn> entityRulesCreatureSpawn = chooseOne(creatureSpawnEvent, entityRuleList);
		tryToChangeBySingleRule(entityRulesCreatureSpawn, creatureSpawnEvent, EntityRuleType.CREATURE_SPAWN);
	}

	@Override
	protected void eventChange(CreatureSpawnEvent creatureSpawnEvent, EntityRuleCreatureSpawn entityRuleCreatureSpawn) {
		if (cancel(creatureSpawnEvent, entityRuleCreatureSpawn) || possibleCancel(creatureSpawnEvent, entityRuleCreatureSpawn.getCancelChance())) {
			return;
		} 
		// Items drop with a null player because the event carries no player.
		calcItemMapsAndDrop(entityRuleCreatureSpawn.getItemMapsSpecEntity(), creatureSpawnEvent.getLocation(), null);
	}
	
	/**
	 * Prefers rules whose spawn reason equals the event's, and falls back to rules with no spawn
	 * reason only when none match; rules naming a different reason are never returned. Example:
	 * rules A (reason BREEDING) and B (no reason) give [A] for a BREEDING spawn and [B] for a
	 * NATURAL one.
	 */
	private List<EntityRuleCreatureSpawn> chooseOne(CreatureSpawnEvent creatureSpawnEvent, List<EntityRuleCreatureSpawn> entityRuleList) {
		List<EntityRuleCreatureSpawn> entityRuleCreatureSpawnList = findBySpawnReason(creatureSpawnEvent, entityRuleList);
		if (!entityRuleCreatureSpawnList.isEmpty()) {
			return entityRuleCreatureSpawnList;
		}
		return entityRuleList.stream().filter(entityRuleCreatureSpawn -> !entityRuleCreatureSpawn.getSpawnReason().isPresent())
				.collect(Collectors.toList());
	}
	
	/**
	 * Returns a new list in input order; rules without a spawn reason are left out here.
	 */
	private List<EntityRuleCreatureSpawn> findBySpawnReason(CreatureSpawnEvent creatureSpawnEvent, List<EntityRuleCreatureSpawn> entityRuleCreatureSpawnList) {
		List<EntityRuleCreatureSpawn> filteredList = new ArrayList<>();
		for (EntityRuleCreatureSpawn entityRuleCreatureSpawn : entityRuleCreatureSpawnList) {
			if (entityRuleCreatureSpawn.getSpawnReason().isPresent() && entityRuleCreatureSpawn.getSpawnReason().get().equals(creatureSpawnEvent.getSpawnReason())) {
				filteredList.add(entityRuleCreatureSpawn);
			}
		}
		return filteredList;
	}
}
