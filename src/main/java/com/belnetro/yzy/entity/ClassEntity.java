/*
 * Wraps the category list as BaseResult's datas, one DatasBean per category.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Product categories (FHADMINM/appProduct/queryProductCatagory).
 */
public class ClassEntity extends BaseResult<List<ClassEntity.DatasBean>> {

    public static class DatasBean {

        /**
         * dict_id is an int and defaults to 0 if a reply leaves it out, while name and pic_url
         * stay null in that case.
         */
        private int dict_id;
        private String name;
        private String pic_url;

        public int getDict_id() {
            return dict_id;
        }

        public void setDict_id(int dict_id) {
            this.dict_id = dict_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
