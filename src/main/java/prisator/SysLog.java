/*
 * Wraps a java.util.logging Logger behind a static instance so code anywhere can log without
 * passing the logger around. The package-private constructor stores the logger and registers the
 * object, and getInstance returns null until then. Besides plain info messages and config
 * warnings, it writes out a MerchantRecipe as a series of info lines tagged [MerchantRecipe].
 */
package prisator;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

public class SysLog {

    //primary logger
    private Logger logger;

    //Singleton
    private static SysLog instance;

    SysLog(Logger logger){
        instance = this;
        this.logger = logger;
    }

    public static SysLog getInstance() {
        return instance;
    }

    /**
     * Logs at WARNING with a [CONFIG] prefix. MainConfigLoader uses it when config.yml cannot be
     * created.
     */
    public void configWarning(String message){
        logger.warning("[CONFIG] " + message);
    }

    public void info(String message){
        logger.info(message);
    }

    /**
     * Writes one log line per field. Each ingredient gets its material, amount and enchantments,
     * then the result is printed the same way, then the trade counters and flags, ending with a
     * separator line. An item with no enchantments still prints its enchantments header, with
     * nothing under it.
     */
    public void printMerchantRecipeAppear(MerchantRecipe mr){
        logger.info("[MerchantRecipe] Merchant recipe will appear: ");
        logger.info("[MerchantRecipe] Ingridients: ");
        for (ItemStack i: mr.getIngredients()){
            logger.info("[MerchantRecipe]   - material: " + i.getType());
            logger.info("[MerchantRecipe]     amount: " + i.getAmount());
            logger.info("[MerchantRecipe]     enchantments: ");
            for(Map.Entry<Enchantment, Integer> e: i.getEnchantments().entrySet()){
                logger.info("[MerchantRecipe]       - " + e.getKey().toString() + ": " + e.getValue());
            }
        }
        logger.info("[MerchantRecipe] Result: ");
        logger.info("[MerchantRecipe]   - material: " + mr.getResult().getType());
        logger.info("[MerchantRecipe]     amount: " + mr.getResult().getAmount());
        logger.info("[MerchantRecipe]     enchantments: ");
        for(Map.Entry<Enchantment, Integer> e: mr.getResult().getEnchantments().entrySet()){
            logger.info("[MerchantRecipe]       - " + e.getKey().toString() + ": " + e.getValue());
        }
        logger.info("[MerchantRecipe] Villager experience: " + mr.getVillagerExperience());
        logger.info("[MerchantRecipe] Uses: " + mr.getUses());
        logger.info("[MerchantRecipe] Max uses: " + mr.getMaxUses());
        logger.info("[MerchantRecipe] Price multiplier: " + mr.getPriceMultiplier());
        logger.info("[MerchantRecipe] Experience reward: " + mr.hasExperienceReward());
        logger.info("[MerchantRecipe] =====================================================================");

    }
}
