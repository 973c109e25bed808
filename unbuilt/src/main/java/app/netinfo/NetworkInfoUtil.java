/*
 * Reports Android network details. getNetworkType2 turns the active connection into a label
 * string. getTrafficStats collects four TrafficStats byte counters. getIpAddresses records
 * addresses and netmasks for selected interfaces, using NetworkAddressUtil's pattern and
 * getNetmask. Service names, map keys, labels and the permission name all come from
 * Alignment.nativeCommandString.
 */
package app.netinfo;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import app.fep.Alignment;
import app.net3.NetworkUtils;
import app.util4.AppContext2;
import app.util4.Defaults;

import java.net.SocketException;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class NetworkInfoUtil {

    static {
        // Runs once when the class loads, before any method here; its result is discarded.
        Alignment.nativeCommandString(new byte[]{});
    }

    /**
     * Returns a label for the active connection; -101 stands for Wi-Fi, -1 for no connection.
     *
     * @return String
     */
    public static String getNetworkType2() {
        // Starts at 0, so a connected network that is neither Wi-Fi nor mobile, or any exception,
        // ends in the case 0 label.
        int dataNetworkType0 = 0;
        String str;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) NetworkUtils.context.getSystemService(Alignment.nativeCommandString(
                            new byte[]{}));
            NetworkInfo aNInfo = cm.getActiveNetworkInfo();

            // A missing, unavailable or disconnected active network is reported with the sentinel
            // -1.
            if (aNInfo == null || !aNInfo.isAvailable() || !aNInfo.isConnected()) {
                dataNetworkType0 = -1;
            } else {
                int nType = aNInfo.getType();

                if (nType == ConnectivityManager.TYPE_WIFI) {
                    dataNetworkType0 = -101;
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager teleMgr =
                            (TelephonyManager) NetworkUtils.context.getSystemService(
                                    Alignment.nativeCommandString(new byte[]{}));

                    // On mobile, the telephony network type code becomes the switch value; the
                    // switch has labels for codes 0 through 15.
                    dataNetworkType0 = teleMgr.getNetworkType();
                }
            }
        } catch (Exception e) {
            int err = Defaults.fallbackValue;
        }

        // Each case maps one value to its own label string from Alignment; -1 and -101 are the
        // sentinels set above.
        switch (dataNetworkType0) {

            case -1:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case -101:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 0:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 10:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 11:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 12:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 13:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 14:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 15:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 1:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 2:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 3:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 4:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 5:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 6:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 7:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 8:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            case 9:
                str = Alignment.nativeCommandString(new byte[]{});
                break;

            default:
                // Any other code, such as a telephony type above 15, is formatted into a template
                // string from Alignment so the raw number is still reported.
                str = String.format(Alignment.nativeCommandString(new byte[]{}), dataNetworkType0);
        }

        return str;
    }

    /**
     * Returns the mobile receive, mobile transmit, total transmit and total receive byte counters,
     * in that order because the map keeps insertion order.
     */
    public static LinkedHashMap getTrafficStats() {
        LinkedHashMap info = new java.util.LinkedHashMap();

        long rxMobile = 0L;
        long txMobile = 0L;
        long txTotal = 0L;
        long rxTotal = 0L;

        // TrafficStats counts bytes since device boot and returns its UNSUPPORTED value, -1, where
        // a counter is not available.
        rxMobile = TrafficStats.getMobileRxBytes();
        txMobile = TrafficStats.getMobileTxBytes();
        txTotal = TrafficStats.getTotalTxBytes();
        rxTotal = TrafficStats.getTotalRxBytes();

        // Values are boxed to Long; each key is a separate Alignment string.
        info.put(Alignment.nativeCommandString(new byte[]{}), rxMobile);
        info.put(Alignment.nativeCommandString(new byte[]{}), txMobile);
        info.put(Alignment.nativeCommandString(new byte[]{}), txTotal);
        info.put(Alignment.nativeCommandString(new byte[]{}), rxTotal);

        return info;
    }

    /**
     * Returns an empty map when the permission named by Alignment is not granted to the caller or
     * the app.
     */
    public static HashMap getIpAddresses() {
        HashMap info = new java.util.HashMap();
        String permission = Alignment.nativeCommandString(new byte[]{});

        int res = AppContext2.context.checkCallingOrSelfPermission(permission);

        String ipaddr = "", netmask = "";
        String text = "";

        if (res == PackageManager.PERMISSION_GRANTED) {
            StringBuffer appendable = new StringBuffer();
            try {
                for (java.net.NetworkInterface nic : java.util.Collections.list(
                        java.net.NetworkInterface.getNetworkInterfaces())) {
                    // Every interface name is appended with a separator, building the list that
                    // may be stored after the loop.
                    java.lang.String interfaceName = nic.getName();
                    appendable.append(interfaceName + Alignment.nativeCommandString(new byte[]{}));

                    // Reset for each interface, so an interface with no matching non-loopback
                    // address records an empty string, and when several match the last one wins.
                    ipaddr = "";
                    for (java.net.InetAddress m : java.util.Collections.list(nic.getInetAddresses())) {
                        if (!m.isLoopbackAddress()) {
                            String address = m.getHostAddress();
                            java.util.regex.Matcher matcher = NetworkAddressUtil.IP_PATTERN.matcher(address);

                            if (matcher.matches()) {
                                ipaddr = address;
                                text += ipaddr + Alignment.nativeCommandString(new byte[]{});
                            }
                        }
                    }

                    // Only two interface names, both from Alignment, get their address and netmask
                    // stored, each under its own pair of keys.
                    if (Alignment.nativeCommandString(new byte[]{}).equals(interfaceName)) {
                        info.put(Alignment.nativeCommandString(new byte[]{}), ipaddr);
                        // getNetmask reads the same interface, so its mask belongs to the address
                        // just recorded.
                        netmask = NetworkAddressUtil.getNetmask(nic);
                        info.put(Alignment.nativeCommandString(new byte[]{}), netmask);
                    } else if (Alignment.nativeCommandString(new byte[]{}).equals(interfaceName)) {
                        info.put(Alignment.nativeCommandString(new byte[]{}), ipaddr);
                        netmask = NetworkAddressUtil.getNetmask(nic);
                        info.put(Alignment.nativeCommandString(new byte[]{}), netmask);
                    }
                }

                // When the Alignment string equals the empty string, the joined interface names
                // are stored with their final character, the trailing separator, removed.
                if (Alignment.nativeCommandString(new byte[]{}).equals("")) {
                    netmask = appendable.toString();
                    info.put(Alignment.nativeCommandString(new byte[]{}), netmask
                            .substring(0, netmask.length() - 1));
                }
            } catch (SocketException e) {
                // A SocketException ends the scan, but entries already put stay in the returned
                // map.
                int err = Defaults.fallbackValue;
            }
        }

        return info;
    }
}
