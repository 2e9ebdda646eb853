/*
 * Describes the share points reply as a BaseResponse with one datas field holding a DatasBean
 * whose score is an int.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;

/**
 * The points a share earned (/aidouapi/userintegrated/getscore).
 */
public class ShareIntegerEntity extends BaseResponse {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Reads 0 when unset, which cannot be told apart from a score of zero.
         */
        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
