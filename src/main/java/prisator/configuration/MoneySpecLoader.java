/*
 * Turns the money keys of a section into a MoneySpecEntity, falling back to a default for each
 * absent key, so the result is never null.
 */
package prisator.configuration;

import prisator.entity.specs.MoneySpecEntity;

import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class MoneySpecLoader {
    private static final String MONEY_MAX = "money.max";
    private static final String MONEY_MIN = "money.min";
    private static final String MONEY_CHANCE = "money.chance";

    public MoneySpecEntity loadMoneySpec(ConfigurationSection section) {
        MoneySpecEntity moneySpecEntity = new MoneySpecEntity();
        // Only max is kept as an Optional, so callers can tell "no upper bound set" from any
        // number. min falls back to 0 and chance to 100.0.
        if (section.contains(MONEY_MAX)) {
            moneySpecEntity.setMaxMoney(Optional.of(section.getInt(MONEY_MAX)));
        } else {
            moneySpecEntity.setMaxMoney(Optional.empty());
        }
        moneySpecEntity.setMinMoney(section.getInt(MONEY_MIN, 0));
        moneySpecEntity.setChanceMoney(section.getDouble(MONEY_CHANCE, 100d));
        return moneySpecEntity;
    }
}
