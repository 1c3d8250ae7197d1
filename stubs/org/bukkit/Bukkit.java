// Stand-in for the Bukkit API (org.bukkit.Bukkit), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

import java.util.UUID;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    // The stand-in server sets itself here; a later server replaces an earlier one.
    public static void setServer(Server server) {
        // This stub replaces a server that is already set; Bukkit throws
        // UnsupportedOperationException when the server is set a second time.
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return server.getOfflinePlayer(id);
    }
}
