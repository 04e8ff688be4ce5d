// Stand-in for the Flutter engine's standard method codec; calls are delivered in process, so it
// only names the codec a channel was opened with.
package channels;

public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    private StandardCodec() {
    }
}
