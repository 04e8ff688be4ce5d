package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class PluginUtils {
    private PluginUtils() {
    }

    public static byte[] readAllBytes(InputStream input) throws IOException {
        return input.readAllBytes();
    }

    public static Set setOf(String[] values) {
        return ArraysKt.toSet(values);
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.isBlank();
    }
}
