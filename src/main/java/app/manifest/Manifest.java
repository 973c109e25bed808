package app.manifest;

import java.util.LinkedHashMap;
import java.util.Map;

/** A parsed manifest: where it came from, its root element and that element's attributes. */
public class Manifest {
    public final String baseUri;
    public final String rootName;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public Manifest(String baseUri, String rootName) {
        this.baseUri = baseUri;
        this.rootName = rootName;
    }
}
