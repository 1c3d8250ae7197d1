// Stand-in for the Bukkit API (crop data behind org.bukkit.block.data.Ageable), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.Ageable;

/**
 * Age data for wheat, carrots, potatoes and beetroots only; other blocks Bukkit makes ageable,
 * such as nether wart or cocoa, get plain data here.
 */
class StandInAgeable implements Ageable {
    private final Material material;
    private final int maximumAge;
    private int age;

    StandInAgeable(Material material, int age, int maximumAge) {
        this.material = material;
        this.age = age;
        this.maximumAge = maximumAge;
    }

    // 0 for materials without an age.
    static int maximumAgeOf(Material material) {
        switch (material) {
            case WHEAT:
            case CARROTS:
            case POTATOES:
                return 7;
            case BEETROOTS:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public Material getMaterial() {
        return material;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public void setAge(int age) {
        if (age < 0 || age > maximumAge) {
            throw new IllegalArgumentException("age " + age + " is not within 0.." + maximumAge);
        }
        this.age = age;
    }

    @Override
    public int getMaximumAge() {
        return maximumAge;
    }
}
