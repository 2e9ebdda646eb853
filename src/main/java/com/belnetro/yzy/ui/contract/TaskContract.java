/*
 * Loads tasks as IDoEntity, the type IDoContract also uses, and pages task status results with an
 * index and a refresh flag.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface TaskContract {

    interface View2 extends BaseView {
        void showTask(IDoEntity iDoEntity);
        void showTaskResult(BaseResult baseResult, int index, boolean isRefresh);
    }

    interface Model extends BaseModel {
        Observable<IDoEntity> requestTask(HashMap<String, Object> params);
        /**
         * Emits BaseResult, the type showTaskResult receives together with the index and isRefresh
         * passed to fetchTaskPage.
         */
        Observable<BaseResult> requestTaskStatus(HashMap<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchTask(HashMap<String,Object> params);

        /**
         * index and isRefresh travel alongside the map and match showTaskResult's extra arguments,
         * so the view can tell a refresh from loading the next page.
         */
        public abstract void fetchTaskPage(HashMap<String, Object> params, int index, boolean isRefresh);
    }
}
