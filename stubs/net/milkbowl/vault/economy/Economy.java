// Stand-in for Vault's economy API (net.milkbowl.vault.economy.Economy), written for PrisaTor's build and tests; not Vault's code.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

    void depositPlayer(OfflinePlayer player, double amount);
}
