/*
 * Fetches the hot-search list in one request. The model emits a SearchHotEntity and the view shows
 * it, with loadHotSearch on the presenter as the only entry point.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.SearchHotEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface SearchHotContract {
    interface SearchHotView extends BaseView {
        void showHotSearch(SearchHotEntity hotSearchEntity);
    }

    interface SearchHotModel extends BaseModel {
        Observable<SearchHotEntity> fetchHotSearch(HashMap<String, Object> map);
    }

    abstract class SearchHotPresenter extends BasePresenter<SearchHotView, SearchHotModel> {

        public abstract void loadHotSearch(HashMap<String, Object> map);
    }
}
