/*
 * Builds a Manifest from the first start tag the parser reaches and reads only that element's
 * attributes, not its children. Any events before that tag are skipped, and reaching the document
 * end first throws.
 */
package app.manifest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Reads a manifest document's root element and its attributes. */
public final class ManifestXmlParser {
    private final String baseUri;

    public ManifestXmlParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Manifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.getEventType();
        // Starts from the current event, so a parser already on a start tag uses that element.
        while (event != XmlPullParser.START_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no root element");
            }
            event = parser.next();
        }
        Manifest manifest = new Manifest(baseUri, parser.getName());
        // The LinkedHashMap keeps the attributes in document order.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            manifest.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return manifest;
    }
}
