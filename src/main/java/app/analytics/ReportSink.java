/*
 * Posts parameter maps with bytes, and uploads named files.
 */
package app.analytics;

import java.io.File;
import java.util.HashMap;

public interface ReportSink {
   String post(HashMap params, byte[] data);

   void uploadFile(File file, String name, HashMap params);
}
