// Stand-in for androidx.browser's CustomTabColorSchemeParams.Builder (merged class, selected by
// kind); its default colour scheme is empty.
package params;

public final class ExtraParams {
    public final int kind;

    public ExtraParams(int kind) {
        this.kind = kind;
    }
}
