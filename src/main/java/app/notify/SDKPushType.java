package app.notify;

/** A vendor push channel that Dart can switch on (setPushTypes); code is its value on the wire. */
public enum SDKPushType {
    HONOR(0),
    HUAWEI(1),
    MEIZU(2),
    XIAOMI(3),
    OPPO(4),
    VIVO(5);

    public final int code;

    SDKPushType(int code) {
        this.code = code;
    }
}
