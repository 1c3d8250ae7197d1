/*
 * Holds one explosion rule with an optional float yield, which is null until setYield is called.
 */
package prisator.entities.entity;

import java.util.Optional;

public class EntityExplodeRule extends EntityRule {
    private Optional<Float> yield;

    public Optional<Float> getYield() {
        return yield;
    }

    public void setYield(Optional<Float> yield) {
        this.yield = yield;
    }

}
