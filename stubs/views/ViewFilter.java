// Stand-in for a grid view's saved state; read by MultiParcelCreator kind 21.
package views;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import java.util.List;

public final class ViewFilter implements Parcelable {
    public static final Parcelable.Creator<ViewFilter> CREATOR = new MultiParcelCreator(21);

    public int first;
    public int second;
    public int firstValues;
    public int[] firstArray;
    public int secondValues;
    public int[] secondArray;
    public boolean enabled;
    public boolean visible;
    public boolean active;
    public List<ViewItem> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(first);
        dest.writeInt(second);
        dest.writeInt(firstValues);
        if (firstValues > 0) {
            dest.writeIntArray(firstArray);
        }
        dest.writeInt(secondValues);
        if (secondValues > 0) {
            dest.writeIntArray(secondArray);
        }
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(active ? 1 : 0);
        dest.writeList(items);
    }
}
