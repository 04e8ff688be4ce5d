/*
 * Base class that calls its superclass constructor with only null and zero arguments.
 */
package app.gms.base;

public abstract class GmsServiceBase extends com.google.android.gms.common.internal.a_2 {
    protected GmsServiceBase() {
        super(null, null, 0, null, null, null, 0);
    }
}
