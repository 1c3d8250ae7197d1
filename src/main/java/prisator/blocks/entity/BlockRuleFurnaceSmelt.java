/*
 * Holds the settings of a furnace-smelt rule: the source material, the resulting ItemMap, and an
 * optional sound exposed through SoundSpec.
 */
package prisator.blocks.entity;

import prisator.entity.ItemMap;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

import org.bukkit.Material;

public class BlockRuleFurnaceSmelt
		extends BlockRule
		implements SoundSpec {

	/**
	 * Item smelt
	 */
	private Material source;

	/**
	 * Result
	 */
	private ItemMap result;

	/**
	 * Execute sound after smelt
	 */
	private Optional<SoundSpecEntity> soundSpec;

	/**
	 * The result is an ItemMap, whereas the source is a bare Material.
	 */
	public ItemMap getResult() {
		return result;
	}

	public void setResult(ItemMap result) {
		this.result = result;
	}

	public Material getSource() {
		return source;
	}

	public void setSource(Material source) {
		this.source = source;
	}

	/**
	 * Returns the stored Optional as it is, which is null until setSoundSpec runs.
	 */
	@Override
	public Optional<SoundSpecEntity> getSoundSpec() {
		return soundSpec;
	}

	@Override
	public void setSoundSpec(final Optional<SoundSpecEntity> soundSpec) {
		this.soundSpec = soundSpec;
	}
}
