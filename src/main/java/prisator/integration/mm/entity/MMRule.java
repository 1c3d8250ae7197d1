/*
 * Abstract subtype of Rule with no members of its own.
 */
package prisator.integration.mm.entity;

import prisator.entity.Rule;

public abstract class MMRule extends Rule {
}
