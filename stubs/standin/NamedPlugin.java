// Stand-in for a plug-in that only has to be present (e.g. WorldGuard, WorldEdit, Vault) on the stand-in Bukkit server.
package standin;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class NamedPlugin implements Plugin {
    private final String name;

    public NamedPlugin(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    @Override
    public void onDisable() {
    }
}
