package helpers;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

// SafeParcel reading: an object is a field with id 20293 holding fields; a field header keeps the id
// in its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int.
public final class CursorHelper {
    private static final int OBJECT_ID = 20293;

    private CursorHelper() {
    }

    /**
     * Sizes that fit the top 16 bits come from the header; 0xFFFF there means the size is the next
     * int, which is then consumed. For example, header 0x00080003 is field 3 with size 8.
     */
    public static int readSize(final Parcel parcel, final int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return header >>> 16;
    }

    /**
     * Returns the position where the object ends; fields are read up to it and then checked with
     * finishHeader.
     */
    public static int readHeader(final Parcel parcel) {
        final int header = parcel.readInt();
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        // The char cast keeps only the low 16 bits, the field id.
        if ((char)header != OBJECT_ID) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        final int end = start + size;
        // end < start catches int overflow from a huge size; end past dataSize catches a size
        // beyond the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void finishHeader(final Parcel parcel, final int end) {
        // Stopping short of end fails just like reading past it.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * Jumps over the payload by its size, so fields with unknown ids don't stop the read.
     */
    public static void skipUnknownField(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(final Parcel parcel, final int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(final Parcel parcel, final int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(final Parcel parcel, final int header) {
        readFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(final Parcel parcel, final int header) {
        return readVariable(parcel, header, Parcel::readString);
    }

    public static byte[] readByteArray(final Parcel parcel, final int header) {
        return readVariable(parcel, header, Parcel::createByteArray);
    }

    public static Bundle readBundle(final Parcel parcel, final int header) {
        return readVariable(parcel, header, Parcel::readBundle);
    }

    public static <T> T readParcelable(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] readTypedArray(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, source -> source.createTypedArray(creator));
    }

    public static <T> ArrayList<T> readTypedList(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, source -> source.createTypedArrayList(creator));
    }

    /**
     * A fixed-size field must declare exactly its width: 4 for int and boolean, 8 for long.
     */
    private static void readFixedSize(final Parcel parcel, final int header, final int expected) {
        final int size = readSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " for field " + (header & 0xFFFF));
        }
    }

    /**
     * Size 0 means the field holds null. After reading, the position is set to start + size
     * whatever the reader consumed, so padding or extra bytes are skipped.
     */
    private static <T> T readVariable(final Parcel parcel, final int header, final Function<Parcel, T> reader) {
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
