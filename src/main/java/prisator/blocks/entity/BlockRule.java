package prisator.blocks.entity;

import prisator.entity.Rule;

import org.bukkit.Material;

public abstract class BlockRule extends Rule {

	/**
	 * Material of the block the rule is for
	 */
	private Material material;

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(final Material material) {
		this.material = material;
	}
}
