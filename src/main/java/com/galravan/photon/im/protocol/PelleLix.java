/*
 * Static-only holder whose extension registration hook leaves the given registry unchanged.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ExtensionRegistryLite;

public final class PelleLix {
    private PelleLix() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
