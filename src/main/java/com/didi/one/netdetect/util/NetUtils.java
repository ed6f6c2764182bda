package com.didi.one.netdetect.util;

import java.util.regex.Pattern;

public class NetUtils {

    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");

    /** A dotted IPv4 address or an IPv6 address (hex groups with colons). */
    public static boolean isIpAddress(String text) {
        return text != null && (IPV4.matcher(text).matches() || text.matches("[0-9a-fA-F:]*:[0-9a-fA-F:.]*"));
    }
}
