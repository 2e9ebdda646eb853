/*
 * Wraps one publisher head as BaseResult's single datas object. The bean mixes types: the counts
 * are ints that default to 0, isAttend is a boolean that defaults to false, and the certification
 * fields are kept as Strings. Nothing is derived, and each getter returns its field unchanged.
 */
package com.belnetro.yzy.entity;

/**
 * A publisher's page head (aidouapi/appAuthUser/myPublishInfo and the like): the user, the
 * follow state and counts, and the number of their products, posts and activities.
 */
public class BusinessReleaseEntity extends BaseResult<BusinessReleaseEntity.DatasBean> {

    public static class DatasBean {

        /**
         * This is an int here, while CommentEntity.DatasBean keeps virtualuser_id as a String, so
         * matching a post author to this head needs a conversion on one side.
         */
        private int virtualuser_id;
        private String head_img;
        private String nick_name;
        /**
         * A reply that leaves this out reads as not following.
         */
        private boolean isAttend;
        private int m_concern_number;
        private int love_aidou_count;
        private int fans_number;
        /**
         * is_certified and attestation_type are Strings, unlike the int attestation_type in
         * AuthenticationResultEntity, so compare them as text such as "0", not as numbers.
         */
        private String is_certified;
        private String attestation_type;
        /**
         * productCount, communityCount and activityCount are plain ints; a missing count reads as
         * 0, which can't be told apart from having none.
         */
        private int productCount;
        private int communityCount;
        private int activityCount;

        public int getVirtualuser_id() {
            return virtualuser_id;
        }

        public void setVirtualuser_id(int virtualuser_id) {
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

        /**
         * Uses the get prefix rather than is for this boolean; the matching setter is setIsAttend.
         */
        public boolean getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(boolean isAttend) {
            this.isAttend = isAttend;
        }

        public int getM_concern_number() {
            return m_concern_number;
        }

        public void setM_concern_number(int m_concern_number) {
            this.m_concern_number = m_concern_number;
        }

        public int getLove_aidou_count() {
            return love_aidou_count;
        }

        public void setLove_aidou_count(int love_aidou_count) {
            this.love_aidou_count = love_aidou_count;
        }

        public int getFans_number() {
            return fans_number;
        }

        public void setFans_number(int fans_number) {
            this.fans_number = fans_number;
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

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public int getCommunityCount() {
            return communityCount;
        }

        public void setCommunityCount(int communityCount) {
            this.communityCount = communityCount;
        }

        public int getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(int activityCount) {
            this.activityCount = activityCount;
        }
    }
}
