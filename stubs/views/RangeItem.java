// Stand-in for a list view's saved range; read by MultiParcelCreator kind 19.
package views;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class RangeItem implements Parcelable {
    public static final Parcelable.Creator<RangeItem> CREATOR = new MultiParcelCreator(19);

    public int min;
    public int max;
    public boolean inclusive;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(inclusive ? 1 : 0);
    }
}
