// Stand-in for GMS's Api.ClientKey of the sign-in client (play-services, not served).
package apiclient;

public final class SignInClientBuilder {
}
