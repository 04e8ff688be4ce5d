// Stand-in for a toggle view's saved state; read by MultiParcelCreator kind 18.
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.MultiParcelCreator;

public final class ToggleState extends AbsSavedState {
    public static final Parcelable.Creator<ToggleState> CREATOR = new MultiParcelCreator(18);

    public boolean enabled;

    public ToggleState(final Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte)(enabled ? 1 : 0));
    }
}
