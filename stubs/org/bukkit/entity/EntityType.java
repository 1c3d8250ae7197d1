// Stand-in for the Bukkit API (org.bukkit.entity.EntityType), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(true),
    ZOMBIE(true),
    SKELETON(true),
    CREEPER(true),
    SPIDER(true),
    COW(true),
    PIG(true),
    SHEEP(true),
    CHICKEN(true),
    HORSE(true),
    WOLF(true),
    CAT(true),
    MUSHROOM_COW(true),
    VILLAGER(true),
    WITCH(true),
    ENDERMAN(true),
    BLAZE(true),
    DROPPED_ITEM(false),
    ARROW(false),
    SPECTRAL_ARROW(false),
    SNOWBALL(false),
    EGG(false),
    FIREBALL(false),
    SMALL_FIREBALL(false),
    SPLASH_POTION(false),
    THROWN_EXP_BOTTLE(false),
    AREA_EFFECT_CLOUD(false),
    PRIMED_TNT(false),
    FISHING_HOOK(false),
    EXPERIENCE_ORB(false);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
