/*
 * Buffers the whole font stream, then finds the 'name' table in the sfnt table directory and scans
 * its records by name id; ByteBuffer's default big-endian reads match the font layout.
 */
package fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads a TrueType/OpenType font's name from its 'name' table: the full name (name id 4), else the family
 * (name id 1); null when the font has neither. Used by typeface.TypefaceCache as the cache key.
 */
public final class FontNameReader {
    public final String name;

    private FontNameReader(String name) {
        this.name = name;
    }

    /** Reads the whole stream and closes it. */
    public static FontNameReader read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            // Stops at end of stream; the stream is closed even when a read throws.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        try {
            return new FontNameReader(parse(ByteBuffer.wrap(out.toByteArray())));
        } catch (RuntimeException e) {
            // Truncated or malformed data makes ByteBuffer reads throw unchecked exceptions,
            // reported here as one IOException.
            throw new IOException("not a font file", e);
        }
    }

    private static String parse(ByteBuffer font) {
        // The unsigned table count sits at offset 4; 16-byte table records start at 12, so record
        // 2 is at 44.
        int numTables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + 16 * i;
            if (font.getInt(record) == 0x6E616D65) { // 'name'
                int table = font.getInt(record + 8);
                String full = nameOf(font, table, 4);
                return full != null ? full : nameOf(font, table, 1);
            }
        }
        return null;
    }

    private static String nameOf(ByteBuffer font, int table, int nameId) {
        // The name table keeps its record count at +2 and its string storage offset at +4; 12-byte
        // records follow from +6.
        int count = font.getShort(table + 2) & 0xFFFF;
        int strings = table + (font.getShort(table + 4) & 0xFFFF);
        for (int i = 0; i < count; i++) {
            int record = table + 6 + 12 * i;
            int platform = font.getShort(record) & 0xFFFF;
            if ((font.getShort(record + 6) & 0xFFFF) != nameId) {
                continue;
            }
            int length = font.getShort(record + 8) & 0xFFFF;
            byte[] bytes = new byte[length];
            ByteBuffer slice = font.duplicate();
            slice.position(strings + (font.getShort(record + 10) & 0xFFFF));
            slice.get(bytes);
            // Platform 1 strings decode as Latin-1, all others as UTF-16 big-endian.
            String text = new String(bytes, platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
            // An empty string lets a later record with the same id supply the name.
            if (!text.isEmpty()) {
                return text;
            }
        }
        return null;
    }
}
