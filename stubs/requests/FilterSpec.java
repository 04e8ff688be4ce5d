// Stand-in for a SafeParcelable filter configuration; read by MultiParcelCreator kind 13.
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

public final class FilterSpec implements Parcelable {
    public static final Parcelable.Creator<FilterSpec> CREATOR = new MultiParcelCreator(13);

    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public FilterSpec(final int version, final boolean firstFlag, final boolean secondFlag, final int firstValue, final int secondValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        SharedHelpers.writeHeader(dest, 2, 4);
        dest.writeInt(firstFlag ? 1 : 0);
        SharedHelpers.writeHeader(dest, 3, 4);
        dest.writeInt(secondFlag ? 1 : 0);
        SharedHelpers.writeHeader(dest, 4, 4);
        dest.writeInt(firstValue);
        SharedHelpers.writeHeader(dest, 5, 4);
        dest.writeInt(secondValue);
        SharedHelpers.endField(dest, header);
    }
}
