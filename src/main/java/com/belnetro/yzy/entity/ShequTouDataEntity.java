package com.belnetro.yzy.entity;

/**
 * One community post with its head data (/FHADMINM/appComment/findComDetByCid).
 */
public class ShequTouDataEntity extends BaseResult<CommentEntity.DatasBean> {
}
