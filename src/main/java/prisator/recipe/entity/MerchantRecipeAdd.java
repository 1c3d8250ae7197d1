/*
 * Describes a villager trade that may be put in place of the one a villager is acquiring. It holds
 * the ingredient and result item maps, a weight used to choose among candidate trades, optional
 * profession and biome filters, and the use, price and experience settings copied into the new
 * merchant recipe.
 */
package prisator.recipe.entity;

import prisator.entity.ItemMap;

import java.util.List;
import java.util.Optional;

import org.bukkit.entity.Villager;

public class MerchantRecipeAdd extends Recipe {

    private List<ItemMap> inputs;
    private ItemMap output;
    /**
     * A relative weight, not a probability: among the fitting recipes one is drawn in proportion
     * to this value, so weights 1 and 3 give shares of 25% and 75%.
     */
    private double chance;
    /**
     * Empty matches any profession; when present, only villagers with this profession can be
     * offered the trade.
     */
    private Optional<Villager.Profession> profession;
    /**
     * Empty matches any villager type; when present, the villager's type must equal it.
     */
    private Optional<Villager.Type> biomeType;
    private int maxUses;
    private float priceMultiplier;
    private int villagerExp;
    private boolean expReward;

    public List<ItemMap> getInputs() {
        return inputs;
    }

    public void setInputs(List<ItemMap> inputs) {
        this.inputs = inputs;
    }

    public ItemMap getOutput() {
        return output;
    }

    public void setOutput(ItemMap output) {
        this.output = output;
    }

    public double getChance() {
        return chance;
    }

    public void setChance(double chance) {
        this.chance = chance;
    }

    public Optional<Villager.Profession> getProfession() {
        return profession;
    }

    public void setProfession(Optional<Villager.Profession> profession) {
        this.profession = profession;
    }

    public Optional<Villager.Type> getBiomeType() {
        return biomeType;
    }

    public void setBiomeType(Optional<Villager.Type> biomeType) {
        this.biomeType = biomeType;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public void setMaxUses(int maxUses) {
        this.maxUses = maxUses;
    }

    public float getPriceMultiplier() {
        return priceMultiplier;
    }

    public void setPriceMultiplier(float priceMultiplier) {
        this.priceMultiplier = priceMultiplier;
    }

    public int getVillagerExp() {
        return villagerExp;
    }

    public void setVillagerExp(int villagerExp) {
        this.villagerExp = villagerExp;
    }

    public boolean isExpReward() {
        return expReward;
    }

    public void setExpReward(boolean expReward) {
        this.expReward = expReward;
    }
}
