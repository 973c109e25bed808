package env;

/** Constants of the device-SDK bindings. */
public final class Constants {
    public static final int ZERO = 0;
}
