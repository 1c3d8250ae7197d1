/*
 * Shared logic for block-event handlers. A subclass's aggregateBlockRule collects the rules of the
 * world's active profile that match a material and a rule type, optionally narrows them, and
 * passes them to tryToChangeBySingleRule. That method calls the subclass's eventChange with the
 * first rule only when the list passes the loneliness check. Worlds without a bound profile yield
 * an empty list, so their events are left untouched.
 */
package prisator.blocks.service;

import prisator.blocks.entity.BlockRule;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.profile.Profiler;
import prisator.profile.entity.Profile;
import prisator.service.RuleAggregator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.block.BlockEvent;

public abstract class BlockRuleAggregator<R extends BlockRule, E extends BlockEvent> extends RuleAggregator<R, E> {

    public abstract void aggregateBlockRule(E blockEvent);

    protected abstract void eventChange(E blockEvent, R blockRule);

    /**
     * Scans every block rule of the world's active profile and keeps those whose type and material
     * both match. The unchecked cast to R relies on rules of a given type being of the subclass's
     * rule class.
     */
    protected List<R> findBlockRulesByWorldAndType(World world, Material material, BlockRuleType blockRuleType) {
        List<R> blockRuleList = new ArrayList<>();
        if (!Profiler.getInstance().getActiveProfiles().containsKey(world)) {
            return blockRuleList;
        }
        Profile profile = Profiler.getInstance().getActiveProfiles().get(world);
        for (BlockRule blockRule : profile.getAllBlockRules()) {
            if (blockRule.getRuleType().equals(blockRuleType) && blockRule.getMaterial().equals(material)) {
                blockRuleList.add((R) blockRule);
            }
        }
        return blockRuleList;
    }

    protected List<R> findBlockRules(E blockEvent, BlockRuleType blockRuleType) {
        return findBlockRulesByWorldAndType(blockEvent.getBlock().getWorld(), blockEvent.getBlock().getType(), blockRuleType);
    }

    /**
     * Passes the type's string form to the generic loneliness check in RuleAggregator.
     */
    protected boolean checkForLoneliness(List<R> ruleList, BlockRuleType type) {
        return super.checkForLoneliness(ruleList, type.toString());
    }

    /**
     * An empty list changes nothing, and eventChange always receives the first rule of the list.
     */
    protected void tryToChangeBySingleRule(List<R> blockRuleList, E blockEvent, BlockRuleType type) {
        if (!blockRuleList.isEmpty() && checkForLoneliness(blockRuleList, type)) {
            eventChange(blockEvent, blockRuleList.get(0));
        }
    }
}
