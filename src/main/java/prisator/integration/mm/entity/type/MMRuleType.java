package prisator.integration.mm.entity.type;

import prisator.entity.RuleType;

/**
 * MMRuleType lists the different types of events with Mythic Mobs <br>
 *
 */
public enum MMRuleType implements RuleType {

    /**
     * Only spawn events are handled, and rules are matched to this value with equals.
     */
    SPAWN
}
