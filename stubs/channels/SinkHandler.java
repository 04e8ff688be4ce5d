// Stand-in for the Flutter engine's event-channel stream handler.
package channels;

public interface SinkHandler {
    void setSink(EventSink sink);

    void onCancel();
}
