/*
 * Holds the settings of a block-break rule: whether the default drop is kept, money, equipment, a
 * sound and item mappings. Each setting is exposed through the getter and setter pair of one spec
 * interface. Only the equipment entity is created up front. The other references stay null until
 * their setters run, so a rule built without them returns null from those getters.
 */
package prisator.blocks.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.MoneySpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.MoneySpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

public class BlockRuleBreak
		extends BlockRule
		implements MoneySpec, EquipmentSpec, SoundSpec, ItemMapsSpec {

	/**
	 * Null until setItemMapsSpecEntity is called.
	 */
	private ItemMapsSpecEntity itemMapsSpecEntity;

	/**
	 * Default item drop
	 */
	private boolean defaultDrop;

	/**
	 * Money
	 */
	private MoneySpecEntity moneySpecEntity;

	/**
	 * Execute sound after break
	 */
	private Optional<SoundSpecEntity> soundSpec;

	/**
	 * Created eagerly, unlike the other specs, so getEquipmentSpecEntity returns a non-null entity
	 * until a setter replaces it, possibly with null.
	 */
	private EquipmentSpecEntity equipmentSpecEntity = new EquipmentSpecEntity();

	public boolean isDefaultDrop() {
		return defaultDrop;
	}

	public void setDefaultDrop(final boolean defaultDrop) {
		this.defaultDrop = defaultDrop;
	}

	/**
	 * Returns the stored Optional itself, which is null rather than empty if setSoundSpec was
	 * never called.
	 */
	@Override
	public Optional<SoundSpecEntity> getSoundSpec() {
		return soundSpec;
	}

	@Override
	public void setSoundSpec(final Optional<SoundSpecEntity> soundSpec) {
		this.soundSpec = soundSpec;
	}

	@Override
	public EquipmentSpecEntity getEquipmentSpecEntity() {
		return equipmentSpecEntity;
	}

	@Override
	public void setEquipmentSpecEntity(final EquipmentSpecEntity equipmentSpecEntity) {
		this.equipmentSpecEntity = equipmentSpecEntity;
	}

	@Override
	public MoneySpecEntity getMoneySpecEntity() {
		return moneySpecEntity;
	}

	@Override
	public void setMoneySpecEntity(final MoneySpecEntity moneySpecEntity) {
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
