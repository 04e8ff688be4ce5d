/*
 * Wraps website deletion as a one-argument Kotlin function object; invoke passes the "website"
 * kind name and the WebsiteData metadata to CursorHelper and returns the operation it builds.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.WebsiteData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WebsiteDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final WebsiteDeleteOperation INSTANCE = new WebsiteDeleteOperation(1, WebsiteData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public WebsiteDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        WebsiteData p = (WebsiteData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // Unlike the update path, this does not require a parseable dataId before handing off the
        // metadata.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("website", p.metadata));
    }
}
