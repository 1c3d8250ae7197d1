/*
 * Holds the spawn-rule settings read by ConfigRuleMMSpawnLoader: an optional block material and
 * two boolean flags. The loader sets blockUnder to Optional.empty when its key is absent. A
 * freshly constructed instance leaves blockUnder null until a value is set.
 */
package prisator.integration.mm.entity;

import java.util.Optional;

import org.bukkit.Material;

public class MMRuleSpawn extends MMRule {
    private Optional<Material> blockUnder;
    private boolean inRegion;
    private boolean includeAll;

    public Optional<Material> getBlockUnder() {
        return blockUnder;
    }

    public void setBlockUnder(Optional<Material> blockUnder) {
        this.blockUnder = blockUnder;
    }

    public boolean isIncludeAll() {
        return includeAll;
    }

    public void setIncludeAll(boolean includeAll) {
        this.includeAll = includeAll;
    }

    public boolean isInRegion() {
        return inRegion;
    }

    public void setInRegion(boolean inRegion) {
        this.inRegion = inRegion;
    }
}
