/*
 * Holds the settings of a damage rule: an optional permission, an optional instant-break flag and
 * equipment specs exposed through EquipmentSpec.
 */
package prisator.blocks.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;

import java.util.Optional;

public class BlockRuleDamage
		extends BlockRule
		implements EquipmentSpec {

	private Optional<String> permission;

	/**
	 * True block will break
	 */
	private Optional<Boolean> instantBreak;

	private EquipmentSpecEntity equipmentSpecEntity;

	/**
	 * Overrides BlockRule's permission accessors so this rule keeps the value in its own field.
	 */
	@Override
	public Optional<String> getPermission() {
		return permission;
	}

	@Override
	public void setPermission(Optional<String> permission) {
		this.permission = permission;
	}

	/**
	 * The flag has three possible states: null if never set, empty, or a present true or false.
	 */
	public Optional<Boolean> getInstantBreak() {
		return instantBreak;
	}

	public void setInstantBreak(Optional<Boolean> instantBreak) {
		this.instantBreak = instantBreak;
	}

	@Override
	public EquipmentSpecEntity getEquipmentSpecEntity() {
		return equipmentSpecEntity;
	}

	@Override
	public void setEquipmentSpecEntity(EquipmentSpecEntity equipmentSpecEntity) {
		this.equipmentSpecEntity = equipmentSpecEntity;
	}
}
