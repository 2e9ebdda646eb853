package com.obbedex.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格显示格式
 */
public class PriceFormatUtils {

    /**
     * Rounds half up to two decimals and drops trailing zeros: 12.0 gives "12", 12.50 gives
     * "12.5" and 0.125 gives "0.13".
     */
    public static String format(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
