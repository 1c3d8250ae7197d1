/*
 * Lets an implementing type expose and replace one MoneySpecEntity.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.MoneySpecEntity;

public interface MoneySpec {
    MoneySpecEntity getMoneySpecEntity();
    void setMoneySpecEntity(MoneySpecEntity moneySpecEntity);
}
