/*
 * Shared label and enabled flag, plus a check that accepts only modes 2, 3, 4 and 5.
 */
package app.media;

public abstract class ShareConstants {
    public static String label = new String(LogUtil.toChars(""));
    public static boolean enabled = true;

    public static boolean isValidMode(int mode) {
        return mode == 5 || mode == 3 || mode == 4 || mode == 2;
    }
}
