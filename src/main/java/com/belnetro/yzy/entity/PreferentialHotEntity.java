package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Recommended discounted products (FHADMINM/appProduct/queryRecommendDiscProList).
 */
public class PreferentialHotEntity extends BaseResult<List<PreferentialHotEntity.DatasBean>> {

    /**
     * A product: the same fields as a product list item.
     */
    public static class DatasBean extends CommodityEntity.DatasBean {
    }
}
