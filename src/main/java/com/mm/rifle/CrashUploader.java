/*
 * Runs uploads on ThreadUtils instead of the caller's thread, reading each .json file in the crash
 * home directory as UTF-8 text and posting it to the crash upload URL.
 */
package com.mm.rifle;

import com.mm.rifle.http.RifleHttp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Uploads the reports waiting in the crash folder; each one accepted by the server is deleted. */
public final class CrashUploader {
    private CrashUploader() {
    }

    public static void handleLocalFiles() {
        ThreadUtils.execute(CrashUploader::uploadAll);
    }

    static void uploadAll() {
        String home = Global.crashHomeDir;
        // No home directory, or one that cannot be listed, gives null and nothing is sent.
        File[] files = home == null ? null : new File(home).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                // A false result keeps the file for a later run.
                if (RifleHttp.postJson(RifleApi.uploadCrashUrl, body)) {
                    file.delete();
                }
            } catch (Exception e) {
                // A failure on one file is logged and the loop goes on; that file stays on disk.
                CrashLog.e("upload " + file.getName() + " failed", e);
            }
        }
    }
}
