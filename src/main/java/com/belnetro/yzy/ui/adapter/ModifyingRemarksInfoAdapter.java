/*
 * Binds the extra order fields of an order into list rows, each showing a field label, an EditText
 * with the current value and a prompt built from the required and changeable flags. Text typed
 * into a row is written straight back into that row's AdditionBean by a TextWatcher, so the
 * adapter's data list carries the edited values. getValid then scans the same list to check the
 * required ones. Because rows are recycled, each bind removes the watcher kept in the EditText's
 * tag before setting text, then attaches and stores a new one.
 */
package com.belnetro.yzy.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;

public class ModifyingRemarksInfoAdapter extends BaseQuickAdapter<MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean, BaseViewHolder> {

    public ModifyingRemarksInfoAdapter() {
        super(R.layout.modifying_remarks_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean item) {
        convertAddition(helper, item);
    }

    /**
     * The item is final so the anonymous watcher below captures this row's bean and writes edits
     * into it, not into whatever bean the view later shows.
     */
    protected void convertAddition(BaseViewHolder helper, final MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean item) {
        final EditText content = helper.getView(R.id.modifying_remarks_info_et_content);
        //先移除复用视图上的旧监听，避免填充文本时写回上一条数据
        if (content.getTag() != null && content.getTag() instanceof TextWatcher) {
            content.removeTextChangedListener((TextWatcher) content.getTag());
        }
        helper.setText(R.id.modifying_remarks_info_tv_name, item.getField() + "：");
        helper.setText(R.id.modifying_remarks_info_et_content, item.getAddition_value());

        TextView prompt = helper.getView(R.id.modifying_remarks_info_tv_bitian);
        // Only addition_is values 0 and 1 are handled; for any other value the prompt text and
        // focusability keep whatever a recycled row last had.
        if (item.getAddition_is() == 0) {
            //必填信息
            if (item.getAddition_isalter() == 1) {
                //不可修改
                prompt.setText("（*必填 注：不可修改）");
                // Turning off both focus flags keeps the value visible but stops the keyboard from
                // editing it.
                content.setFocusable(false);
                content.setFocusableInTouchMode(false);
            }else{
                //可修改
                prompt.setText("（*必填 ）");
                content.setFocusable(true);
                content.setFocusableInTouchMode(true);
            }

        } else if (item.getAddition_is() == 1) {
            //非必填信息
            if (item.getAddition_isalter() == 1) {
                //不可修改
                prompt.setText("（注：不可修改）");
                content.setFocusable(false);
                content.setFocusableInTouchMode(false);
            }else{
                //可以编辑
                prompt.setText("");
                content.setFocusable(true);
                content.setFocusableInTouchMode(true);
            }
        }
        // The hint is only set when a placeholder exists, so an empty placeholder leaves any hint
        // from a recycled row in place.
        if (!TextUtils.isEmpty(item.getPlacehold())) {
            content.setHint(item.getPlacehold());
        }
        // Puts the cursor after the last character, e.g. a value of "abc" gives selection 3.
        if (!TextUtils.isEmpty(item.getAddition_value())) {
            content.setSelection(item.getAddition_value().length());
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so the bean holds the latest text without a separate save
                // step.
                item.setAddition_value(s.toString());
            }
        };
        content.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this recycled view can find and remove it.
        content.setTag(watcher);
    }

    /**
     * Returns false at the first required entry (addition_is 0) whose value is null or empty.
     * Optional entries never fail, and an empty list returns true.
     */
    public boolean getValid() {
        for (MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean bean : getData()) {
            if (bean.getAddition_is() == 0 && TextUtils.isEmpty(bean.getAddition_value())) {
                return false;
            }
        }
        return true;
    }
}
