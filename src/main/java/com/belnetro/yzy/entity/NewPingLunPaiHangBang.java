/*
 * Describes a product's review summary reply. Unlike most replies, it passes Object as
 * BaseResult's payload type and keeps its data in its own top-level fields. Review tags come as
 * CommentTypeBean rows, top buyers reuse CommodEntity.RecordPdBean, and the newest review reuses
 * CommentListEntity.Data.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * A product's review tags, review count and newest review, and its top buyers
 * (FHADMINM/appProduct/queryCommentAndBuyRecord).
 */
public class NewPingLunPaiHangBang extends BaseResult<Object> {

    private List<CommentTypeBean> commentType;
    private List<CommodEntity.RecordPdBean> recordPd;
    /**
     * Reads 0 when unset, which cannot be told apart from a product with no reviews.
     */
    private int commentCount;
    private CommentListEntity.Data newComment;

    public List<CommentTypeBean> getCommentType() {
        return commentType;
    }

    public void setCommentType(List<CommentTypeBean> commentType) {
        this.commentType = commentType;
    }

    public List<CommodEntity.RecordPdBean> getRecordPd() {
        return recordPd;
    }

    public void setRecordPd(List<CommodEntity.RecordPdBean> recordPd) {
        this.recordPd = recordPd;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public CommentListEntity.Data getNewComment() {
        return newComment;
    }

    public void setNewComment(CommentListEntity.Data newComment) {
        this.newComment = newComment;
    }

    /**
     * One review tag row with two text fields, satisfaction and satis_name, and an int count that
     * reads 0 when unset.
     */
    public static class CommentTypeBean {

        private String satisfaction;
        private String satis_name;
        private int count;

        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getSatis_name() {
            return satis_name;
        }

        public void setSatis_name(String satis_name) {
            this.satis_name = satis_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
