/*
 * Lets an implementing type expose and replace one RegionSpecEntity.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.RegionSpecEntity;

public interface RegionSpec {
    RegionSpecEntity getRegionSpecEntity();

    void setRegionSpecEntity(RegionSpecEntity regionSpecEntity);
}
