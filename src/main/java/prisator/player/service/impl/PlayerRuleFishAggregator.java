/*
 * Applies fish rules to a fishing event. Rules of the player's world are kept only when their
 * state equals the event's fishing state, then narrowed by permission, by WorldGuard region and by
 * equipment before a single rule changes the event. The change sets the experience to drop, may
 * remove the caught entity, drops item maps and plays a sound at the player, and pays money.
 */
package prisator.player.service.impl;

import prisator.PrisaTor;
import prisator.player.entity.PlayerFishRule;
import prisator.player.entity.type.PlayerRuleType;
import prisator.player.service.PlayerRuleAggregator;
import prisator.service.MoneyAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.service.SoundAggregator;
import prisator.utils.ItemStackUtils;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;

public class PlayerRuleFishAggregator extends PlayerRuleAggregator<PlayerFishRule, PlayerFishEvent> {

	@Override
	public void aggregatePlayerRule(PlayerFishEvent playerFishEvent) {
		Player player = playerFishEvent.getPlayer();
		// The state filter makes a rule answer only one stage of fishing, such as a catch, and be
		// ignored at the others.
		List<PlayerFishRule> playerRuleList = findPlayerRulesByWorld(player.getWorld(), PlayerRuleType.FISH).stream()
				.filter(playerFishRule -> playerFishRule.getState().equals(playerFishEvent.getState()))
				.collect(Collectors.toList());
		playerRuleList = permissionBasedResolve(playerRuleList, player);
		playerRuleList = filterByRegions(playerRuleList, player.getLocation());
		RuleFilterByEquipment<PlayerFishRule> filterByEquipment = new RuleFilterByEquipment<>();
		playerRuleList = filterByEquipment.chooseRulesByEquipment(playerRuleList,
				ItemStackUtils.getInstance().extractEquipment(player));
		tryToChangeBySingleRule(playerRuleList, playerFishEvent, PlayerRuleType.FISH);
	}

	@Override
	protected void eventChange(PlayerFishEvent playerFishEvent, PlayerFishRule playerFishRule) {
		if (cancel(playerFishEvent, playerFishRule)) {
			return;
		}
		Player player = playerFishEvent.getPlayer();
		if (playerFishRule.getExp().isPresent()) {
			playerFishEvent.setExpToDrop(playerFishRule.getExp().get());
		}
		// getCaught is null when nothing is hooked, and the null check keeps a rule with
		// defaultDrop off from calling remove on nothing; removing the caught entity takes away
		// the vanilla catch.
		if (!playerFishRule.isDefaultDrop() && playerFishEvent.getCaught() != null) {
			playerFishEvent.getCaught().remove();
		}
		// Item maps drop at the player's location, not where the hook landed.
		calcItemMapsAndDrop(playerFishRule.getItemMapsSpecEntity(), player.getLocation(), player);
		MoneyAggregator<PlayerFishRule> moneyAggregator = new MoneyAggregator<>();
		moneyAggregator.aggregateMoney(playerFishRule, player);
		if (playerFishRule.getSoundSpec().isPresent()) {
			SoundAggregator soundAggregator = new SoundAggregator();
			soundAggregator.playSound(player.getLocation(), playerFishRule.getSoundSpec().get());
		}
	}

	/**
	 * With WorldGuard present, a rule naming regions applies only inside one of them
	 */
	private List<PlayerFishRule> filterByRegions(List<PlayerFishRule> playerRuleList, Location location) {
		PrisaTor plugin = PrisaTor.getInstance();
		// Without either WorldGuard or WorldEdit the region step is skipped and every rule passes,
		// including rules that name regions.
		if (plugin.getWorldGuardPlugin() == null || plugin.getWorldEditPlugin() == null) {
			return playerRuleList;
		}
		RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer()
				.get(BukkitAdapter.adapt(location.getWorld()));
		List<String> regionIds = new ArrayList<>();
		// Collects the IDs of every region that covers the player's position in that world.
		for (ProtectedRegion region : regionManager.getApplicableRegions(BlockVector3.at(location.getX(), location.getY(), location.getZ()))) {
			regionIds.add(region.getId());
		}
		// A rule with no region names passes anywhere; otherwise one shared ID is enough, so a
		// player standing in regions mine and spawn keeps a rule naming farm and mine but loses
		// one naming only farm.
		return playerRuleList.stream()
				.filter(playerFishRule -> playerFishRule.getRegionSpecEntity().getRegionNames().isEmpty()
						|| playerFishRule.getRegionSpecEntity().getRegionNames().stream().anyMatch(regionIds::contains))
				.collect(Collectors.toList());
	}
}
