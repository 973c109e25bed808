package app.analytics;

import java.io.File;
import java.util.HashMap;

public interface ReportSink {
   String encodeToString(HashMap params, byte[] data);

   void writeReport(File file, String name, HashMap params);
}
