/*
 * Share links to hash routes on one web page. Some are format templates whose %s and %d slots are
 * filled by String.format-style calls, and others end with an open query parameter to which an id
 * is appended.
 */
package com.example.module_base.constant

object SharePath {
    /**
     *分享的路径
     */
    const val CommodityDetailsPath =
        "https://www.app-share.example/web/index.html#/shop?shopId=%s&shopType=%s&random=%d&from=android"

    /**
     * 积分  /活动-详情  -资讯-详情，  大咖- 详情 , 视频  --详情
     * 分享的路径
     */
    const val CommodityIntegralDetailsPath =
        "https://www.app-share.example/web/index.html#/integralShoDetal?shopId="

    /**
     *分享专栏和大咖秀
     */
    const val ExclusiveDebutAndVideoPath =
        "https://www.app-share.example/web/index.html#/duJiaDetal?shopId="
    /**
     * Two %s slots, filled in order with the shop id and the shop type; unlike the commodity
     * template, it has no random or from parameter.
     */
    const val ConsultationDetailsPath = "https://www.app-share.example/web/index.html#/information?shopId=%s&shopType=%s"


    /**
     * 分享的评论、龙门、挨斗、社区的、社区的文字路径
     */
    const val CommentPath = "https://www.app-share.example/web/index.html#/sheQuDetail?commentId="

    // 萤缘礼包、艾斗详情route
    const val YingYuanPath = "https://www.app-share.example/web/index.html#/seminar?shopType="
    /**
     * Like YingYuanPath, this ends at an open parameter, so the id is added by string
     * concatenation, not by formatting.
     */
    const val AiDouPath = "https://www.app-share.example/web/index.html#/aidouDetal?aidouId="

    // 专题详情
    const val ZhuanTiDetailsPath = "https://www.app-share.example/web/index.html#/activitys?shopId=%s&shopType=%s&from=android"

    /**
     * 话题详情分享路径
     */
    const val TopicPath = "https://www.app-share.example/web/index.html#/topicDetail?from=android&topicId="

    /**
     * 社区详情分享路径
     */
    const val CommunityDetailsPath =
        "https://www.app-share.example/web/index.html#/sheQuDetail?from=android&commentId="
}
