// Stand-in for GMS's internal Objects helper (play-services, not served); hands on to java.util.Objects.
package common;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
