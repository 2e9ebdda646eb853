/*
 * A two-tab header built from an inflated layout: a left and a right section, each with a label
 * and an indicator image below it. Tapping a section, or calling setMyCustiomTabPos, gives the
 * chosen side 18sp black text and a visible indicator, and gives the other side 16sp grey text
 * with its indicator GONE. Only taps notify the listener, with 1 for left and 2 for right.
 * setTabName sets both labels and then sizes each indicator to its label's measured width.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;

/**
 * 类名字：CustomTab TabLayout
 */

public class CustomTabWang extends ConstraintLayout {


    /**
     * With this view as root, inflate attaches the layout and returns this view, so the lookups
     * below search this view's own children.
     */
    private View rootView;
    private LinearLayout tabLayout;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView leftArrow;//左边下方指示器
    private ImageView rightArrow;//右边下方指示器
    private TextView leftText;//左边文本
    private TextView rightText;//右边文本
    /**
     * May be null; taps still restyle the tabs but report nothing.
     */
    private OnTabSelectedListener tabListener;
    /**
     * Pixel widths from the latest call to updateIndicatorWidth.
     */
    private int leftTextWidth, rightTextWidth;

    public CustomTabWang(Context context) {
        this(context, null);
    }

    public CustomTabWang(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabWang(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        rootView = inflate(context, R.layout.my_custom_tablayout, this);
        tabLayout = rootView.findViewById(R.id.my_custom_tablayout_ll);
        leftLayout = rootView.findViewById(R.id.my_custom_tablayout_ll_left);
        rightLayout = rootView.findViewById(R.id.my_custom_tablayout_ll_right);
        leftText = rootView.findViewById(R.id.my_custom_tablayout_tv_left);
        rightText = rootView.findViewById(R.id.my_custom_tablayout_tv_right);
        leftArrow = rootView.findViewById(R.id.my_custom_tablayout_iv_left_below);
        rightArrow = rootView.findViewById(R.id.my_custom_tablayout_iv_right_below);

        //布局的点击事件
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same styling as setMyCustiomTabPos(1); both places must change together to keep
                // taps and programmatic selection looking the same.
                leftText.setTextSize(18);
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.VISIBLE);
                rightText.setTextSize(16);
                rightText.setTextColor(Color.parseColor("#666666"));
                leftText.setTextColor(Color.BLACK);
                if (tabListener != null) {
                    // The left tab is reported as 1, not 0.
                    tabListener.onTabSelected(1);
                }

            }
        });
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightText.setTextSize(18);
                leftText.setTextSize(16);
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.GONE);
                leftText.setTextColor(Color.parseColor("#666666"));
                rightText.setTextColor(Color.BLACK);
                if (tabListener != null) {
                    // The right tab is reported as 2.
                    tabListener.onTabSelected(2);
                }
            }
        });
    }

    /**
     * 按文本宽度更新指示器宽度
     */
    private void updateIndicatorWidth() {
        //文本宽度父布局没有明确大小或者没有父布局时
        int makeMeasureSpec;
        // An UNSPECIFIED spec with size 0 lets each TextView report its natural text width,
        // unaffected by the parent and valid even before layout.
        makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        //传一个测量规则
        leftText.measure(makeMeasureSpec, makeMeasureSpec);
        rightText.measure(makeMeasureSpec, makeMeasureSpec);
        leftTextWidth = leftText.getMeasuredWidth();
        rightTextWidth = rightText.getMeasuredWidth();
        // The cast requires each indicator's parent in the layout to be a LinearLayout; any other
        // parent makes it throw ClassCastException.
        LinearLayout.LayoutParams leftLayoutParams =
                (LinearLayout.LayoutParams) leftArrow.getLayoutParams();
        LinearLayout.LayoutParams rightLayoutParams =
                (LinearLayout.LayoutParams) rightArrow.getLayoutParams();
        leftLayoutParams.width = leftTextWidth;
        rightLayoutParams.width = rightTextWidth;
        // Setting the params again is what triggers a new layout with the new width.
        leftArrow.setLayoutParams(leftLayoutParams);
        rightArrow.setLayoutParams(rightLayoutParams);

    }

    //提供一个tab选择监听
    public void setOnTabSelectedListener(OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    //设置TabLayout位置显示状态
    public void setMyCustiomTabPos(int position) {
        // Any value other than 1 or 2 leaves the tabs as they are. The listener is not called
        // here.
        if (position == 1) {
            leftText.setTextSize(18);
            rightText.setTextSize(16);
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);
            leftText.setTextColor(Color.BLACK);
            rightText.setTextColor(Color.parseColor("#666666"));

        } else if (position == 2) {
            rightText.setTextSize(18);
            leftText.setTextSize(16);
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
            leftText.setTextColor(Color.parseColor("#666666"));
            rightText.setTextColor(Color.BLACK);

        }
    }


    //标题栏tab监听事件
    public interface OnTabSelectedListener {
        /**
         * Receives 1 for the left tab and 2 for the right.
         */
        void onTabSelected(int position);
    }

    /**
     * Reads tabs[0] for the left label and tabs[1] for the right. An array with one entry throws
     * at tabs[1], and an empty array keeps the current labels and only re-measures.
     */
    public void setTabName(String[] tabs) {
        //设置左右两个tab的文本
        for (int i = 0; i < tabs.length; i++) {
            leftText.setText(tabs[0]);
            rightText.setText(tabs[1]);
        }
        //调用方法更新宽度
        updateIndicatorWidth();

    }


}
