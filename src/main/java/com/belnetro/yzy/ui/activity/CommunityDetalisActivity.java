/*
 * Shows a community post, with its header loaded separately from its comment list and the comments
 * paged by a cursor taken from the last loaded comment. Comment-level actions (like, more replies,
 * reply, delete) come from CommentActions through the Requests callbacks, and this class forwards
 * them to the presenter. The presenter's results come back to the show methods, which update the
 * shared comment list and its expandable adapter. Liking the post calls ApiService directly, not
 * the presenter. Two static flags record whether the user commented or liked on the page opened
 * most recently, for the screen that opened it to read.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.ShequTouDataEntity;
import com.belnetro.yzy.ui.adapter.CommentActions;
import com.belnetro.yzy.ui.adapter.CommentExpandableAdapter;
import com.belnetro.yzy.ui.contract.CommunityCommentContract;
import com.belnetro.yzy.ui.presenter.CommentTopicPresenter2;
import com.belnetro.yzy.ui.remote.CommunityCommentImpl;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.belnetro.yzy.utlis.TopicSpanHelper;
import com.belnetro.yzy.utlis.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_base.base.BaseResponse;
import com.example.module_base.rx.BaseObserver;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A community post (extra comment_id) with its comments and replies: like the post, comment on it,
 * answer a comment or reply by tapping it, delete one's own with a long press. Whether the user
 * commented or liked here is kept for the list that opened the post.
 */
