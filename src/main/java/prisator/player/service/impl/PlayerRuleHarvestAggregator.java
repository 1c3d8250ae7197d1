/*
 * Applies harvest rules to a player harvesting a block. Rules of the block's world are kept when
 * their block type equals the harvested block's type, then narrowed by permission and equipment,
 * and a single remaining rule changes the event. The change ends at the cancel check, or it clears
 * the vanilla harvest items when defaultDrop is off, drops item maps at the block and plays an
 * optional sound there.
 */
package prisator.player.service.impl;

import prisator.player.entity.PlayerHarvestRule;
import prisator.player.entity.type.PlayerRuleType;
import prisator.player.service.PlayerRuleAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.service.SoundAggregator;
import prisator.utils.ItemStackUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.event.player.PlayerHarvestBlockEvent;

public class PlayerRuleHarvestAggregator extends PlayerRuleAggregator<PlayerHarvestRule, PlayerHarvestBlockEvent> {

	@Override
	public void aggregatePlayerRule(PlayerHarvestBlockEvent playerHarvestBlockEvent) {
		Block block = playerHarvestBlockEvent.getHarvestedBlock();
		List<PlayerHarvestRule> playerRuleList = findPlayerRulesByWorld(block.getWorld(), PlayerRuleType.HARVEST).stream()
				.filter(rule -> rule.getBlockType().equals(block.getType()))
				.collect(Collectors.toList());
		playerRuleList = permissionBasedResolve(playerRuleList, playerHarvestBlockEvent.getPlayer());
		RuleFilterByEquipment<PlayerHarvestRule> filterByEquipment = new RuleFilterByEquipment<>();
		playerRuleList = filterByEquipment.chooseRulesByEquipment(playerRuleList,
				ItemStackUtils.getInstance().extractEquipment(playerHarvestBlockEvent.getPlayer()));
		tryToChangeBySingleRule(playerRuleList, playerHarvestBlockEvent, PlayerRuleType.HARVEST);
	}

	@Override
	protected void eventChange(PlayerHarvestBlockEvent playerHarvestBlockEvent, PlayerHarvestRule playerHarvestRule) {
		if (cancel(playerHarvestBlockEvent, playerHarvestRule)) {
			return;
		}
		if (!playerHarvestRule.isDefaultDrop()) {
			// Clearing the event's own item list empties what the harvest hands out while the
			// event stays uncancelled, so the item maps below become the only yield.
			playerHarvestBlockEvent.getItemsHarvested().clear();
		}
		calcItemMapsAndDrop(playerHarvestRule.getItemMapsSpecEntity(), playerHarvestBlockEvent.getHarvestedBlock().getLocation(),
				playerHarvestBlockEvent.getPlayer());
		if (playerHarvestRule.getSoundSpec().isPresent()) {
			SoundAggregator soundAggregator = new SoundAggregator();
			soundAggregator.playSound(playerHarvestBlockEvent.getHarvestedBlock().getLocation(), playerHarvestRule.getSoundSpec().get());
		}
	}
}
