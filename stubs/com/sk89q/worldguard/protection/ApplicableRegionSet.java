// Stand-in for WorldGuard (com.sk89q.worldguard.protection.ApplicableRegionSet), written for PrisaTor's build and tests; not WorldGuard's code.
package com.sk89q.worldguard.protection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class ApplicableRegionSet implements Iterable<ProtectedRegion> {
    private final List<ProtectedRegion> regions;

    public ApplicableRegionSet(Collection<ProtectedRegion> regions) {
        // Keeps regions in the order given, whereas WorldGuard's result set sorts them by
        // priority.
        this.regions = new ArrayList<>(regions);
    }

    public int size() {
        return regions.size();
    }

    @Override
    public Iterator<ProtectedRegion> iterator() {
        return Collections.unmodifiableList(regions).iterator();
    }
}
