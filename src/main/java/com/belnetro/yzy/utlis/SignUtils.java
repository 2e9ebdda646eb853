package com.belnetro.yzy.utlis;

import com.example.module_base.util.SpUtils2;

/**
 * The FKEY field that requests carry.
 */
public class SignUtils {

    public static String getFkey() {
        return SpUtils2.INSTANCE.getFkey();
    }
}
