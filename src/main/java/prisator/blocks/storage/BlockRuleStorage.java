/*
 * Holds one list per block rule type in a lazily created singleton, with getters and setters
 * generated by Lombok. The configuration loaders presumably fill these lists, and
 * PrisaTor.countRules reads their sizes for the startup summary.
 */
package prisator.blocks.storage;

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

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BlockRuleStorage {

    /**
     * Each list starts empty, so its size reads zero until rules of that type are loaded.
     */
    private List<BlockRuleBreak> blockRuleBreakList = new ArrayList<>();
    private List<BlockRulePlace> blockRulePlaceList = new ArrayList<>();
    private List<BlockRuleFertilize> blockRuleFertilizeList = new ArrayList<>();
    private List<BlockRuleBurn> blockRuleBurnList = new ArrayList<>();
    private List<BlockRuleForm> blockRuleFormList = new ArrayList<>();
    private List<BlockRuleDamage> blockRuleDamageList = new ArrayList<>();
    private List<BlockRuleFade> blockRuleFadeList = new ArrayList<>();
    private List<BlockRuleIgnite> blockRuleIgniteList = new ArrayList<>();
    private List<BlockRuleLeavesDecay> blockRuleLeavesDecayList = new ArrayList<>();
    private List<BlockRuleFurnaceSmelt> blockRuleFurnaceSmeltList = new ArrayList<>();
    private List<BlockRuleExp> blockRuleExpList = new ArrayList<>();

    private static BlockRuleStorage instance;

    /**
     * A private constructor makes getInstance the only way to get the storage.
     */
    private BlockRuleStorage() {}

    /**
     * Created on the first call and reused on every later call.
     */
    public static BlockRuleStorage getInstance() { return instance == null ? (instance = new BlockRuleStorage()) : instance; }
}
