// Stand-in for a SafeParcelable batch of method call records; read by MultiParcelCreator kind 9.
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;

import java.util.List;

public final class QueryBatch implements Parcelable {
    public static final Parcelable.Creator<QueryBatch> CREATOR = new MultiParcelCreator(9);

    public final int version;
    public final List<QueryOptions> list;

    public QueryBatch(final int version, final List<QueryOptions> list) {
        this.version = version;
        this.list = list;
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
        if (list != null) {
            final int start = SharedHelpers.beginField(dest, 2);
            dest.writeTypedList(list, flags);
            SharedHelpers.endField(dest, start);
        }
        SharedHelpers.endField(dest, header);
    }
}
