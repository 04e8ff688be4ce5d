// Stand-in for a view's saved state holding a code; read by MultiParcelCreator kind 17.
package info;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.MultiParcelCreator;

public final class RequestInfo extends AbsSavedState {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new MultiParcelCreator(17);

    public int code;

    public RequestInfo(final Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(code);
    }
}
