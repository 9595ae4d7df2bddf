/*
 * Pins the input rules of VerifyUtils with examples at their edges: mobile numbers, passwords,
 * user names, letters-and-digits codes, emails, 18-character ID numbers, emoji and whitespace.
 * Each case sits just inside or just outside a length, character or check-value limit.
 */
package com.fenvavex.dev_common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerifyUtilsTest {

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        // Eleven digits starting with 1 and then 3 to 9 pass. A second digit of 2, ten or twelve
        // digits, a leading space or null all fail.
        assertTrue(VerifyUtils.isMobile("13800138000"));
        assertTrue(VerifyUtils.isMobile("19912345678"));
        assertFalse(VerifyUtils.isMobile("12800138000"));
        assertFalse(VerifyUtils.isMobile("1380013800"));
        assertFalse(VerifyUtils.isMobile("138001380001"));
        assertFalse(VerifyUtils.isMobile(" 13800138000"));
        assertFalse(VerifyUtils.isMobile(null));
    }

    @Test
    public void passwordAndAccountRules() {
        assertTrue(VerifyUtils.isPassword("abc123"));
        // Passwords are 6 to 20 letters or digits: 20 characters pass, 21 and 5 fail, and so do a
        // space and a #.
        assertTrue(VerifyUtils.isPassword("A1234567890123456789"));
        assertFalse(VerifyUtils.isPassword("abc12"));
        assertFalse(VerifyUtils.isPassword("A12345678901234567890"));
        assertFalse(VerifyUtils.isPassword("abc 123"));
        assertFalse(VerifyUtils.isPassword("abc12#"));

        assertTrue(VerifyUtils.isUserName("user_01"));
        assertTrue(VerifyUtils.isUserName("13800138000"));
        // Three characters and non-Latin letters are rejected; underscores and an all-digit name
        // are allowed.
        assertFalse(VerifyUtils.isUserName("ab1"));
        assertFalse(VerifyUtils.isUserName("用户名称"));

        assertTrue(VerifyUtils.isLettersAndDigits("91440300Ab12"));
        assertFalse(VerifyUtils.isLettersAndDigits("9144-0300"));
        // The empty string is rejected, so at least one character is needed.
        assertFalse(VerifyUtils.isLettersAndDigits(""));
    }

    @Test
    public void emailNeedsNameDomainAndTopLevel() {
        assertTrue(VerifyUtils.isEmail("li.ming+bill@mail.example.com"));
        // A domain with no dotted top level fails, as do an empty name before the @ and a space.
        assertFalse(VerifyUtils.isEmail("li.ming@example"));
        assertFalse(VerifyUtils.isEmail("@example.com"));
        assertFalse(VerifyUtils.isEmail("li ming@example.com"));
    }

    @Test
    public void idCardNeedsADateAndItsCheckCharacter() {
        // The last character is a check value over the first 17, and a lower-case x is accepted as
        // well as X.
        assertTrue(VerifyUtils.isValidate18Idcard("11010519491231002X"));
        assertTrue(VerifyUtils.isValidate18Idcard("11010519491231002x"));
        // 2000 is a leap year, so 29 February passes the date check.
        assertTrue(VerifyUtils.isValidate18Idcard("110105200002290013"));
        // wrong check character
        assertFalse(VerifyUtils.isValidate18Idcard("110105194912310021"));
        // 1900 is no leap year; month 13
        assertFalse(VerifyUtils.isValidate18Idcard("110105190002290017"));
        assertFalse(VerifyUtils.isValidate18Idcard("110105194913310021"));
        assertFalse(VerifyUtils.isValidate18Idcard("11010519491231002"));
    }

    @Test
    public void emojiAndSpacesAreFound() {
        // A face given as a surrogate pair, and a heart followed by a variation selector, both
        // count as emoji.
        assertTrue(VerifyUtils.hasEmoji("张三\uD83D\uDE00"));
        assertTrue(VerifyUtils.hasEmoji("好\u2764\uFE0F"));
        assertFalse(VerifyUtils.hasEmoji("张三 Li"));
        // a rare character outside the basic plane is no emoji
        assertFalse(VerifyUtils.hasEmoji("\uD842\uDFB7田"));

        assertTrue(VerifyUtils.containSpace("某某 公司"));
        // A tab counts as space, not only the space character.
        assertTrue(VerifyUtils.containSpace("91440300\t"));
        assertFalse(VerifyUtils.containSpace("某某公司"));
    }
}
