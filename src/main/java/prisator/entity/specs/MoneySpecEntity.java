/*
 * Money settings of a rule: a required minimum amount, an optional maximum amount and a chance
 * value.
 */
package prisator.entity.specs;

import java.util.Optional;

public class MoneySpecEntity {

    /**
     * Optional, unlike the minimum, so a spec can give only a minimum.
     */
    private Optional<Integer> maxMoney;
    private int minMoney;
    /**
     * Stored as a double, so fractional chance values are kept.
     */
    private double chanceMoney;

    public Optional<Integer> getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(Optional<Integer> maxMoney) {
        this.maxMoney = maxMoney;
    }

    public int getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(int minMoney) {
        this.minMoney = minMoney;
    }

    public double getChanceMoney() {
        return chanceMoney;
    }

    public void setChanceMoney(double chanceMoney) {
        this.chanceMoney = chanceMoney;
    }
}
