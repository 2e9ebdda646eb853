package com.example.module_base.util;

import java.util.regex.Pattern;

/**
 * Account checks: a mainland mobile number or an e-mail address.
 */
public class RegexUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 11 digits starting with 1 and a second digit of 3-9, for example 13812345678. */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
