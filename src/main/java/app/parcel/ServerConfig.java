package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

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
        final int header = c_2.X(dest, 20293);
        c_2.S(dest, 1, name);
        c_2.Z(dest, 2, 4);
        dest.writeInt(number);
        c_2.Z(dest, 3, 8);
        dest.writeLong(version);
        c_2.Y(dest, header);
    }
}
