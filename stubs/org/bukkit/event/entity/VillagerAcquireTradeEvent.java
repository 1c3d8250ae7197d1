// Stand-in for the Bukkit API (org.bukkit.event.entity.VillagerAcquireTradeEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractVillager;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.MerchantRecipe;

public class VillagerAcquireTradeEvent extends EntityEvent implements Cancellable {

    private MerchantRecipe recipe;
    private boolean cancelled;

    public VillagerAcquireTradeEvent(AbstractVillager what, MerchantRecipe recipe) {
        super(what);
        this.recipe = recipe;
    }

    @Override
    public AbstractVillager getEntity() {
        return (AbstractVillager) entity;
    }

    public MerchantRecipe getRecipe() {
        return recipe;
    }

    public void setRecipe(MerchantRecipe recipe) {
        this.recipe = recipe;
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
