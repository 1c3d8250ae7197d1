// Stand-in for the Bukkit API (org.bukkit.inventory.MerchantRecipe), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * The uses, limits, rewards and price multiplier are final with no setters here, while Bukkit's
 * MerchantRecipe has setUses, setMaxUses, setExperienceReward, setVillagerExperience,
 * setPriceMultiplier and addIngredient.
 */
public class MerchantRecipe implements Recipe {
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();
    private final int uses;
    private final int maxUses;
    private final boolean experienceReward;
    private final int villagerExperience;
    private final float priceMultiplier;

    public MerchantRecipe(ItemStack result, int uses, int maxUses, boolean experienceReward,
                          int villagerExperience, float priceMultiplier) {
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.experienceReward = experienceReward;
        this.villagerExperience = villagerExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getResult() {
        return result;
    }

    public List<ItemStack> getIngredients() {
        List<ItemStack> copy = new ArrayList<>();
        for (ItemStack item : ingredients) {
            copy.add(item.clone());
        }
        return copy;
    }

    public void setIngredients(List<ItemStack> ingredients) {
        this.ingredients.clear();
        for (ItemStack item : ingredients) {
            this.ingredients.add(item.clone());
        }
    }

    public int getUses() {
        return uses;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public boolean hasExperienceReward() {
        return experienceReward;
    }

    public int getVillagerExperience() {
        return villagerExperience;
    }

    public float getPriceMultiplier() {
        return priceMultiplier;
    }
}
