package parsing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the system's ANR message (the process error's long text) for AnrEvent. */
public final class AnrMessageParser {
    private static final Pattern TOTAL = Pattern.compile("([0-9.]+)% TOTAL");
    private static final Pattern REASON = Pattern.compile("Reason: (.*)");

    private AnrMessageParser() {
    }

    /**
     * {CPU percent before, CPU percent after, reason}: the first two "N% TOTAL" figures (the sample before
     * and the one after the ANR) and the text after "Reason: "; each is null when the message lacks it.
     */
    public static Object[] parseCpuInfo(String message) {
        Object[] result = new Object[3];
        Matcher total = TOTAL.matcher(message);
        for (int i = 0; i < 2 && total.find(); i++) {
            result[i] = total.group(1);
        }
        Matcher reason = REASON.matcher(message);
        if (reason.find()) {
            result[2] = reason.group(1).trim();
        }
        return result;
    }
}
