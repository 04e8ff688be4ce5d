// Stand-in for GMS's Api (play-services, not served): an API's name, client builder and client key.
package apis;

import apiclient.SignInClientBuilder;

import apiconstants.ApiConstant;

public final class Api {
    public final String name;
    public final ApiConstant clientBuilder;
    public final SignInClientBuilder clientKey;

    public Api(String name, ApiConstant clientBuilder, SignInClientBuilder clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
