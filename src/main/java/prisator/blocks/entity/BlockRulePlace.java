/*
 * Holds the settings of a place rule, which is only an optional sound exposed through SoundSpec.
 */
package prisator.blocks.entity;

import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

public class BlockRulePlace
        extends BlockRule
        implements SoundSpec {

    /**
     * Execute sound after place
     */
    private Optional<SoundSpecEntity> soundSpec;

    /**
     * Returns the stored Optional itself, null rather than empty if setSoundSpec was never called.
     */
    @Override
    public Optional<SoundSpecEntity> getSoundSpec() {
        return soundSpec;
    }

    @Override
    public void setSoundSpec(final Optional<SoundSpecEntity> soundSpec) {
        this.soundSpec = soundSpec;
    }
}
