// Stand-in for a saved record listed in a ListingBundle; read by MultiParcelCreator kind 4. Nothing here reads its contents, so it holds none.
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class ProfileRecord implements Parcelable {
    public static final Parcelable.Creator<ProfileRecord> CREATOR = new MultiParcelCreator(4);

    public ProfileRecord(final Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
