/*
 * Maps a page of comments with their first replies: BaseResult's payload is a list of DatasBeanX,
 * one per top-level comment, and each holds its opening replies as DatasBean in datas.
 * CommentGetMoreSheQuEntity pages carry the same DatasBean type, so later replies fit the list a
 * comment already holds. Ids, floors and like flags mix ints and strings, so compare them only
 * after converting to one type.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Comments with their first replies (FHADMINM/appComment/queryCommentReplyList).
 */
public class CommunityCommentDetalisEntity extends BaseResult<List<CommunityCommentDetalisEntity.DatasBeanX>> {

    /**
     * One top-level comment: its author's avatar, name and certification, floor, time, text,
     * pictures, like state and count, and the haveReply flag next to its first replies.
     */
    public static class DatasBeanX {

        /**
         * An int here but a String on DatasBean, so matching a comment to its replies needs a
         * conversion: Integer 42 and the string "42" are never equal under equals.
         */
        private int reply_comment_id;
        private String reply_virtualuser_id;
        private String head_img;
        private String nick_name;
        /**
         * The floor is a String here, while CommentListEntity.Data holds it as an int; sorted as
         * strings, "10" comes before "9".
         */
        private String floor;
        private String create_time;
        private String reply_content;
        /**
         * Null when the response leaves it out, so treat null like an empty list before counting
         * pictures.
         */
        private List<String> commentPics;
        private String is_certified;
        private String attestation_type;
        /**
         * Two like fields of different types sit side by side, the String isPrised and the int
         * is_prise; a check on one says nothing about the other, and prise_count is not adjusted
         * when either changes.
         */
        private String isPrised;
        private int is_prise;
        private int prise_count;
        private int haveReply;
        /**
         * Only the first replies; further pages arrive as CommentGetMoreSheQuEntity, whose items
         * are this same DatasBean, so they can be appended here directly. Null when the response
         * omits it.
         */
        private List<DatasBean> datas;

        public int getReply_comment_id() {
            return reply_comment_id;
        }

        public void setReply_comment_id(int reply_comment_id) {
            this.reply_comment_id = reply_comment_id;
        }

        public String getReply_virtualuser_id() {
            return reply_virtualuser_id;
        }

        public void setReply_virtualuser_id(String reply_virtualuser_id) {
            this.reply_virtualuser_id = reply_virtualuser_id;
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

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public List<String> getCommentPics() {
            return commentPics;
        }

        public void setCommentPics(List<String> commentPics) {
            this.commentPics = commentPics;
        }

        public String getIs_certified() {
            return is_certified;
        }

        public void setIs_certified(String is_certified) {
            this.is_certified = is_certified;
        }

        public String getAttestation_type() {
            return attestation_type;
        }

        public void setAttestation_type(String attestation_type) {
            this.attestation_type = attestation_type;
        }

        public String getIsPrised() {
            return isPrised;
        }

        public void setIsPrised(String isPrised) {
            this.isPrised = isPrised;
        }

        public int getIs_prise() {
            return is_prise;
        }

        public void setIs_prise(int is_prise) {
            this.is_prise = is_prise;
        }

        public int getPrise_count() {
            return prise_count;
        }

        public void setPrise_count(int prise_count) {
            this.prise_count = prise_count;
        }

        public int getHaveReply() {
            return haveReply;
        }

        public void setHaveReply(int haveReply) {
            this.haveReply = haveReply;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One reply: from_name and from_img describe its writer, to_id and to_name whom it
         * answers, and every id, including reply_comment_id, is a String.
         */
        public static class DatasBean {

            private String reply_comment_id;
            private String from_vid;
            private String from_name;
            private String from_img;
            private String from_to_id;
            private String to_id;
            private String to_name;
            private String reply_content;
            private String create_time;

            public String getReply_comment_id() {
                return reply_comment_id;
            }

            public void setReply_comment_id(String reply_comment_id) {
                this.reply_comment_id = reply_comment_id;
            }

            public String getFrom_vid() {
                return from_vid;
            }

            public void setFrom_vid(String from_vid) {
                this.from_vid = from_vid;
            }

            public String getFrom_name() {
                return from_name;
            }

            public void setFrom_name(String from_name) {
                this.from_name = from_name;
            }

            public String getFrom_img() {
                return from_img;
            }

            public void setFrom_img(String from_img) {
                this.from_img = from_img;
            }

            public String getFrom_to_id() {
                return from_to_id;
            }

            public void setFrom_to_id(String from_to_id) {
                this.from_to_id = from_to_id;
            }

            public String getTo_id() {
                return to_id;
            }

            public void setTo_id(String to_id) {
                this.to_id = to_id;
            }

            public String getTo_name() {
                return to_name;
            }

            public void setTo_name(String to_name) {
                this.to_name = to_name;
            }

            public String getReply_content() {
                return reply_content;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
