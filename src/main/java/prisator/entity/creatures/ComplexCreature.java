/*
 * Declares an empty abstract base type that ComplexZombie extends.
 */
package prisator.entity.creatures;

public abstract class ComplexCreature {

}
