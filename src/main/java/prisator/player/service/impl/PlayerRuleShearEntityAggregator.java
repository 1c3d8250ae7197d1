/*
 * Applies shear rules to a player shearing an entity. Rules of the entity's world must match its
 * entity type and any sheep colour or mushroom-cow variant they set, and are then narrowed by
 * permission and equipment before one rule changes the event. The change ends at the cancel check,
 * or it drops item maps at the entity, pays money and plays an optional sound there.
 */
package prisator.player.service.impl;

import prisator.player.entity.PlayerShearEntityRule;
import prisator.player.entity.type.PlayerRuleType;
import prisator.player.service.PlayerRuleAggregator;
import prisator.service.MoneyAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.service.SoundAggregator;
import prisator.utils.ItemStackUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Sheep;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class PlayerRuleShearEntityAggregator extends PlayerRuleAggregator<PlayerShearEntityRule, PlayerShearEntityEvent> {

	@Override
	public void aggregatePlayerRule(PlayerShearEntityEvent playerShearEntityEvent) {
		Entity entity = playerShearEntityEvent.getEntity();
		List<PlayerShearEntityRule> playerRuleList = findPlayerRulesByWorld(entity.getWorld(), PlayerRuleType.SHEAR).stream()
				.filter(rule -> rule.getEntityType().equals(entity.getType()))
				.filter(rule -> !rule.getSheepColor().isPresent()
						|| (entity instanceof Sheep && rule.getSheepColor().get().equals(((Sheep) entity).getColor())))
				.filter(rule -> !rule.getCowColor().isPresent()
						|| (entity instanceof MushroomCow && rule.getCowColor().get().equals(((MushroomCow) entity).getVariant())))
				.collect(Collectors.toList());
		playerRuleList = permissionBasedResolve(playerRuleList, playerShearEntityEvent.getPlayer());
		RuleFilterByEquipment<PlayerShearEntityRule> filterByEquipment = new RuleFilterByEquipment<>();
		playerRuleList = filterByEquipment.chooseRulesByEquipment(playerRuleList,
				ItemStackUtils.getInstance().extractEquipment(playerShearEntityEvent.getPlayer()));
		tryToChangeBySingleRule(playerRuleList, playerShearEntityEvent, PlayerRuleType.SHEAR);
	}

	@Override
	protected void eventChange(PlayerShearEntityEvent playerShearEntityEvent, PlayerShearEntityRule playerShearEntityRule) {
		if (cancel(playerShearEntityEvent, playerShearEntityRule)) {
			return;
		}
		// Vanilla shear drops are not touched here, so item maps come on top of them.
		calcItemMapsAndDrop(playerShearEntityRule.getItemMapsSpecEntity(), playerShearEntityEvent.getEntity().getLocation(),
				playerShearEntityEvent.getPlayer());
		MoneyAggregator<PlayerShearEntityRule> moneyAggregator = new MoneyAggregator<>();
		moneyAggregator.aggregateMoney(playerShearEntityRule, playerShearEntityEvent.getPlayer());
		if (playerShearEntityRule.getSoundSpec().isPresent()) {
			SoundAggregator soundAggregator = new SoundAggregator();
			soundAggregator.playSound(playerShearEntityEvent.getEntity().getLocation(), playerShearEntityRule.getSoundSpec().get());
		}
	}
}
