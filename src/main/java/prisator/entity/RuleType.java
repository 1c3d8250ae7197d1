/*
 * Declares an empty interface used only as the type of a Rule's tag.
 */
package prisator.entity;

public interface RuleType {

}
