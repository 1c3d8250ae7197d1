/*
 * Holds the fish, shear-entity and harvest rule lists in a lazily created singleton, with getters
 * and setters generated by Lombok. PrisaTor.countRules reads their sizes.
 */
package prisator.player.storage;

import prisator.player.entity.PlayerFishRule;
import prisator.player.entity.PlayerHarvestRule;
import prisator.player.entity.PlayerShearEntityRule;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerRuleStorage {

    private List<PlayerFishRule> playerFishRules = new ArrayList<>();
    private List<PlayerShearEntityRule> playerShearEntityRules = new ArrayList<>();
    private List<PlayerHarvestRule> playerHarvestRules = new ArrayList<>();

    private static PlayerRuleStorage instance;

    private PlayerRuleStorage() {}

    /**
     * Created on the first call and reused on every later call.
     */
    public static PlayerRuleStorage getInstance() { return instance == null ? (instance = new PlayerRuleStorage()) : instance; }
}
