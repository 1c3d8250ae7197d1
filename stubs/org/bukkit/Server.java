// Stand-in for the Bukkit API (org.bukkit.Server), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

import java.util.Iterator;
import java.util.UUID;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    World getWorld(String name);

    OfflinePlayer getOfflinePlayer(UUID id);

    int broadcastMessage(String message);

    Iterator<Recipe> recipeIterator();

    boolean addRecipe(Recipe recipe);

    boolean removeRecipe(NamespacedKey key);

    PluginManager getPluginManager();

    ServicesManager getServicesManager();
}
