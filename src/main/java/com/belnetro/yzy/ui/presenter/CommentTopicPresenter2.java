/*
 * Loads and changes topic comments: posting, paging the comment list, liking, deleting, fetching
 * the topic header, expanding replies and replying. Each call builds or amends a parameter map,
 * sends it through ApiService on the io scheduler, and handles the response on the Android main
 * thread. Most handlers parse the server's string result code with Integer.parseInt, so a
 * non-numeric code throws NumberFormatException before the view is called. The reply-to-bean
 * mapping appears twice and the two copies must match. Every error path passes the message to
 * view.showError without logging it.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentMoreEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.ShequTouDataEntity;
import com.belnetro.yzy.entity.UserTopicDetailsEntity;
import com.belnetro.yzy.ui.contract.CommunityCommentContract;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Presenter for topic comments. Most calls go straight to ApiService without disposables. Responses
 * are copied into the entity types the contract view takes.
 */
public class CommentTopicPresenter2 extends CommunityCommentContract.CommunityCommentPresenter {
    public String tag = getClass().getSimpleName();

    @Override
    public void publishComment(HashMap<String, Object> map) {
        // put changes the caller's map in place and overwrites any "type" entry it already held,
        // so the request always carries "commentTopic".
        map.put("type", "commentTopic");
        ApiService.getInstance().postUserComment(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentTopicEntity>(getContext(), false) {
                    @Override
                    protected void _onNext(CommentTopicEntity o) throws JSONException {
                        handleResult(o);
                    }

                    // The response is reduced to a BaseResult holding msg, the numeric result code
                    // and the score. getDatas() must be non-null, or reading the score throws
                    // NullPointerException.
                    protected void handleResult(CommentTopicEntity shequDianzanCehuiEntity) throws JSONException {
                        BaseResult baseResult = new BaseResult();
                        baseResult.setMsg(shequDianzanCehuiEntity.getMsg());
                        baseResult.setResultCode(Integer.parseInt(shequDianzanCehuiEntity.getResultCode()));
                        baseResult.setScore(shequDianzanCehuiEntity.getDatas().getScore());
                        // showResult gets the converted BaseResult. No points toast is raised
                        // here, unlike in setCommentLiked.
                        view.showResult(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }
                });
    }


    @Override
    public void loadCommunityComments(String commentId, String createTime, String shopcommonId, String commentType, int type) {
        // The map is built fresh on each call from the arguments alone.
        HashMap<String, Object> map = new HashMap<>();
        // commentId and createTime are sent only when type is above 1. Example: type 1 sends just
        // shopcommonId and type, while type 2 also sends commentId and createTime. The int type
        // only decides whether these keys are added; the "type" entry itself carries commentType.
        if (type > 1) {
            map.put("commentId", commentId);
            map.put("createTime", createTime);
        }
        map.put("shopcommonId", shopcommonId);
        map.put("type", commentType);
        ApiService.getInstance().getUserCommentList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentListEntity>(getContext(), false) {

                    @Override
                    protected void _onNext(CommentListEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(CommentListEntity commentListEntity) throws JSONException {
                        // Each comment and its replies are rebuilt in the view's nested DatasBeanX
                        // and DatasBean shapes, in the server's order.
                        CommunityCommentDetalisEntity entity = new CommunityCommentDetalisEntity();
                        entity.setMsg(commentListEntity.getMsg());

                        // parseInt turns the string code into the int the entity holds, so "200"
                        // becomes 200. A non-numeric code throws before the view sees anything.
                        entity.setResultCode(Integer.parseInt(commentListEntity.getResultCode()));

                        List<CommunityCommentDetalisEntity.DatasBeanX> datas = new ArrayList<>();
                        // The enhanced for loop throws NullPointerException if getDatas() returns
                        // null. An empty list still produces an entity with no comments, and that
                        // entity is shown.
                        for (CommentListEntity.Data data : commentListEntity.getDatas()) {
                            CommunityCommentDetalisEntity.DatasBeanX datasBeanX =
                                    new CommunityCommentDetalisEntity.DatasBeanX();
                            datasBeanX.setAttestation_type(data.getAttestationType());
                            datasBeanX.setIs_certified(data.isAttestation());
                            datasBeanX.setCreate_time(data.getCreatTime());
                            // Numeric fields that the view holds as strings are converted by
                            // concatenation, so floor 3 becomes "3".
                            datasBeanX.setFloor("" + data.getFloor());
                            datasBeanX.setHaveReply(data.getHaveReply());
                            datasBeanX.setHead_img(data.getHeadImg());
                            // isPrise() must return a string that parses as an integer. isPraise()
                            // supplies the separate IsPrised value.
                            datasBeanX.setIs_prise(Integer.parseInt(data.isPrise()));
                            datasBeanX.setIsPrised(data.isPraise());
                            datasBeanX.setNick_name(data.getNickName());
                            datasBeanX.setPrise_count(data.getPriseCount());
                            // The comment's own id is stored as reply_comment_id and its content
                            // as reply_content, so top-level comments reach the view through the
                            // reply-named fields.
                            datasBeanX.setReply_comment_id(data.getCommentId());
                            datasBeanX.setReply_content(data.getContent());
                            datasBeanX.setReply_virtualuser_id(data.getVirtualuserId());

                            List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> ds = new ArrayList<>();
                            // getReplyDatas() must be non-null. Each reply is mapped with the same
                            // field rules used in loadMoreComments.
                            for (CommentListEntity.Reply replyData : data.getReplyDatas()) {
                                CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean =
                                        new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
                                bean.setCreate_time(replyData.getCreatTime());
                                bean.setFrom_img(replyData.getFromImg());
                                bean.setFrom_name(replyData.getFromName());
                                // Ids are turned into strings by concatenation. from_vid is the
                                // one id copied without conversion.
                                bean.setFrom_to_id("" + replyData.getFromToId());
                                bean.setFrom_vid(replyData.getReplyVirtualuserId());
                                bean.setReply_comment_id("" + replyData.getReplyCommentId());
                                bean.setReply_content(replyData.getReplyContent());
                                bean.setTo_id("" + replyData.getToId());
                                bean.setTo_name(replyData.getToName());
                                ds.add(bean);
                            }
                            // Replies are attached before the comment is added, so each DatasBeanX
                            // is complete when it joins the list.
                            datasBeanX.setDatas(ds);
                            datas.add(datasBeanX);
                        }
                        entity.setDatas(datas);
                        // The whole page is delivered in one showComments call, and only after
                        // every comment and reply has been mapped.
                        view.showComments(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                });
    }

    //点赞或者取消点赞讨论区
    @Override
    public void setCommentLiked(HashMap<String, Object> map, int type, boolean love) {
        // The one praise endpoint toggles, so both branches call it. Both build the result the same
        // way and pass type and love back unchanged.
        if (love) {
            // The observer captures type and love and passes them to showLikeResult, so each
            // response carries the values its own call was made with.
            ApiService.getInstance().praiseUserComment(map)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommentTopicEntity>(getContext(), false) {

                        @Override
                        protected void _onNext(CommentTopicEntity o) throws JSONException {
                            handleResult(o);
                        }

                        protected void handleResult(CommentTopicEntity commentTopicEntity) throws JSONException {
                            BaseResult result = new BaseResult();
                            result.setMsg(commentTopicEntity.getMsg());
                            result.setResultCode(Integer.parseInt(commentTopicEntity.getResultCode()));
                            result.setScore(commentTopicEntity.getDatas().getScore());
                            view.showLikeResult(result, type, love);
                            // The points toast appears only for a positive score, and only after
                            // the view has been updated. Example: msg "ok" with score 2 gives "ok
                            // 获得2积分".
                            if (result.getScore() > 0) {
                                ToastUtils.showToast(result.getMsg() + " 获得" + result.getScore() + "积分", 1000);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            view.showError(message);
                        }

                    });
        } else {
            // This branch sends the same request and runs the same handler as the love branch. The
            // two differ only in the love value passed back to the view.
            ApiService.getInstance().praiseUserComment(map)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommentTopicEntity>(getContext(), false) {
                        @Override
                        protected void _onNext(CommentTopicEntity o) throws JSONException {
                            handleResult(o);
                        }

                        protected void handleResult(CommentTopicEntity commentTopicEntity) throws JSONException {
                            BaseResult result = new BaseResult();
                            result.setMsg(commentTopicEntity.getMsg());
                            result.setResultCode(Integer.parseInt(commentTopicEntity.getResultCode()));
                            result.setScore(commentTopicEntity.getDatas().getScore());
                            view.showLikeResult(result, type, love);
                            if (result.getScore() > 0) {
                                ToastUtils.showToast(result.getMsg() + " 获得" + result.getScore() + "积分", 1000);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            view.showError(message);
                        }

                    });
        }
    }

    //删除讨论区评论和评论回复
    @Override
    public void deleteComment(int type, String id) {
        HashMap<String, Object> map = new HashMap<>();
        // type 0 sends the id as commentId, and any other value sends it as replyId. isReply
        // carries the raw type. Example: type 1 with id "42" sends replyId "42", isReply 1 and
        // type "commentTopic".
        if (type == 0) {
            map.put("commentId", id);
        } else {
            map.put("replyId", id);
        }
        map.put("isReply", type);
        map.put("type", "commentTopic");
        ApiService.getInstance().deleteUserComment(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(getContext(), false) {

                    @Override
                    protected void _onNext(BaseResponse o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResponse baseResponse) throws JSONException {
                        // The raw BaseResponse is passed to showLoadError without conversion,
                        // whatever its result.
                        view.showLoadError(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                });
    }

    @Override
    public void loadHeaderData(HashMap<String, Object> map) {
        // The caller's map goes to getUserTopicDetail unchanged.
        ApiService.getInstance().getUserTopicDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserTopicDetailsEntity>(getContext(), false) {
                    @Override
                    protected void _onNext(UserTopicDetailsEntity o) throws JSONException {
                        handleResult(o);
                    }

                    // The topic details are copied into a ShequTouDataEntity for showHeaderData.
                    // getDatas() must be non-null, and the result code must parse as an integer.
                    protected void handleResult(UserTopicDetailsEntity detailsEntity) throws JSONException {
                        ShequTouDataEntity shequTouDataEntity = new ShequTouDataEntity();
                        shequTouDataEntity.setMsg(detailsEntity.getMsg());
                        shequTouDataEntity.setResultCode(Integer.parseInt(detailsEntity.getResultCode()));
                        CommentEntity.DatasBean datas = new CommentEntity.DatasBean();
                        datas.setVirtualuser_id(detailsEntity.getDatas().getVirtualuserId());
                        // isPraise() is an int flag, and any nonzero value counts as praised, so 1
                        // and 2 both give true.
                        datas.setIsPrised(detailsEntity.getDatas().isPraise() != 0);
                        datas.setPrise_count(detailsEntity.getDatas().getPraiseCount());
                        datas.setHead_img(detailsEntity.getDatas().getHeadImg());
                        datas.setNick_name(detailsEntity.getDatas().getNickName());
                        datas.setCreate_time(detailsEntity.getDatas().getCreateTime());
                        datas.setContent(detailsEntity.getDatas().getContent());
                        datas.setCommentPics(detailsEntity.getDatas().getImageList());
                        datas.setIs_attestation(detailsEntity.getDatas().isAttestation());
                        datas.setAttestation_type(detailsEntity.getDatas().getAttestationType());

                        ArrayList<CommentEntity.DatasBean.TopicTitlesBean> topicTitleLists = new ArrayList<>();
                        // getTopicList() must be non-null. Each topic adds its id and name, in
                        // order, to topic_titles.
                        for (UserTopicDetailsEntity.TopicItem topicItem : detailsEntity.getDatas().getTopicList()) {
                            CommentEntity.DatasBean.TopicTitlesBean bean = new CommentEntity.DatasBean.TopicTitlesBean();
                            bean.setTopic_id(topicItem.getTopicId());
                            bean.setT_title(topicItem.getTopicName());
                            topicTitleLists.add(bean);
                        }
                        datas.setTopic_titles(topicTitleLists);
                        shequTouDataEntity.setDatas(datas);

                        view.showHeaderData(shequTouDataEntity);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }
                });
    }


    //社区中 评论中查看回复的评论
    @Override
    public void loadMoreComments(HashMap<String, Object> map, int type) {
        // The caller's map is sent as given. Unlike publishing and replying, no "type" entry is
        // added here.
        ApiService.getInstance().getMoreUserComments(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentMoreEntity>(getContext(), false) {

                    @Override
                    protected void _onNext(CommentMoreEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(CommentMoreEntity moreEntity) throws JSONException {
                        CommentGetMoreSheQuEntity entity = new CommentGetMoreSheQuEntity();
                        entity.setMsg(moreEntity.getMsg());
                        entity.setResultCode(Integer.parseInt(moreEntity.getResultCode()));
                        // The server's hasMore value is stored in the haveReply field.
                        entity.setHaveReply(moreEntity.getDatas().getHasMore());
                        List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> datas = new ArrayList<>();
                        // This mapping must stay in step with the reply mapping in loadCommunityComments.
                        // type is passed back to showMoreComments unchanged.
                        for (CommentListEntity.Reply replyData : moreEntity.getDatas().getReplyMoreList()) {
                            CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean =
                                    new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
                            bean.setCreate_time(replyData.getCreatTime());
                            bean.setFrom_img(replyData.getFromImg());
                            bean.setFrom_name(replyData.getFromName());
                            bean.setFrom_to_id("" + replyData.getFromToId());
                            bean.setFrom_vid(replyData.getReplyVirtualuserId());
                            bean.setReply_comment_id("" + replyData.getReplyCommentId());
                            bean.setReply_content(replyData.getReplyContent());
                            bean.setTo_id("" + replyData.getToId());
                            bean.setTo_name(replyData.getToName());
                            datas.add(bean);
                        }
                        entity.setDatas(datas);
                        view.showMoreComments(entity, type);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                });
    }

    @Override
    public void replyComment(HashMap<String, Object> map,
                             int type, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean) {
        // As in publishComment, the caller's "type" entry is replaced with "commentTopic".
        map.put("type", "commentTopic");
        ApiService.getInstance().postCommentReply(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentTopicEntity>(getContext(), false) {

                    @Override
                    protected void _onNext(CommentTopicEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(CommentTopicEntity commentTopicEntity) throws JSONException {
                        // Only msg, result code, score and replyCommentId are copied. The caller's
                        // bean and type go back to showCommentStatus untouched.
                        CommentStatusEntity comment = new CommentStatusEntity();
                        comment.setMsg(commentTopicEntity.getMsg());
                        comment.setResultCode(Integer.parseInt(commentTopicEntity.getResultCode()));
                        comment.setScore(commentTopicEntity.getDatas().getScore());
                        CommentStatusEntity.Data data = new CommentStatusEntity.Data();
                        // replyCommentId is set directly on the public field of a fresh Data
                        // object, which then becomes the status entity's datas.
                        data.replyCommentId = commentTopicEntity.getDatas().getReplyCommentId();
                        comment.setDatas(data);

                        view.showCommentStatus(comment, type, bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                });
    }

}
