// Stand-in for a SafeParcelable method call record; read by MultiParcelCreator kind 10.
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

public final class QueryOptions implements Parcelable {
    public static final Parcelable.Creator<QueryOptions> CREATOR = new MultiParcelCreator(10);

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final long startTime;
    public final long endTime;
    public final String firstText;
    public final String secondText;
    public final int fourthValue;
    public final int lastValue;

    public QueryOptions(final int firstValue, final int secondValue, final int thirdValue, final long startTime, final long endTime,
            final String firstText, final String secondText, final int fourthValue, final int lastValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fourthValue = fourthValue;
        this.lastValue = lastValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 4);
        dest.writeInt(firstValue);
        SharedHelpers.writeHeader(dest, 2, 4);
        dest.writeInt(secondValue);
        SharedHelpers.writeHeader(dest, 3, 4);
        dest.writeInt(thirdValue);
        SharedHelpers.writeHeader(dest, 4, 8);
        dest.writeLong(startTime);
        SharedHelpers.writeHeader(dest, 5, 8);
        dest.writeLong(endTime);
        SharedHelpers.writeString(dest, 6, firstText);
        SharedHelpers.writeString(dest, 7, secondText);
        SharedHelpers.writeHeader(dest, 8, 4);
        dest.writeInt(fourthValue);
        SharedHelpers.writeHeader(dest, 9, 4);
        dest.writeInt(lastValue);
        SharedHelpers.endField(dest, header);
    }
}
