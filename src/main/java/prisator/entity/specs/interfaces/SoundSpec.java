/*
 * Exposes and replaces an optional SoundSpecEntity through accessors named getSoundSpec and
 * setSoundSpec.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.SoundSpecEntity;

import java.util.Optional;

public interface SoundSpec {
    Optional<SoundSpecEntity> getSoundSpec();

    void setSoundSpec(Optional<SoundSpecEntity> soundSpecEntity);
}