public class CommunityDetalisActivity extends BaseActivity<CommentTopicPresenter2, CommunityCommentImpl>
        implements CommunityCommentContract.CommunityCommentView, CommentActions.Requests {
    /**
     * Sent with every comment load and given to CommentActions, so both use the same topic type.
     */
    private static final String TYPE = "commentTopic";
    /**
     * Static so they can still be read after this page is gone; initView resets both to 0 on each
     * new page.
     */
    private static int commentChanged;
    private static int priseChanged;

    CommentExpandableListView expandableListView;
    ImageView imageClose;
    TextView tvTitle;
    EditText editContent;
    TextView txtSend;
    SmartRefreshLayout smartLayout;
    TextView txtCommentLick;
    TextView txtGoodLick;
    ImageView iamgeAdd;
    LinearLayout linerReleaseCommit;
    View zhezhao_view;

    private String commentId;
    private boolean isPrised;
    private int priseCount;
    private View header;
    /**
     * The same list object is shared with the adapter and CommentActions, so it is cleared and
     * filled in place and never reassigned.
     */
    private final List<CommunityCommentDetalisEntity.DatasBeanX> comments = new ArrayList<>();
    private CommentExpandableAdapter adapter;
    private CommentActions actions;
    /**
     * Set by loadComments and read by showComments to decide between appending and replacing.
     */
    private boolean loadingMore;

    /** 1 when the user commented on the post last opened, else 0. */
    public static int getCommentChanged() {
        return commentChanged;
    }

    /** 1 when the user liked the post last opened, else 0. */
    public static int getPriseChanged() {
        return priseChanged;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        commentChanged = 0;
        priseChanged = 0;
        tvTitle.setText("详情");
        iamgeAdd.setVisibility(View.GONE);
        header = findViewById(R.id.ll_post_head);
        adapter = new CommentExpandableAdapter(this, comments, expandableListView);
        // The activity is passed as the Requests target, so CommentActions' like, more, reply and
        // delete calls come back to the methods at the end of this class.
        actions = new CommentActions(this, comments, editContent, TYPE, this);
        adapter.setListener(actions);
        expandableListView.setAdapter(adapter);
        txtSend.setOnClickListener(v -> send());
        smartLayout.setOnRefreshListener(layout -> loadComments(false));
        smartLayout.setOnLoadmoreListener(layout -> loadComments(true));
    }

    @Override
    public void initData() {
        // The post id is read here, after initView, but the refresh listeners only use it later,
        // when they fire.
        commentId = getIntent().getStringExtra("comment_id");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userTopicId", commentId);
        presenter.loadHeaderData(params);
        loadComments(false);
    }

    private void loadComments(boolean more) {
        // Loading more with nothing loaded becomes a first-page load. Otherwise the cursor is the
        // last comment's reply_comment_id and create_time with page flag 2; a refresh sends empty
        // cursor values with flag 1.
        loadingMore = more && !comments.isEmpty();
        if (loadingMore) {
            CommunityCommentDetalisEntity.DatasBeanX last = comments.get(comments.size() - 1);
            presenter.loadCommunityComments(String.valueOf(last.getReply_comment_id()), last.getCreate_time(), commentId, TYPE, 2);
        } else {
            presenter.loadCommunityComments("", "", commentId, TYPE, 1);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_close) {
            finish();
        } else if (id == R.id.txt_comment_lick) {
            // Clears any reply target first, so the next send posts a new top-level comment.
            actions.clear();
            editContent.requestFocus();
        } else if (id == R.id.txt_good_lick && !isPrised && UserUtils.loginOrRedirect(this)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userTopicId", commentId);
            ApiService.getInstance().praiseUserTopic(params)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommentTopicEntity>(this) {
                        @Override
                        protected void _onNext(CommentTopicEntity entity) {
                            // This reply reports success as the string "01", unlike the numeric
                            // code 1 checked elsewhere.
                            if ("01".equals(entity.getResultCode())) {
                                isPrised = true;
                                priseCount++;
                                priseChanged = 1;
                                showLikes();
                            } else {
                                ToastUtils.showToast(entity.getMsg(), 1000);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showToast(message, 1000);
                        }
                    });
        }
    }

    private void send() {
        if (!UserUtils.loginOrRedirect(this)) {
            return;
        }
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入评论内容", 1000);
            return;
        }
        // CommentActions sends the text itself when a reply target is set and returns true.
        // Otherwise the text becomes a new comment on the post, with the post id in shopcommonId.
        if (!actions.reply(content)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("content", content);
            params.put("shopcommonId", commentId);
            presenter.publishComment(params);
        }
    }

    private void showLikes() {
        txtGoodLick.setText(isPrised ? "已赞 " + priseCount : "点赞 " + priseCount);
    }

    @Override
    public void showHeaderData(ShequTouDataEntity entity) {
        if (entity.getResultCode() != 1) {
            ToastUtils.showToast(entity.getMsg(), 1000);
            return;
        }
        CommentEntity.DatasBean post = entity.getDatas();
        Glide.with(this).load(post.getHead_img()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg))
                .into((ImageView) header.findViewById(R.id.iamge_portrait));
        ((TextView) header.findViewById(R.id.txt_nick_name)).setText(post.getNick_name());
        ((TextView) header.findViewById(R.id.txt_release_time)).setText(post.getCreate_time());
        TextView content = header.findViewById(R.id.txt_content);
        content.setText(TopicSpanHelper.getInstance().buildTopicText(post.getContent(), this, content, post.getTopic_titles(),
                topicId -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("topic_id", topicId);
                    openActivity(HotTopicDetailActivity.class, bundle);
                }));
        // The header's like state seeds the counter that the like button later increments locally.
        isPrised = post.getIsPrised();
        priseCount = post.getPrise_count();
        showLikes();
    }

    @Override
    public void showComments(CommunityCommentDetalisEntity entity) {
        // Both refresh indicators stop on every reply, including failures.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        if (entity.getResultCode() != 1) {
            ToastUtils.showToast(entity.getMsg(), 1000);
            return;
        }
        // A refresh or first load replaces the list; a successful load-more appends.
        if (!loadingMore) {
            comments.clear();
        }
        comments.addAll(entity.getDatas());
        adapter.notifyDataSetChanged();
        // Every group is expanded after each load, so all replies show without tapping.
        for (int i = 0; i < comments.size(); i++) {
            expandableListView.expandGroup(i);
        }
        // The count shows how many comments are loaded so far, not the post's total.
        txtCommentLick.setText("评论 " + comments.size());
    }

    @Override
    public void showResult(BaseResult result) {
        // Reward points above zero are added to the toast whether or not the comment was accepted.
        ToastUtils.showToast(result.getScore() > 0 ? result.getMsg() + " 获得" + result.getScore() + "积分" : result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            // After a successful comment, the flag is set for the list that opened the post, and
            // the first page reloads so the new comment appears.
            commentChanged = 1;
            actions.clear();
            loadComments(false);
        }
    }

    @Override
    public void showCommentStatus(CommentStatusEntity result, int position, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            // The server's new reply id is stored on the reply before the adapter inserts it, so
            // later actions on that reply have an id.
            bean.setReply_comment_id(result.getDatas().replyCommentId);
            adapter.addReply(bean, position);
            actions.clear();
        }
    }

    @Override
    public void showLikeResult(BaseResult result, int position, boolean isLike) {
        if (result.getResultCode() == 1) {
            adapter.addLike(position);
        } else {
            ToastUtils.showToast(result.getMsg(), 1000);
        }
    }

    @Override
    public void showMoreComments(CommentGetMoreSheQuEntity result, int position) {
        if (result.getResultCode() == 1) {
            // The adapter receives 2 when haveReply is 1 and 1 otherwise; nothing changes on
            // failure.
            adapter.addReplies(result.getDatas(), position, result.getHaveReply() == 1 ? 2 : 1);
        }
    }

    @Override
    public void showLoadError(BaseResponse info) {
        ToastUtils.showToast(info.getMsg(), 1000);
        // When the code is "01", the first page reloads after the toast, so the list shows the
        // server's state.
        if ("01".equals(info.getResultCode())) {
            loadComments(false);
        }
    }

    @Override
    public void showError(String message) {
        // Errors also end both refresh indicators, so a failed load does not leave a spinner
        // running.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initLoadMoreView() {
    }

    @Override
    public void like(HashMap<String, Object> params, int position) {
        // Comment likes go through the presenter with true; showLikeResult then updates the row at
        // this position.
        presenter.setCommentLiked(params, position, true);
    }

    @Override
    public void moreReplies(HashMap<String, Object> params, int position) {
        presenter.loadMoreComments(params, position);
    }

    @Override
    public void delete(int isReply, String id) {
        // The deletion result comes back through showLoadError, which reloads the list when the
        // code is "01".
        presenter.deleteComment(isReply, id);
    }

    @Override
    public void reply(HashMap<String, Object> params, int position, CommunityCommentDetalisEntity.DatasBeanX.DatasBean reply) {
        // The reply object travels with the request, so showCommentStatus can store the new id on
        // it and insert it at this position.
        presenter.replyComment(params, position, reply);
    }
}
