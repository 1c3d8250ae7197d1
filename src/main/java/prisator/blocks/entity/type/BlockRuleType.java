/*
 * Lists the block rule kinds as RuleType constants, each matching a BlockRule subclass and a
 * BlockListener handler by name.
 */
package prisator.blocks.entity.type;

import prisator.entity.RuleType;

public enum BlockRuleType implements RuleType {
    BREAK,
    PLACE,
    FERTILIZE,
    BURN,
    FORM,
    DAMAGE,
    FADE,
    IGNITE,
    LEAVES_DECAY,
    FURNACE_SMELT,
    EXP
}
