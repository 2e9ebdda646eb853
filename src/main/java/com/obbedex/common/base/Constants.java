/*
 * Holds one app-wide static string that any code can read or reassign.
 */
package com.obbedex.common.base;

//静态变量常量,整个APP都可以使用
public class Constants {

    public static String value="YZY";
}
