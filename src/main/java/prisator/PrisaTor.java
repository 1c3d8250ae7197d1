/*
 * Bootstraps the plugin when the server enables it. It records the static instance, sets up
 * logging and data directories, loads the main config and looks up the optional economy and plugin
 * hooks. It then loads complex items, item maps, every kind of rule, recipes and profiles, binds
 * profiles to worlds, registers event listeners, processes recipes and logs a summary. The order
 * matters: hooks are resolved before the MythicMobs null checks, and profiles are bound before the
 * listeners start receiving events. Other classes reach the config and hooks through getInstance
 * and the getters; a hook getter returns null when its plugin or provider is absent.
 */
package prisator;

import prisator.blocks.configuration.ConfigRuleBlockManager;
import prisator.blocks.listener.BlockListener;
import prisator.blocks.storage.BlockRuleStorage;
import prisator.configuration.ConfigComplexItemLoader;
import prisator.configuration.ConfigItemMapLoader;
import prisator.entities.configuration.ConfigRuleEntityManager;
import prisator.entities.listener.EntityListener;
import prisator.entities.storage.EntityRuleStorage;
import prisator.entity.storage.ComplexItemStorage;
import prisator.entity.storage.ItemMapStorage;
import prisator.integration.mm.configuration.ConfigRuleMmManager;
import prisator.integration.mm.listener.MMListener;
import prisator.integration.mm.storage.MMRuleStorage;
import prisator.player.configuration.ConfigRulePlayerManager;
import prisator.player.listener.PlayerListener;
import prisator.player.storage.PlayerRuleStorage;
import prisator.profile.Profiler;
import prisator.profile.configuration.ProfileConfigLoader;
import prisator.profile.storage.ProfileStorage;
import prisator.recipe.ConfigRecipeManager;
import prisator.recipe.listener.MerchantListener;
import prisator.recipe.processor.RecipeProcessor;
import prisator.weather.configuration.ConfigRuleWeatherManager;
import prisator.weather.listener.WeatherListener;
import prisator.weather.storage.WeatherRuleStorage;

