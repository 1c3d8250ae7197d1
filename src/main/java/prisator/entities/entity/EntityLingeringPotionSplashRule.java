/*
 * Holds one lingering-potion splash rule. Its potion type and amplifier settings come in pairs,
 * whose names mark one value to search for and one to replace it with. It also holds two
 * durations, one for the cloud and one for the effect, and an optional permission. Each field is
 * an Optional stored and returned unchanged, so any pairing between a search value and its replace
 * value is left to the code that reads the rule.
 */
package prisator.entities.entity;

import java.util.Optional;

import org.bukkit.potion.PotionType;

public class EntityLingeringPotionSplashRule extends EntityRule {
    private Optional<String> permission;
    /**
     * The search and replace types are set on their own, so either one can be present without the
     * other.
     */
    private Optional<PotionType> potionEffectSearch;
    private Optional<PotionType> potionEffectReplace;
    /**
     * Amplifiers are kept apart from the potion types above, and each has its own setter.
     */
    private Optional<Integer> potionAmplifierSearch;
    private Optional<Integer> potionAmplifierReplace;
    /**
     * Both durations are Integer values. This class gives them no unit and no range.
     */
    private Optional<Integer> durationOfCloud;
    private Optional<Integer> durationOfEffect;

    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
    public Optional<Integer> getPotionAmplifierSearch() {
        return potionAmplifierSearch;
    }
    public void setPotionAmplifierSearch(Optional<Integer> potionAmplifierSearch) {
        this.potionAmplifierSearch = potionAmplifierSearch;
    }
    public Optional<Integer> getPotionAmplifierReplace() {
        return potionAmplifierReplace;
    }
    public void setPotionAmplifierReplace(Optional<Integer> potionAmplifierReplace) {
        this.potionAmplifierReplace = potionAmplifierReplace;
    }
    public Optional<Integer> getDurationOfCloud() {
        return durationOfCloud;
    }
    public void setDurationOfCloud(Optional<Integer> durationOfCloud) {
        this.durationOfCloud = durationOfCloud;
    }
    public Optional<Integer> getDurationOfEffect() {
        return durationOfEffect;
    }
    public void setDurationOfEffect(Optional<Integer> durationOfEffect) {
        this.durationOfEffect = durationOfEffect;
    }
    public Optional<PotionType> getPotionEffectSearch() {
        return potionEffectSearch;
    }
    public void setPotionEffectSearch(Optional<PotionType> potionEffectSearch) {
        this.potionEffectSearch = potionEffectSearch;
    }
    public Optional<PotionType> getPotionEffectReplace() {
        return potionEffectReplace;
    }
    public void setPotionEffectReplace(Optional<PotionType> potionEffectReplace) {
        this.potionEffectReplace = potionEffectReplace;
    }
}
