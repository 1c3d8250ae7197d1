// Stand-in Bukkit server (org.bukkit.Server) for PrisaTor's start command and tests.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final File serverFolder;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<Plugin> enabledPlugins = new ArrayList<>();
    private final Logger logger;
    private final StandInPluginManager pluginManager;
    private final StandInServicesManager servicesManager = new StandInServicesManager();

    public StandInServer(File serverFolder) {
        this.serverFolder = serverFolder;
        this.logger = createLogger("Server");
        this.pluginManager = new StandInPluginManager(logger);
        Bukkit.setServer(this);
    }

    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    // A new player with a random UUID standing at 0.5, 64, 0.5 in the world.
    public Player addPlayer(String name, World world) {
        Player player = new Player(name, UUID.randomUUID(), new Location(world, 0.5, 64, 0.5));
        players.put(player.getUniqueId(), player);
        return player;
    }

    /**
     * Leaves out dead players, unlike Bukkit, where a dead player waiting to respawn is still
     * online.
     */
    public List<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : players.values()) {
            if (!player.isDead()) {
                online.add(player);
            }
        }
        return online;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player player = players.get(id);
        return player != null ? player : new UnknownPlayer(id);
    }

    // Sent to every online player; answers the number of players reached.
    @Override
    public int broadcastMessage(String message) {
        // Reaches only these players, unlike Bukkit, which also shows a broadcast on the console.
        List<Player> online = getOnlinePlayers();
        for (Player player : online) {
            player.sendMessage(message);
        }
        return online.size();
    }

    // Iterates over the server's own recipes: adding or removing one meanwhile breaks the walk.
    @Override
    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    @Override
    public boolean removeRecipe(NamespacedKey key) {
        // Matches only FurnaceRecipe entries by key, unlike Bukkit, which removes any recipe with
        // that key; true when at least one was removed.
        return recipes.removeIf(recipe -> recipe instanceof FurnaceRecipe && key.equals(((FurnaceRecipe) recipe).getKey()));
    }

    public List<Recipe> getRecipes() {
        return new ArrayList<>(recipes);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Logger getLogger() {
        return logger;
    }

    // Every log line of the server and its plug-ins, as printed: "[LEVEL] [name] message" (live list).
    public List<String> getLog() {
        return log;
    }

    // A plug-in supplied by the caller (e.g. MythicMobs, or a NamedPlugin "WorldGuard"); it is not enabled.
    public void addPlugin(Plugin plugin) {
        pluginManager.addPlugin(plugin);
        enabledPlugins.add(plugin);
    }

    // Loads the plug-in described by plugin.yml on the classpath and enables it, as a host does at start.
    public Plugin loadPlugin() {
        Map<String, Object> description = readPluginYml();
        // Only name and main are required here; Bukkit also rejects a plugin.yml without a
        // version, which here only leaves the v suffix off the log line.
        if (description.get("name") == null || description.get("main") == null) {
            throw new IllegalStateException("plugin.yml needs a name and a main class");
        }
        String name = String.valueOf(description.get("name"));
        String main = String.valueOf(description.get("main"));
        JavaPlugin plugin = instantiate(main);
        File dataFolder = new File(new File(serverFolder, "plugins"), name);
        // Creates the data folder before onEnable, unlike Bukkit, which leaves that to the
        // plug-in.
        if (!dataFolder.isDirectory() && !dataFolder.mkdirs()) {
            throw new IllegalStateException("cannot create the data folder " + dataFolder);
        }
        plugin.init(this, name, dataFolder, createLogger(name));
        pluginManager.addPlugin(plugin);
        Object version = description.get("version");
        plugin.getLogger().info("Enabling " + name + (version == null ? "" : " v" + version));
        enabledPlugins.add(plugin);
        // No onLoad call comes first here, unlike Bukkit.
        plugin.onEnable();
        return plugin;
    }

    // Calls onDisable of every added or loaded plug-in, last one first, and drops their listeners.
    public void disablePlugins() {
        List<Plugin> toDisable = new ArrayList<>(enabledPlugins);
        Collections.reverse(toDisable);
        enabledPlugins.clear();
        for (Plugin plugin : toDisable) {
            if (plugin instanceof JavaPlugin && plugin.getLogger() != null) {
                plugin.getLogger().info("Disabling " + plugin.getName());
            }
            plugin.onDisable();
            // Services the plug-in registered stay registered, unlike Bukkit, which also
            // unregisters them on disable.
            pluginManager.unregisterListeners(plugin);
        }
    }

    private Map<String, Object> readPluginYml() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = StandInServer.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("plugin.yml is not on the classpath");
            }
            Object loaded = new Yaml().load(in);
            if (!(loaded instanceof Map)) {
                throw new IllegalStateException("plugin.yml does not hold a mapping");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> description = (Map<String, Object>) loaded;
            return description;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read plugin.yml", e);
        }
    }

    private static JavaPlugin instantiate(String mainClass) {
        try {
            // Uses the thread's context class loader, not a class loader of its own per plug-in as
            // Bukkit does.
            Class<?> type = Class.forName(mainClass, true, Thread.currentThread().getContextClassLoader());
            Object instance = type.getConstructor().newInstance();
            if (!(instance instanceof JavaPlugin)) {
                throw new IllegalStateException(mainClass + " does not extend JavaPlugin");
            }
            return (JavaPlugin) instance;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException("cannot create " + mainClass, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mainClass, e);
        }
    }

    // Prints each record to stdout as "[LEVEL] [name] message" and keeps the same line in getLog().
    private Logger createLogger(String name) {
        Logger pluginLogger = new Logger(name, null) {
        };
        pluginLogger.setUseParentHandlers(false);
        pluginLogger.setLevel(Level.INFO);
        SimpleFormatter formatter = new SimpleFormatter();
        pluginLogger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String line = "[" + record.getLevel().getName() + "] [" + name + "] " + formatter.formatMessage(record);
                log.add(line);
                System.out.println(line);
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(System.out);
                }
            }

            @Override
            public void flush() {
                System.out.flush();
            }

            @Override
            public void close() {
            }
        });
        return pluginLogger;
    }

    private static final class UnknownPlayer implements OfflinePlayer {
        private final UUID id;

        UnknownPlayer(UUID id) {
            this.id = id;
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }
    }

    // Start command: args[0] = server folder, args[1..] = world names (default "world").
    // Loads and enables the plug-in from plugin.yml, disables it again and exits.
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: standin.StandInServer <server folder> [world ...]");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new File(args[0]));
        if (args.length == 1) {
            server.createWorld("world");
        }
        for (int i = 1; i < args.length; i++) {
            server.createWorld(args[i]);
        }
        try {
            server.loadPlugin();
            server.disablePlugins();
        } catch (RuntimeException | Error e) {
            server.getLogger().log(Level.SEVERE, "the plug-in failed: " + e, e);
            System.exit(1);
        }
        System.exit(0);
    }
}
