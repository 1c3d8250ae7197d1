/*
 * Holds one potion-splash rule, whose only setting is an optional permission that stays null until
 * it is set.
 */
package prisator.entities.entity;

import java.util.Optional;

public class EntityPotionSplashRule extends EntityRule {
    private Optional<String> permission;


    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
}
