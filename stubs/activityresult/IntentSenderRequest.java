// Stand-in for a request to start an IntentSender for a result; read by MultiParcelCreator kind 3.
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new MultiParcelCreator(3);

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int firstValue;
    public final int secondValue;

    public IntentSenderRequest(final IntentSender intentSender, final Intent fillInIntent, final int firstValue, final int secondValue) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(firstValue);
        dest.writeInt(secondValue);
    }
}
