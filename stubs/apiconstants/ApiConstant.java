// Stand-in for GMS's Api.AbstractClientBuilder (play-services, not served), merged by kind.
package apiconstants;

public final class ApiConstant {
    public final int kind;

    public ApiConstant(int kind) {
        this.kind = kind;
    }
}
