/*
 * Joins the ten fields as name=value pairs separated by '&', in the order of the fields table.
 */
package app.report;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** The device report's request body (ReportTask): its fields, form-encoded in UTF-8. */
public final class ReportFormEncoder {
    private ReportFormEncoder() {
    }

    public static String encodeParams(ReportParams params) {
        String[][] fields = {
                {"deviceId", params.deviceId}, {"userId", params.userId}, {"sessionId", params.sessionId},
                {"appName", params.appName}, {"channel", params.channel}, {"platform", params.platform},
                {"osVersion", params.osVersion}, {"networkType", params.networkType}, {"carrier", params.carrier},
                {"extra", params.extra}};
        StringBuilder body = new StringBuilder();
        try {
            for (String[] field : fields) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // A null field still appears with an empty value, for example "userId="; only
                // values are encoded, and names go in as written.
                body.append(field[0]).append('=').append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so the checked exception is wrapped as unchecked
            // and encodeParams declares none.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
