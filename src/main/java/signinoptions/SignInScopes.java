/*
 * Holds one ApiConstant created at class load, when profile and email Scope objects are also
 * constructed.
 */
package signinoptions;

import com.google.android.gms.common.api.Scope;

import apiconstants.ApiConstant;

public abstract class SignInScopes
{
    public static final ApiConstant defaultScopes;
    
    static {
        defaultScopes = new ApiConstant(7);
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
