/*
 * A ViewPager whose two touch overrides call ViewPager and, if the superclass throws, report the
 * event as not handled by returning false instead of letting the exception escape.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
          try {
            flag = super.onInterceptTouchEvent(ev);
          } catch (Exception e) {
          }
          return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = false;
          // Only IllegalArgumentException is caught here, while onInterceptTouchEvent catches any
          // Exception.
          try{
              flag = super.onTouchEvent(ev);
          }catch (IllegalArgumentException e){
          }
          return flag;
    }

}
