package androidx.fragment.app;

import java.io.File;

/** The app's own static helpers (string building, file checks, enum names) that its callers import under this name. */
public final class D0_2 {
    private D0_2() {
    }

    public static StringBuilder k(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder l(String a, Object b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder m(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String h(Object a, String b) {
        return a + b;
    }

    public static String j(StringBuilder sb, Object a, String b, Object c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static void r(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** Whether a file exists at the path. */
    public static boolean s(String path) {
        return path != null && new File(path).exists();
    }

    public static String u(Enum<?> e) {
        return e.name();
    }
}
