// Stand-in for the Bukkit API (org.bukkit.inventory.FurnaceRecipe), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

/**
 * Immutable in this stub; Bukkit's FurnaceRecipe has setters for input, experience and cooking
 * time.
 */
public class FurnaceRecipe implements Recipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Material source;
    private final float experience;
    private final int cookingTime;

    public FurnaceRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
        this.key = key;
        this.result = result.clone();
        this.source = source;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public ItemStack getInput() {
        return new ItemStack(source);
    }

    public ItemStack getResult() {
        return result.clone();
    }

    public float getExperience() {
        return experience;
    }

    public int getCookingTime() {
        return cookingTime;
    }
}
