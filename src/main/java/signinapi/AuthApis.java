/*
 * Exposes one shared Api descriptor, built once at class load from a new SignInClientBuilder,
 * ApiConstant(6) and the name "Auth.GOOGLE_SIGN_IN_API".
 */
package signinapi;

import apiclient.SignInClientBuilder;

import apiconstants.ApiConstant;

import apis.Api;

public abstract class AuthApis
{
    public static final Api googleSignInApi;

    static {
        final SignInClientBuilder signInClientBuilder = new SignInClientBuilder();
        final ApiConstant apiConstant = new ApiConstant(6);
        googleSignInApi = new Api("Auth.GOOGLE_SIGN_IN_API", apiConstant, signInClientBuilder);
    }
}
