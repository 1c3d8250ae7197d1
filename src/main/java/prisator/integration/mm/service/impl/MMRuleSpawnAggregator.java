package prisator.integration.mm.service.impl;

import prisator.PrisaTor;
import prisator.integration.mm.entity.MMRuleSpawn;
import prisator.integration.mm.entity.type.MMRuleType;
import prisator.integration.mm.service.MMRuleAggregator;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobSpawnEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class MMRuleSpawnAggregator extends MMRuleAggregator<MMRuleSpawn, MythicMobSpawnEvent> {

    private PrisaTor plugin = PrisaTor.getInstance();

    @Override
    protected void eventChange(MythicMobSpawnEvent event, MMRuleSpawn rule) {

        // Cancelling is the whole effect a spawn rule has on the event.
        if (cancel(event, rule))
            return;
    }

    /**
     * main method that chooses Mythic Mob rule that should be cancelled
     * @param event event of mythic mob spawn
     */
    @Override
    public void aggregateMMRule(MythicMobSpawnEvent event) {

        // This list is mutable because the later steps replace it or remove entries from it.
        List<MMRuleSpawn> mmRuleSpawns = findMmRulesByWorld(event.getLocation().getWorld(), MMRuleType.SPAWN);

        boolean inRegion = false;
        // Region handling needs both WorldGuard and WorldEdit. Without them inRegion stays false
        // and region-only rules are dropped below.
        if (plugin.getWorldGuardPlugin() != null && plugin.getWorldEditPlugin() != null) {
            RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
            RegionManager regionManager = container.get(BukkitAdapter.adapt(event.getLocation().getWorld()));
            if (regionManager != null) {
                ApplicableRegionSet regionSet = regionManager.getApplicableRegions(BlockVector3.at(event.getLocation().getX(), event.getLocation().getY(), event.getLocation().getZ()));
                // Any applicable region at the spawn point, even one, counts as being inside a
                // region.
                inRegion = regionSet.size() != 0;
            }
            if (inRegion) {
                // Inside a region, region rules take precedence. If there are none, all of the
                // world's rules stay in play.
                List<MMRuleSpawn> rulesInRegion = searchForRegion(mmRuleSpawns);
                if (!rulesInRegion.isEmpty())
                    mmRuleSpawns = rulesInRegion;
            }
        }
        // rules for regions only do not count outside of them
        if (!inRegion)
            mmRuleSpawns.removeIf(MMRuleSpawn::isInRegion);

        // first searching by global
        List<MMRuleSpawn> rulesGlobal = searchForGlobal(mmRuleSpawns);
        // Rules without blockUnder win over block-specific ones, so specific rules are checked
        // only when no global rule is left.
        if (!rulesGlobal.isEmpty()) {
            tryToChangeBySingleRule(rulesGlobal, event, MMRuleType.SPAWN);
        } else {
            // Checks the block directly under the spawn, e.g. a spawn at y=64 checks y=63.
            Block blockUnder = Bukkit.getWorld(event.getLocation().getWorld().getName()).getBlockAt(event.getLocation().getBlockX(), event.getLocation().getBlockY() - 1, event.getLocation().getBlockZ());
            List<MMRuleSpawn> rulesSpecific = searchForSpecific(mmRuleSpawns, blockUnder.getType());
            if (!rulesSpecific.isEmpty()) {
                tryToChangeBySingleRule(rulesSpecific, event, MMRuleType.SPAWN);
            }
        }
    }

    /**
     * finds rules that doesn't have blockUnder field in them
     * @param mmRuleSpawns list of filtered rules
     * @return list of rules that doesn't have blockUnder field in them
     */
    private List<MMRuleSpawn> searchForGlobal(List<MMRuleSpawn> mmRuleSpawns) {

        List<MMRuleSpawn> rulesToReturn = new ArrayList<>();

        for (MMRuleSpawn mmRuleSpawn : mmRuleSpawns) {
            if (!mmRuleSpawn.getBlockUnder().isPresent()) {
                rulesToReturn.add(mmRuleSpawn);
            }
        }

        return rulesToReturn;
    }

    /**
     * find rules that have specific type of block under
     * @param mmRuleSpawns list of rules filtered by world
     * @param type type of blockUnder
     * @return rules that have specific type of block under
     */
    private List<MMRuleSpawn> searchForSpecific(List<MMRuleSpawn> mmRuleSpawns, Material type) {

        List<MMRuleSpawn> rulesToReturn = new ArrayList<>();

        for (MMRuleSpawn mmRuleSpawn : mmRuleSpawns) {
            // if has some blockUnder field
            if (mmRuleSpawn.getBlockUnder().isPresent() &&
                    mmRuleSpawn.getBlockUnder().get().equals(type)) {
                rulesToReturn.add(mmRuleSpawn);
            }
        }

        return rulesToReturn;
    }

    /**
     * find rules with region flag set to true
     * @param mmRuleSpawns list of rules to filter
     * @return list of this rules found
     */
    private List<MMRuleSpawn> searchForRegion(List<MMRuleSpawn> mmRuleSpawns) {
        List<MMRuleSpawn> rulesToReturn = new ArrayList<>();

        for (MMRuleSpawn mmRuleSpawn : mmRuleSpawns) {
            if (mmRuleSpawn.isInRegion()) {
                rulesToReturn.add(mmRuleSpawn);
            }
        }

        return rulesToReturn;
    }
}
