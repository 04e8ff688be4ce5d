// Stand-in for the checked error of the FIDO Transport lookup on a name it does not know.
package errors;

public final class TransportException extends Exception {
    public TransportException(final String message) {
        super(message);
    }
}
