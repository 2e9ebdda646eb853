/*
 * Describes the home page's head reply. It does not extend BaseResult but declares resultCode and
 * msg itself, next to three lists. Support activities come as DatasActivitySupportBean rows; news
 * comes as DatasInformationBean rows, which add nothing to InformationEntity.DatasBean; and first
 * releases come as ExclusivelDatasBean rows. Each list has its own setter and stays null until
 * set, so one may be missing while the others are present.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The home page's head lists (FHADMINM/appProduct/queryHomeActivityAndInformationList): support
 * activities, news and exclusive first releases.
 * A news item: the same fields as the news list's.
 */
public class NewRecommendEntity {

    /**
     * Declared here rather than inherited, so code typed on BaseResult cannot accept this class;
     * resultCode reads 0 when unset.
     */
    private int resultCode;
    private String msg;
    private List<DatasActivitySupportBean> datasActivitySupport;
    private List<DatasInformationBean> datasInformation;
    private List<ExclusivelDatasBean> exclusivelDatas;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DatasActivitySupportBean> getDatasActivitySupport() {
        return datasActivitySupport;
    }

    public void setDatasActivitySupport(List<DatasActivitySupportBean> datasActivitySupport) {
        this.datasActivitySupport = datasActivitySupport;
    }

    public List<DatasInformationBean> getDatasInformation() {
        return datasInformation;
    }

    public void setDatasInformation(List<DatasInformationBean> datasInformation) {
        this.datasInformation = datasInformation;
    }

    public List<ExclusivelDatasBean> getExclusivelDatas() {
        return exclusivelDatas;
    }

    public void setExclusivelDatas(List<ExclusivelDatasBean> exclusivelDatas) {
        this.exclusivelDatas = exclusivelDatas;
    }

    /**
     * One support activity: a shop product's id, type, name, label and picture, plus from_id and
     * the nick_name and head_img shown with it; only shopcommon_id is numeric.
     */
    public static class DatasActivitySupportBean {

        private int shopcommon_id;
        private String shop_type;
        private String shop_name;
        private String shop_label;
        private String pic_url;
        /**
         * from_id is text, unlike the numeric shopcommon_id, so matching it against an int id
         * needs a conversion.
         */
        private String from_id;
        private String nick_name;
        private String head_img;

        public int getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(int shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_label() {
            return shop_label;
        }

        public void setShop_label(String shop_label) {
            this.shop_label = shop_label;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getFrom_id() {
            return from_id;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }

    /**
     * Declares no members, so a change to InformationEntity.DatasBean also changes these rows.
     */
    public static class DatasInformationBean extends InformationEntity.DatasBean {
    }

    /**
     * One first release as listed here; unlike NewDuJiaShouFaEntity's row, it carries video_url
     * and content but no creation time or popularity count.
     */
    public static class ExclusivelDatasBean {

        private int shopcommon_id;
        private String shop_name;
        private String preview_url;
        /**
         * Both URLs are plain strings with no check, and either reads null until set.
         */
        private String video_url;
        private String content;

        public int getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(int shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
