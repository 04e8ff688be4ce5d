/*
 * Wraps another function and adjusts its result according to a fixed mode.
 */
package app.contacts2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ResultTransformer implements Function1<Object, Object> {
    public final int mode;
    public final Function1 source;

    public ResultTransformer(Function1 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    // Mode 0 negates the source's boolean result; otherwise a null string becomes "".
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Anything other than Boolean.TRUE, including null, counts as false, so a null
                // result, for example, becomes true.
                return Boolean.valueOf(!Intrinsics.areEqual(this.source.invoke(obj), Boolean.TRUE));
            default:
                // The source must return a String or null here.
                String str = (String) this.source.invoke(obj);
                return str == null ? "" : str;
        }
    }
}
