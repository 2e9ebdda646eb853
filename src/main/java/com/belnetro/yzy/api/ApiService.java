/*
 * Declares the app's server endpoints as a Retrofit interface whose methods return RxJava 1
 * Observables, plus static helpers that build multipart bodies and hand out the implementation. A
 * caller fills a HashMap of form fields, or builds a part list with buildRequestBody or
 * buildIdCardBody, then calls the matching method on getInstance() and subscribes to get the typed
 * result. Nearly all endpoints are POSTs: form-encoded ones send each map entry as a field, and
 * multipart ones send the part list in order. Only getUpdateVersion and getAliBugVersion are
 * parameterless GETs. The result type declared on each method decides how the response body is
 * converted.
 */
package com.belnetro.yzy.api;

import com.example.module_base.base.BaseResponse;
import com.example.module_base.entity.AddressEntity;
import com.example.module_base.entity.CollectionListEntity;
import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.AdviceBackMsgEntity;
import com.belnetro.yzy.entity.AuthenticationResultEntity;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.BusinessReleaseEntity;
import com.belnetro.yzy.entity.CartEntity;
import com.belnetro.yzy.entity.ClassEntity;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentGetMoreEntity;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentGetMoreZiXunEntity;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentMoreEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.entity.CommentTypeEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.FansAndFollowEntity;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.entity.HomeActivityEntity;
import com.belnetro.yzy.entity.HomeFirstReleaseEntity;
import com.belnetro.yzy.entity.HomeInformationStarEntity;
import com.belnetro.yzy.entity.HomeShopEntity;
import com.belnetro.yzy.entity.HomeTopicEntity;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.entity.IdCardListDataEntity;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.belnetro.yzy.entity.InformationDetalisEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.InformationListEntity;
import com.belnetro.yzy.entity.InsterstChoiceEntity;
import com.belnetro.yzy.entity.LogisticsEntity;
import com.belnetro.yzy.entity.MessageClassEntity;
import com.belnetro.yzy.entity.MessageEntity;
import com.belnetro.yzy.entity.MyBeanEntity;
import com.belnetro.yzy.entity.MyFansEntity;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.belnetro.yzy.entity.NewRecommendEntity;
import com.belnetro.yzy.entity.OldOrderEntity;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.PayEntity;
import com.belnetro.yzy.entity.PreferentiaEntity;
import com.belnetro.yzy.entity.PreferentialHotEntity;
import com.belnetro.yzy.entity.ProductclassEntity;
import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.entity.RankingEntity;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.RenZhengTipEntity;
import com.belnetro.yzy.entity.ReportEntity;
import com.belnetro.yzy.entity.ReportTypeEntity;
import com.belnetro.yzy.entity.ReturnFreightEntity;
import com.belnetro.yzy.entity.SearchHotEntity;
import com.belnetro.yzy.entity.ShareIntegerEntity;
import com.belnetro.yzy.entity.ShequTouDataEntity;
import com.belnetro.yzy.entity.SoleFirstStartEntity;
import com.belnetro.yzy.entity.SupportDetalisEntity;
import com.belnetro.yzy.entity.SupportEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.belnetro.yzy.entity.TopicHotBodyEntity;
import com.belnetro.yzy.entity.TopicHotEntity;
import com.belnetro.yzy.entity.UnreadMessageEntity;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.entity.UserTopicDetailsEntity;
import com.belnetro.yzy.entity.VideoDetailCommentEntity;
import com.belnetro.yzy.entity.VideoDetailEntity;
import com.belnetro.yzy.entity.VideoShopEntity;
import com.belnetro.yzy.entity.WuLiuDetailEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.entity.information.InformationDetailsEntity;
import com.belnetro.yzy.entity.special.SpecialDetailsEntity;
import com.belnetro.yzy.entity.special.SpecialInformationEntity;
import com.belnetro.yzy.entity.special.SpecialShopEntity;
import com.belnetro.yzy.entity.special.SpecialVideoEntity;
import com.belnetro.yzy.entity.topic.TopicCommentListEntity;
import com.belnetro.yzy.entity.topic.TopicDetailsEntity;
import com.belnetro.yzy.entity.topic.TopicReleaseEntity;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;
import com.belnetro.yzy.entity.video.VideoListEntity;
import com.belnetro.yzy.entity.video.VideoPraiseEntity;
import com.belnetro.yzy.network.ApiClient;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Several paths are declared by more than one method, each with its own result type, so the method
 * a caller picks decides how the same response is parsed. FHADMINM/appComment/queryReply2List
 * backs getReplyList, getCommunityReplyList and getInformationReplyList.
 * FHADMINM/appProduct/queryShopRecordList backs getShopRecords as a String and getShopRankings as
 * a RankingEntity. FHADMINM/appComment/save is declared once form-encoded (saveComment) and once
 * multipart (uploadComment), and /aidouapi/usercomment/comment likewise (postUserComment and
 * uploadUserComment). Changing one of these declarations leaves its twin as it was.
 */
