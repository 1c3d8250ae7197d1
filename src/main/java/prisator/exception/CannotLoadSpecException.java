/*
 * Checked exception carrying only a message, which loadDefaults logs as a configuration warning.
 */
package prisator.exception;

public class CannotLoadSpecException extends Exception {
    public CannotLoadSpecException(String errorMsg) {
        super(errorMsg);
    }
}
