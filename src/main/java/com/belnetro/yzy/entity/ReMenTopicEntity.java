package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Hot topics (FHADMINM/appTopic/queryHotTopic), totalRow of them in all.
 */
public class ReMenTopicEntity extends BaseResult<List<ReMenTopicEntity.DatasBean>> {

    private int totalRow;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * A hot topic: the same fields as the topic detail of getHotTopicInfo.
     */
    public static class DatasBean extends TopicDetailEntity.DatasBean {
    }
}
