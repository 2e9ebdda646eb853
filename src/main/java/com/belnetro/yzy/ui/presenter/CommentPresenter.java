/*
 * Sends the comment actions of CommentContract2 through the ApiService singleton and turns each
 * response into the type its view callback takes. loadComments converts a CommentListEntity into a
 * CommunityCommentDetalisEntity, and fetchCommentPage converts a CommentMoreEntity into a
 * CommentGetMoreSheQuEntity. postComment, postCommentReply and likeComment read a
 * CommentTopicEntity into a BaseResult or a CommentStatusEntity, while deleteComment passes its
 * BaseResponse through. Every request runs on the Rx io scheduler and reports on the Android main
 * thread, and every _onError message goes to view.showError. Only loadComments, postCommentReply
 * and deleteComment put "type" = "exclusive" into the request; the other three send the caller's
 * map as given.
 */
package com.belnetro.yzy.ui.presenter;

import android.text.TextUtils;

import com.example.module_base.base.BaseResponse;
import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentMoreEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommentContract2;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Comment actions for the "exclusive" type. Every request is sent directly through ApiService and
 * none is added to disposables. Responses whose codes go through Integer.parseInt need a numeric
 * result code.
 */
public class CommentPresenter extends CommentContract2.Presenter {

    @Override
    public void loadComments(String id, String commentId, String createTime) {
        // A fresh map is built on each call. commentId and createTime are added as a pair, and
        // only when commentId is neither null nor empty; createTime is put as given, even if it is
        // null. For example, loadComments("7", null, null) sends only type and shopcommonId "7",
        // while loadComments("7", "15", "t") also sends commentId "15" and createTime "t".
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(commentId)) {
            params.put("commentId", commentId);
            params.put("createTime", createTime);
       }
        params.put("type","exclusive");
        params.put("shopcommonId", id);
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // _onNext and _onError on the main thread, which is why the handlers below can call the
        // view directly. Every request in this class uses the same pair.
        ApiService.getInstance().getUserCommentList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes getUserCommentList emits a CommentListEntity; any other
                        // type throws ClassCastException here.
                        handleCommentList((CommentListEntity) o);
                    }

                    protected void handleCommentList(CommentListEntity commentListEntity) throws JSONException {

                        // "01" and "1" both mean success
                        if (!"01".equals(commentListEntity.getResultCode()) && !"1".equals(commentListEntity.getResultCode())) {
                            // Any other code shows the server msg and skips the conversion, so
                            // showCommunityComments is not called. This includes a null code,
                            // because "01".equals(null) is false.
                            view.showError(commentListEntity.getMsg());
                        } else {
                            // The list response is copied into CommunityCommentDetalisEntity, the
                            // type showCommunityComments takes.
                            CommunityCommentDetalisEntity entity = new CommunityCommentDetalisEntity();
                            entity.setMsg(commentListEntity.getMsg());
                            // Only "01" or "1" reach this line, and Integer.parseInt turns both
                            // into 1, so the view always sees result code 1 here.
                            entity.setResultCode(Integer.parseInt(commentListEntity.getResultCode()));

                            List<CommunityCommentDetalisEntity.DatasBeanX> list = new ArrayList<>();
                            // Each server comment becomes one DatasBeanX, kept in server order. An
                            // empty list gives an entity with an empty list, and a null list makes
                            // the for-each throw NullPointerException.
                            for (CommentListEntity.Data datasBeanX : commentListEntity.getDatas()) {
                                CommunityCommentDetalisEntity.DatasBeanX data = new CommunityCommentDetalisEntity.DatasBeanX();
                                data.setAttestation_type(datasBeanX.getAttestationType());
                                data.setIs_certified(datasBeanX.isAttestation());
                                data.setCreate_time(datasBeanX.getCreatTime());
                                // Concatenation with "" turns the floor into a string, so 3
                                // becomes "3".
                                data.setFloor(datasBeanX.getFloor() + "");
                                data.setHaveReply(datasBeanX.getHaveReply());
                                data.setHead_img(datasBeanX.getHeadImg());
                                // isPrise is a string here. Null or empty maps to 0, "1" maps to
                                // 1, and a non-numeric value throws NumberFormatException. The
                                // separate isPraise value is copied unchanged on the next line.
                                data.setIs_prise(TextUtils.isEmpty(datasBeanX.isPrise()) ? 0 : Integer.parseInt(datasBeanX.isPrise()));
                                data.setIsPrised(datasBeanX.isPraise());
                                data.setNick_name(datasBeanX.getNickName());
                                data.setPrise_count(datasBeanX.getPriseCount());
                                // The comment's own id and content are stored in the reply_
                                // prefixed fields of DatasBeanX.
                                data.setReply_comment_id(datasBeanX.getCommentId());
                                data.setReply_content(datasBeanX.getContent());
                                data.setReply_virtualuser_id(datasBeanX.getVirtualuserId());
                                //添加图片字段
                                data.setCommentPics(datasBeanX.getCommentPics());
                                List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> beanList = new ArrayList<>();
                                // Each nested Reply becomes a DatasBean with the same field
                                // mapping that fetchCommentPage uses, and numeric ids become
                                // strings by concatenation. A null reply list throws
                                // NullPointerException, and an empty one leaves an empty list.
                                for (CommentListEntity.Reply reply : datasBeanX.getReplyDatas()) {
                                    CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
                                    bean.setCreate_time(reply.getCreatTime());
                                    bean.setFrom_img(reply.getFromImg());
                                    bean.setFrom_name(reply.getFromName());
                                    bean.setFrom_to_id(reply.getFromToId() + "");
                                    bean.setFrom_vid(reply.getReplyVirtualuserId());
                                    bean.setReply_comment_id(reply.getReplyCommentId() + "");
                                    bean.setReply_content(reply.getReplyContent());
                                    bean.setTo_id(reply.getToId() + "");
                                    bean.setTo_name(reply.getToName());
                                    beanList.add(bean);
                                }
                                data.setDatas(beanList);
                                list.add(data);
                            }
                            entity.setDatas(list);
                            view.showCommunityComments(entity);
                        }
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                });
    }

    @Override
    public void postComment(HashMap<String, Object> params) {
        // The caller's map is sent as given; no "type" key is added here.
        ApiService.getInstance().postUserComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleTopic((CommentTopicEntity) o);
                    }

                    protected void handleTopic(CommentTopicEntity topicEntity) throws JSONException {
                        // The result code is not checked, only parsed. "01" and "1" both become 1,
                        // any other numeric code passes through, and a non-numeric one throws
                        // NumberFormatException. getDatas() must be non-null because the score is
                        // read from it.
                        BaseResult result = new BaseResult<>();
                        result.setMsg(topicEntity.getMsg());
                        result.setResultCode(Integer.parseInt(topicEntity.getResultCode()));
                        result.setScore(topicEntity.getDatas().getScore());
                        view.showCommentResult(result);
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                });
    }

    /**
     * page goes back unchanged with the replies to showMoreComments.
     */
    @Override
    public void fetchCommentPage(HashMap<String, Object> params, final int page) {
        // The caller's map is sent unchanged, so any paging keys come from the caller.
        ApiService.getInstance().getMoreUserComments(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleMore((CommentMoreEntity) o);
                    }

                    protected void handleMore(CommentMoreEntity moreEntity) throws JSONException {
                        CommentGetMoreSheQuEntity entity = new CommentGetMoreSheQuEntity();
                        entity.setMsg(moreEntity.getMsg());
                        // Same parsing rule as in postComment: "01" becomes 1, and a non-numeric
                        // code throws NumberFormatException.
                        entity.setResultCode(Integer.parseInt(moreEntity.getResultCode()));
                        // The more-available flag from getHasMore is stored in the entity's
                        // haveReply field. getDatas() must be non-null here and in the loop below.
                        entity.setHaveReply(moreEntity.getDatas().getHasMore());
                        List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> beans = new ArrayList<>();
                        // Same field mapping as the nested replies in loadComments.
                        // Numeric ids become strings by concatenation, e.g. 42 becomes "42".
                        for (CommentListEntity.Reply moreSheQuBean : moreEntity.getDatas().getReplyMoreList()) {
                            CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
                            bean.setCreate_time(moreSheQuBean.getCreatTime());
                            bean.setFrom_img(moreSheQuBean.getFromImg());
                            bean.setFrom_name(moreSheQuBean.getFromName());
                            bean.setFrom_to_id(moreSheQuBean.getFromToId() + "");
                            bean.setFrom_vid(moreSheQuBean.getReplyVirtualuserId());
                            bean.setReply_comment_id(moreSheQuBean.getReplyCommentId() + "");
                            bean.setReply_content(moreSheQuBean.getReplyContent());
                            bean.setTo_id(moreSheQuBean.getToId() + "");
                            bean.setTo_name(moreSheQuBean.getToName());
                            beans.add(bean);
                        }
                        entity.setDatas(beans);
                        view.showMoreComments(entity, page);
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                });
    }

    @Override
    public void postCommentReply(HashMap<String, Object> params, final int position, final CommunityCommentDetalisEntity.DatasBeanX.DatasBean datasBean) {
        // The key is put into the caller's own map, so the caller sees it after the call, and any
        // "type" already in the map is replaced.
        params.put("type", "exclusive");
        ApiService.getInstance().postCommentReply(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleReply((CommentTopicEntity) o);
                    }

                    protected void handleReply(CommentTopicEntity topicEntity) throws JSONException {
                        CommentStatusEntity status = new CommentStatusEntity();
                        status.setMsg(topicEntity.getMsg());
                        // The code is parsed the same way as in postComment, with no check before
                        // showCommentStatus.
                        status.setResultCode(Integer.parseInt(topicEntity.getResultCode()));
                        status.setScore(topicEntity.getDatas().getScore());
                        CommentStatusEntity.Data statusData = new CommentStatusEntity.Data();
                        // The new reply's id comes from the response datas and is set on the
                        // public field directly. position and datasBean go back to the view
                        // unchanged, together with the status.
                        statusData.replyCommentId = topicEntity.getDatas().getReplyCommentId();
                        status.setDatas(statusData);
                        view.showCommentStatus(status, position, datasBean);
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                });
    }

    @Override
    public void deleteComment(int type, String commentId) {
        HashMap<String, Object> params = new HashMap<>();
        // A type of 0 sends the id as commentId, and any other value sends it as replyId; isReply
        // carries the type number itself. For example, deleteComment(0, "9") sends commentId "9",
        // isReply 0 and type "exclusive", while deleteComment(1, "9") sends replyId "9" and
        // isReply 1.
        if (type == 0)
            params.put("commentId", commentId);
        else
            params.put("replyId", commentId);
        params.put("isReply", type);
        params.put("type", "exclusive");
        ApiService.getInstance().deleteUserComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResponse((BaseResponse) o);
                    }

                    protected void handleResponse(BaseResponse response) throws JSONException {
                        // The BaseResponse reaches the view as received, with no code check in
                        // this class.
                        view.showDeleteResult(response);

                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                });

    }

    @Override
    public void likeComment(HashMap<String, Object> params, final int position) {
        // The caller's map is sent unchanged; unlike postCommentReply, no "type" key is added.
        ApiService.getInstance().praiseUserComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleLike((CommentTopicEntity) o);
                    }

                    protected void handleLike(CommentTopicEntity topicEntity) throws JSONException {
                        // The result is built the same way as in postComment, and position is
                        // returned with it.
                        BaseResult result = new BaseResult<>();
                        result.setMsg(topicEntity.getMsg());
                        result.setResultCode(Integer.parseInt(topicEntity.getResultCode()));
                        result.setScore(topicEntity.getDatas().getScore());
                        view.showCommentActionResult(result, position);

                        // The toast appears only for a positive score, and only after the view
                        // callback. Its text joins msg, " 获得", the score and "积分", so msg "OK"
                        // with score 5 gives "OK 获得5积分".
                        if (result.getScore() > 0) {
                            ToastUtils.showToast(result.getMsg() + " 获得" + result.getScore() + "积分", 1000);
                        }
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                });
    }
}
