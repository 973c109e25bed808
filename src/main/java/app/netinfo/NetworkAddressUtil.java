/*
 * Builds a netmask string for a network interface from the prefix length of its addresses. Only
 * addresses whose host text fully matches IP_PATTERN are used. The four octets are joined with a
 * separator string from Alignment. NetworkInfoUtil.getIpAddresses uses the same pattern to filter
 * addresses and calls getNetmask for selected interfaces.
 */
package app.netinfo;

import app.fep.Alignment;

public abstract class NetworkAddressUtil {

    /**
     * Compiled once from a string returned by Alignment; callers use matches(), so the whole host
     * address text must fit the pattern, not just a part of it.
     */
    public static final java.util.regex.Pattern IP_PATTERN = java.util.regex.Pattern.compile(Alignment.nativeCommandString(new byte[]{}));

    /**
     * Gets the netmask of the last matching address of a network interface.
     * @param networkInterface NetworkInterface
     * @return mask as a string.
     */
    public static java.lang.String getNetmask(java.net.NetworkInterface networkInterface) {
        java.lang.String netmask = "";
        java.util.List < java.net.InterfaceAddress > addresses = networkInterface.getInterfaceAddresses();
        java.util.Iterator < java.net.InterfaceAddress > iterator = addresses.iterator();
        while (iterator.hasNext()) {
            java.net.InterfaceAddress address = iterator.next();
            java.net.InetAddress inetAddress = address.getAddress();
            java.lang.String hostAddress = inetAddress.getHostAddress();
            java.util.regex.Matcher matcher = IP_PATTERN.matcher(hostAddress);
            // Each matching address overwrites netmask, so after the loop only the last match
            // counts.
            if (matcher.matches()) {
                // Worked example: prefix length 24 gives 32 - 24 = 8, and -1 shifted left by 8 is
                // 0xFFFFFF00, which splits into the octets 255, 255, 255 and 0.
                int shortAddress = 32;
                shortAddress -= address.getNetworkPrefixLength();
                shortAddress = 0xffffffff << shortAddress;
                int a = shortAddress >> 24 & 0xff;
                int b = shortAddress >> 16 & 0xff;
                int c = shortAddress >> 8 & 0xff;
                int d = shortAddress & 0xff;
                // The separator is appended after every octet, including the last, and the next
                // line removes that trailing one.
                netmask = a + Alignment.nativeCommandString(new byte[]{}) + b + Alignment.nativeCommandString(new byte[]{}) + c + Alignment.nativeCommandString(new byte[]{}) + d + Alignment.nativeCommandString(new byte[]{});
            }
        }
        // Drops the final character to remove the trailing separator; when nothing matched,
        // netmask stays empty and is returned unchanged.
        if (netmask.length() > 1) {
            netmask = netmask.substring(0, netmask.length() - 1);
        }
        return netmask;
    }

}
