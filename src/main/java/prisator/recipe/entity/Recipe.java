package prisator.recipe.entity;

import prisator.entity.GeneralEntity;

/**
 * Base of the configured recipes, known by name
 */
public abstract class Recipe extends GeneralEntity {
}
