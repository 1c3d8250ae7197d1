/*
 * Holds the settings of a burn rule: the material that replaces a burned block, and item mappings
 * exposed through ItemMapsSpec.
 */
package prisator.blocks.entity;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.interfaces.ItemMapsSpec;

import org.bukkit.Material;

public class BlockRuleBurn
		extends BlockRule
		implements ItemMapsSpec {

	/*
	Replace block that was burned
 	*/
	private Material replaceMaterial;

	/**
	 * Item mapping
	 */
	private ItemMapsSpecEntity itemMapsSpecEntity;

	/**
	 * A plain Material, not an Optional, so an unset replacement reads as null.
	 */
	public Material getReplaceMaterial() {
		return replaceMaterial;
	}

	public void setReplaceMaterial(final Material replaceMaterial) {
		this.replaceMaterial = replaceMaterial;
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
