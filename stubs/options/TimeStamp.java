// Stand-in for a SafeParcelable holding one time value; read by MultiParcelCreator kind 25.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.c_2;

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
        final int header = c_2.X(dest, 20293);
        c_2.Z(dest, 1, 8);
        dest.writeLong(time);
        c_2.Y(dest, header);
    }
}
