/*
 * Holds a report response with a message, a type id, a result code, a flag string and a list of
 * report types, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor read and write the five fields in the same order.
 */
package com.belnetro.yzy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * CREATOR below is the hook Android uses to rebuild the object from a Parcel.
 */
public class ReportEntity implements Parcelable{


    private String msg;
    private int jubao_type_id;
    private int resultCode;
    private String haveJubao;
    /**
     * Each element is a DatasBean, and the parcel code relies on that type when it reads the list
     * back.
     */
    private List<DatasBean> datas;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getJubao_type_id() {
        return jubao_type_id;
    }

    public void setJubao_type_id(int jubao_type_id) {
        this.jubao_type_id = jubao_type_id;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getHaveJubao() {
        return haveJubao;
    }

    public void setHaveJubao(String haveJubao) {
        this.haveJubao = haveJubao;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeInt(this.jubao_type_id);
        dest.writeInt(this.resultCode);
        dest.writeString(this.haveJubao);
        // writeList writes each element through Parcel's generic value writing. DatasBean is not
        // Parcelable but is Serializable, so its elements are written with Java serialization.
        dest.writeList(this.datas);
    }

    public ReportEntity() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected ReportEntity(Parcel in) {
        this.msg = in.readString();
        this.jubao_type_id = in.readInt();
        this.resultCode = in.readInt();
        this.haveJubao = in.readString();
        // readList fills an existing list rather than returning one, so a new ArrayList is created
        // first. Its contents replace whatever datas held before.
        this.datas = new ArrayList<DatasBean>();
        // DatasBean's class loader lets the serialized elements be resolved to their class when
        // read.
        in.readList(this.datas, DatasBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static field. newArray only sizes the array, and every slot
     * starts as null.
     */
    public static final Creator<ReportEntity> CREATOR = new Creator<ReportEntity>() {
        @Override
        public ReportEntity createFromParcel(Parcel source) {
            return new ReportEntity(source);
        }

        @Override
        public ReportEntity[] newArray(int size) {
            return new ReportEntity[size];
        }
    };

    /**
     * Describes one report type. Besides the id and name, it holds two state fields, isCheckIng
     * and isCheck. Those two fields have only setters and no other code here that fills them.
     */
    public static class DatasBean implements Serializable {

        private int jubao_type_id;
        private String type_name;

        public int getIsCheckIng() {
            return isCheckIng;
        }

        public void setIsCheckIng(int isCheckIng) {
            this.isCheckIng = isCheckIng;
        }

        /**
         * This field is an int, while isCheck below is a boolean. The two are set separately, and
         * nothing here keeps them in step.
         */
        private int isCheckIng;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        private boolean isCheck;

        public int getJubao_type_id() {
            return jubao_type_id;
        }

        public void setJubao_type_id(int jubao_type_id) {
            this.jubao_type_id = jubao_type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
