/*
 * Pays a rule's money reward into a player's account through the plugin's economy hook. It pays
 * only when a maximum is configured, an economy is present and a random roll passes the rule's
 * chance. The amount is drawn uniformly between the minimum and the maximum.
 */
package prisator.service;

import prisator.PrisaTor;
import prisator.entity.specs.interfaces.MoneySpec;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MoneyAggregator<R extends MoneySpec> {

    private static final PrisaTor plugin = PrisaTor.getInstance();

    public void aggregateMoney(R rule, Player player) {

        if (rule.getMoneySpecEntity().getMaxMoney().isPresent() && plugin.getEconomy() != null) {

            Random random = new Random();

            // nextInt(100000001) yields 0..100000000, so the chance reads as a percentage: a
            // chance of 25 accepts draws up to 25000000, about one in four.
            if (random.nextInt(100000000 + 1) <= rule.getMoneySpecEntity().getChanceMoney() * 1000000) {

                int valueToDeposit;
                // A non-positive maximum deposits zero instead of drawing a range.
                if (rule.getMoneySpecEntity().getMaxMoney().get() <= 0) {
                    valueToDeposit = 0;
                } else {
                    int maxMoney = rule.getMoneySpecEntity().getMaxMoney().get();
                    // The minimum is clamped to the maximum so the bound below is at least 1: min
                    // 50, max 20 always pays 20, while min 5, max 10 draws 5..10.
                    int minMoney = Math.min(rule.getMoneySpecEntity().getMinMoney(), maxMoney);
                    valueToDeposit = minMoney + random.nextInt(maxMoney - minMoney + 1);
                }
                plugin.getEconomy().depositPlayer(Bukkit.getOfflinePlayer(player.getUniqueId()), valueToDeposit);
            }

        }
    }
}
