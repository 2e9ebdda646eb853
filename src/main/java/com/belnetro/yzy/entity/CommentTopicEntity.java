package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;

/**
 * The result of a comment, reply or like on the aidouapi endpoints: the points earned and the id
 * of the new reply.
 */
public class CommentTopicEntity extends BaseResponse {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private int score;
        private String replyCommentId;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getReplyCommentId() {
            return replyCommentId;
        }

        public void setReplyCommentId(String replyCommentId) {
            this.replyCommentId = replyCommentId;
        }
    }
}
