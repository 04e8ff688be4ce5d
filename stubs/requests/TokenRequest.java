// Stand-in for a SafeParcelable account resolution reply; read by MultiParcelCreator kind 12.
package requests;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ActionInfo;
import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

public final class TokenRequest implements Parcelable {
    public static final Parcelable.Creator<TokenRequest> CREATOR = new MultiParcelCreator(12);

    public final int version;
    public final IBinder binder;
    public final ActionInfo actionInfo;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public TokenRequest(final int version, final IBinder binder, final ActionInfo actionInfo, final boolean firstFlag, final boolean secondFlag) {
        this.version = version;
        this.binder = binder;
        this.actionInfo = actionInfo;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        if (binder != null) {
            final int start = SharedHelpers.beginField(dest, 2);
            dest.writeStrongBinder(binder);
            SharedHelpers.endField(dest, start);
        }
        SharedHelpers.writeParcelable(dest, 3, actionInfo, flags);
        SharedHelpers.writeHeader(dest, 4, 4);
        dest.writeInt(firstFlag ? 1 : 0);
        SharedHelpers.writeHeader(dest, 5, 4);
        dest.writeInt(secondFlag ? 1 : 0);
        SharedHelpers.endField(dest, header);
    }
}
