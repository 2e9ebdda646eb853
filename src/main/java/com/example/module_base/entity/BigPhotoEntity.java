/*
 * Carries a start index and a list of picture URLs between components by writing both to a Parcel
 * and reading them back in the same order.
 */
package com.example.module_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The pictures BigPhotoActivity pages through, starting at index. Passed as a Parcelable extra.
 */
public class BigPhotoEntity implements Parcelable {

    public int index;
    public List<String> imgUrlList;

    public BigPhotoEntity(int index, List<String> imgUrlList) {
        this.index = index;
        this.imgUrlList = imgUrlList;
    }

    protected BigPhotoEntity(Parcel in) {
        // Reads must keep writeToParcel's order: index, then the list.
        index = in.readInt();
        // A list written as null comes back as null.
        imgUrlList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeStringList(imgUrlList);
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<BigPhotoEntity> CREATOR = new Creator<BigPhotoEntity>() {
        @Override
        public BigPhotoEntity createFromParcel(Parcel in) {
            return new BigPhotoEntity(in);
        }

        @Override
        public BigPhotoEntity[] newArray(int size) {
            return new BigPhotoEntity[size];
        }
    };
}
