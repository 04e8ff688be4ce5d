package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.SharedHelpers;

public final class ServerConfig implements Parcelable {
    public static final Parcelable.Creator<ServerConfig> CREATOR = new MultiParcelCreator(1);

    public final long version;
    public final String name;
    public final int number;

    public ServerConfig(final long version, final String name, final int number) {
        this.version = version;
        this.name = name;
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // version is a long, so its header says 8 bytes, while number's header says 4. The field
        // ids, not the constructor order, lay out the parcel.
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeString(dest, 1, name);
        SharedHelpers.writeHeader(dest, 2, 4);
        dest.writeInt(number);
        SharedHelpers.writeHeader(dest, 3, 8);
        dest.writeLong(version);
        SharedHelpers.endField(dest, header);
    }
}
