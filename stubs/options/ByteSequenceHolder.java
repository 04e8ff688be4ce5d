// Stand-in for a SafeParcelable holding three byte strings and a number; read by MultiParcelCreator's
// default kind.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import bytes.ByteSequence;

import com.bumptech.glide.c_2;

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
        final int header = c_2.X(dest, 20293);
        writeBytes(dest, 1, first);
        writeBytes(dest, 2, second);
        writeBytes(dest, 3, third);
        c_2.Z(dest, 4, 4);
        dest.writeInt(value);
        c_2.Y(dest, header);
    }

    private static void writeBytes(final Parcel dest, final int id, final ByteSequence bytes) {
        if (bytes != null) {
            final int start = c_2.X(dest, id);
            dest.writeByteArray(bytes.toByteArray());
            c_2.Y(dest, start);
        }
    }
}
