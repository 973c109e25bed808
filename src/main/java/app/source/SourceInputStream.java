package app.source;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream of a data source being read. */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
