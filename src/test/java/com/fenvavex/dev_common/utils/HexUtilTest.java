/*
 * Checks that getEncryptedPwd returns the 32-character lowercase hex MD5 digest of the password's
 * UTF-8 bytes, including for empty and non-ASCII input.
 */
package com.fenvavex.dev_common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexUtilTest {

    @Test
    public void encryptedPasswordIsLowercaseHexOfTheUtf8Md5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", HexUtil.getEncryptedPwd("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", HexUtil.getEncryptedPwd(""));
        assertEquals("a8105204604a0b11e916f3879aae3b0b", HexUtil.getEncryptedPwd("密码"));
    }
}
