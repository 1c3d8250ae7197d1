// Stand-in for the Bukkit API (org.bukkit.potion.PotionType), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE, WATER, MUNDANE, THICK, AWKWARD, NIGHT_VISION, INVISIBILITY, JUMP, FIRE_RESISTANCE, SPEED, SLOWNESS,
    WATER_BREATHING, INSTANT_HEAL, INSTANT_DAMAGE, POISON, REGEN, STRENGTH, WEAKNESS, LUCK, TURTLE_MASTER,
    SLOW_FALLING
}
