package androidx.datastore.preferences.protobuf;

// Outlined string building shared by several classes.
public final class f_2 {
    private f_2() {
    }

    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuilder p(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
