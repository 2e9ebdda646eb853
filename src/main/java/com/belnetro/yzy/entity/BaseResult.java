package com.belnetro.yzy.entity;

/**
 * The plain reply of the FHADMINM endpoints that only report success: resultCode 1 is success,
 * msg is the text to show, score the points the action earned (0 when none).
 */
public class BaseResult<T> {

    private int resultCode;
    private String msg;
    private int score;
    private T datas;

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }
}
