/*
 * Shows a paged, expandable list of comments for the item identified by shopCommonId, and lets the
 * signed-in user post a top-level comment, reply to a comment or to a reply, and like, copy,
 * delete or report entries. Every request goes through the presenter, which answers through the
 * show* callbacks; these reset replyMode to 0 (except showMoreComments and showDeleteResult) and
 * either rebuild the list or change the adapter in place. Paging uses a cursor: lastReplyId and
 * lastCreateTime come from the last comment of each page, are sent with the next load, and are set
 * to empty strings whenever the list restarts from page one. Taps on rows set the reply state
 * (replyMode, replyParent, replyChild, replyGroupIndex), and the send button reads it, so a row
 * must be tapped before sending for a reply to be posted.
 */
package com.belnetro.yzy.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.module_base.base.BaseResponse;
import com.example.module_base.util.DateHelper;
import com.example.module_base.util.ToastUtils;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.ui.activity.ReportActivity;
import com.belnetro.yzy.ui.adapter.CommunityCommentAdapter;
import com.belnetro.yzy.ui.contract.CommentContract2;
import com.belnetro.yzy.ui.remote.VideoCommentImpl;
import com.belnetro.yzy.ui.presenter.CommentPresenter;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.belnetro.yzy.utlis.KeyboardHeightWatcher;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.TextEditTextView;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.PopupBuilder;
import com.belnetro.yzy.view.popwindow.PopupTitle;
import com.jakewharton.rxbinding.view.RxView;
import com.obbedex.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoCommentListFragment extends BaseFragment<CommentPresenter,
        VideoCommentImpl> implements CommentContract2.View2,OnLoadMoreListener,OnRefreshListener {

    /**
     * Stores the id both in the field and in the arguments Bundle, because only the arguments come
     * back when the system recreates the fragment; initData reads the id back from them.
     */
    public static VideoCommentListFragment newInstance(String shopCommonId) {
        VideoCommentListFragment videoCommentListFragment = new VideoCommentListFragment();
        videoCommentListFragment.shopCommonId = shopCommonId;
        Bundle args = new Bundle();
        args.putString("shopCommonId", shopCommonId);
        videoCommentListFragment.setArguments(args);
        return videoCommentListFragment;
    }

    /**
     * Page counter: 1 means the next result replaces the list, and a higher value means it is
     * appended. Load-more raises it; refresh, a new comment and a top-level delete set it back to
     * 1.
     */
    private int pageNum = 1;

    private CommunityCommentAdapter adapter;

    /**
     * Backing list that bindComments passes to the adapter; later pages are added to it and then
     * shown with notifyDataSetChanged rather than by rebinding.
     */
    private List<CommunityCommentDetalisEntity.DatasBeanX> comments = new ArrayList<>();

    /**
     * Count label in the list header, created in initData; showCommentResult raises commentCount
     * and rewrites this label.
     */
    TextView commentCountView;

    //0 发表评论，1 回复评论，2 回复评论下的回复
    private int replyMode = 0;

    /**
     * Group position of the comment being replied to; it is passed to postCommentReply and
     * returned in showCommentStatus, so the new reply is added under that group.
     */
    private int replyGroupIndex = 0;

    long commentCount;

    /**
     * Position of the reply that was last long-pressed; showDeleteResult removes exactly this row
     * when childReplyFlag is true.
     */
    private int replyGroupPos;
    private int replyChildPos;

    @BindView(R.id.fragment_video_comment_list_smart_layout)
    SmartRefreshLayout smartLayout;

    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;

    @BindView(R.id.detail_page_do_comment)
    TextView bt_comment;

    @BindView(R.id.fragment_video_comment_list_layout_et_comment)
    TextEditTextView et_comment;

    @BindView(R.id.activity_video_comment_zhezhao)
    View zhezhao_view;

    private String shopCommonId;

    /**
     * Cursor for the next page, taken from the last comment of the latest non-empty page; empty
     * strings ask for the first page.
     */
    private String lastReplyId;

    private String lastCreateTime;

    /**
     * Top-level comment that a reply in mode 1 or 2 belongs to; its reply_comment_id is sent as
     * both commentId and fromToId.
     */
    private CommunityCommentDetalisEntity.DatasBeanX replyParent;

    /**
     * Reply being answered in mode 2; its author becomes the toId and toName of the new reply.
     */
    private CommunityCommentDetalisEntity.DatasBeanX.DatasBean replyChild;

    public VideoCommentListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_comment_list_layout;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initView() {
        // Connects the presenter to this view and to the model, so request results come back
        // through the show* callbacks.
        presenter.attach(this, model);

    }

    @Override
    protected void initData() {
        // The Bundle copy of the id wins over the field set in newInstance, since it is the copy
        // that survives recreation.
        if (getArguments() != null) {
            shopCommonId = getArguments().getString("shopCommonId");
        }
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        // First load: empty cursor strings ask for comments from the start.
        presenter.loadComments(shopCommonId,"","");
        // Hiding the keyboard from the input field drops any pending reply target, so the next
        // send posts a top-level comment.
        et_comment.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyBoardHide(int keyCode, KeyEvent event) {
                et_comment.setHint("我说...");
                replyMode = 0;
            }
        });
        // The header is added here, before bindComments sets an adapter on the list.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.comment_all_num_layout,null);
        expandableListView.addHeaderView(header);
        commentCountView = header.findViewById(R.id.comment_all_tv_num);
        // Tapping the overlay cancels a reply in progress and hides the overlay.
        zhezhao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyMode = 0;
                et_comment.setHint("我说...");
                zhezhao_view.setVisibility(View.GONE);
            }
        });
        // The overlay follows the keyboard: it is visible while the keyboard is shown, and when
        // the keyboard hides the input goes back to top-level comment mode.
        KeyboardHeightWatcher.watch(getActivity(), new KeyboardHeightWatcher.OnKeyboardListener() {
            @Override
            public void onKeyboardShown(int i) {
                zhezhao_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int i) {
                zhezhao_view.setVisibility(View.GONE);
                et_comment.setHint("我说...");
                replyMode = 0;
                zhezhao_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {
        // Stops both spinners, because the failed request may have been a refresh or a load-more.
        smartLayout.finishLoadMore();
        smartLayout.finishRefresh();
        replyMode = 0;
        ToastUtils.showToast(errorMsg,1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A pageNum above 1 makes showCommunityComments append, and the saved cursor tells the
        // server where to continue.
        pageNum++;
        presenter.loadComments(shopCommonId,lastReplyId,lastCreateTime);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the cursor so the reload starts from the top and replaces the list.
        pageNum = 1;
        lastReplyId = "";
        lastCreateTime = "";
        presenter.loadComments(shopCommonId,lastReplyId,lastCreateTime);
    }

    @Override
    public void showCommentResult(BaseResult entity) {
        replyMode = 0;
        // On success the draft is cleared and the header count is raised locally (from 5 to 6, the
        // label reads 全部评论（6）). The list then reloads from page one so the new comment appears.
        if (entity.getResultCode() == 1){
            ToastUtils.showShortToast(entity.getMsg());
            pageNum = 1;
            et_comment.setText("");
            commentCountView.setText("全部评论（" + ( ++commentCount ) + "）");
            lastReplyId = "";
            lastCreateTime = "";
            presenter.loadComments(shopCommonId,"","");
        }else {
            ToastUtils.showToast(entity.getMsg(),1000);
        }
    }

    /**
     * Builds a fresh adapter around the list and expands every group so replies are always shown.
     * The group click listener returns true, which consumes group clicks so groups can't be
     * collapsed. Taps and long presses are handled through the adapter's listener instead.
     */
    private void bindComments(List<CommunityCommentDetalisEntity.DatasBeanX> comments){
        expandableListView.setGroupIndicator(null);
        adapter = new CommunityCommentAdapter(getActivity(), comments,expandableListView);
        expandableListView.setAdapter(adapter);
        for(int i = 0; i < comments.size(); i++)
            expandableListView.expandGroup(i);
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        adapter.setListener(new CommunityCommentAdapter.CommentListener() {
            @Override
            public void onGroupLongClick(int position) {
                // Type 0 marks a top-level comment. Setting childReplyFlag to false makes a later
                // successful delete reload the whole list instead of removing one row.
                showPopMenu(0,String.valueOf(comments.get(position).getReply_virtualuser_id()),String.valueOf(
                        comments.get(position).getReply_comment_id()),comments.get(position).getReply_content(),
                        comments.get(position).getNick_name());
                childReplyFlag = false;
            }

            @Override
            public void onGroupClick(int position) {
                // Sets replyMode to 1 through setReplyTarget, so the next send posts a reply under
                // this comment.
                showKeyboard(et_comment);
                setReplyTarget(position);
            }

            @Override
            public void onChildLongClick(int groupPos, int childPos) {
                // Remembers the reply's position so that showDeleteResult can remove just that
                // row.
                childReplyFlag = true;
                replyChildPos = childPos;
                replyGroupPos = groupPos;
                showPopMenu(1,comments.get(groupPos).getDatas().get(childPos).getFrom_vid(), comments
                        .get(groupPos).getDatas().get(childPos).getReply_comment_id(),comments.get(groupPos).getDatas()
                        .get(childPos).getReply_content(),comments.get(groupPos).getDatas()
                        .get(childPos).getFrom_name());
            }

            @Override
            public void onChildClick(int groupPos, int childPos) {
                replyMode = 2;
                showKeyboard(et_comment);
                setReplyChild(groupPos,childPos);
            }

            @Override
            public void onLoadMoreReplies(int groupPosition, String commentId, String createTime, String replyId) {
                // Asks for further replies to one comment, continuing after the given reply id and
                // time; groupPosition comes back in showMoreComments so the replies are added to
                // the right group.
                HashMap<String, Object> fetches = new HashMap<>();
                fetches.put("commentId", commentId);
                fetches.put("createTime", createTime);
                fetches.put("replyId", replyId);
                fetches.put("type", "exclusive");
                presenter.fetchCommentPage(fetches, groupPosition);
            }

            @Override
            public void onGroupLike(String commentId,int groupPosition) {
                // The like is sent only when UserUtils.loginOrRedirect returns true; groupPosition
                // comes back in showCommentActionResult.
                if (UserUtils.loginOrRedirect(getActivity())){
                    //特殊点 type = exclusive
                    HashMap<String, Object> fetches = new HashMap<>();
                    fetches.put("commentId", commentId);
                    fetches.put("type", "exclusive");
                    presenter.likeComment(fetches, groupPosition);
                }
            }
        });
    }

    /**
     * 设置回复目标
     * @param groupPos
     */
    private void setReplyTarget(int groupPos) {
        // Sets mode 1 and remembers the parent comment, so the send button posts a reply under it.
        zhezhao_view.setVisibility(View.VISIBLE);
        et_comment.setHint("回复 "+comments.get(groupPos).getNick_name());
        replyParent = comments.get(groupPos);
        replyGroupIndex = groupPos;
        replyMode = 1;
    }

    private boolean childReplyFlag = false;

    /**
     * Mode 2: the reply still goes under the same top-level comment (replyParent), and
     * replyChild's author is the addressee.
     */
    private void setReplyChild(int groupPos, int childPos) {
        zhezhao_view.setVisibility(View.VISIBLE);
        et_comment.setHint("回复 "+comments.get(groupPos).getDatas().get(childPos)
                .getFrom_name()+" 的评论:");
        replyParent = comments.get(groupPos);
        replyChild = comments.get(groupPos).getDatas().get(childPos);
        replyGroupIndex = groupPos;
        replyMode = 2;
    }

    @OnClick(R.id.fragment_video_comment_list_layout_tv_send)
    public void onClick() {
        // Branches on replyMode: 1 posts a reply under replyParent, 2 posts a reply addressed to
        // replyChild's author, and any other value posts a top-level comment. The text is trimmed,
        // so input made only of spaces counts as empty.
        if (UserUtils.loginOrRedirect(getActivity())){
            if (replyMode == 1){
                String content = et_comment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)){
                    // Without a parent nothing is sent and no message is shown.
                    if (replyParent != null) {
                        // A local reply object is built now and carried through the presenter;
                        // showCommentStatus fills in the server's id and time and adds it to the
                        // adapter, so no reload is needed.
                        final CommunityCommentDetalisEntity.DatasBeanX.DatasBean entity = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
                        entity.setCreate_time(String.valueOf(System.currentTimeMillis()));
                        entity.setFrom_img(UserUtils.getHeadImg());
                        entity.setFrom_name(UserUtils.getNickName());
                        entity.setFrom_to_id(String.valueOf(replyParent.getReply_comment_id()));
                        entity.setFrom_vid(UserUtils.getVirtualUserId());
                        entity.setReply_content(content);
                        HashMap<String, Object> comment = new HashMap<>();
                        comment.put("commentId", replyParent.getReply_comment_id());
                        comment.put("fromImg", UserUtils.getHeadImg());
                        comment.put("fromName", UserUtils.getNickName());
                        comment.put("fromToId", replyParent.getReply_comment_id());
                        comment.put("shopcommonId", shopCommonId);
                        comment.put("replyContent", content);
                        presenter.postCommentReply(comment, replyGroupIndex, entity);
                    }
                }else {
                    Toast.makeText(getActivity(),"回复内容不能为空",Toast.LENGTH_SHORT).show();
                }
            }else if (replyMode == 2){
                String content = et_comment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)){
                    if (replyParent != null && replyChild != null){
                        final CommunityCommentDetalisEntity.DatasBeanX.DatasBean entity = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
                        entity.setCreate_time(String.valueOf(System.currentTimeMillis()));
                        entity.setFrom_img(UserUtils.getHeadImg());
                        entity.setFrom_name(UserUtils.getNickName());
                        entity.setFrom_to_id(String.valueOf(replyParent.getReply_comment_id()));
                        entity.setFrom_vid(UserUtils.getVirtualUserId());
                        entity.setReply_content(content);
                        entity.setTo_name(replyChild.getFrom_name());
                        entity.setTo_id(replyChild.getFrom_vid());
                        HashMap<String, Object> comment = new HashMap<>();
                        comment.put("commentId", replyParent.getReply_comment_id());
                        comment.put("fromImg", UserUtils.getHeadImg());
                        comment.put("fromName", UserUtils.getNickName());
                        comment.put("fromToId", replyParent.getReply_comment_id());
                        // toId and toName name the addressee, while fromToId still points to the
                        // top-level comment, so the reply lands in that comment's group.
                        comment.put("toId",replyChild.getFrom_vid());
                        comment.put("toName", replyChild.getFrom_name());
                        comment.put("shopcommonId", shopCommonId);
                        comment.put("replyContent", content);
                        presenter.postCommentReply(comment, replyGroupIndex, entity);
                    }
                }else {
                    Toast.makeText(getActivity(),"回复内容不能为空",Toast.LENGTH_SHORT).show();
                }
            } else {
                // A top-level post carries type exclusive, like the like and reply-paging
                // requests.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())){
                    HashMap<String, Object> comment = new HashMap<>();
                    comment.put("content", et_comment.getText().toString().trim());
                    comment.put("shopcommonId", shopCommonId);
                    comment.put("headImg", UserUtils.getHeadImg());
                    comment.put("nickName", UserUtils.getNickName());
                    comment.put("type", "exclusive");
                    presenter.postComment(comment);
                }else {
                    ToastUtils.showShortToast("评论内容不能为空");
                }
            }
        }
    }

    @Override
    public void showCommunityComments(CommunityCommentDetalisEntity bean) {
        smartLayout.finishLoadMore();
        smartLayout.finishRefresh();
        replyMode = 0;
        if (bean.getResultCode() == 1){
            // Rebuilds when on page one or when no adapter exists yet. Otherwise it appends and
            // expands every group again, since groups added to an ExpandableListView start
            // collapsed.
            if (pageNum == 1 || adapter == null){
                comments.clear();
                comments.addAll(bean.getDatas());
                bindComments(comments);
            }else {
                comments.addAll(bean.getDatas());
                adapter.notifyDataSetChanged();
                for(int i = 0 ; i < comments.size();i++){
                    expandableListView.expandGroup(i);
                }
            }

            // The cursor moves only on a non-empty page. For example, a page whose last comment
            // has id 42 makes the next load-more send "42".
            if (bean.getDatas().size() > 0){
                lastReplyId = bean.getDatas().get(bean.getDatas().size() - 1).getReply_comment_id() + "";
                lastCreateTime = bean.getDatas().get(bean.getDatas().size() - 1).getCreate_time();
            }
        }
    }

    @Override
    public void showMoreComments(CommentGetMoreSheQuEntity data, int groupIndex) {
        if (data.getResultCode() == 1){
            // The response's haveReply flag goes to the adapter along with the new replies, and
            // the group is expanded with animation.
            adapter.appendReplies(data.getDatas(), groupIndex, data.getHaveReply());
            expandableListView.expandGroup(groupIndex,true);
        }
    }

    @Override
    public void showCommentStatus(CommentStatusEntity status, int groupIndex, CommunityCommentDetalisEntity.DatasBeanX.DatasBean entity) {
        replyMode = 0;
        if (status.getResultCode() == 1){
            et_comment.setText("");
            // Gives the local reply the server's reply id and replaces its time before adding it,
            // so a later long-press delete sends the server id.
            entity.setReply_comment_id(status.getDatas().replyCommentId);
            entity.setCreate_time(DateHelper.INSTANCE.getTimeOfNow());
            adapter.addReply(entity,groupIndex);
            expandableListView.expandGroup(groupIndex);
        }else {
            ToastUtils.showShortToast(status.getMsg());
        }

    }

    @Override
    public void showDeleteResult(BaseResponse response) {
        // Here the result code is a string, and both "01" and "1" count as success. Deleting a
        // reply removes only the long-pressed row; deleting a top-level comment reloads from page
        // one.
        if ("01".equals(response.getResultCode()) || "1".equals(response.getResultCode())){
            ToastUtils.showShortToast(response.getMsg());
            if (childReplyFlag) {
                adapter.removeReply(replyGroupPos,replyChildPos);
            } else {
                pageNum = 1;
                lastReplyId = "";
                lastCreateTime = "";
                presenter.loadComments(shopCommonId,"","");
            }
        }else {
            ToastUtils.showToast(response.getMsg(),1000);
        }
    }

    @Override
    public void showCommentActionResult(BaseResult result, int groupPosition) {
        if (result.getResultCode() == 1){
            ToastUtils.showShortToast(result.getMsg());
            // The like count is raised locally for that group instead of reloading.
            adapter.increasePraiseCount(groupPosition);
        }
    }

    /**
     * Requests focus first, then shows the soft keyboard 100 ms later from the Timer's thread; the
     * timer cancels itself after its single run.
     */
    public static void showKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 100);
    }

    /**
     * Option menu for a long-pressed comment or reply. When virtualId matches the signed-in user's
     * id, the two buttons become delete and copy; otherwise they become copy and report. The type
     * argument (0 for a comment, 1 for a reply) is what deleteComment receives along with the id.
     */
    private void showPopMenu(int type, String virtualId, final String commentId, final String content,
                             final String nickName) {
        PopupBuilder.Builder builder = new PopupBuilder.Builder(getActivity());
        View popMenuView = View.inflate(getActivity(), R.layout.pop_report, null);
        builder.setStyle(PopupBuilder.PopStyle.PopUp).setTitle(new PopupTitle("选项")).setContentView(popMenuView).show();
        TextView txtCancel = popMenuView.findViewById(R.id.txt_cancel);
        TextView txtDel = popMenuView.findViewById(R.id.txt_del);
        TextView txtReport = popMenuView.findViewById(R.id.txt_report);
        if (UserUtils.getVirtualUserId().equals(virtualId)) {
            txtReport.setText("删除");
            txtDel.setText("复制");
            RxView.clicks(txtReport).subscribe(v -> {
                builder.getPopup().dismiss();
                HashMap<String,Object> map = new HashMap<>();
                map.put("FKEY", SignUtils.getFkey());
                map.put("virtualuser_id",virtualId);
                if (childReplyFlag) {
                    map.put("type",1);
                    map.put("reply_comment_id",commentId);
                }else {
                    map.put("type",0);
                    map.put("comment_id",commentId);
                }
                presenter.deleteComment(type,commentId);
            });
            RxView.clicks(txtDel).subscribe(v -> {
                builder.getPopup().dismiss();
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                ToastUtils.showShortToast("复制成功");
            });
        } else {
            txtReport.setText("复制");
            txtDel.setText("举报");
            RxView.clicks(txtReport).subscribe(v -> {
                builder.getPopup().dismiss();
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                ToastUtils.showShortToast("复制成功");
            });
            RxView.clicks(txtDel).subscribe(v -> {
                builder.getPopup().dismiss();
                Bundle bundle = new Bundle();
                // The report screen gets the id, the text and the author name, with type 0.
                bundle.putString("comment_id",String.valueOf(commentId));
                bundle.putString("commentReport",String.valueOf(content));
                bundle.putString("commentReportName",String.valueOf(nickName));
                bundle.putInt("type",0);
                openActivity(ReportActivity.class, bundle);
            });
        }
        // Cancel only closes the popup.
        RxView.clicks(txtCancel).subscribe(v -> builder.getPopup().dismiss());
    }
}
