package com.belnetro.yzy.entity;

/**
 * The comments of a subject video (FHADMINM/appComment/queryCommentList): the same comment list as
 * queryCommentReplyList.
 */
public class VideoDetailCommentEntity extends CommunityCommentDetalisEntity {
}
