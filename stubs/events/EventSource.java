// Stand-in for the Flutter engine's event-channel source: owns the stream its handler feeds.
package events;

public final class EventSource {
    public final EventStream stream = new EventStream();
}