public interface ApiService {

    /**
     * Form POST for an order's shipping details, on a path relative to the base URL. It is a
     * different endpoint from queryExpressInfo, which getExpressInfo declares with LogisticsEntity
     * as its result. The two share neither path nor response type, so a change to one does not
     * carry over to the other. Every parameter goes in the map as one form field, and a null key
     * or value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/queryWuLiuInfo")
    Observable<WuLiuDetailEntity> getWuLiuInfo(@FieldMap HashMap<String, Object> map);

    /**
     * 根据条件查看折扣商品 /品牌/供应商
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryDiscProList")
    Observable<PreferentiaEntity> getDiscountProductList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 推荐热销折扣接口
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryRecommendDiscProList")
    Observable<PreferentialHotEntity> getRecommendDiscountProductList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查看AS活动商品列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryActivityProList")
    Observable<SupportEntity> getActivityProductList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查看AS活动详情
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/querySupportDetail")
    Observable<SupportDetalisEntity> getSupportDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 关键字搜索商品
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryProListBySearchName")
    Observable<String> searchProductsByName(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 根据大中小类id查询商品
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryProListByDicId")
    Observable<CommodityEntity> getProductsByDictId(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查看热搜接口
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryHotSearchList")
    Observable<SearchHotEntity> getHotSearchList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAddress/addAddress")
    Observable<BaseResult> addAddress(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查看全部的收货地址
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAddress/addressList")
    Observable<AddressEntity> getAddressList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 删除单个的收货地址
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAddress/addressDelete")
    Observable<BaseResult> deleteAddress(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAddress/addressEdit")
    Observable<BaseResult> editAddress(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 确认订单页面数据加载（有参数）
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/affirmOrderItems")
    Observable<ConfirmOrderEntity> getConfirmOrderItems(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/submitOrder")
    Observable<PayEntity> submitOrder(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 计算订单运费
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/affirmOrderFreight")
    Observable<ReturnFreightEntity> getConfirmOrderFreight(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取默认收货地址
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAddress/defaultAddress")
    Observable<AddressDefaultEntity> getDefaultAddress(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取商品分类
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryProCatagory")
    Observable<ProductclassEntity> getProductCategory(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 新加入购物车
     */
    @FormUrlEncoded
    @POST("FHADMINM/appShoppingCart/addCartInfo")
    Observable<BaseResult> addCartItem(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appShoppingCart/cartsShoppingList")
    Observable<CartEntity> getCartList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 删除失效的商品
     */
    @FormUrlEncoded
    @POST("FHADMINM/appShoppingCart/delLostEffectCart")
    Observable<BaseResult> deleteExpiredCart(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("FHADMINM/appShoppingCart/delCartInfo")
    Observable<BaseResult> deleteCartItem(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 修改购物车里面的数量
     */
    @FormUrlEncoded
    @POST("FHADMINM/appShoppingCart/editCartInfo")
    Observable<BaseResult> editCartItem(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 加购商品数据加载
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryAdditional")
    Observable<String> getAdditionalProducts(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 计算运费
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/computeFreight")
    Observable<String> computeFreight(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 提交立即购买的订单
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/submitImmediatelyOrder")
    Observable<PayBuyEntity> submitImmediateOrder(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取签名名称
     */
    @FormUrlEncoded
    @POST("FHADMINM/appPay/getSignName")
    Observable<String> getSignName(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取更新版本信息
     */
    @GET("FHADMINM/appVersion/updateVersion20")
    Observable<UpdateVersionEntity> getUpdateVersion();

    /**
     * 手机邮箱注册
     */
    @FormUrlEncoded
    @POST(" /aidouapi/appRegister/phoneEmail")
    Observable<UserEntity> registerByPhoneEmail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 上传头像
     */
    @Multipart
    @POST("FHADMINM/appUserCenter/update_head_img")
    Observable<String> uploadHeadImage(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 获取商家商品发布信息
     */
    @FormUrlEncoded
    @POST("aidouapi/appAuthUser/myProductPublishInfo")
    Observable<BusinessReleaseEntity> getMyProductPublishInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 非商家发布信息查询
     */
    @FormUrlEncoded
    @POST("aidouapi/appAuthUser/otherPublishInfo")
    Observable<BusinessReleaseEntity> getOtherPublishInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 逻辑删除订单
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/deleteOrder")
    Observable<BaseResult> deleteOrder(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询消息类型列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appMessage/queryMessageTypeList")
    Observable<String> getMessageTypeList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询获取未读消息状态
     */
    @FormUrlEncoded
    @POST("aidouapi/appMessage/queryNotReadMessage")
    Observable<String> getUnreadMessageStatus(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询获取未读消息
     */
    @FormUrlEncoded
    @POST("aidouapi/appMessage/queryNotReadMessage")
    Observable<UnreadMessageEntity> getUnreadMessage(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询消息列表
     */
    @FormUrlEncoded
    @POST("aidouapi/appMessage/queryMessageList")
    Observable<MessageClassEntity> getMessageList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("FHADMINM/appMessage/readMessage")
    Observable<BaseResult> markMessagesRead(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 基础请求方法 - 只返回状态码
     */
    @FormUrlEncoded
    @POST("")
    Observable<BaseResult> sendBaseRequest(
        @FieldMap HashMap<String, Object> params
    );


    /**
     * 用户认证信息查询
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/queryAuthenticationInfo")
    Observable<AuthenticationResultEntity> getAuthenticationInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 旧订单查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/queryOldOrderList")
    Observable<OldOrderEntity> getOldOrderList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/deleteComment")
    Observable<BaseResult> deleteComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 举报评论
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/jubaoComment")
    Observable<BaseResult> reportComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 举报类型查询
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryJubaoTypeList")
    Observable<ReportEntity> getReportTypeList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 修改订单地址
     */
    @FormUrlEncoded
    @POST("aidouapi/appOrder/updateOrderAddress")
    Observable<BaseResult> updateOrderAddress(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 取消WK订单
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/cancelWKOrder")
    Observable<BaseResult> cancelWkOrder(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询粉丝数和关注数
     */
    @FormUrlEncoded
    @POST("FHADMINM/appLogin/queryFansAttCount")
    Observable<FansAndFollowEntity> getFansAndFollowCount(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询粉丝列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/myFansList")
    Observable<MyFansEntity> getMyFansList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 收藏和取消收藏的接口
     */
    @FormUrlEncoded
    @POST("FHADMINM/appCollection/save")
    Observable<BaseResult> saveCollection(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查看收藏列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appCollection/myListPage")
    Observable<CollectionListEntity> getCollectionList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 订单提示语
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/queryOrderTips")
    Observable<TipsEntity> getOrderTips(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询我喜爱的爱豆列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/myLoveStarList")
    Observable<YuIdoEntity> getMyLoveStarList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 根据爱豆查询商品
     */
    @FormUrlEncoded
    @POST("aidouapi/appProduct/queryProListBySearchIdol")
    Observable<String> searchProductsByIdol(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询爱豆信息
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/getAidouStartInfo")
    Observable<IdoHeadEntity> getIdolInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 提交WK订单（新）
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/submitWKOrder_new")
    Observable<PayBuyEntity> submitWkOrderNew(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询约商品列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryYUProductList3_v")
    Observable<CommodityEntity> getYuProductList3(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 热门话题查询列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appTopic/queryHotTopic")
    Observable<ReMenTopicEntity> getHotTopicList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/cancelOrder")
    Observable<BaseResult> cancelOrder(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 确定收货
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/confirmDelivery")
    Observable<BaseResult> confirmDelivery(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 账号与安全查询
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/myAccountSafe")
    Observable<AccountEntity> getAccountSafe(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/bindThirdAccount")
    Observable<BaseResult> bindThirdAccount(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 绑定POE账号
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/bindPOEAccount")
    Observable<BaseResult> bindPoeAccount(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/unbindAccount")
    Observable<BaseResult> unbindAccount(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 更换主号
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/changeMainAccountNo")
    Observable<BaseResult> changeMainAccountNo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 添加密码
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/addPassword")
    Observable<BaseResult> addPassword(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/updatePassword")
    Observable<BaseResult> updatePassword(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论列表查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryCommentList3_0v")
    Observable<CommentEntity> getCommentList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论类型查询接口
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryCommentType")
    Observable<CommentTypeEntity> getCommentTypes(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/replyComment")
    Observable<BaseResult> replyComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 点赞或者取消点赞
     */
    @FormUrlEncoded
    @POST("FHADMINM/appPrise/priseOrCancel")
    Observable<BaseResult> togglePraise(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 提交WK订单
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/submitWKOrder")
    Observable<PayBuyEntity> submitWkOrder(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询商品列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryCarRecordProductList")
    Observable<CommodityEntity> getCarRecordProducts(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 单个资讯列表查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appInformation/queryInformationList")
    Observable<InformationEntity> getInformationList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 资讯详情查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appInformation/queryInformationDetail")
    Observable<InformationDetalisEntity> getInformationDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 爱豆我关注的-全部
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/myIdoList")
    Observable<MyFollowIdoEntity> getMyIdoList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 爱豆我关注的-官方认证
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/myOfficeAuthList")
    Observable<MyFollowOfficialEntity> getMyOfficialAuthList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论回复列表查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryCommentReplyList")
    Observable<CommunityCommentDetalisEntity> getCommentReplyList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询消息类型列表
     */
    @FormUrlEncoded
    @POST("aidouapi/appMessage/queryMessageTypeList")
    Observable<MessageEntity> getMessageTypeInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 发布信息 查询
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAuthUser/myPublishLists")
    Observable<String> getMyPublishLists(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 商品发布信息列表查询
     */
    @FormUrlEncoded
    @POST("aidouapi/appAuthUser/myProductPublishLists")
    Observable<String> getMyProductPublishLists(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 非商家发布信息列表查询
     */
    @FormUrlEncoded
    @POST("aidouapi/appAuthUser/otherPublishLists")
    Observable<String> getOtherPublishLists(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询我的发布信息
     */
    @FormUrlEncoded
    @POST("aidouapi/appAuthUser/myPublishInfo")
    Observable<BusinessReleaseEntity> getMyPublishInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询我的发布信息（原始字符串）
     */
    @FormUrlEncoded
    @POST("aidouapi/appAuthUser/myPublishInfo")
    Observable<String> getMyPublishInfoString(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询AliBug版本
     */
    @GET("FHADMINM/appVersion/queryAliBugVersion")
    Observable<String> getAliBugVersion();



    /**
     * Form POST on a path relative to the base URL that yields only the shared BaseResult status,
     * like the other account and order actions typed BaseResult. The map's entries are sent as
     * given, with no check here of which fields are present. As with the other methods, calling it
     * only builds the Observable; the request goes out when that Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("FHADMINM/appRegister/sendVCode")
    Observable<BaseResult> sendVerificationCode(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * Multipart POST that sends the part list in the given order, with no separate field map. Any
     * text fields must therefore already be inside the list, for instance as the leading text
     * parts that buildRequestBody makes from a map. The path has no leading slash, so it resolves
     * under the base URL's path, unlike the slash-prefixed paths that follow.
     */
    @Multipart
    @POST("aidouapi/appAuthUser/applyFor")
    Observable<BaseResult> applyForAuth(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * A path starting with a slash resolves from the host root and drops any path the base URL
     * carries, while a relative path such as FHADMINM/appRegister/sendVCode is appended to it.
     * With a base URL whose path is p/, this becomes /aidouapi/appRegister/logout but the relative
     * one becomes p/FHADMINM/appRegister/sendVCode. Adding or removing a leading slash therefore
     * moves an endpoint whenever the base URL has a path.
     */
    @FormUrlEncoded
    @POST("/aidouapi/appRegister/logout")
    Observable<BaseResult> logout(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 热门话题
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/hottopic")
    Observable<TopicHotEntity> getHotTopics(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 热门广场
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/hotsquare")
    Observable<TopicHotBodyEntity> getHotSquare(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户动态详情
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/queryusertopicdetail")
    Observable<UserTopicDetailsEntity> getUserTopicDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户评论列表
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/commentlist")
    Observable<CommentListEntity> getUserCommentList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户评论数据提交
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/comment")
    Observable<CommentTopicEntity> postUserComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论回复数据提交
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/commentreply")
    Observable<CommentTopicEntity> postCommentReply(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户话题点赞
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/praise")
    Observable<CommentTopicEntity> praiseUserTopic(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 资讯点赞
     */
    @FormUrlEncoded
    @POST("/aidouapi/infromation/praise")
    Observable<CommentTopicEntity> praiseInformation(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户评论点赞
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/praise")
    Observable<CommentTopicEntity> praiseUserComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 更多热门话题
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/hottopicmore")
    Observable<TopicHotEntity> getMoreHotTopics(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首页专题区域
     */
    @FormUrlEncoded
    @POST("/aidouapi/subject/home")
    Observable<HomeTopicEntity> getHomeSubjects(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首页商品区域
     */
    @FormUrlEncoded
    @POST("/aidouapi/appProduct/home")
    Observable<HomeShopEntity> getHomeProducts(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 资讯列表
     */
    @FormUrlEncoded
    @POST("/aidouapi/infromation/list")
    Observable<InformationListEntity> getInformationFeed(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 资讯详情
     */
    @FormUrlEncoded
    @POST("/aidouapi/infromation/detail")
    Observable<InformationDetailsEntity> getInformationDetails(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首页 A-Support区域
     */
    @FormUrlEncoded
    @POST("/aidouapi/appProduct/homeASupport")
    Observable<HomeActivityEntity> getHomeActivities(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首页独家首发区域
     */
    @FormUrlEncoded
    @POST("/aidouapi/exclusive/home")
    Observable<HomeFirstReleaseEntity> getHomeExclusives(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首页资讯区域
     */
    @FormUrlEncoded
    @POST("/aidouapi/infromation/home")
    Observable<HomeInformationStarEntity> getHomeInformationStars(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 专题主页
     */
    @FormUrlEncoded
    @POST("/aidouapi/subject/detail")
    Observable<SpecialDetailsEntity> getSpecialDetails(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 专题 商城
     */
    @FormUrlEncoded
    @POST("/aidouapi/subject/productList")
    Observable<SpecialShopEntity> getSpecialProducts(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 专题 视频
     */
    @FormUrlEncoded
    @POST("/aidouapi/subject/videoList")
    Observable<SpecialVideoEntity> getSpecialVideos(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 专题 资讯
     */
    @FormUrlEncoded
    @POST("/aidouapi/subject/informationList")
    Observable<SpecialInformationEntity> getSpecialInformation(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 举报用户评论信息
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/inform")
    Observable<BaseResponse> reportUserComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询用户评论举报类型
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/loadinform")
    Observable<ReportTypeEntity> getUserCommentReportTypes(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 举报用户话题
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/inform")
    Observable<BaseResponse> reportUserTopic(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询用户话题举报类型
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/loadinform")
    Observable<ReportTypeEntity> getUserTopicReportTypes(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询话题详情页内容
     */
    @FormUrlEncoded
    @POST("FHADMINM/appTopic/getHotTopicInfo")
    Observable<TopicDetailEntity> getHotTopicDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首页查询推荐列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryHomeActivityAndInformationList")
    Observable<NewRecommendEntity> getHomeActivityAndInformation(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询首页商品和专题
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryShopAndSubject")
    Observable<FirstPageListEntity> getShopAndSubjectList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 独家单个列表查询
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryExclusivelShopList")
    Observable<SoleFirstStartEntity> getExclusiveShopList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 专题详情页的视频列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/querySubjectDetailList")
    Observable<VideoDetailEntity> getSubjectDetailVideos(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 专题详情页的商品列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/querySubjectDetailList")
    Observable<VideoShopEntity> getSubjectDetailShops(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 购买评价排行榜
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryCommentAndBuyRecord")
    Observable<NewPingLunPaiHangBang> getCommentAndBuyRecord(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 保存订单附加信息
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAffiremOrder/saveAddtionByOrderNum")
    Observable<BaseResult> saveAdditionByOrderNum(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询独家首发信息
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryExeclusiveInfo")
    Observable<QueryDebutEntity> getExclusiveInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询独家首发次级条目的信息
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryExSubInfo")
    Observable<QueryDebutEntity> getExclusiveSubInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 独家商品分页列表查询
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryShopExclusivelistPage")
    Observable<NewDuJiaShouFaEntity> getShopExclusiveList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 视频详情评论列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryCommentList")
    Observable<VideoDetailCommentEntity> getVideoDetailComments(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 保存评论
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/save")
    Observable<CommentStatusEntity> saveComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论二级回复列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryReply2List")
    Observable<CommentGetMoreEntity> getReplyList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论二级回复列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryReply2List")
    Observable<CommentGetMoreSheQuEntity> getCommunityReplyList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 评论二级回复列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/queryReply2List")
    Observable<CommentGetMoreZiXunEntity> getInformationReplyList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 回复二级评论
     */
    @FormUrlEncoded
    @POST("FHADMINM/appComment/reply2")
    Observable<CommentStatusEntity> replyToComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 身份证列表查询
     */
    @FormUrlEncoded
    @POST("aidouapi/idcard/idcardList")
    Observable<IdCardListDataEntity> getIdCardList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 删除身份证
     */
    @FormUrlEncoded
    @POST("aidouapi/idcard/deleteIdcard")
    Observable<BaseResult> deleteIdCard(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户提示语查询
     */
    @FormUrlEncoded
    @POST("aidouapi/appNotice/queryUserNotice")
    Observable<RenZhengTipEntity> getUserNotices(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 意见反馈列表查询
     */
    @FormUrlEncoded
    @POST("/FHADMINM/appFeedBack/queryFeedBackList")
    Observable<AdviceBackMsgEntity> getFeedbackList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 社区评论详情查询
     */
    @FormUrlEncoded
    @POST("/FHADMINM/appComment/findComDetByCid")
    Observable<ShequTouDataEntity> getCommentDetailById(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("/aidouapi/appORefundApplyfor/refundApplyfor")
    Observable<BaseResult> applyForRefund(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户兴趣标签查询
     */
    @FormUrlEncoded
    @POST("/aidouapi/userInterest/interestlist")
    Observable<InsterstChoiceEntity> getInterestList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户兴趣标签保存
     */
    @FormUrlEncoded
    @POST("/aidouapi/userInterest/saveinterest")
    Observable<BaseResult> saveInterest(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询用户积分
     */
    @FormUrlEncoded
    @POST("/aidouapi/userintegrated/getscore")
    Observable<ShareIntegerEntity> getUserScore(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 手机邮箱登录
     */
    @FormUrlEncoded
    @POST("/aidouapi/appLogin/phone_email")
    Observable<UserEntity> loginWithPhoneEmail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 意见反馈提交（带图）
     */
    @Multipart
    @POST("FHADMINM/appFeedBack/feedback")
    Observable<BaseResult> uploadFeedback(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 删除用户评论
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/delete")
    Observable<BaseResponse> deleteUserComment(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 用户评论列表（更多、更早）
     */
    @FormUrlEncoded
    @POST("/aidouapi/usercomment/commentlistmore")
    Observable<CommentMoreEntity> getMoreUserComments(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 独家视频列表
     */
    @FormUrlEncoded
    @POST("/aidouapi/exclusive/list")
    Observable<VideoListEntity> getExclusiveVideoList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 首发视频详情
     */
    @FormUrlEncoded
    @POST("/aidouapi/exclusive/detail")
    Observable<VideoDetailsEntity> getExclusiveVideoDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 视频详情点赞或取消点赞
     */
    @FormUrlEncoded
    @POST("/aidouapi/exclusive/praise")
    Observable<VideoPraiseEntity> praiseExclusiveVideo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 独家视频商品列表
     */
    @FormUrlEncoded
    @POST("/aidouapi/exclusive/productList")
    Observable<SpecialShopEntity> getExclusiveProducts(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 话题详情
     */
    @FormUrlEncoded
    @POST("/aidouapi/topic/detail")
    Observable<TopicDetailsEntity> getTopicDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 话题列表
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/list")
    Observable<TopicCommentListEntity> getUserTopicList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 爱豆话题列表
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/idollist")
    Observable<TopicCommentListEntity> getIdolTopicList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 删除话题
     */
    @FormUrlEncoded
    @POST("/aidouapi/usertopic/delete")
    Observable<BaseResponse> deleteUserTopic(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/aidouapi/appLogin/quick_login")
    Observable<UserEntity> quickLogin(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 点评图片等提交
     */
    @Multipart
    @POST("FHADMINM/appComment/save")
    Observable<BaseResult> uploadComment(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 验证码验证
     */
    @FormUrlEncoded
    @POST("FHADMINM/appRegister/auth_checkCode")
    Observable<String> checkAuthCode(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 添加身份证
     */
    @Multipart
    @POST("aidouapi/idcard/saveIdcard")
    Observable<BaseResult> saveIdCard(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/aidouapi/appLogin/third_party")
    Observable<UserEntity> loginThirdParty(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 编辑身份证
     */
    @Multipart
    @POST("aidouapi/idcard/editIdcard")
    Observable<BaseResult> editIdCard(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 自动登录
     */
    @FormUrlEncoded
    @POST("/aidouapi/appLogin/autoLogin")
    Observable<UserEntity> autoLogin(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 发送话题
     */
    @Multipart
    @POST("/aidouapi/usertopic/save")
    Observable<TopicReleaseEntity> saveUserTopic(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("FHADMINM/appLogin/findPassword")
    Observable<BaseResult> findPassword(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 上传用户评论信息
     */
    @Multipart
    @POST("/aidouapi/usercomment/comment")
    Observable<CommentTopicEntity> uploadUserComment(
        @Part List<MultipartBody.Part> partList
    );

    /**
     * 查询推荐的爱豆列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/recommend_stars")
    Observable<IDoEntity> getRecommendStars(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 关注或取消关注爱豆
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/attention_cancel_stars")
    Observable<BaseResult> cancelAttentionStar(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 关注第三方认证用户
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/attention_third_auth")
    Observable<BaseResult> attentionThirdAuth(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 搜索全部爱豆
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAidouStar/search_all_stars")
    Observable<IDoEntity> searchAllStars(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/aidouapi/appLogin/binding_phone")
    Observable<UserEntity> bindPhone(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询banner图
     */
    @FormUrlEncoded
    @POST("FHADMINM/appBanner/queryBannerShow")
    Observable<BannerEntity> getBanners(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 更新昵称
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/update_nickname")
    Observable<BaseResult> updateNickname(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取我的豆列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appUserCenter/myYDMoneyList")
    Observable<MyBeanEntity> getMyBeanList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取首页商品列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryHomeProductList")
    Observable<CommodityEntity> getHomeProductList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查询约商品列表
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryYUProductList")
    Observable<CommodityEntity> getYuProductList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 定金商品详情
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryDJDetail")
    Observable<DepositEntity> getDepositDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 商品详情查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryProDetail")
    Observable<DepositEntity> getProductDetail(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 查看购买记录
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryShopRecordList")
    Observable<String> getShopRecords(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 购买记录排行榜
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryShopRecordList")
    Observable<RankingEntity> getShopRankings(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 订单列表查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/queryOrderList")
    Observable<MyOrderEntity> getOrderList(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 订单详情查看
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/queryOrderDetails")
    Observable<MyOrderDetalisEntity> getOrderDetails(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 获取商品目录
     */
    @FormUrlEncoded
    @POST("FHADMINM/appProduct/queryProductCatagory")
    Observable<ClassEntity> getProductCategories(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * 物流详细信息
     */
    @FormUrlEncoded
    @POST("FHADMINM/appOrder/queryExpressInfo")
    Observable<LogisticsEntity> getExpressInfo(
        @FieldMap HashMap<String, Object> params
    );

    /**
     * The one service instance, on the Retrofit client of {@link ApiClient}.
     */
    static ApiService getInstance() {
        // The static method lives on the interface itself, so callers write
        // ApiService.getInstance().logout(params) with no separate factory. ApiClient.get receives
        // this interface's class and returns the object whose calls build the requests declared
        // above.
        return ApiClient.get(ApiService.class);
    }

    /**
     * Multipart parts for a form with pictures: one text part per map entry, then one "file" part
     * per local file path.
     */
    static List<MultipartBody.Part> buildRequestBody(HashMap<String, Object> map, List<String> filePaths) {
        // Text parts come first and file parts are appended after them, so the list returned by
        // textParts must accept add. The parts go out in the order textParts gives them, then the
        // files in filePaths order.
        List<MultipartBody.Part> parts = ApiClient.textParts(map);
        // A null filePaths throws NullPointerException here, and an empty list yields a body of
        // text parts only. For example, a map of two fields and three paths gives five parts, the
        // last three all named file.
        for (String path : filePaths) {
            // Every file shares the one part name file, so the server receives repeated fields of
            // that name, and a path listed twice is sent twice.
            parts.add(ApiClient.filePart("file", path));
        }
        // The list fits any method here that takes a List of MultipartBody.Part, such as
        // uploadFeedback or saveUserTopic.
        return parts;
    }

    /**
     * Multipart parts for an ID card: the map's text parts, then the two card images as
     * frontIdcardImg and backIdcardImg. A side that is not a local file (the URL of a card already
     * stored) goes as text under the same name; a side with no new photo (an edit) is left out.
     */
    static List<MultipartBody.Part> buildIdCardBody(HashMap<String, Object> map, String frontUrl, String backUrl) {
        // The map's fields go first, then the front side, then the back. Each side is added only
        // when its string is non-null and non-empty.
        List<MultipartBody.Part> parts = ApiClient.textParts(map);
        // Both checks are needed, because null and the empty string both mean no front image, and
        // either one skips the front part entirely. For example, when only the back is replaced,
        // frontUrl is null and the body is the text parts plus backIdcardImg.
        if (frontUrl != null && !frontUrl.isEmpty()) {
            // The string goes to ApiClient.filePart unchanged, under the part name frontIdcardImg.
            parts.add(ApiClient.filePart("frontIdcardImg", frontUrl));
        }
        // Checked on its own, so either side can be present without the other.
        if (backUrl != null && !backUrl.isEmpty()) {
            // Same handling under the name backIdcardImg; when both sides are present, this part
            // always comes after the front one.
            parts.add(ApiClient.filePart("backIdcardImg", backUrl));
        }
        // With both sides null or empty, the list holds only the map's text parts. The result fits
        // saveIdCard and editIdCard, which take a part list.
        return parts;
    }
}
