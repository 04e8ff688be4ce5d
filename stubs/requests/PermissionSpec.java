// Stand-in for a SafeParcelable permission configuration; read by MultiParcelCreator kind 15.
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.c_2;

public final class PermissionSpec implements Parcelable {
    public static final Parcelable.Creator<PermissionSpec> CREATOR = new MultiParcelCreator(15);

    public final FilterSpec filterSpec;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] values;
    public final int number;
    public final int[] extraValues;

    public PermissionSpec(final FilterSpec filterSpec, final boolean firstFlag, final boolean secondFlag, final int[] values,
            final int number, final int[] extraValues) {
        this.filterSpec = filterSpec;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.values = values;
        this.number = number;
        this.extraValues = extraValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = c_2.X(dest, 20293);
        c_2.R(dest, 1, filterSpec, flags);
        c_2.Z(dest, 2, 4);
        dest.writeInt(firstFlag ? 1 : 0);
        c_2.Z(dest, 3, 4);
        dest.writeInt(secondFlag ? 1 : 0);
        writeIntArray(dest, 4, values);
        c_2.Z(dest, 5, 4);
        dest.writeInt(number);
        writeIntArray(dest, 6, extraValues);
        c_2.Y(dest, header);
    }

    private static void writeIntArray(final Parcel dest, final int id, final int[] array) {
        if (array != null) {
            final int start = c_2.X(dest, id);
            dest.writeIntArray(array);
            c_2.Y(dest, start);
        }
    }
}
