// Stand-in for a SafeParcelable connection reply; read by MultiParcelCreator kind 14.
package requests;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.ServerConfig;

import com.bumptech.glide.c_2;

public final class ResponseBundle implements Parcelable {
    public static final Parcelable.Creator<ResponseBundle> CREATOR = new MultiParcelCreator(14);

    public Bundle extras;
    public ServerConfig[] serverConfigs;
    public int code;
    public PermissionSpec permissionSpec;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = c_2.X(dest, 20293);
        c_2.P(dest, 1, extras);
        c_2.U(dest, 2, serverConfigs, flags);
        c_2.Z(dest, 3, 4);
        dest.writeInt(code);
        c_2.R(dest, 4, permissionSpec, flags);
        c_2.Y(dest, header);
    }
}
