package signinapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signinoptions.EmptySignInOptions;
import signinoptions.SignInScopes;

import support.ValuePair;

@RunWith(RobolectricTestRunner.class)
public class SignInOptionsTest {
    @Test
    public void constantsBuildAtClassLoad() {
        // Reading the constants runs their static initializers, which must not throw.
        assertEquals("Auth.GOOGLE_SIGN_IN_API", AuthApis.googleSignInApi.name);
        assertNotNull(SignInScopes.defaultScopes);
    }

    @Test
    public void optionsEqualAndHashByBothFields() {
        SignInOptions a = options(true, "log");
        assertEquals(a, options(true, "log"));
        assertEquals(a.hashCode(), options(true, "log").hashCode());
        assertNotEquals(a, options(false, "log"));
        assertNotEquals(a, options(true, "other"));
        // DEFAULT is the options with false and a null second value.
        assertEquals(SignInOptions.DEFAULT, options(false, null));
        // Pinned, so a change to how the hash is computed shows up.
        assertEquals(68138, SignInOptions.DEFAULT.hashCode());
    }

    /**
     * Builds options from a ValuePair of the boolean and the string, the form the SignInOptions
     * constructor takes.
     */
    private static SignInOptions options(boolean first, String second) {
        ValuePair pair = new ValuePair();
        pair.first = first;
        pair.second = second;
        return new SignInOptions(pair);
    }

    @Test
    public void emptyOptionsAllEqual() {
        // Every EmptySignInOptions equals every other, whatever the instance.
        assertEquals(EmptySignInOptions.INSTANCE, new EmptySignInOptions());
        assertEquals(-654971617, EmptySignInOptions.INSTANCE.hashCode());
        assertNotEquals(EmptySignInOptions.INSTANCE, SignInOptions.DEFAULT);
    }
}
