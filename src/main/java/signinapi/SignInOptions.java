/*
 * Holds immutable sign-in options read from a ValuePair: whether to request the email address, and
 * an account name. DEFAULT sets requestEmail to false. Equality and hashing depend only on those
 * two values.
 */
package signinapi;

import apiclient.ApiOptions;

import common.Objects;

import java.util.Arrays;

import support.ValuePair;

public final class SignInOptions implements ApiOptions
{
    public static final SignInOptions DEFAULT;
    public final String accountName;
    public final boolean requestEmail;
    
    public SignInOptions(final ValuePair valuePair) {
        // first must be a non-null Boolean, since the cast unboxes it.
        this.requestEmail = (boolean)valuePair.first;
        this.accountName = (String)valuePair.second;
    }
    
    @Override
    public final int hashCode() {
        // The leading null slot is constant, so only requestEmail and accountName change the hash.
        return Arrays.hashCode(new Object[] { null, this.requestEmail, this.accountName });
    }
    
    static {
        final ValuePair valuePair = new ValuePair();
        valuePair.first = false;
        DEFAULT = new SignInOptions(valuePair);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        final SignInOptions signInOptions = (SignInOptions)o;
        return Objects.equal(null, null) && this.requestEmail == signInOptions.requestEmail && Objects.equal(this.accountName, signInOptions.accountName);
    }
}
