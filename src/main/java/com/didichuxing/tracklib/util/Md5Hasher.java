/*
 * Gives the MD5 of the bytes as hex. BigInteger with sign 1 reads the digest as non-negative, and
 * %032x puts back the leading zeros that the number drops.
 */
package com.didichuxing.tracklib.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    /** MD5 of the bytes, 32 lowercase hex digits. */
    public static String hash(byte[] data) throws NoSuchAlgorithmException {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }
}
