// Stand-in for the Bukkit API (org.bukkit.entity.Player), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.SoundCategory;

public class Player extends HumanEntity implements OfflinePlayer {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<String> playedSounds = new ArrayList<>();
    private int foodLevel = 20;

    public Player(String name, UUID uniqueId, Location location) {
        super(EntityType.PLAYER, uniqueId, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    // Stand-in: grants a permission.
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    // Stand-in: the messages this player received, in order (live list).
    public List<String> getMessages() {
        return messages;
    }

    public void playSound(Location location, String sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    // Stand-in: the names of the sounds played to this player, in order (live list).
    public List<String> getPlayedSounds() {
        return playedSounds;
    }
}
