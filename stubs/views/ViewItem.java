// Stand-in for a grid view's saved full-span item; read by MultiParcelCreator kind 20.
package views;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class ViewItem implements Parcelable {
    public static final Parcelable.Creator<ViewItem> CREATOR = new MultiParcelCreator(20);

    public int start;
    public int end;
    public boolean selected;
    public int[] positions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(selected ? 1 : 0);
        if (positions != null && positions.length > 0) {
            dest.writeInt(positions.length);
            dest.writeIntArray(positions);
        } else {
            dest.writeInt(0);
        }
    }
}
