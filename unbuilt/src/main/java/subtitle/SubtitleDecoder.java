/*
 * Decodes a buffer into a C_2 result whose form depends on decoderType. Type 0 parses a section
 * into AitEntry records, one per loop holding both a base and a path, and returns null when the
 * first byte differs or nothing is found. Any other type wraps a single record built by
 * readRecord.
 */
package subtitle;

import E5.g_2;

import X0.I_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import s0.B_2;
import s0.C_2;

import u4.d_2;

import v0.m_2;

public final class SubtitleDecoder extends g_2 {
    public final int decoderType;

    public SubtitleDecoder(int decoderType) {
        this.decoderType = decoderType;
    }

    public static i1.a_2 readRecord(m_2 data) {
        String first = data.p();
        // getClass() throws NullPointerException if p() gave null, so both strings are required;
        // the byte copy then runs from data.b_3 up to data.c.
        first.getClass();
        String second = data.p();
        second.getClass();
        return new i1.a_2(first, second, data.o(), data.o(), Arrays.copyOfRange(data.a, data.b_3, data.c));
    }

    @Override
    public final C_2 j(g1.a_2 inputBuffer, ByteBuffer byteBuffer) {
        switch (this.decoderType) {
            case 0:
                // Sections must start with table id 116; each entry joins a base url and a path
                if (byteBuffer.get() != 116) {
                    return null;
                }
                byte[] bytes = byteBuffer.array();
                int limit = byteBuffer.limit();
                I_2 bits = new I_2(bytes, limit);
                bits.t(12);
                int sectionLength = bits.i(12);
                // The end mark leaves out the section's last 4 bytes: with f() at 3 and a length
                // of 20 it is 19, so the entry loop stops before them.
                int sectionEnd = bits.f() + sectionLength - 4;
                bits.t(44);
                bits.u(bits.i(12));
                bits.t(16);
                ArrayList entries = new ArrayList();
                while (bits.f() < sectionEnd) {
                    bits.t(48);
                    int controlCode = bits.i(8);
                    bits.t(4);
                    int loopLength = bits.i(12);
                    int loopEnd = bits.f() + loopLength;
                    // Base and path reset for each loop; within one loop a later descriptor
                    // overwrites an earlier value, and several bases in one descriptor leave the
                    // last one.
                    String urlBase = null;
                    String urlPath = null;
                    while (bits.f() < loopEnd) {
                        int descriptorTag = bits.i(8);
                        int descriptorLength = bits.i(8);
                        int descriptorEnd = bits.f() + descriptorLength;
                        if (descriptorTag == 2) {
                            int innerType = bits.i(16);
                            bits.t(8);
                            if (innerType == 3) {
                                while (bits.f() < descriptorEnd) {
                                    int baseLength = bits.i(8);
                                    byte[] baseBytes = new byte[baseLength];
                                    bits.l(baseBytes, baseLength);
                                    urlBase = new String(baseBytes, d_2.a);
                                    int skipCount = bits.i(8);
                                    for (int index = 0; index < skipCount; index++) {
                                        bits.u(bits.i(8));
                                    }
                                }
                            }
                        } else if (descriptorTag == 21) {
                            byte[] pathBytes = new byte[descriptorLength];
                            bits.l(pathBytes, descriptorLength);
                            urlPath = new String(pathBytes, d_2.a);
                        }
                        // End marks are in the same units as f(), and q is called with them times
                        // eight after every descriptor and every loop, whatever tag was seen.
                        bits.q(descriptorEnd * 8);
                    }
                    bits.q(loopEnd * 8);
                    if (urlBase != null && urlPath != null) {
                        entries.add(new AitEntry(controlCode, urlBase.concat(urlPath)));
                    }
                }
                if (entries.isEmpty()) {
                    return null;
                }
                return new C_2(entries);
            default:
                B_2[] records = {readRecord(new m_2(byteBuffer.array(), byteBuffer.limit()))};
                return new C_2(records);
        }
    }
}
