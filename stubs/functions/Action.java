// Stand-in for the Kotlin runtime's no-argument function type under another name; it is
// kotlin-stdlib's Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
    @Override
    Object invoke();
}
