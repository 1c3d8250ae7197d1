/*
 * Holds the settings of a fertilize rule: an optional permission, a growth chance and a number of
 * instant growth stages.
 */
package prisator.blocks.entity;

import java.util.Optional;

public class BlockRuleFertilize
		extends BlockRule {

	/**
	 * Fertilize permission
	 */
	private Optional<String> permission;

	/**
	 * Grow chance
	 */
	private double growthChance;

	/**
	 * Instant grow stages
	 */
	private int growthStages;

	/**
	 * Overrides BlockRule's permission accessors with this class's own field.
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
	 * The primitive fields default to 0.0 and 0 when never set.
	 */
	public double getGrowthChance() {
		return growthChance;
	}

	public void setGrowthChance(double growthChance) {
		this.growthChance = growthChance;
	}

	public int getGrowthStages() {
		return growthStages;
	}

	public void setGrowthStages(int growthStages) {
		this.growthStages = growthStages;
	}
}
