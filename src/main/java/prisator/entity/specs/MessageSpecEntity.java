/*
 * Holds a message text and who receives it. The receiver is either one specific player or all
 * players.
 */
package prisator.entity.specs;

public class MessageSpecEntity {

    /**
     * SPECIFIC_PLAYER targets one player and ALL targets every player.
     */
    public enum Receiver {
        SPECIFIC_PLAYER,
        ALL
    }

    private String message;
    private Receiver receiver;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }
}
