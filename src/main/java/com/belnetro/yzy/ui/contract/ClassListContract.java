/*
 * Covers a single request: loadClassList on the presenter, fetchClassList on the model, and
 * showClassList on the view. All three carry one ClassEntity, with request parameters passed as a
 * HashMap.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.ClassEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface ClassListContract {
    interface ClassListView extends BaseView {
        void showClassList(ClassEntity list);
    }

    interface ClassListModel extends BaseModel {
        Observable<ClassEntity> fetchClassList(HashMap<String, Object> map);
    }

    abstract class ClassListPresenter extends BasePresenter<ClassListView, ClassListModel> {
        public abstract void loadClassList(HashMap<String, Object> map);
    }
}
