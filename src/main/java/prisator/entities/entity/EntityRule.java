/*
 * Base class for rules bound to an entity type, just as block rules are bound to a material.
 */
package prisator.entities.entity;

import prisator.entity.Rule;

import org.bukkit.entity.EntityType;

public abstract class EntityRule extends Rule {

    private EntityType entityType;

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }
}
