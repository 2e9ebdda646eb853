/*
 * Base activity that sets the subclass's layout, injects ARouter fields, runs initView and keeps
 * itself on ActivityStack until destroyed. It also clears the status bar, reports resume and pause
 * to MobclickAgent, and hides the keyboard on touches outside the focused EditText.
 */
package com.example.module_base.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.obbedex.common.base.ActivityStack
import com.obbedex.common.widget.StatusBarUtil
import com.umeng.analytics.MobclickAgent
import com.zhy.autolayout.AutoLayoutActivity

abstract class BaseKotlinActivity : AutoLayoutActivity(){
     /**
     * 布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * [初始方法]
     */
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view and injection come before initView so subclasses can find views and use
        // routed fields there.
        setContentView(getLayoutId())
        ARouter.getInstance().inject(this)
        initView()
        ActivityStack.getInstance().push(this)
        SetTranslanteBar()
    }
    //状态栏全透明
    fun SetTranslanteBar(){
        StatusBarUtil.setTransparent(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        // The event always continues to super, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(event)
    }


    private fun isShouldHideKeyboard(v: View?, event: MotionEvent?): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Strict comparisons treat edges as outside: for a field at (100,200) sized 300x50, a
            // touch at (50,220) returns true.
            return !(event!!.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder) {
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // Balances the push made in onCreate.
        ActivityStack.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
