/*
 * getEncryptedPwd digests the password's UTF-8 bytes with MD5 and hands the 16 bytes to encodeHex,
 * which writes two lowercase hex characters per byte, 32 in all.
 */
package com.fenvavex.dev_common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex encoding of digests. The password form the app sends and stores is the lowercase hex of
 * the MD5 digest of the password's UTF-8 bytes: "123456" gives
 * "e10adc3949ba59abbe56e057f20f883e".
 */
public class HexUtil {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String getEncryptedPwd(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null password throws NullPointerException at getBytes.
            return encodeHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String encodeHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed and >> keeps the sign, so the mask is needed: -31 shifts to
            // -2, and -2 & 0x0f is 14, written "e".
            chars[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
