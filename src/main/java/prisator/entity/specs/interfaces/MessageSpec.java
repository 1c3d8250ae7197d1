/*
 * Exposes and replaces an optional MessageSpecEntity, where an empty Optional marks its absence.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.MessageSpecEntity;

import java.util.Optional;

public interface MessageSpec {
    Optional<MessageSpecEntity> getMessageSpecEntity();

    void setMessageSpecEntity(Optional<MessageSpecEntity> messageSpecEntity);
}
