/*
 * Lazily created singleton holding the loaded Mythic Mobs spawn rules.
 */
package prisator.integration.mm.storage;

import prisator.integration.mm.entity.MMRuleSpawn;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MMRuleStorage {

    private List<MMRuleSpawn> mmRuleSpawnList = new ArrayList<>();

    private static MMRuleStorage instance;

    private MMRuleStorage(){}

    /**
     * Replaces the shared instance, so references fetched earlier keep the old list.
     */
    public void clear() {
        instance = new MMRuleStorage();
    }

    public static MMRuleStorage getInstance () { return instance == null ? (instance = new MMRuleStorage()) : instance; }
}
