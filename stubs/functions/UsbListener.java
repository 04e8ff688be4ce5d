// Stand-in for the Kotlin runtime's one-argument function type under another name; it is
// kotlin-stdlib's Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface UsbListener extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
