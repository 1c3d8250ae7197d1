/*
 * Carries the experience amount of an exp rule, which stays 0 until setExpToDrop runs.
 */
package prisator.blocks.entity;

public class BlockRuleExp
        extends BlockRule {

    /**
     * Exp value
     */
    private int expToDrop;

    public int getExpToDrop() {
        return expToDrop;
    }

    public void setExpToDrop(final int expToDrop) {
        this.expToDrop = expToDrop;
    }
}
