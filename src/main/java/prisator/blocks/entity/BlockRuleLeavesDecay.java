/*
 * Holds the settings of a leaf-decay rule, carrying only item mappings through ItemMapsSpec, the
 * same shape as the fade rule.
 */
package prisator.blocks.entity;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.interfaces.ItemMapsSpec;

/**
 * Could not be replaced to another material
 */
public class BlockRuleLeavesDecay
		extends BlockRule
		implements ItemMapsSpec {

	/**
	 * Item mapping
	 */
	private ItemMapsSpecEntity itemMapsSpecEntity;

	/**
	 * Null until setItemMapsSpecEntity runs.
	 */
	@Override
	public ItemMapsSpecEntity getItemMapsSpecEntity() {
		return itemMapsSpecEntity;
	}

	@Override
	public void setItemMapsSpecEntity(final ItemMapsSpecEntity itemMapsSpecEntity) {
		this.itemMapsSpecEntity = itemMapsSpecEntity;
	}
}
