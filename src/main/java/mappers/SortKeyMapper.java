package mappers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Turns each id into its "?" placeholder for an IN (...) list; every kind does the same.
public final class SortKeyMapper implements Function1<Object, Object> {
    public final int kind;

    public SortKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each element must be a non-null String; anything else fails here before the placeholder
        // is returned.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return "?";
    }
}
