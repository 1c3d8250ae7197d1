package prisator;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;

import standin.NamedPlugin;
import standin.StandInEconomy;
import standin.StandInServer;

/**
 * A stand-in server with world "world", player Steve and a Vault economy; files are written under
 * plugins/PrisaTor as an admin writes them, then PrisaTor is enabled from plugin.yml.
 */
public class PluginHarness {
    public final StandInServer server;
    public final World world;
    public final Player player;
    public final StandInEconomy economy = new StandInEconomy();
    public final File pluginFolder;

    public PluginHarness() {
        try {
            // Each harness gets a new temp folder, so its files stay separate from other
            // harnesses.
            File serverFolder = Files.createTempDirectory("prisator-server").toFile();
            server = new StandInServer(serverFolder);
            pluginFolder = new File(serverFolder, "plugins/PrisaTor");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        world = server.createWorld("world");
        player = server.addPlayer("Steve", world);
        // The economy is registered before enable, under a plugin named Vault, so it is there when
        // PrisaTor looks it up.
        server.getServicesManager().register(Economy.class, economy, new NamedPlugin("Vault"), ServicePriority.Normal);
    }

    /** Writes a file under plugins/PrisaTor, e.g. file("blocks/break/stone.yml", "material: STONE") */
    public PluginHarness file(String path, String yaml) {
        File file = new File(pluginFolder, path);
        // mkdirs lets nested paths like blocks/break work. Files must be written before enable()
        // for the loader to see them.
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), yaml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** Adds a plug-in PrisaTor hooks into (MythicMobs, WorldGuard, WorldEdit) before enabling */
    public PluginHarness plugin(Plugin plugin) {
        server.addPlugin(plugin);
        return this;
    }

    public PluginHarness enable() {
        server.loadPlugin();
        return this;
    }

    public <E extends Event> E fire(E event) {
        server.getPluginManager().callEvent(event);
        // The same event is returned so that callers can assert on what the listeners changed.
        return event;
    }

    /** True when a [CONFIG] warning containing the text was logged */
    public boolean warned(String text) {
        // Only [CONFIG] lines count. Other warnings never satisfy this check.
        return server.getLog().stream().anyMatch(line -> line.contains("[CONFIG]") && line.contains(text));
    }
}
