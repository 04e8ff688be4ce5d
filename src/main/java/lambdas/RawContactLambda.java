package lambdas;

import android.content.ContentResolver;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the default account: kind 0 returns the account resolved earlier, kind 1 resolves it now.
 */
public final class RawContactLambda implements Function0<Object> {
    public final int kind;
    public final Object captured;

    public RawContactLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return captured;
            default:
                // Any kind other than 0 expects captured to be a ContentResolver and resolves the
                // default account again on every call.
                return com.bumptech.glide.ContactAccounts.defaultAccount((ContentResolver) captured);
        }
    }
}
