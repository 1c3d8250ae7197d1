/*
 * Extends ComplexCreature with one private name field and no accessors.
 */
package prisator.entity.creatures.impl;

import prisator.entity.creatures.ComplexCreature;

public class ComplexZombie extends ComplexCreature {

    private String name;
}
