package prisator.entity;

import java.util.List;

/**
 * Entities loaded from one file with many: true, named after the file
 */
public class Group<E extends GeneralEntity> {

    private String name;
    private List<E> entityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<E> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<E> entityList) {
        this.entityList = entityList;
    }
}
