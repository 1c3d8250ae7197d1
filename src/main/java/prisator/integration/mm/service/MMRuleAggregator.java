/*
 * Subclasses gather candidate rules with findMmRulesByWorld, narrow them, and hand the result to
 * tryToChangeBySingleRule, which calls the subclass's eventChange.
 */
package prisator.integration.mm.service;

import prisator.integration.mm.entity.MMRule;
import prisator.integration.mm.entity.type.MMRuleType;
import prisator.profile.Profiler;
import prisator.profile.entity.Profile;
import prisator.service.RuleAggregator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.event.Event;

public abstract class MMRuleAggregator <R extends MMRule, E extends Event> extends RuleAggregator<R, E> {

    protected abstract void eventChange(E event, R rule);

    public abstract void aggregateMMRule(E event);

    /**
     * Returns a new mutable list, so callers may filter it in place, as the spawn aggregator does
     * with removeIf. A world with no active profile yields an empty list, and rules of another
     * type are skipped.
     */
    protected List<R> findMmRulesByWorld(World world, MMRuleType mmRuleType) {

        List<R> mmRules = new ArrayList<>();

        if (!Profiler.getInstance().getActiveProfiles().containsKey(world))
            return mmRules;

        Profile profile = Profiler.getInstance().getActiveProfiles().get(world);

        for (MMRule mmRule : profile.getAllMMRules()) {
            if (mmRule.getRuleType().equals(mmRuleType))
                mmRules.add((R) mmRule);
        }

        return mmRules;
    }

    @Override
    protected boolean cancel(E event, R rule) {
        return super.cancel(event, rule);
    }

    protected boolean checkForLoneliness(List<R> ruleList, MMRuleType type) {
        return super.checkForLoneliness(ruleList, type.toString());
    }

    /**
     * Acts only on the first rule, and only when the list is non-empty and the base loneliness
     * check accepts it.
     */
    protected void tryToChangeBySingleRule(List<R> mmRuleList, E mmEvent, MMRuleType type) {
        if (!mmRuleList.isEmpty() && checkForLoneliness(mmRuleList, type))
            eventChange(mmEvent, mmRuleList.get(0));
    }
}
