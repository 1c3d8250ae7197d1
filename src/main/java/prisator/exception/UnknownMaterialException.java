/*
 * Checked exception that carries only a message and no cause.
 */
package prisator.exception;

public class UnknownMaterialException extends Exception {
    public UnknownMaterialException(String errorMsg) {
        super(errorMsg);
    }
}
