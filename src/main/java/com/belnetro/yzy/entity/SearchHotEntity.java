/*
 * Describes the hot search words reply as a BaseResult whose payload is a list of DatasBean rows,
 * each holding one search_name string that reads null until set.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Hot search words (FHADMINM/appProduct/queryHotSearchList).
 */
public class SearchHotEntity extends BaseResult<List<SearchHotEntity.DatasBean>> {

    public static class DatasBean {

        private String search_name;

        public String getSearch_name() {
            return search_name;
        }

        public void setSearch_name(String search_name) {
            this.search_name = search_name;
        }
    }
}
