/*
 * Pairs a name string with an int id in one immutable-by-construction holder whose fields can
 * still be changed through its setters.
 */
package com.belnetro.yzy.entity;

public class IdoSaveData {
    private String ido_name;
    private int idol_id;

    public String getIdo_name() {
        return ido_name;
    }

    public void setIdo_name(String ido_name) {
        this.ido_name = ido_name;
    }

    public int getIdol_id() {
        return idol_id;
    }

    public void setIdol_id(int idol_id) {
        this.idol_id = idol_id;
    }

    /**
     * This is the only constructor, so every instance has to be built with both values given.
     */
    public IdoSaveData(String ido_name, int idol_id) {
        this.ido_name = ido_name;
        this.idol_id = idol_id;
    }
}
