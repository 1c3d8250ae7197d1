/*
 * Describes a sound to play: its name, Bukkit sound category, volume and pitch. The furnace-smelt
 * and place handlers pass it to SoundAggregator.playSound.
 */
package prisator.entity.specs;

import org.bukkit.SoundCategory;

public class SoundSpecEntity {

    /**
     * Held as a string rather than a Sound constant.
     */
    private String name;
    private SoundCategory soundCategory;
    /**
     * Volume and pitch are floats, as in Bukkit's sound-playing methods.
     */
    private float volume;
    private float pitch;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SoundCategory getSoundCategory() {
        return soundCategory;
    }

    public void setSoundCategory(SoundCategory soundCategory) {
        this.soundCategory = soundCategory;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }
}
