/*
 * Implements several unrelated one-argument functions in one class, chosen by an integer kind
 * fixed at construction. Some kinds read a type label from event, social media or address data,
 * and several map any string to "?". One kind formats a media_type clause. Another turns a map
 * carrying type and path into a Mounted or Removed value published through UsbState, and the
 * fallback returns a random integer.
 */
package app.contacts2;

import java.util.Map;

import app.storage.Mounted;
import app.storage.Removed;
import app.storage.UsbState;
import kotlin.jvm.internal.Intrinsics;
import data.AddressData;
import data.EventData;
import data.SocialMediaData;
import kotlin.jvm.functions.Function1;
import labels.LabelSet;
import labels.LabelSets;
import kotlin.random.Random;
import kotlin.Unit;
import typemapping.TypeAndLabel;

public final class PropertyLabelMapper implements Function1<Object, Object> {
    public final int kind;

    public PropertyLabelMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit done = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                EventData eventData = (EventData) obj;
                Intrinsics.checkNotNullParameter(eventData, "it");
                TypeAndLabel extraField = eventData.type;
                // Null when the item carries no type.
                return extraField != null ? extraField.label : null;
            case 1:
                SocialMediaData socialMediaData = (SocialMediaData) obj;
                Intrinsics.checkNotNullParameter(socialMediaData, "it");
                TypeAndLabel extraField2 = socialMediaData.type;
                return extraField2 != null ? extraField2.label : null;
            case 2:
                AddressData addressData = (AddressData) obj;
                Intrinsics.checkNotNullParameter(addressData, "it");
                TypeAndLabel extraField3 = addressData.type;
                return extraField3 != null ? extraField3.label : null;
            case 3:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Cases 3, 4, 5, 7 and 8 ignore the string beyond the null check and always yield
                // "?".
                return "?";
            case 4:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return "?";
            case 5:
                LabelSet labelSet = LabelSets.DEFAULT;
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return "?";
            case 6:
                // For example, 3 gives "media_type = 3", and a null argument gives "media_type =
                // null".
                return "media_type = " + (Integer) obj;
            case 7:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return "?";
            case 8:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return "?";
            case 9:
                return done;
            case 10:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "map");
                String str = (String) map.get("type");
                String str2 = (String) map.get("path");
                // A missing path is published as an empty string.
                if (str2 == null) {
                    str2 = "";
                }
                // Only the exact type "mounted" publishes Mounted; any other type, including a
                // missing one, publishes Removed.
                if (Intrinsics.areEqual(str, "mounted")) {
                    UsbState.publish(new Mounted(str2));
                } else {
                    UsbState.publish(new Removed(str2));
                }
                return done;
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Ignores the argument beyond the null check.
                return Integer.valueOf(Random.Default.nextInt() + 65536);
        }
    }
}
