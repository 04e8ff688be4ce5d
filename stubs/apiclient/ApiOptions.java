// Stand-in for GMS's Api.ApiOptions marker interface (play-services, not served).
package apiclient;

public interface ApiOptions {
}
