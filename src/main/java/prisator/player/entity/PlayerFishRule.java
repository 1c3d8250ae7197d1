/*
 * Holds the settings of one fishing rule as plain mutable state: the fishing stage it targets, an
 * optional experience amount, whether the normal drop is kept, and the equipment, money, region,
 * item-map and sound specs it exposes through the spec interfaces. Each getter returns exactly the
 * reference its setter last stored, with no checks, so whoever builds the rule must call every
 * setter before the rule is read.
 */
package prisator.player.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.MoneySpecEntity;
import prisator.entity.specs.RegionSpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.MoneySpec;
import prisator.entity.specs.interfaces.RegionSpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

import org.bukkit.event.player.PlayerFishEvent;

public class PlayerFishRule extends PlayerRule implements EquipmentSpec, MoneySpec, RegionSpec, ItemMapsSpec, SoundSpec {
	
	private ItemMapsSpecEntity itemMapsSpecEntity;
	 
	/**
	 * Bukkit fishing stage this rule is tied to; stays null until setState is called.
	 */
	private PlayerFishEvent.State state;
	 	 
	/**
	 * Optional so a rule can leave experience unset with Optional.empty(); the field itself is
	 * null until setExp runs, so an unset rule yields null, not an empty Optional.
	 */
	private Optional<Integer> exp;
	
	/**
	 * Defaults to false when setDefaultDrop is never called.
	 */
	private boolean defaultDrop;
	
	private EquipmentSpecEntity equipmentSpecEntity;

	private MoneySpecEntity moneySpecEntity;

	private RegionSpecEntity regionSpecEntity;
	 
	/**
	 * Same null-until-set rule as exp: an unconfigured rule returns null here, not
	 * Optional.empty().
	 */
	private Optional<SoundSpecEntity> soundSpec;

	public PlayerFishEvent.State getState() {
		return state;
	}

	public void setState(PlayerFishEvent.State state) {
		this.state = state;
	}

	public Optional<Integer> getExp() {
		return exp;
	}

	public void setExp(Optional<Integer> exp) {
		this.exp = exp;
	}

	public boolean isDefaultDrop() {
		return defaultDrop;
	}

	public void setDefaultDrop(boolean defaultDrop) {
		this.defaultDrop = defaultDrop;
	}
		
	
	public Optional<SoundSpecEntity> getSoundSpec() {
		return soundSpec;
	}

	public void setSoundSpec(Optional<SoundSpecEntity> soundSpec) {
		this.soundSpec = soundSpec;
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
	public RegionSpecEntity getRegionSpecEntity() {
		return regionSpecEntity;
	}

	@Override
	public void setRegionSpecEntity(RegionSpecEntity regionSpecEntity) {
		this.regionSpecEntity = regionSpecEntity;
		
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
	public ItemMapsSpecEntity getItemMapsSpecEntity() {
		return itemMapsSpecEntity;
	}

	@Override
	public void setItemMapsSpecEntity(ItemMapsSpecEntity itemMapsSpecEntity) {
		this.itemMapsSpecEntity = itemMapsSpecEntity;
	 
}

}
