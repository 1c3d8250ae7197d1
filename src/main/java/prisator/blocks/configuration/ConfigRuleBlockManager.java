/*
 * Builds every kind of block rule from configuration and publishes the results in the shared
 * BlockRuleStorage singleton. For each rule kind, a dedicated loader reads that kind's directory
 * from DirectoryService, and the resulting list goes to the storage setter for that kind. Loading
 * runs in a fixed order, and each kind depends only on its own directory. One exception is the
 * furnace smelt kind: its loader resolves result names through ItemMapStorage, so item maps have
 * to be loaded before loadAllBlockRules runs, or every smelt rule is rejected.
 */
package prisator.blocks.configuration;

import prisator.DirectoryService;
import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockBreakLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockBurnLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockDamageLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockExpLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockFadeLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockFertilizeLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockFormLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockFurnaceSmeltLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockIgniteLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockLeavesDecayLoader;
import prisator.blocks.configuration.loader.impl.ConfigRuleBlockPlaceLoader;
import prisator.blocks.entity.BlockRuleBreak;
import prisator.blocks.entity.BlockRuleBurn;
import prisator.blocks.entity.BlockRuleDamage;
import prisator.blocks.entity.BlockRuleExp;
import prisator.blocks.entity.BlockRuleFade;
import prisator.blocks.entity.BlockRuleFertilize;
import prisator.blocks.entity.BlockRuleForm;
import prisator.blocks.entity.BlockRuleFurnaceSmelt;
import prisator.blocks.entity.BlockRuleIgnite;
import prisator.blocks.entity.BlockRuleLeavesDecay;
import prisator.blocks.entity.BlockRulePlace;
import prisator.blocks.storage.BlockRuleStorage;

/**
 * Holds no state of its own; it only coordinates the loaders and the storage, so repeated loads do
 * not build up anything here.
 */
public class ConfigRuleBlockManager {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static ConfigRuleBlockManager instance = null;

    private ConfigRuleBlockManager() {
    }

    /**
     * Lazily creates the single manager; the private constructor makes this the only way to obtain
     * one.
     */
    public static ConfigRuleBlockManager getInstance() {
        if (instance == null) {
            instance = new ConfigRuleBlockManager();
        }
        return instance;
    }

    /**
     * Creates new loader instances on every call, so nothing read by an earlier run is reused.
     * Every rule kind is reloaded each time, even when only one directory has changed.
     */
    public void loadAllBlockRules() {
        ConfigRuleBlockLoader<BlockRuleBreak> blockBreakLoader = new ConfigRuleBlockBreakLoader();
        ConfigRuleBlockLoader<BlockRuleBurn> blockBurnLoader = new ConfigRuleBlockBurnLoader();
        ConfigRuleBlockLoader<BlockRuleDamage> blockDamageLoader = new ConfigRuleBlockDamageLoader();
        ConfigRuleBlockLoader<BlockRuleFade> blockFadeLoader = new ConfigRuleBlockFadeLoader();
        ConfigRuleBlockLoader<BlockRuleFertilize> blockFertilizeLoader = new ConfigRuleBlockFertilizeLoader();
        ConfigRuleBlockLoader<BlockRuleForm> blockFormLoader = new ConfigRuleBlockFormLoader();
        ConfigRuleBlockLoader<BlockRuleIgnite> blockIgniteLoader = new ConfigRuleBlockIgniteLoader();
        ConfigRuleBlockLoader<BlockRuleLeavesDecay> blockLeavesDecayLoader = new ConfigRuleBlockLeavesDecayLoader();
        ConfigRuleBlockLoader<BlockRulePlace> blockPlaceLoader = new ConfigRuleBlockPlaceLoader();
        ConfigRuleBlockLoader<BlockRuleFurnaceSmelt> furnaceSmeltLoader = new ConfigRuleBlockFurnaceSmeltLoader();
        ConfigRuleBlockLoader<BlockRuleExp> expLoader = new ConfigRuleBlockExpLoader();

        // Each statement pairs one loader with its matching directory and setter. When adding a
        // new rule kind, a maintainer must add a loader, a directory getter and a storage setter
        // together, or that kind never reaches storage.
        BlockRuleStorage.getInstance().setBlockRuleBreakList(blockBreakLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksBreakDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleBurnList(blockBurnLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksBurnDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleDamageList(blockDamageLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksDamageDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleFadeList(blockFadeLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksFadeDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleFertilizeList(blockFertilizeLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksFertilizeDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleFormList(blockFormLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksFormDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleIgniteList(blockIgniteLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksIgniteDirectory()));
        BlockRuleStorage.getInstance().setBlockRuleLeavesDecayList(blockLeavesDecayLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksLeavesDecayDirectory()));
        BlockRuleStorage.getInstance().setBlockRulePlaceList(blockPlaceLoader.
                loadAllEntities(DirectoryService.getInstance().getBlocksPlaceDirectory()));
        // The furnace smelt and exp directory getters do not follow the getBlocks naming pattern,
        // so check the names when wiring a new directory.
        BlockRuleStorage.getInstance().setBlockRuleFurnaceSmeltList(furnaceSmeltLoader.
                loadAllEntities(DirectoryService.getInstance().getFurnaceSmeltDirectory()));
        // Exp rules load last. Nothing in the shown loaders reads another rule list, so this order
        // does not affect their results.
        BlockRuleStorage.getInstance().setBlockRuleExpList(expLoader.
                loadAllEntities(DirectoryService.getInstance().getBlockExpDirectory()));
    }

}
