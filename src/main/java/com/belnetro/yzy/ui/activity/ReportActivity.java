/*
 * Lets the user report a post or a comment. initData reads the reported item from intent extras
 * and asks the presenter for report categories, and the presenter answers through showReportTypes,
 * which fills a two-column grid. If the response carries an existing informId, the matching
 * category is pre-checked and the submit button is disabled; otherwise tapping an item makes it
 * the checked one. The submit button sends the checked category's id through reportInformation or
 * reportComment, and showReportResult closes the screen on result code "01".
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_base.base.BaseResponse;
import com.example.module_base.util.ToastUtils;
import com.belnetro.yzy.entity.ReportTypeEntity;
import com.belnetro.yzy.ui.adapter.ReportListAdapter;
import com.belnetro.yzy.ui.contract.ReportContract;
import com.belnetro.yzy.ui.presenter.ReportPresenter;
import com.jakewharton.rxbinding.view.RxView;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends BaseActivity<ReportPresenter, ReportContract.Model> implements ReportContract.View {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.belnetro.yzy.R.id.left_txt)
    TextView leftTxt;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belnetro.yzy.R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(com.belnetro.yzy.R.id.liner_top)
    LinearLayout linerTop;
    @BindView(com.belnetro.yzy.R.id.recycler_report)
    RecyclerView recyclerReport;
    @BindView(com.belnetro.yzy.R.id.txt_go)
    TextView txtGo;
    @BindView(com.belnetro.yzy.R.id.txt_reoprt_comment)
    TextView txtReoprtComment;
    String commentReportName;
    String commentReport;
    String commentId;
    String replyCommentId;//被回复的人的回复ID
    ReportListAdapter adapter;
    /**
     * isReply, commentType and replyCommentId are read in initData and passed unchanged to the
     * presenter's comment query and report calls.
     */
    private int isReply;
    private String commentType;
    private int replyType;

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_report;
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initView() {
    // The presenter calls made in initData go through this attachment of the view and the model.
    presenter.attach(this, model);
    }

    @Override
    public void initData() {
    commentReportName = getIntent().getStringExtra("commentReportName");
    commentReport = getIntent().getStringExtra("commentReport");
    commentType=getIntent().getStringExtra("commentType");
    // Missing int extras default to 0, so without a "replyType" extra the screen reports a post.
    isReply = getIntent().getIntExtra("isReply", 0);
    replyType = getIntent().getIntExtra("replyType", 0);
    replyCommentId=getIntent().getStringExtra("reply_comment_id");
    commentId = getIntent().getStringExtra("comment_id");
    tvTitle.setText("举报");
    // The report_user format string is filled with the reported user's name first, then the
    // reported content.
    txtReoprtComment.setText(String.format(getString(com.belnetro.yzy.R.string.report_user), commentReportName, commentReport));
    adapter = new ReportListAdapter();
    recyclerReport.setAdapter(adapter);
    recyclerReport.setLayoutManager(new GridLayoutManager(this, 2));
       // replyType 0 reports a post (topic report types and reportInformation); any other value a
       // comment or reply (comment report types and reportComment).
       if (replyType==0) {
            presenter.queryReportContentOfInformation(commentId);
        }else {
            presenter.queryReportContentOfComment(commentType,isReply,commentId,replyCommentId);
        }
        // click stream throttled to one click per 2 seconds
        RxView.clicks(txtGo).throttleFirst(2L, TimeUnit.SECONDS).subscribe(aVoid -> {
            // A value of -1 means no item is checked, which includes the case where the categories
            // have not loaded yet.
            if (getCheckedPosition() == -1) {
                ToastUtils.showToast("请选择举报分类", 1000);
            } else {
                // The category sent is the item's id, not its position in the grid.
                int type = adapter.getData().get(getCheckedPosition()).getId();
                if (replyType==0) {
                    presenter.reportInformation(type, commentId);
                }else {
                    presenter.reportComment(commentType,isReply,commentId,replyCommentId,type);

                }
            }
        });
    }

    /**
     * Scans the whole list and keeps the last checked index, so if several items are checked the
     * highest index wins. It returns -1 for an empty list or when nothing is checked.
     */
    private int getCheckedPosition() {
        int p = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getCheck()) {
                p = i;
            }
        }
        return p;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the image_close click handler from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void showReportResult(BaseResponse bataEntity) {
        ToastUtils.showToast(bataEntity.getMsg(), 1000);
        // Only result code "01" closes the screen; any other code shows the message and leaves the
        // screen open.
        if (bataEntity.getResultCode().equals("01")) {
            finish();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void showReportTypes(ReportTypeEntity reportTypeEntity) {
        // Putting the constant first means a null result code falls through to the else branch.
        if ("01".equals(reportTypeEntity.getResultCode())) {
                 // An empty or null informId leads to the selectable state. A non-empty one is the
                 // id of a category already reported, which is shown checked with the button
                 // disabled.
                 if (TextUtils.isEmpty(reportTypeEntity.getDatas().getInformId())) {
                txtGo.setBackgroundResource(com.belnetro.yzy.R.drawable.bnt_sure_bg);
                txtGo.setText("举报");
                // Because every item is cleared first, check is always false here, so a tap always
                // checks exactly the tapped item. Tapping that item again does not uncheck it.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    for (ReportTypeEntity.Item item : (List<ReportTypeEntity.Item>) adapter.getData()) {
                        item.setCheck(false);
                    }
                    boolean check = ((ReportTypeEntity.Item) adapter.getData().get(position)).getCheck();
                    ((ReportTypeEntity.Item) adapter.getData().get(position)).setCheck(check ? false : true);
                    adapter.notifyDataSetChanged();
                });
            } else {
                 txtGo.setBackgroundResource(com.belnetro.yzy.R.drawable.btn_purchase_end_bg);
                txtGo.setText("已举报,受理中");
                txtGo.setFocusable(false);
                txtGo.setEnabled(false);
                txtGo.setClickable(false);
                for (ReportTypeEntity.Item item : reportTypeEntity.getDatas().getInformList()) {
                    // informId is compared as a string with each item id; for example, informId
                    // "3" checks the item whose id is 3.
                    if (reportTypeEntity.getDatas().getInformId().equals("" + item.getId())) {
                        item.setCheck(true);
                    }
                }
            }
            // Items are appended to whatever the adapter already holds.
            adapter.addData(reportTypeEntity.getDatas().getInformList());
        } else {
            ToastUtils.showToast(reportTypeEntity.getMsg(), 1000);
        }
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        finish();
    }
}
