package app.platform;

public final class StringUtils {
    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
