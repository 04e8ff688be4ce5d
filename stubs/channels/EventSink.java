// Stand-in for the Flutter engine's event sink, the receiving end of an event stream; it is only
// stored here.
package channels;

public interface EventSink {
}
