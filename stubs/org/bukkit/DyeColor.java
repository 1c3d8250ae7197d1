// Stand-in for the Bukkit API (org.bukkit.DyeColor), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK
}
