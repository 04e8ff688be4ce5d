/*
 * Wraps social media deletion as a one-argument Kotlin function object; invoke passes the "social
 * media" kind name, with its space, and the item's metadata to CursorHelper and returns that
 * operation.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.SocialMediaData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SocialMediaDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final SocialMediaDeleteOperation INSTANCE = new SocialMediaDeleteOperation(1, SocialMediaData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public SocialMediaDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        SocialMediaData p = (SocialMediaData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // The kind name is the only part that differs from the other delete operations; metadata
        // goes through unchecked.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("social media", p.metadata));
    }
}
