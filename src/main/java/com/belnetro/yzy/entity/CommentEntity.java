/*
 * Carries a page of posts as BaseResult's datas list, one DatasBean per post with its author,
 * text, picture list, counters and the topics it names. Only the nested TopicTitlesBean is
 * Serializable; DatasBean itself is not. Everything is plain storage, and no field is derived from
 * another.
 */
package com.belnetro.yzy.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Community posts (FHADMINM/appComment/queryCommentList3_0v).
 */
public class CommentEntity extends BaseResult<List<CommentEntity.DatasBean>> {

    public static class DatasBean {

        private int comment_id;
        /**
         * A String here, while BusinessReleaseEntity.DatasBean holds virtualuser_id as an int, so
         * code linking the two must convert.
         */
        private String virtualuser_id;
        private String head_img;
        private String nick_name;
        /**
         * create_time is passed through as an unparsed String.
         */
        private String create_time;
        private String content;
        /**
         * Stays null if never set, so test it before iterating; the same holds for topic_titles.
         */
        private List<String> commentPics;
        /**
         * look_count, comment_count and prise_count are ints and read as 0 when missing. Nothing
         * here keeps prise_count in step with isPrised, so a caller that changes one must update
         * the other itself.
         */
        private int look_count;
        private int comment_count;
        private int prise_count;
        /**
         * This boolean defaults to false; its accessors are getIsPrised and setIsPrised.
         */
        private boolean isPrised;
        /**
         * An int, unlike the boolean isPrised and the String is_attestation beside it, so test it
         * as a number.
         */
        private int is_top;
        private String is_attestation;
        /**
         * attestation_type is a String here but an int in AuthenticationResultEntity, so its
         * values compare as text.
         */
        private String attestation_type;
        private List<TopicTitlesBean> topic_titles;

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getVirtualuser_id() {
            return virtualuser_id;
        }

        public void setVirtualuser_id(String virtualuser_id) {
            this.virtualuser_id = virtualuser_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getCommentPics() {
            return commentPics;
        }

        public void setCommentPics(List<String> commentPics) {
            this.commentPics = commentPics;
        }

        public int getLook_count() {
            return look_count;
        }

        public void setLook_count(int look_count) {
            this.look_count = look_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getPrise_count() {
            return prise_count;
        }

        public void setPrise_count(int prise_count) {
            this.prise_count = prise_count;
        }

        public boolean getIsPrised() {
            return isPrised;
        }

        public void setIsPrised(boolean isPrised) {
            this.isPrised = isPrised;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getIs_attestation() {
            return is_attestation;
        }

        public void setIs_attestation(String is_attestation) {
            this.is_attestation = is_attestation;
        }

        public String getAttestation_type() {
            return attestation_type;
        }

        public void setAttestation_type(String attestation_type) {
            this.attestation_type = attestation_type;
        }

        public List<TopicTitlesBean> getTopic_titles() {
            return topic_titles;
        }

        public void setTopic_titles(List<TopicTitlesBean> topic_titles) {
            this.topic_titles = topic_titles;
        }

        /**
         * A topic named in the post; passed on in a Bundle, so it is Serializable.
         */
        public static class TopicTitlesBean implements Serializable {

            /**
             * As a static nested class, serializing it writes only topic_id and t_title and pulls
             * in no DatasBean. With no serialVersionUID declared, Java derives one from the
             * class's structure, so adding or renaming a field changes it.
             */
            private int topic_id;
            private String t_title;

            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }

            public String getT_title() {
                return t_title;
            }

            public void setT_title(String t_title) {
                this.t_title = t_title;
            }
        }
    }
}
