package page;

import app.net4.NetworkUtils;

/** The base that R8 gave ViewType (Page.viewType's type); a view type encodes nothing, so its byte-codec members refuse. */
public abstract class ViewTypeBase extends NetworkUtils {
    public String processBytes(int i, int i2, byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    public int encryptData(String str, byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException();
    }
}
