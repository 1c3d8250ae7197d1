/*
 * Pairs a ComplexItem with a chance, a minimum and maximum amount, and optional extras: a ready
 * Bukkit ItemStack, a sound spec and a message spec. The class only stores values, and its setters
 * accept any number, so nothing here keeps minAmount at or below maxAmount or holds chance to a
 * range.
 */
package prisator.entity;

import prisator.entity.specs.MessageSpecEntity;
import prisator.entity.specs.SoundSpecEntity;

import java.util.Optional;

import org.bukkit.inventory.ItemStack;

public class ItemMap extends GeneralEntity {

    private ComplexItem complexItem;
    /**
     * Like the other Optional fields here, this is null rather than Optional.empty() until its
     * setter runs, so readers of a partly filled object must expect null.
     */
    private Optional<ItemStack> mythicItem;
    private double chance;
    private int maxAmount;
    private int minAmount;
    private Optional<SoundSpecEntity> soundSpec;
    private Optional<MessageSpecEntity> messageSpecEntity;

    public ComplexItem getComplexItem() {
        return complexItem;
    }

    public void setComplexItem(ComplexItem complexItem) {
        this.complexItem = complexItem;
    }

    public double getChance() {
        return chance;
    }

    public void setChance(double chance) {
        this.chance = chance;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public Optional<ItemStack> getMythicItem() {
        return mythicItem;
    }

    public void setMythicItem(Optional<ItemStack> mythicItem) {
        this.mythicItem = mythicItem;
    }

    public Optional<SoundSpecEntity> getSoundSpec() {
        return soundSpec;
    }

    public void setSoundSpec(Optional<SoundSpecEntity> soundSpec) {
        this.soundSpec = soundSpec;
    }

    public Optional<MessageSpecEntity> getMessageSpecEntity() {
        return messageSpecEntity;
    }

    public void setMessageSpecEntity(Optional<MessageSpecEntity> messageSpecEntity) {
        this.messageSpecEntity = messageSpecEntity;
    }
}
