// Stand-in for a saved status record; read by MultiParcelCreator kind 8. Nothing here reads its contents, so it holds none.
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class StatusRecord implements Parcelable {
    public static final Parcelable.Creator<StatusRecord> CREATOR = new MultiParcelCreator(8);

    public StatusRecord(final Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
