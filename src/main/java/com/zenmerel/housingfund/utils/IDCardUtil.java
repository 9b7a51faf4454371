/*
 * Validates an 18-character resident ID number in three steps, each of which can return false: the
 * shape of the string, a real birth date in positions 7 to 14, and the final check character.
 */
package com.zenmerel.housingfund.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验：格式、出生日期、校验码
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean IDCardValidate(String idCard) {
        // After trimming, accepts exactly 18 characters: a nonzero first digit, 16 digits, then a
        // digit or X in either case.
        if (idCard == null || !idCard.trim().matches("[1-9]\\d{16}[0-9Xx]")) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        String birthday = id.substring(6, 14);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // Strict parsing rejects impossible dates, such as month 13 or day 32, instead of
            // rolling them over.
            format.setLenient(false);
            Date date = format.parse(birthday);
            // Birth dates in the future or before the year 1900 fail.
            if (date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The first 17 digits are multiplied by their weights and summed. The sum mod 11 picks the
        // expected last character; for example, a sum of 189 gives 189 % 11 = 2, which expects X.
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }
}
