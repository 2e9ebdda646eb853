package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.ui.contract.TopicContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getHotTopicList with no checks or defaults added here.
 */
public class HotTopicServiceImpl implements TopicContract.Model {
    @Override
    public Observable<ReMenTopicEntity> requestTopics(HashMap<String, Object> map) {
        return ApiService.getInstance().getHotTopicList(map);
    }
}
