// Stand-in for the Bukkit API (org.bukkit.event.entity.ExpBottleEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ExpBottleEvent extends EntityEvent {

    private int exp;

    public ExpBottleEvent(Entity thrownBottle, int exp) {
        super(thrownBottle);
        this.exp = exp;
    }

    public int getExperience() {
        return exp;
    }

    public void setExperience(int exp) {
        this.exp = exp;
    }
}
