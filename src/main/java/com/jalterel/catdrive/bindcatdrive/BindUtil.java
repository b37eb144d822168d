/*
 * Static helpers used around binding: two flag constants, a lookup of this device's first
 * non-loopback IP address, and a length test on an sn string.
 */
package com.jalterel.catdrive.bindcatdrive;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class BindUtil {
    /**
     * Two distinct flag values; nothing in this class reads them.
     */
    public static final int BINDNEWCAT_NOTNEED_CLEARTOP = 0x01;
    public static final int BINDNEWCAT_NEED_CLEARTOP = 0x02;

    /**
     * 获取本地IP函数
     */
    public static String getLocalIpAddress() {
        // Any exception during enumeration is swallowed, so a failure and a missing match both end
        // in the "" return below.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback address in enumeration order. That address
                    // may be IPv6 or link-local, since nothing filters by address family.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {

        }
        return "";
    }

    /**
     * True only for a length of exactly 20, so a 20-character sn gives true and a 12-character one
     * gives false. A null sn throws NullPointerException.
     */
    public static boolean stringIsMac(String sn){
        if (sn.length() == 20){
           return true;
        }
        return false;
    }
}
