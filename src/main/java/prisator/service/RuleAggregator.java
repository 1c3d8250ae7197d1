/*
 * Shared helpers for rule aggregators that react to events. They pick the rules a player may use
 * by permission, warn when more than one rule remains, cancel events outright or by chance, and
 * turn a rule's item maps into items dropped at a location. Subclasses fix the rule and event
 * types and call these helpers in their own order.
 */
package prisator.service;

import prisator.SysLog;
import prisator.entity.Rule;
import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.utils.ItemStackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * @param <R> - Extends rule each aggregator should work with
 * @param <E> - Event each aggregate will react
 */
public abstract class RuleAggregator<R extends Rule, E extends Event> {

    /**
     * Cancels only events that implement Cancellable and only for rules flagged to cancel; the
     * result tells the caller whether cancelling happened.
     */
    protected boolean cancel(E event, R rule) {

        if (event instanceof Cancellable && rule.isCancel()) {
            Cancellable cancellable = (Cancellable) event;
            if (rule.isCancel()) {
                cancellable.setCancelled(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps, in input order, rules with no permission and rules whose permission the player holds;
     * player must be non-null whenever any rule names a permission.
     */
    protected List<R> permissionBasedResolve(List<R> ruleList, Player player) {
        List<R> chosenRules = new ArrayList<>();

        for (R rule : ruleList) {

            if (rule.getPermission().isPresent()) {
                if (player.hasPermission(rule.getPermission().get())) {
                    chosenRules.add(rule);
                }
            } else {
                chosenRules.add(rule);
            }
        }

        return chosenRules;
    }

    /**
     * Returns true for zero or one rule; with several it logs the type and each rule's name as
     * config warnings and returns false.
     */
    protected boolean checkForLoneliness(List<R> ruleList, String type) {

        if (ruleList.size() > 1) {
            SysLog.getInstance().configWarning("Cannot choose one of " + type + ". Chosen rules: ");
            for (R rule : ruleList) {
                SysLog.getInstance().configWarning(rule.getName());
            }
            return false;
        }
        return true;
    }

    protected boolean haveCancelRules(List<R> ruleList) {

        for (R rule : ruleList) {
            if (rule.isCancel()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same percentage scale as the money chance: cancelChance 50 accepts draws 0..50000000 out of
     * 0..100000000, and zero skips the roll.
     */
    protected boolean possibleCancel(E event, double cancelChance) {

        if (cancelChance != 0 && event instanceof Cancellable) {

            Random random = new Random();

            if ((random.nextInt(100000000 + 1) <= cancelChance * 1000000)) {
                ((Cancellable) event).setCancelled(true);
                return true;
            }
        }

        return false;
    }

    /**
     * A new ItemMapAggregator per call computes the stacks within the drop limit, then they are
     * dropped at the location.
     */
    protected void calcItemMapsAndDrop(ItemMapsSpecEntity itemMapsSpecEntity, Location location, Player player) {

        ItemMapAggregator itemMapAggregator = new ItemMapAggregator();
        List<ItemStack> itemStacks = itemMapAggregator.aggregateItemMaps(
                itemMapsSpecEntity.getItemMapList(), location, itemMapsSpecEntity.getDropLimit(), player);

        ItemStackUtils.getInstance().dropItems(location, itemStacks);
    }

}
