package app.deviceinfo2;

import app.fep.Alignment;

import android.os.Build;

import com.obvavio.coded.Native;

import java.util.LinkedHashMap;

public abstract class BuildInfoReader {
    static {
        Alignment.nativeCommandString(new byte[]{});
    }

    public static LinkedHashMap readBuildInfo() {
        LinkedHashMap hashMap = new LinkedHashMap();
        String[] strArr = StringConstants.constants;
        int i = 0;
        for (String str : strArr) {
            hashMap.put(str, Build.VERSION.SDK_INT > 28 ? new String(Native.doCommand2(i, 1)) : new String(Native.doCommand2(i, 0)));
            i++;
        }
        return hashMap;
    }
}
