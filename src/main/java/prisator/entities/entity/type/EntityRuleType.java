/*
 * Names the entity event kinds a rule can target; aggregators select profile rules by matching one
 * of these constants.
 */
package prisator.entities.entity.type;

import prisator.entity.RuleType;

public enum EntityRuleType implements RuleType {
	CREATURE_SPAWN, BREED, DAMAGE_BY_BLOCK, DAMAGE_BY_ENTITY, DEATH, EXPLODE, PICKUP_ITEM, POTION_EFFECT, SHOOT_BOW, TAME, 
	EXP_BOTTLE, FOOD_LEVEL_CHANGE, LINGERING_POTION_SPLASH, PLAYER_DEATH, POTION_SPLASH;
}
