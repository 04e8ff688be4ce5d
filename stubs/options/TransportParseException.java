// Stand-in for the checked error of TransportParser.parse on a name it does not know.
package options;

public final class TransportParseException extends Exception {
    public TransportParseException(final String message) {
        super(message);
    }
}
