// Stand-in for the Bukkit API (org.bukkit.util.Vector), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.util;

public class Vector {
    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