import io.lumine.xikage.mythicmobs.MythicMobs;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PrisaTor extends JavaPlugin {

    //singleton
    private static PrisaTor instance;

    /**
     * Loaded at the start of onEnable; its world-to-profile map is what Profiler.bindProfiles
     * consumes later in the same method.
     */
    private MainConfig mainConfig;

    //hooks, null when the plugin is absent
    private Economy economy;
    /**
     * Decides whether MythicMobs rules are loaded and whether MMListener is registered; both are
     * skipped while this is null.
     */
    private MythicMobs mythicMobs;
    /**
     * WorldGuard and WorldEdit are only looked up by name and kept as plain Plugin references,
     * null when the server does not have them.
     */
    private Plugin worldGuardPlugin;
    private Plugin worldEditPlugin;

    /**
     * Returns null until onEnable has run, so callers must not use it from static initialisers or
     * before the plugin is enabled.
     */
    public static PrisaTor getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything else so that code run later in this method can already call
        // getInstance.
        instance = this;

        // The constructed logger and directory objects are not kept here; later code reaches them
        // through SysLog.getInstance and DirectoryService.getInstance.
        new SysLog(getLogger());
        new DirectoryService(getDataFolder());
        // Loaded before the hooks and rules because its world-profile map is needed when profiles
        // are bound further down.
        mainConfig = MainConfigLoader.getInstance().loadMainConfig(getDataFolder());

        // Must precede the MythicMobs checks below, which read the mythicMobs field this call
        // fills in.
        hookPlugins();

        // Loaded entities are appended to the lists held by the storage singletons; the summary
        // log at the end reads the sizes of these same lists.
        ComplexItemStorage.getInstance().getComplexItems()
                .addAll(ConfigComplexItemLoader.getInstance().loadAllEntities(DirectoryService.getInstance().getComplexItemsDirectory()));
        ItemMapStorage.getInstance().getItemMaps()
                .addAll(ConfigItemMapLoader.getInstance().loadAllEntities(DirectoryService.getInstance().getItemMapsDirectory()));

        ConfigRuleBlockManager.getInstance().loadAllBlockRules();
        ConfigRuleEntityManager.getInstance().loadAllEntityRules();
        ConfigRulePlayerManager.getInstance().loadAllPlayerRules();
        ConfigRuleWeatherManager.getInstance().loadAllWeatherRules();
        // MythicMobs rules are only loaded when hookPlugins found the MythicMobs plugin.
        if (mythicMobs != null) {
            ConfigRuleMmManager.getInstance().loadAllMMRules();
        }
        ConfigRecipeManager.getInstance().loadAllRecipes();

        // Profiles are loaded, then composed, then bound in that order, because binding looks
        // profiles up by name through ProfileStorage.getProfileByName.
        ProfileConfigLoader.getInstance().loadAllProfiles(DirectoryService.getInstance().getProfilesDirectory());
        ProfileStorage.getInstance().composeAllProfiles();
        Profiler.getInstance().bindProfiles(mainConfig.getWorldProfileMap());

        // Listeners are registered only after profiles are bound, so the first events they handle
        // already see the active profile of each world.
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new BlockListener(), this);
        pluginManager.registerEvents(new EntityListener(), this);
        pluginManager.registerEvents(new PlayerListener(), this);
        pluginManager.registerEvents(new WeatherListener(), this);
        pluginManager.registerEvents(new MerchantListener(), this);
        if (mythicMobs != null) {
            pluginManager.registerEvents(new MMListener(), this);
        }

        // Runs after ConfigRecipeManager.loadAllRecipes, which is called earlier in this method.
        RecipeProcessor.getInstance().processRecipes();

        // Example output: "Loaded 3 complex items, 2 item maps, 40 rules, 2 profiles; worlds:
        // world -> survival", with one world-to-profile pair per bound world, joined by commas.
        SysLog.getInstance().info("Loaded " + ComplexItemStorage.getInstance().getComplexItems().size() + " complex items, "
                + ItemMapStorage.getInstance().getItemMaps().size() + " item maps, " + countRules() + " rules, "
                + ProfileStorage.getInstance().getProfiles().size() + " profiles; worlds: "
                + Profiler.getInstance().getActiveProfiles().entrySet().stream()
                        .map(entry -> entry.getKey().getName() + " -> " + entry.getValue().getName())
                        .collect(Collectors.joining(", ")));
    }

    /**
     * Economy comes from Vault's service registry and stays null when no provider is registered.
     * The other hooks are plugins looked up by name.
     */
    private void hookPlugins() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        economy = economyProvider == null ? null : economyProvider.getProvider();

        Plugin mythicMobsPlugin = getServer().getPluginManager().getPlugin("MythicMobs");
        // The cast relies on the plugin registered as MythicMobs being the MythicMobs main class.
        mythicMobs = mythicMobsPlugin == null ? null : (MythicMobs) mythicMobsPlugin;

        worldGuardPlugin = getServer().getPluginManager().getPlugin("WorldGuard");
        worldEditPlugin = getServer().getPluginManager().getPlugin("WorldEdit");
    }

    /**
     * Sums the sizes of every rule list in the block, entity, player, weather and MythicMobs rule
     * storages. The explicit List<?> type argument lets lists with different element types share
     * one stream.
     */
    private int countRules() {
        BlockRuleStorage blocks = BlockRuleStorage.getInstance();
        EntityRuleStorage entities = EntityRuleStorage.getInstance();
        PlayerRuleStorage players = PlayerRuleStorage.getInstance();
        return Stream.<List<?>>of(blocks.getBlockRuleBreakList(), blocks.getBlockRulePlaceList(), blocks.getBlockRuleFertilizeList(),
                blocks.getBlockRuleBurnList(), blocks.getBlockRuleFormList(), blocks.getBlockRuleDamageList(),
                blocks.getBlockRuleFadeList(), blocks.getBlockRuleIgniteList(), blocks.getBlockRuleLeavesDecayList(),
                blocks.getBlockRuleFurnaceSmeltList(), blocks.getBlockRuleExpList(),
                entities.getEntityRuleCreatureSpawnList(), entities.getEntityBreedRuleList(), entities.getEntityDamageByBlockRuleList(),
                entities.getEntityDamageByEntityRuleList(), entities.getEntityDeathRuleList(), entities.getEntityExplodeRuleList(),
                entities.getEntityPickupItemRuleList(), entities.getEntityPotionEffectRuleList(), entities.getEntityShootBowRuleList(),
                entities.getEntityTameRuleList(), entities.getEntityExpBottleRuleList(), entities.getEntityFoodLevelChangeRuleList(),
                entities.getEntityLingeringPotionSplashRuleList(), entities.getEntityPlayerDeathRuleList(),
                entities.getEntityPotionSplashRuleList(),
                players.getPlayerFishRules(), players.getPlayerShearEntityRules(), players.getPlayerHarvestRules(),
                WeatherRuleStorage.getInstance().getWeatherChangeRuleList(), MMRuleStorage.getInstance().getMmRuleSpawnList())
                .mapToInt(List::size).sum();
    }

    public MainConfig getMainConfig() {
        return mainConfig;
    }

    /**
     * Null when no Vault economy provider was registered at the time onEnable ran.
     */
    public Economy getEconomy() {
        return economy;
    }

    /**
     * Null when the MythicMobs plugin was not found at the time onEnable ran.
     */
    public MythicMobs getMythicMobs() {
        return mythicMobs;
    }

    /**
     * Null when no plugin named WorldGuard is installed.
     */
    public Plugin getWorldGuardPlugin() {
        return worldGuardPlugin;
    }

    /**
     * Null when no plugin named WorldEdit is installed.
     */
    public Plugin getWorldEditPlugin() {
        return worldEditPlugin;
    }
}
