/*
 * Holds the settings of one harvest rule: the block material it targets, whether the normal drop
 * is kept, and the item-map, equipment and sound specs reached through their interfaces. All state
 * is set through setters and read back unchanged.
 */
package prisator.player.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

import org.bukkit.Material;

public class PlayerHarvestRule extends PlayerRule implements ItemMapsSpec, EquipmentSpec, SoundSpec {
	
	/**
	 * A primitive, so it reads false until setDefaultDrop is called.
	 */
	private boolean defaultDrop;
	 
	private ItemMapsSpecEntity itemMapsSpecEntity;
	 
	/**
	 * Bukkit Material of the harvested block; null until setBlockType runs.
	 */
	private Material blockType;
	 
	private EquipmentSpecEntity equipmentSpecEntity;
	 
	/**
	 * Null until setSoundSpec runs, so callers can receive null here rather than an empty
	 * Optional.
	 */
	private Optional<SoundSpecEntity> soundSpecEntity;
	 

	public boolean isDefaultDrop() {
		return defaultDrop;
	}

	public void setDefaultDrop(boolean defaultDrop) {
		this.defaultDrop = defaultDrop;
	}

	@Override
	public ItemMapsSpecEntity getItemMapsSpecEntity() {
		return itemMapsSpecEntity;
	}

	@Override
	public void setItemMapsSpecEntity(ItemMapsSpecEntity itemMapsSpecEntity) {
		this.itemMapsSpecEntity = itemMapsSpecEntity;
	}

	public Material getBlockType() {
		return blockType;
	}

	public void setBlockType(Material blockType) {
		this.blockType = blockType;
	}

	@Override
	public EquipmentSpecEntity getEquipmentSpecEntity() {
		return equipmentSpecEntity;
	}

	@Override
	public void setEquipmentSpecEntity(EquipmentSpecEntity equipmentSpecEntity) {
		this.equipmentSpecEntity = equipmentSpecEntity;
	}

	@Override
	public Optional<SoundSpecEntity> getSoundSpec() {
		return soundSpecEntity;
	}

	@Override
	public void setSoundSpec(Optional<SoundSpecEntity> soundSpecEntity) {
		this.soundSpecEntity = soundSpecEntity;
		 
}

}
