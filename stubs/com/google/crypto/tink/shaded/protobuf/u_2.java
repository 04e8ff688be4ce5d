// Stand-in for protobuf-lite's message builder in the form R8 left in tink-android: g is the message
// being built, e() copies it before a change once it has been built, b() builds it.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public final class u_2 {
    public Object g;
    private final UnaryOperator<Object> copy;
    private boolean built;

    public u_2(Object instance, UnaryOperator<Object> copy) {
        this.g = instance;
        this.copy = copy;
    }

    public void e() {
        if (built) {
            g = copy.apply(g);
            built = false;
        }
    }

    public Object b() {
        built = true;
        return g;
    }
}
