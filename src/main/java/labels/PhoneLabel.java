package labels;

import typemapping.TypeAndLabel;

// A phone label given by its name only, without custom text.
public final class PhoneLabel extends TypeAndLabel {
    public PhoneLabel(String type) {
        // The custom label is always null; only the type name is set.
        super(type, null);
    }
}
