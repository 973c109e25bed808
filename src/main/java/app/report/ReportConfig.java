package app.report;

import android.content.Context;

import codec.StringDecoder;

public abstract class ReportConfig {

    public static final String keyOne   = StringDecoder.decode(new byte[] {});
    public static final String keyTwo   = StringDecoder.decode(new byte[] {});
    public static final String keyThree = StringDecoder.decode(new byte[] {});

    public static final String channelKey = StringDecoder.decode(new byte[] {});

    public static Context appContext = null;

    public static boolean enabled = false;
    /** Where the device report (ReportTask) is posted; tests point it at a local server. */
    public static String reportUrl = "https://device-report.example/v3/report";
    /** The device SDK's HTTP-DNS instance key and options, and the tag of its failure logs. */
    public static String dnsKey = "mdevice";
    public static String dnsOptions = "mdevice";
    public static String errorTag = "mdevice_error";

}
