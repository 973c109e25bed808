/*
 * Exposes one static constant built from ordinal 7, the int type and the hasUploaded names.
 */
package app.cache5;

public abstract class CacheConstants {
    public static final fd.c_2 hasUploaded = new fd.c_2(7, Integer.TYPE, "hasUploaded", "HAS_UPLOADED");
}
