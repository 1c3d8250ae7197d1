/*
 * Lets an implementing type expose and replace its list of ComplexItem objects.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.ComplexItem;

import java.util.List;

public interface ComplexItemSpec {
    List<ComplexItem> getComplexItemList();

    void setComplexItemList(List<ComplexItem> complexItemList);
}
