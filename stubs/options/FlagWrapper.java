// Stand-in for a SafeParcelable holding one flag; read by MultiParcelCreator kind 26.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

public final class FlagWrapper implements Parcelable {
    public static final Parcelable.Creator<FlagWrapper> CREATOR = new MultiParcelCreator(26);

    public final boolean value;

    public FlagWrapper(final boolean value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 4);
        dest.writeInt(value ? 1 : 0);
        SharedHelpers.endField(dest, header);
    }
}
