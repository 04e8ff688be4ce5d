// Stand-in for a SafeParcelable connection reply; read by MultiParcelCreator kind 14.
package requests;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.ServerConfig;

import com.bumptech.glide.SharedHelpers;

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
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeBundle(dest, 1, extras);
        SharedHelpers.writeTypedArray(dest, 2, serverConfigs, flags);
        SharedHelpers.writeHeader(dest, 3, 4);
        dest.writeInt(code);
        SharedHelpers.writeParcelable(dest, 4, permissionSpec, flags);
        SharedHelpers.endField(dest, header);
    }
}
