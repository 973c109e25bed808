package app.tokenservice;

// Stand-in for a device-id service binder (an outside vendor SDK) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public final class Descriptors {
    public static final String DESCRIPTOR = "app.tokenservice.TokenInterface";

    private Descriptors() {
    }
}
