// Stand-in for the Play services FIDO authenticator transport, parcelled as its name; read by
// MultiParcelCreator kind 22.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import errors.TransportException;

public enum Transport implements Parcelable {
    USB("usb"),
    NFC("nfc"),
    BLE("ble"),
    HYBRID("hybrid"),
    INTERNAL("internal");

    public static final Parcelable.Creator<Transport> CREATOR = new MultiParcelCreator(22);

    private final String name;

    Transport(final String name) {
        this.name = name;
    }

    public static Transport a(final String name) throws TransportException {
        for (final Transport value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        throw new TransportException("Transport " + name + " not supported");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
    }
}
