package com.belnetro.yzy.ui.contract;

import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.entity.ReportTypeEntity;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

/**
 * The Model declares no requests. The presenter takes plain arguments such as an entity id, a
 * token and a file path instead of options maps.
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

        void showError(BaseResponse baseResponse);

        void showReportTypes(ReportTypeEntity reportTypeEntity);

    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void loadReportTypes(int entityId, String authToken);

        public abstract void uploadReportImage(String filePath);

        /**
         * attachmentIds is a single String, not a list.
         */
        public abstract void submitReport(String reportText, int questionId, String attachmentIds, String authToken);

        /**
         * 提交举报（带评分）
         */
        public abstract void submitReportWithScore(String reportText, int questionId, String attachmentIds, String authToken, int rating);
    }

}
