// Stand-in for the Kotlin runtime's suspend-lambda base class under another name: it keeps the
// lambda's arity and the continuation it completes.
package suspending;

import continuations.Continuation;

public abstract class ContinuationImpl implements Continuation {
    public final int arity;
    public final Continuation completion;

    public ContinuationImpl(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);
}
