// Stand-in for a SafeParcelable holding three byte strings and a number; read by MultiParcelCreator's
// default kind.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import bytes.ByteSequence;

import com.bumptech.glide.SharedHelpers;

public final class ByteSequenceHolder implements Parcelable {
    public static final Parcelable.Creator<ByteSequenceHolder> CREATOR = new MultiParcelCreator(29);

    public final ByteSequence first;
    public final ByteSequence second;
    public final ByteSequence third;
    public final int value;

    public ByteSequenceHolder(final ByteSequence first, final ByteSequence second, final ByteSequence third, final int value) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        writeBytes(dest, 1, first);
        writeBytes(dest, 2, second);
        writeBytes(dest, 3, third);
        SharedHelpers.writeHeader(dest, 4, 4);
        dest.writeInt(value);
        SharedHelpers.endField(dest, header);
    }

    private static void writeBytes(final Parcel dest, final int id, final ByteSequence bytes) {
        if (bytes != null) {
            final int start = SharedHelpers.beginField(dest, id);
            dest.writeByteArray(bytes.toByteArray());
            SharedHelpers.endField(dest, start);
        }
    }
}
