/*
 * Holds the settings of one shearing rule: which entity type it targets, an optional sheep colour
 * and mooshroom variant to narrow that target, and the money, equipment, item-map and sound specs
 * reached through their interfaces. Every field is plain state stored and returned unchanged by
 * its setter and getter, with no check that the colour options fit the chosen entity type.
 */
package prisator.player.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.MoneySpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.MoneySpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

import org.bukkit.DyeColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.MushroomCow;

public class PlayerShearEntityRule extends PlayerRule implements MoneySpec, EquipmentSpec, ItemMapsSpec, SoundSpec {
	
	private EntityType entityType;
	 
	/**
	 * Optional so the rule can apply to any sheep colour via Optional.empty(); null until
	 * setSheepColor is called.
	 */
	private Optional<DyeColor> sheepColor;

	/**
	 * Bukkit mooshroom variant, again optional and null until its setter runs.
	 */
	private Optional<MushroomCow.Variant> cowColor;
	
	private MoneySpecEntity moneySpecEntity;

	/**
	 * Null until setSoundSpec runs, like the other Optional fields here.
	 */
	private Optional<SoundSpecEntity> soundSpec;
	
	private EquipmentSpecEntity equipmentSpecEntity;

	private ItemMapsSpecEntity itemMapsSpecEntity;
	 
	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public Optional<DyeColor> getSheepColor() {
		return sheepColor;
	}

	public void setSheepColor(Optional<DyeColor> sheepColor) {
		this.sheepColor = sheepColor;
	}

	public Optional<MushroomCow.Variant> getCowColor() {
		return cowColor;
	}

	public void setCowColor(Optional<MushroomCow.Variant> cowColor) {
		this.cowColor = cowColor;
	}
	
	public Optional<SoundSpecEntity> getSoundSpec() {
		return soundSpec;
	}

	public void setSoundSpec(Optional<SoundSpecEntity> soundSpec) {
		this.soundSpec = soundSpec;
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
	public MoneySpecEntity getMoneySpecEntity() {
		return moneySpecEntity;
	}

	@Override
	public void setMoneySpecEntity(MoneySpecEntity moneySpecEntity) {
		this.moneySpecEntity = moneySpecEntity;
		
	}

	@Override
	public ItemMapsSpecEntity getItemMapsSpecEntity() {
		return itemMapsSpecEntity;
	}

	@Override
	public void setItemMapsSpecEntity(ItemMapsSpecEntity itemMapsSpecEntity) {
		this.itemMapsSpecEntity = itemMapsSpecEntity;
		 
}

}
