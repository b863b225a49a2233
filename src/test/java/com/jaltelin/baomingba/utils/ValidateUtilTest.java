/*
 * Pins the phone and identity-number checks of ValidateUtil, plus PhoneUtils' masking of a shown
 * number.
 */
package com.jaltelin.baomingba.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilTest {

    /** Sign-up forms take mobiles only; the organiser's contact number may be a landline too. */
    @Test
    public void mobileAndLandlineNumbers() {
        // Surrounding spaces are accepted. A mobile number needs eleven digits, and here a second
        // digit of 2 fails where 3 passes.
        assertTrue(ValidateUtil.isPhone(" 13812345678 "));
        assertFalse(ValidateUtil.isPhone("12812345678"));
        assertFalse(ValidateUtil.isPhone("1381234567"));
        assertFalse(ValidateUtil.isPhone("010-12345678"));

        // The second argument is false in every call here. With it, an area code, a dash and eight
        // digits pass, but only four digits after the dash fail.
        assertTrue(ValidateUtil.isPhoneOrTel("010-12345678", false));
        assertTrue(ValidateUtil.isPhoneOrTel("13812345678", false));
        assertFalse(ValidateUtil.isPhoneOrTel("010-1234", false));

        // Shown numbers hide the middle four digits; anything else is shown as it is.
        assertEquals("138****5678", PhoneUtils.formatPhone("13812345678"));
        assertEquals("010-12345678", PhoneUtils.formatPhone("010-12345678"));
    }

    /** Identity numbers on sign-up and real-name forms: province code and check digit. */
    @Test
    public void idNumberNeedsKnownProvinceAndRightCheckDigit() {
        // The same valid 18-character number passes with its final X in upper or lower case.
        assertTrue(ValidateUtil.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtil.isIdCard("11010519491231002x"));
        assertTrue(ValidateUtil.isIdCard("44030419900307123X"));
        // Changing only the last character to 1 breaks the check digit; 99 is no known province
        // code; month 13 is no valid date.
        assertFalse(ValidateUtil.isIdCard("110105194912310021"));
        assertFalse(ValidateUtil.isIdCard("99010519491231002X"));
        assertFalse(ValidateUtil.isIdCard("11010519491331002X"));
        assertFalse(ValidateUtil.isIdCard(""));
        // Older 15-digit numbers carry yyMMdd and no check digit; 16 characters are neither form.
        assertTrue(ValidateUtil.isIdCard("110105491231002"));
        assertFalse(ValidateUtil.isIdCard("110105491231002X"));
    }
}
