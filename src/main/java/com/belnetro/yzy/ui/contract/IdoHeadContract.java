package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import g.g_2;

public interface IdoHeadContract {
    interface IdoHeadView extends BaseView {
        /**
         * Update replies come back as a plain BaseResult. The head data itself arrives only
         * through showIdoHead.
         */
        void showResult(BaseResult result);

        void showIdoHead(IdoHeadEntity idoHead);
    }

    interface IdoHeadModel extends BaseModel {
        g_2<IdoHeadEntity> fetchIdoHead(HashMap<String, Object> map);

        g_2<BaseResult> fetchUpdateResult(HashMap<String, Object> map);
    }

    abstract class IdoHeadPresenter extends BasePresenter<IdoHeadView, IdoHeadModel> {
        public abstract void loadIdoHead(HashMap<String, Object> map);

        public abstract void updateIdoHead(HashMap<String, Object> map);
    }
}
