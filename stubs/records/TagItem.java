// Stand-in for a saved tag (an id and a number); read by MultiParcelCreator kind 6.
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class TagItem implements Parcelable {
    public static final Parcelable.Creator<TagItem> CREATOR = new MultiParcelCreator(6);

    public String id;
    public int hasId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeInt(hasId);
    }
}
