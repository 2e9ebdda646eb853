/*
 * Holds two int fields and a url string as public fields, with no accessors.
 */
package com.belnetro.yzy.entity;

public class PhotoInfo {


    public int h;
    public String url;
    public int w;
}
