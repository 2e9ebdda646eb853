package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The products of a subject (FHADMINM/appProduct/querySubjectDetailList).
 */
public class VideoShopEntity extends BaseResult<List<VideoShopEntity.DatasBean>> {

    /**
     * A product of the subject: the same fields as a product list item.
     */
    public static class DatasBean extends CommodityEntity.DatasBean {
    }
}
