// Stand-in for the Kotlin runtime's function-reference base class under another name; hands on to
// kotlin-stdlib's FunctionReferenceImpl.
package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class FunctionReference extends FunctionReferenceImpl {
    protected FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
