/*
 * Checks whether a string is a mainland mobile number.
 */
package com.zenmerel.housingfund.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputCheckUtil {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits. The input is trimmed
     * first, and null gives false.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为大陆手机号
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
