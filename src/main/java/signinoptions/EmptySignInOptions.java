/*
 * Sign-in options with no settings. equals checks only the type, so every instance equals every
 * other, and all instances share one constant hash.
 */
package signinoptions;

import apiclient.ApiOptions;

import common.Objects;

import java.util.Arrays;

public final class EmptySignInOptions implements ApiOptions
{
    public static final EmptySignInOptions INSTANCE = new EmptySignInOptions();

    public EmptySignInOptions() {
    }
    
    @Override
    public final int hashCode() {
        // Hashes a fixed array, so every instance gets the same result.
        return Arrays.hashCode(new Object[] { Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof EmptySignInOptions && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null));
    }
}
