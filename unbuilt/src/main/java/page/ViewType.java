package page;

import app.net4.NetworkUtils;

public final class ViewType extends NetworkUtils {

    public static final ViewType DEFAULT = new ViewType();
    public static final ViewType ALTERNATE = new ViewType();

    /** The merged base's byte-codec members: a view type encodes nothing. */
    public String processBytes(int i, int i2, byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    public int encryptData(String str, byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException();
    }
}
