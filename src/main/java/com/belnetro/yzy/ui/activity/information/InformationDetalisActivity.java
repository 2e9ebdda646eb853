/*
 * Loads an article and its comments from initData through CommentPresenter3 and fills the views
 * from the presenter's callbacks. The comments live in one list shared with
 * CommentExpandableAdapter and CommentActions. The adapter forwards row events to CommentActions,
 * which calls this activity's like, moreReplies, delete and reply methods, and these pass straight
 * to the presenter. Pressing send either becomes a reply through CommentActions or, when that
 * returns false, a new comment uploaded with the picked images. The article's like is toggled by a
 * direct ApiService call, and its count is kept locally.
 */
package com.belnetro.yzy.ui.activity.information;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.InformationDetalisEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.ui.adapter.CommentActions;
import com.belnetro.yzy.ui.adapter.CommentExpandableAdapter;
import com.belnetro.yzy.ui.adapter.ZiXunGuanLianAiDoAdapter;
import com.belnetro.yzy.ui.contract.CommentContract;
import com.belnetro.yzy.ui.presenter.CommentPresenter3;
import com.belnetro.yzy.ui.remote.CommentRemoteSource;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.base.BaseResponse;
import com.example.module_base.constant.SharePath;
import com.example.module_base.rx.BaseObserver;
import com.example.module_base.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A news article (extra shopcommon_id): its text, linked idols and likes, and its comments with
 * their replies. A comment can carry images; tapping a comment or reply answers it, a long press on
 * one's own deletes it.
 */
