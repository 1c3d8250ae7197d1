// Stand-in for the Bukkit API (org.bukkit.entity.Villager), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Profession and villager type are plain fields that start at NONE and PLAINS.
 */
public class Villager extends AbstractVillager {
    private Profession profession = Profession.NONE;
    private Type villagerType = Type.PLAINS;

    public Villager(Location location) {
        super(EntityType.VILLAGER, location);
    }

    public Profession getProfession() {
        return profession;
    }

    public void setProfession(Profession profession) {
        this.profession = profession;
    }

    public Type getVillagerType() {
        return villagerType;
    }

    public void setVillagerType(Type villagerType) {
        this.villagerType = villagerType;
    }

    public enum Profession {
        NONE, ARMORER, BUTCHER, CARTOGRAPHER, CLERIC, FARMER, FISHERMAN, FLETCHER, LEATHERWORKER, LIBRARIAN,
        MASON, NITWIT, SHEPHERD, TOOLSMITH, WEAPONSMITH
    }

    public enum Type {
        DESERT, JUNGLE, PLAINS, SAVANNA, SNOW, SWAMP, TAIGA
    }
}
