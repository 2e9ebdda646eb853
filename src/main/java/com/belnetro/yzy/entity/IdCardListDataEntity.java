/*
 * Holds the list of ID cards saved for a user as DatasBean items under datas, next to the fields
 * BaseResponse carries. Each item stores every card field as a string, including the dates, gender
 * and default marker, so any parsing or comparison of those values is left to the code that reads
 * them. Items also carry the front and back image references alongside the card's text fields.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;
import java.util.List;

/**
 * The user's saved ID cards (aidouapi/idcard/idcardList).
 */
public class IdCardListDataEntity extends BaseResponse {

    /**
     * Null until setDatas is called, so readers must check it before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The item's own id, kept as a string like every other field in this bean.
         */
        private String id;
        /**
         * Held as text, so comparing it with an int id from another response needs a conversion
         * first.
         */
        private String virtualuserId;
        private String name;
        private String gender;
        private String national;
        private String birthDate;
        private String address;
        /**
         * A string, not a number, so leading zeros and any letters in the value survive unchanged.
         */
        private String idcards;
        private String issuingAuthority;
        /**
         * issueDate and expiryDate are plain strings with no format enforced here, so ordering or
         * expiry checks must parse them first.
         */
        private String issueDate;
        private String expiryDate;
        private String frontIdcardImg;
        private String backIdcardImg;
        /**
         * A string rather than a boolean, so callers test it against the server's text value. It
         * is null until set.
         */
        private String isDefault;
        private String countriesRegions;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVirtualuserId() {
            return virtualuserId;
        }

        public void setVirtualuserId(String virtualuserId) {
            this.virtualuserId = virtualuserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getNational() {
            return national;
        }

        public void setNational(String national) {
            this.national = national;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIdcards() {
            return idcards;
        }

        public void setIdcards(String idcards) {
            this.idcards = idcards;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public void setIssuingAuthority(String issuingAuthority) {
            this.issuingAuthority = issuingAuthority;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getFrontIdcardImg() {
            return frontIdcardImg;
        }

        public void setFrontIdcardImg(String frontIdcardImg) {
            this.frontIdcardImg = frontIdcardImg;
        }

        public String getBackIdcardImg() {
            return backIdcardImg;
        }

        public void setBackIdcardImg(String backIdcardImg) {
            this.backIdcardImg = backIdcardImg;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getCountriesRegions() {
            return countriesRegions;
        }
    }
}
