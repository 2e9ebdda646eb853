package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The satisfaction tags of a product's reviews with their counts (FHADMINM/appComment/queryCommentType).
 */
public class CommentTypeEntity extends BaseResult<List<NewPingLunPaiHangBang.CommentTypeBean>> {
}
