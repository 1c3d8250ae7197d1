/*
 * Base class that gives loaded entities a name, for example for lookups by name.
 */
package prisator.entity;

public abstract class GeneralEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
