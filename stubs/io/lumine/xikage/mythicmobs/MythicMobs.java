// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.MythicMobs), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.items.ItemManager;
import io.lumine.xikage.mythicmobs.mobs.MobManager;

import org.bukkit.plugin.java.JavaPlugin;

public class MythicMobs extends JavaPlugin {
    private static MythicMobs instance;

    private final ItemManager itemManager = new ItemManager();
    private final MobManager mobManager = new MobManager();

    public MythicMobs() {
        instance = this;
    }

    // The last constructed instance.
    public static MythicMobs inst() {
        return instance;
    }

    @Override
    public String getName() {
        return "MythicMobs";
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public MobManager getMobManager() {
        return mobManager;
    }
}
