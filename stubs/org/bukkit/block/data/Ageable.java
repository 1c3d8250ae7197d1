// Stand-in for the Bukkit API (org.bukkit.block.data.Ageable), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.block.data;

public interface Ageable extends BlockData {
    int getAge();

    void setAge(int age);

    int getMaximumAge();
}
