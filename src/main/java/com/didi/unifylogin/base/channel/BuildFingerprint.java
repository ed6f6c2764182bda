/*
 * Produces a device fingerprint string. The public getter hands the work to SecurityCollector,
 * while the private helpers hash the last-modified time of /system/build.prop with MD5, render the
 * digest as uppercase hex and keep the result in a static cache.
 */
package com.didi.unifylogin.base.channel;

import com.didichuxing.security.safecollector.SecurityCollector;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BuildFingerprint {
    /**
     * Set once by computeFingerprint; any failure stores an empty string, so later calls return it
     * without retrying.
     */
    private static volatile String cachedValue;

    public static String getFingerprint() {
        return SecurityCollector.getFingerprint();
    }

    private static final String computeFingerprint() {
        if (cachedValue != null) return cachedValue;
        try {
            File file = new File("/system/build.prop");
            // File.lastModified yields 0 when the file is missing or unreadable, so a hash is
            // still produced from "0".
            Long lastModifyTime = file.lastModified();
            String lastModifyTimeStr = lastModifyTime.toString();
            char[] md5Chars = md5Hex(lastModifyTimeStr);
            if (md5Chars == null) {
                cachedValue = "";
            } else {
                cachedValue = new String(md5Chars);
            }
        } catch (Exception e) {
            cachedValue = "";
        }
        return cachedValue;
    }


    private static final char[] md5Hex(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] bytes = digest.digest();
            // Each byte becomes two hex chars, so a 16-byte MD5 digest gives 32 chars.
            char[] resultArray = new char[bytes.length << 1];
            int b;
            for (int i = 0, j = 0; i < resultArray.length; ) {
                // Masking turns a signed byte such as -1 into 255, which then becomes "FF".
                b = bytes[j++] & 0xff;
                if (b < 0x10) {
//values below 0x10 get a leading zero
                    resultArray[i++] = '0';
                    resultArray[i++] = toHexChar(b);
                } else {
//high first
                    resultArray[i++] = toHexChar(b >> 4);
//low
                    resultArray[i++] = toHexChar(b & 0x0f);
                }
            }
            return resultArray;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final char toHexChar(final int value) {
        // Maps 0..15 to an uppercase hex digit: 9 gives '9', 10 gives 'A', 15 gives 'F'.
        return (char) (value < 10 ? value + '0' : value + 'A' - 10);
    }

}
