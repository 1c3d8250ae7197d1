/*
 * Base for rules, holding a cancel flag, an optional permission string and a RuleType tag without
 * checks. permission is null, not Optional.empty(), until setPermission is called.
 */
package prisator.entity;

import java.util.Optional;

public abstract class Rule extends GeneralEntity {

    private boolean cancel;
    private Optional<String> permission;
    private RuleType ruleType;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public Optional<String> getPermission() {
        return permission;
    }

    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }

    public RuleType getRuleType() {
        return ruleType;
    }

    public void setRuleType(RuleType ruleType) {
        this.ruleType = ruleType;
    }
}
