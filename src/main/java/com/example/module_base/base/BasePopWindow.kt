/*
 * Shows a popup inflated from a layout, sized to its content, focusable and closed by touches
 * outside it. showAtCenter first adds a full-screen semi-transparent mask through the
 * WindowManager as a sub-window of the anchor's window, then shows the popup centred above it.
 * dismiss, and Back on the mask, take the mask away again, so maskView is set only while a popup
 * is shown. The listener setters attach clicks to the pop_left and pop_right views when the layout
 * has them, and forward them to one shared listener.
 */
package com.example.module_base.base

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.example.module_base.R

/**
 * @ClassName BasePopWindow
 * @Description pop
 */
@Suppress("DEPRECATION")
open class BasePopWindow(context: Context, layoutId: Int) : PopupWindow() {

    var context: Context = context
    private var wm: WindowManager
    /**
     * Set only by setTwoListener or setOneListener; the click handlers read it when a click
     * happens, so the most recently passed listener receives every click.
     */
    private lateinit var onClickListener: OnPopItemSelectClickListener

    private var maskView: View? = null

    init {
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        initType()
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        // Inflated with a null parent, so root layout attributes in the XML are not applied.
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
        Log.d("====","BasePopWindow")
    }

    fun setTwoListener(onClickListener: OnPopItemSelectClickListener) {
        this.onClickListener = onClickListener
        // Either view is null when the layout lacks that id, and the safe calls then skip it.
        val leftView = contentView.findViewById<View>(R.id.pop_left)
        val rightView = contentView.findViewById<View>(R.id.pop_right)
        leftView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@BasePopWindow.onClickListener.leftClick()
            }
        })
        rightView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@BasePopWindow.onClickListener.rightClick()
            }
        })
    }


    fun setOneListener(onClickListener: OnPopItemSelectClickListener) {
        this.onClickListener = onClickListener
        val leftView = contentView.findViewById<View>(R.id.pop_left)
        leftView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@BasePopWindow.onClickListener.leftClick()
            }
        })
    }

    fun setTitleStr(str: String) {
        val titleView = contentView.findViewById<TextView>(R.id.tv_pop_title)
        if (titleView != null) {
            titleView.text = str
        }
    }

    interface OnPopItemSelectClickListener {
        fun rightClick()
        fun leftClick()
    }

    fun showAtCenter(view: View) {
        //显示蒙版
        addMaskView(view.windowToken)
        // The mask is added first, and the popup's higher sub-window type keeps the popup drawn
        // above it.
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    private fun addMaskView(token: IBinder) {
        val params = WindowManager.LayoutParams()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.format = PixelFormat.TRANSLUCENT
        params.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW
        params.token = token
        params.windowAnimations = android.R.style.Animation_Toast
        // A new mask view is made on each call.
        maskView = View(context)
        maskView!!.setBackgroundColor(0x7f000000)
        maskView!!.fitsSystemWindows = false
        // Back on the mask removes only the mask and consumes the event, leaving the popup open;
        // any other key is passed on.
        maskView!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMaskView()
                    return true
                }
                return false
            }
        })
        // The anchor's token attaches the mask to the anchor's window as a sub-window.
        wm.addView(maskView, params)
    }

    private fun removeMaskView() {
        if (maskView != null) {
            // Removed at once, not deferred, and the field is cleared so a second dismiss does
            // nothing.
            wm.removeViewImmediate(maskView)
            maskView = null
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun initType() {
        // Two above the mask's FIRST_SUB_WINDOW type, so the popup is layered over the dim view.
        windowLayoutType = WindowManager.LayoutParams.FIRST_SUB_WINDOW + 2
    }

    override fun dismiss() {
        // The mask goes before the popup closes, so the dim view does not outlive the popup on any
        // path that calls dismiss().
        removeMaskView()
        super.dismiss()
    }

}
