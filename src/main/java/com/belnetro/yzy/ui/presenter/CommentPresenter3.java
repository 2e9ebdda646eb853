/*
 * Presenter for the comment screens: it sends each request through ApiService, converts the
 * response entities into the entity types the view callbacks take, and hands them to the view.
 * Every request follows the same path. It is subscribed on the io scheduler and observed on the
 * Android main thread, and it gets an anonymous BaseObserver whose _onNext casts the payload to
 * the endpoint's response type and whose _onError passes the message to view.showError. Values
 * such as constants, pos, i, isLike and the reply bean are not read here; the observers capture
 * them and give them back to the view together with the result. Nothing is stored between calls
 * apart from the tag field.
 */
package com.belnetro.yzy.ui.presenter;

import android.text.TextUtils;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentMoreEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.InformationDetalisEntity;
import com.belnetro.yzy.entity.information.InformationDetailsEntity;
import com.belnetro.yzy.ui.contract.CommentContract;
import com.obbedex.common.utils.LogUtils;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

public class CommentPresenter3 extends CommentContract.Presenter {

    /**
     * Log tag equal to the simple name of the runtime class; only the detail-load error path
     * writes with it.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadInformationDetail(final HashMap<String, Object> params) {
        // Because observeOn switches to the main thread, the view methods in both callbacks run on
        // the UI thread while the request itself runs on the io scheduler; the same holds for
        // every request below.
        ApiService.getInstance().getInformationDetails(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        onDetailLoaded((InformationDetailsEntity) o);
                    }

                    // Maps the detail response onto InformationDetalisEntity field by field, under
                    // the view's snake_case names. getDatas() is read again for each field, so a
                    // response without datas throws NullPointerException at the first read and the
                    // view gets nothing.
                    protected void onDetailLoaded(InformationDetailsEntity detailsEntity) {
                        InformationDetalisEntity informationDetalisEntity = new InformationDetalisEntity();
                        // The result code arrives as text and is parsed here, as in every handler
                        // below; a value that is not a decimal integer makes parseInt throw
                        // NumberFormatException before the view is updated.
                        informationDetalisEntity.setResultCode(Integer.parseInt(detailsEntity.getResultCode()));
                        informationDetalisEntity.setMsg(detailsEntity.getMsg());

                        InformationDetalisEntity.DatasBean datasBean = new InformationDetalisEntity.DatasBean();
                        datasBean.setCreate_time(detailsEntity.getDatas().getUpTime());
                        // isPraise is compared as text: only "0" gives false, so "1" gives true,
                        // and so does a null value because "0".equals(null) is false.
                        datasBean.setIsPrised(!"0".equals(detailsEntity.getDatas().isPraise()));
                        datasBean.setLike_count(detailsEntity.getDatas().getLikeCount());
                        // The browse count is stored as popularity_count, just as upTime was
                        // stored as create_time above.
                        datasBean.setPopularity_count(detailsEntity.getDatas().getBrowseCount());
                        datasBean.setReview_count(detailsEntity.getDatas().getReviewCount());
                        datasBean.setShop_from(detailsEntity.getDatas().getShopFrom());
                        datasBean.setShop_name(detailsEntity.getDatas().getShopName());
                        datasBean.setShopcommon_id(detailsEntity.getDatas().getShopcommonId());
                        datasBean.setShop_detail(detailsEntity.getDatas().getShopDetail());

                        informationDetalisEntity.setDatas(datasBean);
                        // The idol list is stored on the outer entity, not on the DatasBean built
                        // above.
                        informationDetalisEntity.setIdols(detailsEntity.getDatas().getIdolsList());

                        //更新页面数据
                        view.showInformationDetail(informationDetalisEntity);
                    }

                    @Override
                    protected void _onError(String back) {
                        LogUtils.logError(tag, back);
                        view.showError(back);
                    }
                });
    }

    @Override
    public void loadCommentList(HashMap<String, Object> params,final int constants) {
        ApiService.getInstance().getUserCommentList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        onCommentsLoaded((CommentListEntity) o);
                    }

                    // Builds one DatasBeanX per top-level comment and, inside each, one DatasBean
                    // per reply, keeping the order the server sent. An empty datas list still
                    // reaches showCommunityComments as an empty list, while a null one throws
                    // NullPointerException at the loop.
                    protected void onCommentsLoaded(CommentListEntity commentList) {
                        CommunityCommentDetalisEntity communityCommentDetalisEntity = new CommunityCommentDetalisEntity();
                        communityCommentDetalisEntity.setMsg(commentList.getMsg());
                        communityCommentDetalisEntity.setResultCode(Integer.parseInt(commentList.getResultCode()));

                        List<CommunityCommentDetalisEntity.DatasBeanX> datas = new ArrayList<>();
                        for (CommentListEntity.Data commentData : commentList.getDatas()) {
                            CommunityCommentDetalisEntity.DatasBeanX detailsData = new CommunityCommentDetalisEntity.DatasBeanX();

                            detailsData.setAttestation_type(commentData.getAttestationType());
                            detailsData.setIs_certified(commentData.isAttestation());
                            detailsData.setCreate_time(commentData.getCreatTime());
                            // Concatenating with "" gives the text form of the floor, e.g. floor 3
                            // becomes "3"; the ids in the reply loop are converted the same way.
                            detailsData.setFloor(commentData.getFloor()+"");
                            detailsData.setHaveReply(commentData.getHaveReply());
                            detailsData.setHead_img(commentData.getHeadImg());
                            // is_prise is parsed from text with a default: null or an empty value
                            // gives 0, "1" gives 1, and non-numeric text throws
                            // NumberFormatException.
                            detailsData.setIs_prise(TextUtils.isEmpty(commentData.isPrise()) ? 0 : Integer.parseInt(commentData.isPrise()));
                            // isPraise is copied into isPrised unchanged, separately from the
                            // parsed is_prise above.
                            detailsData.setIsPrised(commentData.isPraise());
                            detailsData.setNick_name(commentData.getNickName());
                            detailsData.setPrise_count(commentData.getPriseCount());
                            // The comment's own commentId is stored under reply_comment_id, the
                            // same field name the nested replies fill with their replyCommentId.
                            detailsData.setReply_comment_id(commentData.getCommentId());
                            detailsData.setReply_content(commentData.getContent());
                            detailsData.setReply_virtualuser_id(commentData.getVirtualuserId());
                            detailsData.setCommentPics(commentData.getCommentPics());

                            List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> replys = new ArrayList<>();
                            // A comment whose reply list is null throws NullPointerException here;
                            // an empty list leaves the comment with empty nested datas.
                            for (CommentListEntity.Reply commentReply : commentData.getReplyDatas()) {
                                CommunityCommentDetalisEntity.DatasBeanX.DatasBean detailsReply = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();

                                detailsReply.setCreate_time(commentReply.getCreatTime());

                                detailsReply.setFrom_img(commentReply.getFromImg());
                                detailsReply.setFrom_name(commentReply.getFromName());
                                detailsReply.setFrom_to_id(commentReply.getFromToId()+"");
                                detailsReply.setFrom_vid(commentReply.getReplyVirtualuserId());

                                detailsReply.setReply_comment_id(commentReply.getReplyCommentId()+"");
                                detailsReply.setReply_content(commentReply.getReplyContent());
                                detailsReply.setTo_id(commentReply.getToId()+"");
                                detailsReply.setTo_name(commentReply.getToName());

                                replys.add(detailsReply);
                            }
                            detailsData.setDatas(replys);
                            datas.add(detailsData);
                        }
                        // constants is handed back to the view unchanged, next to the converted
                        // comments.
                        communityCommentDetalisEntity.setDatas(datas);
                        //更新页面数据
                        view.showCommunityComments(communityCommentDetalisEntity,constants);
                    }

                    @Override
                    protected void _onError(String back) {
                        view.showError(back);
                    }
                });
    }

    @Override
    public void setCommentLiked(HashMap<String, Object> params,final int constants,final boolean isLike) {

        // The one praise endpoint toggles, so both branches call it. Both hand the same isLike and
        // constants back to showActionResult unchanged.
        if (isLike) {
            //点赞
            ApiService.getInstance().praiseUserComment(params)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver(getContext(),false) {

                        @Override
                        protected void _onNext(Object o) throws JSONException {
                            onTopicLoaded((CommentTopicEntity) o);
                        }

                        // Reduces the praise response to message, parsed result code and score.
                        // The view is updated before the toast check, and isLike and constants go
                        // back exactly as they were passed in.
                        protected void onTopicLoaded(CommentTopicEntity topicEntity) throws JSONException {
                            BaseResult baseResult = new BaseResult();
                            baseResult.setMsg(topicEntity.getMsg());
                            baseResult.setResultCode(Integer.parseInt(topicEntity.getResultCode()));
                            baseResult.setScore(topicEntity.getDatas().getScore());
                            //更新页面数据
                            view.showActionResult(baseResult,constants,isLike);
                            // The toast appears only for a positive score: msg "ok" with score 5
                            // shows "ok 获得5积分", while a score of 0 or below shows nothing.
                            if (baseResult.getScore()>0){
                                ToastUtils.showToast(baseResult.getMsg() + " " + "获得"+baseResult.getScore()+"积分", 1000);
                            }
                        }
                        @Override
                        protected void _onError(String back) {
                            view.showError(back);
                        }
                    });

        }else {
            //取消点赞
            ApiService.getInstance().praiseUserComment(params)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver(getContext(),false) {

                        @Override
                        protected void _onNext(Object o) throws JSONException {
                            onTopicLoaded((CommentTopicEntity) o);
                        }

                        // Same conversion, view update and toast rule as in the liking branch
                        // above.
                        protected void onTopicLoaded(CommentTopicEntity topicEntity) throws JSONException {
                            BaseResult baseResult = new BaseResult();
                            baseResult.setMsg(topicEntity.getMsg());
                            baseResult.setResultCode(Integer.parseInt(topicEntity.getResultCode()));
                            baseResult.setScore(topicEntity.getDatas().getScore());
                            //更新页面数据
                            view.showActionResult(baseResult,constants,isLike);
                            if (baseResult.getScore()>0){
                                ToastUtils.showToast(baseResult.getMsg() + " " + "获得"+baseResult.getScore()+"积分", 1000);
                            }
                        }
                        @Override
                        protected void _onError(String back) {
                            view.showError(back);
                        }
                    });
        }
    }

    @Override
    public void uploadImages(List<MultipartBody.Part> uploadImages) {
        // Sends all image parts in one request. The reply is reduced to message, parsed result
        // code and score and passed to showResult, and unlike setCommentLiked no score toast is
        // shown.
        ApiService.getInstance().uploadUserComment(uploadImages)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        onTopicLoaded((CommentTopicEntity) o);
                    }

                    protected void onTopicLoaded(CommentTopicEntity topicEntity) throws JSONException {
                        BaseResult baseResult = new BaseResult();
                        baseResult.setMsg(topicEntity.getMsg());
                        baseResult.setResultCode(Integer.parseInt(topicEntity.getResultCode()));
                        baseResult.setScore(topicEntity.getDatas().getScore());
                        //更新页面数据
                        view.showResult(baseResult);
                    }

                    @Override
                    protected void _onError(String back) {
                        view.showError(back);
                    }
                });
    }

    @Override
    public void deleteComment(int flag,String s) {
        // Builds the delete request from flag: 0 sends s as commentId, and any other value sends
        // it as replyId. For example, flag 1 and s "42" give {replyId: "42", isReply: 1, type:
        // "zx"}.
        HashMap<String, Object> params = new HashMap<>();
        if(flag==0){
            params.put("commentId",s);
        }else{
            params.put("replyId",s);
        }
        // isReply carries the flag value itself, so any non-zero flag is sent as given, not turned
        // into 1.
        params.put("isReply",flag);
        params.put("type","zx");
        ApiService.getInstance().deleteUserComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        onSubmitted((BaseResponse) o);
                    }
                    // The success response is passed as it is to the view's showError overload
                    // that takes a BaseResponse; nothing is converted.
                    protected void onSubmitted(BaseResponse response) throws JSONException {
                        view.showError(response);
                    }
                    @Override
                    protected void _onError(String back) {
                        view.showError(back);
                    }
                });
    }

    @Override
    public void loadMoreComments(HashMap<String, Object> hashMap,final int pos) {

        ApiService.getInstance().getMoreUserComments(hashMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        onMoreLoaded((CommentMoreEntity) o);
                    }

                    // hasMore from the response becomes the entity's HaveReply flag, and pos goes
                    // back unchanged with the replies. The response's datas must be present, or
                    // the first read throws NullPointerException.
                    protected void onMoreLoaded(CommentMoreEntity commentList) throws JSONException {
                        CommentGetMoreSheQuEntity commentGetMoreSheQuEntity = new CommentGetMoreSheQuEntity();
                        commentGetMoreSheQuEntity.setMsg(commentList.getMsg());
                        commentGetMoreSheQuEntity.setResultCode(Integer.parseInt(commentList.getResultCode()));
                        commentGetMoreSheQuEntity.setHaveReply(commentList.getDatas().getHasMore());

                        List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> replys = new ArrayList<>();
                        // The replies are converted the same way as the nested replies in
                        // loadCommentList. A null list throws NullPointerException, and an empty
                        // one still reaches showMoreCommunityComments.
                        for (CommentListEntity.Reply commentReply : commentList.getDatas().getReplyMoreList()) {
                            CommunityCommentDetalisEntity.DatasBeanX.DatasBean detailsReply = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();

                            detailsReply.setCreate_time(commentReply.getCreatTime());

                            detailsReply.setFrom_img(commentReply.getFromImg());
                            detailsReply.setFrom_name(commentReply.getFromName());
                            detailsReply.setFrom_to_id(commentReply.getFromToId()+"");
                            detailsReply.setFrom_vid(commentReply.getReplyVirtualuserId());

                            detailsReply.setReply_comment_id(commentReply.getReplyCommentId()+"");
                            detailsReply.setReply_content(commentReply.getReplyContent());
                            detailsReply.setTo_id(commentReply.getToId()+"");
                            detailsReply.setTo_name(commentReply.getToName());

                            replys.add(detailsReply);
                        }
                        commentGetMoreSheQuEntity.setDatas(replys);

                        //更新页面数据
                        view.showMoreCommunityComments(commentGetMoreSheQuEntity,pos);
                    }

                    @Override
                    protected void _onError(String back) {
                        view.showError(back);
                    }
                });
    }

    @Override
    public void replyToComment(HashMap<String, Object> hashMap, final int i, final CommunityCommentDetalisEntity.DatasBeanX.DatasBean datasBean) {
        // Writes into the caller's map before sending, so the caller's HashMap keeps "type" = "zx"
        // afterwards and any value it held under that key is replaced.
        hashMap.put("type","zx");
        ApiService.getInstance().postCommentReply(hashMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        onStatusLoaded((CommentTopicEntity) o);
                    }

                    // Keeps only message, parsed result code, score and the replyCommentId from
                    // the response datas. i and datasBean are given back to showReplyStatus as
                    // passed in, so the view receives the returned id together with its own reply
                    // bean.
                    protected void onStatusLoaded(CommentTopicEntity commentStatusEntity) throws JSONException {
                        CommentStatusEntity entity = new CommentStatusEntity();
                        entity.setMsg(commentStatusEntity.getMsg());
                        entity.setResultCode(Integer.parseInt(commentStatusEntity.getResultCode()));
                        entity.setScore(commentStatusEntity.getDatas().getScore());
                        CommentStatusEntity.Data data = new CommentStatusEntity.Data();
                        // Only replyCommentId is set on Data, by direct field access rather than a
                        // setter.
                        data.replyCommentId = commentStatusEntity.getDatas().getReplyCommentId();

                        entity.setDatas(data);
                        //更新页面数据
                        view.showReplyStatus(entity,i,datasBean);
                    }

                    @Override
                    protected void _onError(String back) {
                        view.showError(back);
                    }
                });

    }
}
