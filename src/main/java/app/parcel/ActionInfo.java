package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.SharedHelpers;

public final class ActionInfo implements Parcelable {
    public static final Parcelable.Creator<ActionInfo> CREATOR = new MultiParcelCreator(0);

    public final int version;
    public final int code;
    public final PendingIntent pendingIntent;
    public final String text;

    public ActionInfo(final int version, final int code, final PendingIntent pendingIntent, final String text) {
        this.version = version;
        this.code = code;
        this.pendingIntent = pendingIntent;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Field ids 1 to 4 and their sizes make up the parcel layout. The ints carry 4-byte
        // headers, and the reading side must use the same ids.
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        SharedHelpers.writeHeader(dest, 2, 4);
        dest.writeInt(code);
        SharedHelpers.writeParcelable(dest, 3, pendingIntent, flags);
        SharedHelpers.writeString(dest, 4, text);
        SharedHelpers.endField(dest, header);
    }
}
