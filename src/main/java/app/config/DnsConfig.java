package app.config;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** HTTP-DNS settings: answers that point nowhere (loopback, unspecified) are not kept on disk. */
public final class DnsConfig {
    public static final List invalidIpPatterns = Arrays.asList(Pattern.compile("^127\\."), Pattern.compile("^0\\.0\\.0\\.0$"));
}
