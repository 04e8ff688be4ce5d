package lambdas;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 1 and 2 turn an ID into its "?" placeholder. Kind 0 tells whether an insert at the given batch
 * position may be a yield point: every contact's first operation except the batch's first.
 */
public final class BatchLambda implements Function1<Object, Object> {
    public final int kind;

    public BatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Position 0, the batch's first operation, is never a yield point; every later
                // position may be.
                return Boolean.valueOf(((Number) value).intValue() > 0);
            default:
                return "?";
        }
    }
}
