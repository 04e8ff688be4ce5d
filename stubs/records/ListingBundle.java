// Stand-in for a saved listing state; read by MultiParcelCreator kind 7.
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import java.util.ArrayList;

public final class ListingBundle implements Parcelable {
    public static final Parcelable.Creator<ListingBundle> CREATOR = new MultiParcelCreator(7);

    public ArrayList<String> items;
    public ArrayList<String> sections;
    public ProfileRecord[] keys;
    public int cacheStatus;
    public String favorites;
    public ArrayList<String> labels;
    public ArrayList<ProfileEntry> records;
    public ArrayList<TagItem> tags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStringList(items);
        dest.writeStringList(sections);
        dest.writeTypedArray(keys, flags);
        dest.writeInt(cacheStatus);
        dest.writeString(favorites);
        dest.writeStringList(labels);
        dest.writeTypedList(records);
        dest.writeTypedList(tags);
    }
}
