/*
 * Abstract base shared by the fish, shear and harvest rules; it adds nothing to Rule.
 */
package prisator.player.entity;

import prisator.entity.Rule;

public abstract class PlayerRule extends Rule {
}
