// Stand-in for a SafeParcelable permission configuration; read by MultiParcelCreator kind 15.
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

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
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeParcelable(dest, 1, filterSpec, flags);
        SharedHelpers.writeHeader(dest, 2, 4);
        dest.writeInt(firstFlag ? 1 : 0);
        SharedHelpers.writeHeader(dest, 3, 4);
        dest.writeInt(secondFlag ? 1 : 0);
        writeIntArray(dest, 4, values);
        SharedHelpers.writeHeader(dest, 5, 4);
        dest.writeInt(number);
        writeIntArray(dest, 6, extraValues);
        SharedHelpers.endField(dest, header);
    }

    private static void writeIntArray(final Parcel dest, final int id, final int[] array) {
        if (array != null) {
            final int start = SharedHelpers.beginField(dest, id);
            dest.writeIntArray(array);
            SharedHelpers.endField(dest, start);
        }
    }
}
