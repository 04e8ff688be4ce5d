// Stand-in for a string-named constant parcelled as its name; read by MultiParcelCreator kind 23.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public enum TransportParser implements Parcelable {
    USB("usb"),
    NFC("nfc"),
    BLE("ble"),
    HYBRID("hybrid"),
    INTERNAL("internal");

    public static final Parcelable.Creator<TransportParser> CREATOR = new MultiParcelCreator(23);

    private final String name;

    TransportParser(final String name) {
        this.name = name;
    }

    public static TransportParser parse(final String name) throws TransportParseException {
        for (final TransportParser value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        throw new TransportParseException("Transport " + name + " not supported");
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
