package mappers;

import checks.Checks;
import functions.UsbListener;

// Turns each id into its "?" placeholder for an IN (...) list; every kind does the same.
public final class SortKeyMapper implements UsbListener {
    public final int kind;

    public SortKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter((String) obj, "it");
        return "?";
    }
}
