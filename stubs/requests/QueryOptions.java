// Stand-in for a SafeParcelable method call record; read by MultiParcelCreator kind 10.
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.c_2;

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
        final int header = c_2.X(dest, 20293);
        c_2.Z(dest, 1, 4);
        dest.writeInt(firstValue);
        c_2.Z(dest, 2, 4);
        dest.writeInt(secondValue);
        c_2.Z(dest, 3, 4);
        dest.writeInt(thirdValue);
        c_2.Z(dest, 4, 8);
        dest.writeLong(startTime);
        c_2.Z(dest, 5, 8);
        dest.writeLong(endTime);
        c_2.S(dest, 6, firstText);
        c_2.S(dest, 7, secondText);
        c_2.Z(dest, 8, 4);
        dest.writeInt(fourthValue);
        c_2.Z(dest, 9, 4);
        dest.writeInt(lastValue);
        c_2.Y(dest, header);
    }
}
