/*
 * Plays a configured sound with the name, category, volume and pitch taken from a SoundSpecEntity,
 * either in the world at a location or to a single player at that player's own location.
 */
package prisator.service;

import prisator.entity.specs.SoundSpecEntity;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SoundAggregator {

    public void playSound(Location location, SoundSpecEntity soundSpec) {
        location.getWorld().playSound(location, soundSpec.getName(), soundSpec.getSoundCategory(), soundSpec.getVolume(), soundSpec.getPitch());
    }

    public void playSound(Player player, SoundSpecEntity soundSpec) {
        player.playSound(player.getLocation(), soundSpec.getName(), soundSpec.getSoundCategory(), soundSpec.getVolume(), soundSpec.getPitch());
    }

}
