package app.requests;

// Stand-in for a font-request worker's internals that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** A font request's outcome: code 0 with the result, or a failure code. */
public class DispatchRequest {
    public int code;
    public Object result;
}
