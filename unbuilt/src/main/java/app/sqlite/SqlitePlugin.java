package app.sqlite;

import app.boot.SubtitleMediaHelper;

import vb.a_2;
import vb.b;

import zb.r_2;

public class SqlitePlugin implements b {

    public r_2 channel;

    @Override
    public final void onAttachedToEngine(a_2 flutterPluginBinding) {
        channel = new r_2(flutterPluginBinding.b, "sqlite3_flutter_libs");
        channel.b(new SubtitleMediaHelper(1));
    }

    @Override
    public final void onDetachedFromEngine(a_2 binding) {
        if (channel != null) {
            channel.b(null);
            channel = null;
        }
    }

}
