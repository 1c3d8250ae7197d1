/*
 * Names the three kinds of player rule; aggregators compare a rule's type to these values and pass
 * their names to the loneliness check.
 */
package prisator.player.entity.type;

import prisator.entity.RuleType;

public enum PlayerRuleType implements RuleType {

	FISH, SHEAR, HARVEST;
	
	
}
