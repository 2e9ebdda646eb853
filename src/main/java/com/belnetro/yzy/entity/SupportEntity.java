package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Support activities (FHADMINM/appProduct/queryActivityProList).
 */
public class SupportEntity extends BaseResult<List<SupportEntity.DatasBean>> {

    /**
     * A support activity: the same fields as the home page's.
     */
    public static class DatasBean extends NewRecommendEntity.DatasActivitySupportBean {
    }
}
