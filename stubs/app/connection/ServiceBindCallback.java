package app.connection;

// Stand-in for a device-id service binder (an outside vendor SDK) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Told when the id service is bound; owner is the supplier that asked. */
public class ServiceBindCallback {
    public final Object owner;

    public ServiceBindCallback(Object owner) {
        this.owner = owner;
    }
}
