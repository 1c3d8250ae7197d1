/*
 * Lists region names that a rule refers to.
 */
package prisator.entity.specs;

import java.util.List;

public class RegionSpecEntity {

    private List<String> regionNames;

    public List<String> getRegionNames() {
        return regionNames;
    }

    public void setRegionNames(List<String> regionNames) {
        this.regionNames = regionNames;
    }
}
