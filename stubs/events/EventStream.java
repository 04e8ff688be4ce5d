// Stand-in for the Flutter engine's event-channel stream: holds the sink events are sent to.
package events;

import channels.EventSink;

public final class EventStream {
    public EventSink sink;
}
