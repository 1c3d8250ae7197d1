/*
 * Holds the optional material that replaces a block after it forms; the field is null, not empty,
 * until setReplaceMaterial runs.
 */
package prisator.blocks.entity;

import java.util.Optional;

import org.bukkit.Material;

public class BlockRuleForm extends BlockRule {

	/*
    The replace materials after form
	 */
	private Optional<Material> replaceMaterial;

	public Optional<Material> getReplaceMaterial() {
		return replaceMaterial;
	}

	public void setReplaceMaterial(final Optional<Material> replaceMaterial) {
		this.replaceMaterial = replaceMaterial;
	}
}
