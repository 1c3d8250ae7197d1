/*
 * Hands each uncancelled villager trade acquisition to the merchant recipe processor; lowest
 * priority makes it run before other handlers, so they see the replaced or modified trade.
 */
package prisator.recipe.listener;

import prisator.recipe.processor.MerchantRecipeProcessor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;

public class MerchantListener implements Listener {

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onTradeAcquire(VillagerAcquireTradeEvent villagerAcquireTradeEvent) {
        MerchantRecipeProcessor.getInstance().processRecipe(villagerAcquireTradeEvent);
    }
}
