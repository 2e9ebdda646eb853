package com.belnetro.yzy.ui.contract;

import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.entity.ReportTypeEntity;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

/**
 * The Model declares no requests. The presenter takes plain arguments, the reported item's ids and
 * the chosen category, instead of options maps.
 */
public interface ReportContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {}

    /**
     * 回传数据
     */
    interface View extends BaseView{

        void showReportResult(BaseResponse baseResponse);

        void showReportTypes(ReportTypeEntity reportTypeEntity);

    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void reportInformation(int informId, String userTopicId);

        public abstract void queryReportContentOfInformation(String userTopicId);

        /**
         * isReply 0 names the comment by commentId, any other value the reply by replyId.
         */
        public abstract void queryReportContentOfComment(String type, int isReply, String commentId, String replyId);

        /**
         * 举报评论或回复
         */
        public abstract void reportComment(String type, int isReply, String commentId, String replyId, int informId);
    }

}
