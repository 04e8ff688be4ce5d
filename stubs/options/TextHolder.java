// Stand-in for a SafeParcelable holding one string; read by MultiParcelCreator kind 28.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

public final class TextHolder implements Parcelable {
    public static final Parcelable.Creator<TextHolder> CREATOR = new MultiParcelCreator(28);

    public final String text;

    public TextHolder(final String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeString(dest, 1, text);
        SharedHelpers.endField(dest, header);
    }
}
