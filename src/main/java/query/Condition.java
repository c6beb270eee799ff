package query;

import filtering.Comparison;
import filtering.Operand;

/** A filter condition: a left operand compared with another operand. */
public class Condition {
    public final Operand left;
    public Comparison comparison;
    public Operand operand;

    public Condition(Operand left) {
        this.left = left;
    }
}
