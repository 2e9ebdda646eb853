/*
 * Describes a user notice reply that extends BaseResponse from the base module instead of
 * BaseResult, adding one datas field that holds a DatasBean with a title and content.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;

/**
 * A notice to show the user, e.g. the real-name tip before paying (aidouapi/appNotice/queryUserNotice).
 */
public class RenZhengTipEntity extends BaseResponse {

    /**
     * Null until set, so callers must check it before reading the title or content.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
