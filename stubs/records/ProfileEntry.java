// Stand-in for a saved entry listed in a ListingBundle; read by MultiParcelCreator kind 5. Nothing here reads its contents, so it holds none.
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class ProfileEntry implements Parcelable {
    public static final Parcelable.Creator<ProfileEntry> CREATOR = new MultiParcelCreator(5);

    public ProfileEntry(final Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
