// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityBreedEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class EntityBreedEvent extends EntityEvent implements Cancellable {

    private final LivingEntity mother;
    private final LivingEntity father;
    private final LivingEntity breeder;
    private int experience;
    private boolean cancelled;

    /**
     * The bredWith argument is ignored here, so this stub has no getBredWith as Bukkit's
     * EntityBreedEvent does.
     */
    public EntityBreedEvent(LivingEntity child, LivingEntity mother, LivingEntity father, LivingEntity breeder,
                            ItemStack bredWith, int experience) {
        super(child);
        this.mother = mother;
        this.father = father;
        this.breeder = breeder;
        this.experience = experience;
    }

    @Override
    public LivingEntity getEntity() {
        return (LivingEntity) entity;
    }

    public LivingEntity getMother() {
        return mother;
    }

    public LivingEntity getFather() {
        return father;
    }

    // null when nobody (e.g. no player) caused the breeding
    public LivingEntity getBreeder() {
        return breeder;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
