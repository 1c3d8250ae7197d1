/*
 * Holds two optional conditions for ignition: Bukkit's ignite cause and the material of the block
 * under the fire.
 */
package prisator.blocks.entity;

import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.event.block.BlockIgniteEvent;

public class BlockRuleIgnite
		extends BlockRule {

	/**
	 * Uses the cause enum nested in Bukkit's BlockIgniteEvent, the event BlockListener hands to
	 * the ignite aggregator.
	 */
	private Optional<BlockIgniteEvent.IgniteCause> igniteCause;

	/**
	 * The block under ignite block
	 */
	private Optional<Material> blockUnderFire;


	public Optional<BlockIgniteEvent.IgniteCause> getIgniteCause() {
		return igniteCause;
	}

	public void setIgniteCause(Optional<BlockIgniteEvent.IgniteCause> igniteCause) {
		this.igniteCause = igniteCause;
	}

	public Optional<Material> getBlockUnderFire() {
		return blockUnderFire;
	}

	public void setBlockUnderFire(Optional<Material> blockUnderFire) {
		this.blockUnderFire = blockUnderFire;
	}
}