public class InformationDetalisActivity extends BaseActivity<CommentPresenter3, CommentRemoteSource>
        implements CommentContract.View, CommentActions.Requests {
    private static final int PICK_IMAGES = 188;
    /**
     * Sent as "type" with comment list requests and new comments, and also handed to
     * CommentActions.
     */
    private static final String TYPE = "zx";

    LinearLayout ll_big_head;
    TextView txtTitle;
    TextView txtSource;
    WebView webView;
    TextView tv_guanlian;
    RecyclerView head_recyclerview;
    TextView txtLickCount;
    TextView txtGoodLick;
    CommentExpandableListView expandableListView;
    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    EditText editContent;
    TextView txtSend;
    SmartRefreshLayout smartLayout;
    ImageView iamgeAdd;
    View zhezhao_view;

    private String shopcommonId;
    /**
     * Empty until the article loads; used as the name in the share data.
     */
    private String shopName = "";
    /**
     * Seeded from the article and then changed locally by each successful like toggle, with no
     * reload.
     */
    private boolean isPrised;
    private int likeCount;
    /**
     * Shared by reference with the adapter and CommentActions. It is cleared and refilled in
     * place, never replaced, so both keep seeing the same list.
     */
    private final List<CommunityCommentDetalisEntity.DatasBeanX> comments = new ArrayList<>();
    private CommentExpandableAdapter commentAdapter;
    private final ZiXunGuanLianAiDoAdapter idoAdapter = new ZiXunGuanLianAiDoAdapter();
    /**
     * Passed to the picker as the current selection; it is replaced by each new pick and after a
     * sent comment.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private CommentActions actions;

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_information_details;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("资讯详情");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(com.belnetro.yzy.R.mipmap.icon_share);
        head_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        head_recyclerview.setAdapter(idoAdapter);
        commentAdapter = new CommentExpandableAdapter(this, comments, expandableListView);
        // CommentActions gets this activity as its request target, which completes the chain from
        // adapter to actions to presenter.
        actions = new CommentActions(this, comments, editContent, TYPE, this);
        commentAdapter.setListener(actions);
        expandableListView.setAdapter(commentAdapter);
        // Refresh reloads the first page; load-more continues after the last comment shown.
        smartLayout.setOnRefreshListener(layout -> loadComments(false));
        smartLayout.setOnLoadmoreListener(layout -> loadComments(true));
    }

    @Override
    public void initData() {
        shopcommonId = getIntent().getStringExtra("shopcommon_id");
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommonId", shopcommonId);
        presenter.loadInformationDetail(params);
        loadComments(false);
    }

    /** The first page, or with more the page after the last comment shown. */
    private void loadComments(boolean more) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommonId", shopcommonId);
        params.put("type", TYPE);
        // Cursor paging: the last comment's reply_comment_id and create_time tell the server where
        // to continue. With an empty list, a load-more becomes a first-page load.
        if (more && !comments.isEmpty()) {
            CommunityCommentDetalisEntity.DatasBeanX last = comments.get(comments.size() - 1);
            params.put("commentId", last.getReply_comment_id());
            params.put("createTime", last.getCreate_time());
        }
        // Mode 2 appends and mode 1 replaces. showCommunityComments receives this value as type
        // and clears the list only for 1.
        presenter.loadCommentList(params, more && !comments.isEmpty() ? 2 : 1);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.obbedex.common.R.id.image_close) {
            finish();
        } else if (id == com.obbedex.common.R.id.right_img) {
            // Shares the article name with a link built from SharePath.ConsultationDetailsPath,
            // the id and "information".
            ShareDialogUtils.showShareDialog(this, new UmShareEntity(null, shopName, shopcommonId,
                    String.format(SharePath.ConsultationDetailsPath, shopcommonId, "information"), 0, "information"));
        } else if (id == com.belnetro.yzy.R.id.iamge_add) {
            // The picker opens only when loginOrRedirect returns true.
            if (UserUtils.loginOrRedirect(this)) {
                // Allows up to 3 images. The previous selection is preselected, and the result
                // replaces it as a whole.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(3)
                        .selectionMedia(images).forResult(PICK_IMAGES);
            }
        }
    }

    public void onViewClicked1(View view) {
        if (!UserUtils.loginOrRedirect(this)) {
            return;
        }
        // The like button toggles the article like; every other view routed here sends the
        // comment.
        if (view.getId() == com.belnetro.yzy.R.id.txt_good_lick) {
            likeInformation();
        } else {
            sendComment();
        }
    }

    private void likeInformation() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommonId", shopcommonId);
        ApiService.getInstance().praiseInformation(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentTopicEntity>(this) {
                    @Override
                    protected void _onNext(CommentTopicEntity entity) {
                        // This endpoint reports success as the string "01", not the number 1 the
                        // presenter replies use.
                        if ("01".equals(entity.getResultCode())) {
                            // Toggled locally. For example, 5 likes while not liked becomes 6 and
                            // liked, and a second tap returns it to 5.
                            isPrised = !isPrised;
                            likeCount += isPrised ? 1 : -1;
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

    private void sendComment() {
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入评论内容", 1000);
            return;
        }
        // reply returns true when CommentActions sent the text as a reply; false falls through to
        // a new top-level comment.
        if (!actions.reply(content)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("shopcommonId", shopcommonId);
            params.put("type", TYPE);
            params.put("content", content);
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : images) {
                paths.add(media.getPath());
            }
            // The text and image paths travel in one request body; with no images picked, paths is
            // empty.
            presenter.uploadImages(ApiService.buildRequestBody(params, paths));
        }
    }

    private void showLikes() {
        txtLickCount.setText(likeCount + "人点赞");
        txtGoodLick.setText(isPrised ? "已赞" : "点赞");
    }

    private void clearInput() {
        actions.clear();
        // Drops the picked images and restores the add icon, so the next comment starts without
        // them.
        images = new ArrayList<>();
        iamgeAdd.setImageResource(com.belnetro.yzy.R.mipmap.icon_add_image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            // Replaces the whole selection; an empty result leaves the add icon unchanged.
            images = new ArrayList<>(PictureSelector.obtainMultipleResult(data));
            if (!images.isEmpty()) {
                iamgeAdd.setImageResource(com.belnetro.yzy.R.mipmap.icon_right_red_yzy);
            }
        }
    }

    @Override
    public void showInformationDetail(InformationDetalisEntity entity) {
        // On failure only a toast appears and the article views stay unfilled.
        if (entity.getResultCode() != 1) {
            ToastUtils.showToast(entity.getMsg(), 1000);
            return;
        }
        InformationDetalisEntity.DatasBean datas = entity.getDatas();
        shopName = datas.getShop_name();
        txtTitle.setText(datas.getShop_name());
        txtSource.setText(datas.getShop_from() + "  " + datas.getCreate_time());
        // The article body is HTML text, loaded with no base URL.
        webView.loadDataWithBaseURL(null, datas.getShop_detail(), "text/html", "utf-8", null);
        isPrised = datas.getIsPrised();
        likeCount = datas.getLike_count();
        showLikes();
        // The related-idols label and list are hidden together when the list is null or empty.
        boolean hasIdols = entity.getIdols() != null && !entity.getIdols().isEmpty();
        tv_guanlian.setVisibility(hasIdols ? View.VISIBLE : View.GONE);
        head_recyclerview.setVisibility(hasIdols ? View.VISIBLE : View.GONE);
        idoAdapter.setNewData(entity.getIdols());
    }

    @Override
    public void showCommunityComments(CommunityCommentDetalisEntity entity, int type) {
        // The spinners close before the result check, so a failed page does not leave them
        // running.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        if (entity.getResultCode() != 1) {
            ToastUtils.showToast(entity.getMsg(), 1000);
            return;
        }
        if (type == 1) {
            comments.clear();
        }
        comments.addAll(entity.getDatas());
        commentAdapter.notifyDataSetChanged();
        // Every group is expanded, so each comment's replies show at once.
        for (int i = 0; i < comments.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void showResult(BaseResult result) {
        // For example, a score of 5 with msg "ok" shows "ok 获得5积分"; a score of 0 or less shows msg
        // alone.
        ToastUtils.showToast(result.getScore() > 0 ? result.getMsg() + " 获得" + result.getScore() + "积分" : result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            clearInput();
            // After a successful new comment, the first page is reloaded so the list includes it.
            loadComments(false);
        }
    }

    @Override
    public void showReplyStatus(CommentStatusEntity entity, int group, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean) {
        ToastUtils.showToast(entity.getMsg(), 1000);
        if (entity.getResultCode() == 1) {
            // The id returned by the server is stored on the reply before it is added locally, so
            // later actions on that reply can refer to it.
            bean.setReply_comment_id(entity.getDatas().replyCommentId);
            commentAdapter.addReply(bean, group);
            clearInput();
        }
    }

    @Override
    public void showActionResult(BaseResult result, int position, boolean isLiked) {
        if (result.getResultCode() == 1) {
            // Only success updates the row; isLiked is not read here.
            commentAdapter.addLike(position);
        } else {
            ToastUtils.showToast(result.getMsg(), 1000);
        }
    }

    @Override
    public void showMoreCommunityComments(CommentGetMoreSheQuEntity entity, int position) {
        if (entity.getResultCode() == 1) {
            // A haveReply of 1 passes 2 to addReplies; any other value passes 1.
            commentAdapter.addReplies(entity.getDatas(), position, entity.getHaveReply() == 1 ? 2 : 1);
        }
    }

    /** The reply to a delete. */
    @Override
    public void showError(BaseResponse response) {
        ToastUtils.showToast(response.getMsg(), 1000);
        // Success here is the string "01"; after a delete the comments reload from the first page.
        if ("01".equals(response.getResultCode())) {
            loadComments(false);
        }
    }

    @Override
    public void showError(String message) {
        // Any error also stops both spinners.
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
        // Always requests the liked state, true.
        presenter.setCommentLiked(params, position, true);
    }

    @Override
    public void moreReplies(HashMap<String, Object> params, int position) {
        presenter.loadMoreComments(params, position);
    }

    @Override
    public void delete(int isReply, String id) {
        presenter.deleteComment(isReply, id);
    }

    @Override
    public void reply(HashMap<String, Object> params, int position, CommunityCommentDetalisEntity.DatasBeanX.DatasBean reply) {
        presenter.replyToComment(params, position, reply);
    }
}
