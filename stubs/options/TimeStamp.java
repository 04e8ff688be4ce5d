// Stand-in for a SafeParcelable holding one time value; read by MultiParcelCreator kind 25.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

public final class TimeStamp implements Parcelable {
    public static final Parcelable.Creator<TimeStamp> CREATOR = new MultiParcelCreator(25);

    public final long time;

    public TimeStamp(final long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 8);
        dest.writeLong(time);
        SharedHelpers.endField(dest, header);
    }
}
