package com.belnetro.yzy.entity;

/**
 * The result of posting a comment or a reply (FHADMINM/appComment/save, reply2): the id of the new
 * reply, and the points earned in score.
 */
public class CommentStatusEntity extends BaseResult<CommentStatusEntity.Data> {

    public static class Data {

        public String replyCommentId;

        public String score;
    }
}
