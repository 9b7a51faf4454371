package com.zenmerel.housingfund.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules the calculators, the map and the login/phone forms rest on. */
public class InputRulesTest {

    @Test
    public void toolsRanges() {
        // loan amount 1..200 (万) and years 1..50, both ends allowed
        assertTrue(Tools.isMiddle(200, 1, "200"));
        assertTrue(Tools.isMiddle(50, 1, "1"));
        assertTrue(Tools.isMiddle(200, 1, " 35.5"));
        assertFalse(Tools.isMiddle(200, 1, "200.01"));
        assertFalse(Tools.isMiddle(50, 1, "0.9"));
        assertFalse(Tools.isMiddle(50, 1, "十年"));
        // house price must exceed the down payment
        assertTrue(Tools.isBig("100", "99.5"));
        assertFalse(Tools.isBig("100", "100"));
        assertFalse(Tools.isBig("", "1"));
        // map coordinates
        assertTrue(Tools.isDouble("31.86"));
        assertFalse(Tools.isDouble(""));
        assertFalse(Tools.isDouble(null));
    }

    @Test
    public void idCardNumbers() {
        assertTrue(IDCardUtil.IDCardValidate("11010519491231002X"));
        assertTrue(IDCardUtil.IDCardValidate("11010519491231002x"));
        assertTrue(IDCardUtil.IDCardValidate("440304200002291236"));
        // wrong check digit
        assertFalse(IDCardUtil.IDCardValidate("110105194912310021"));
        // 2001-02-29 is no date (check digit right)
        assertFalse(IDCardUtil.IDCardValidate("440304200102291233"));
        // 15 digits, letters
        assertFalse(IDCardUtil.IDCardValidate("110105491231002"));
        assertFalse(IDCardUtil.IDCardValidate("1101051949123100AX"));
    }

    @Test
    public void mobileNumbers() {
        assertTrue(InputCheckUtil.checkPhoneNumber("13800138000"));
        assertTrue(InputCheckUtil.checkPhoneNumber("19912345678"));
        assertFalse(InputCheckUtil.checkPhoneNumber("12800138000"));
        assertFalse(InputCheckUtil.checkPhoneNumber("1380013800"));
        assertFalse(InputCheckUtil.checkPhoneNumber(null));
    }
}
