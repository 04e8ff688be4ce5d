package app.mail.mime;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class LineInputStream extends FilterInputStream {

	/**
	 * Whether lines are decoded as UTF-8, as set by the
	 * mail.mime.allowutf8 property.
	 */
	public static final boolean ALLOW_UTF8;

	public static final int MAX_LINE_LENGTH = 1024 * 1024;

	static {
		boolean allowutf8 = false;
		try {
			Properties p = System.getProperties();
			// The raw entry is read first so a Boolean value counts; getProperty then covers
			// String values, including defaults.
			Object allowutf8obj = p.get("mail.mime.allowutf8");
			if (allowutf8obj == null) {
				allowutf8obj = p.getProperty("mail.mime.allowutf8");
			}
			if (allowutf8obj != null) {
				if (allowutf8obj instanceof String) {
					allowutf8 = ((String) allowutf8obj).equalsIgnoreCase("true");
				} else if (allowutf8obj instanceof Boolean) {
					allowutf8 = ((Boolean) allowutf8obj).booleanValue();
				}
			}
		} catch (SecurityException sex) {
			// Reading all properties can be denied while one key is allowed; if both are denied
			// UTF-8 stays off.
			try {
				String a = System.getProperty("mail.mime.allowutf8");
				if (a != null) {
					allowutf8 = a.equalsIgnoreCase("true");
				}
			} catch (SecurityException ignored) {
			}
		}
		ALLOW_UTF8 = allowutf8;
	}

	public byte[] buffer = null; // line buffer
	public CharsetDecoder decoder;

	/**
	 * Wrap a LineInputStream around the specified InputStream.
	 * All input will be read from this InputStream.
	 */
	public LineInputStream(InputStream in) {
		super(in);
		if (ALLOW_UTF8) {
			decoder = StandardCharsets.UTF_8.newDecoder();
			// REPORT makes decode throw on bad bytes, and readLine then falls back to one char per
			// byte.
			decoder.onMalformedInput(CodingErrorAction.REPORT);
			decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		}
	}


	/**
	 * Read a line containing only ASCII characters from the input
	 * stream. A line is terminated by a CR or NL or CR-NL sequence.
	 * A common error is a CR-CR-NL sequence, which will also terminate
	 * a line.
	 * The line terminator is not returned as part of the returned
	 * String. Returns null if no data is available. <p>
	 *
	 */

	public final String readLine() throws IOException {
		// The buffer is kept across calls and keeps its grown size.
		byte[] buf = buffer;
		if (buf == null) {
			buf = new byte[128];
			buffer = buf;
		}
		int i = 0;
		int c1;
		int inputLength = buf.length;

		loop:
		while ((c1 = in.read()) != -1) {
			switch (c1) {
				case '\r':
					// Handle <CR><CR><LF> and in some cases
					// <CR><CR> or <CR><CR><anything> line endings
					boolean eol2 = false;
					if (in.markSupported()) in.mark(2);
					int c2 = in.read();
					if (c2 == (char) '\r') {
						eol2 = true;
						c2 = in.read();
					}
					if (c2 == (char) '\n') break loop;
					// Not a CR-LF ending: give back the bytes read ahead
					if (in.markSupported()){
						in.reset();
					} else {
					    // Without mark support the stream is swapped for a pushback stream that
					    // can return both bytes read ahead.
					    if (!(in instanceof PushbackInputStream)) {
							in = new PushbackInputStream(in, 2);
						}
						if (c2 != -1) {
							((PushbackInputStream)in).unread(c2);
						}
						// Unread after c2 so the second CR is read first.
						if (eol2) {
							((PushbackInputStream)in).unread((int)'\r');
						}
					}
					break loop;
				case '\n':
					break loop;
				default:
					// Below 1 MiB the buffer doubles, then grows by 1 MiB at a time; 128 bytes
					// become 256 on the 129th byte.
					if (--inputLength < 0) {
						if (buffer.length < MAX_LINE_LENGTH) {
							buf = new byte[buffer.length * 2];
						} else {
							buf = new byte[buffer.length + MAX_LINE_LENGTH];
						}
						// Minus one for the byte stored just below.
						inputLength = buf.length - i - 1;
						System.arraycopy(buffer, 0, buf, 0, i);
						buffer = buf;
					}
					buf[i++] = (byte) c1;
					break;
			}
		}

		// Null only at end of input with nothing read; an empty line returns an empty string.
		if ((c1 == -1) && (i == 0))
			return null;
		if (ALLOW_UTF8) {
			try {
				ByteBuffer b = ByteBuffer.wrap(buf, 0, i);
				return decoder.decode(b).toString();
			} catch (CharacterCodingException ex) {
			}
		}
		// Each byte becomes one char with a zero high byte, so bytes C3 A9 give two chars.
		return new String(buf, 0, 0, i);
	}

}
