// Stand-in for the Play services OAuth scope: a parcelable name and version.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no equals or hashCode here; Play services' Scope compares scopes by their URI.
 */
public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(final Parcel source) {
            return new Scope(source.readString(), source.readInt());
        }

        @Override
        public Scope[] newArray(final int size) {
            return new Scope[size];
        }
    };

    private final String uri;
    private final int version;

    public Scope(final String uri, final int version) {
        this.uri = uri;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(uri);
        dest.writeInt(version);
    }
}
