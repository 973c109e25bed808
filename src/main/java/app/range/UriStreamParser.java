package app.range;

import android.net.Uri;

import java.io.IOException;

import app.source.SourceInputStream;

/** Parses what a uri's stream holds. */
public interface UriStreamParser {
    Object parse(Uri uri, SourceInputStream input) throws IOException;
}
