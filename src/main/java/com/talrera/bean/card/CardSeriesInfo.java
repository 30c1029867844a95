/*
 * Lets a list of card series travel through an Android Parcel. The outer writeToParcel writes the
 * list with writeTypedList. The protected Parcel constructor rebuilds that list with
 * createTypedArrayList, using the item CREATOR. Each item writes five strings, and its Parcel
 * constructor reads them back in the same order.
 */
package com.talrera.bean.card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardSeriesInfo implements Parcelable {
    public List<CardSeriesItemInfo> list;

    /**
     * Needs CardSeriesItemInfo.CREATOR to rebuild each element, so the element type must stay in
     * step with what writeTypedList wrote.
     */
    protected CardSeriesInfo(Parcel in) {
        list = in.createTypedArrayList(CardSeriesItemInfo.CREATOR);
    }

    public CardSeriesInfo() {
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays of
     * this type.
     */
    public static final Creator<CardSeriesInfo> CREATOR = new Creator<CardSeriesInfo>() {
        @Override
        public CardSeriesInfo createFromParcel(Parcel in) {
            return new CardSeriesInfo(in);
        }

        @Override
        public CardSeriesInfo[] newArray(int size) {
            return new CardSeriesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static class CardSeriesItemInfo implements Parcelable{

        public String seriesId;
        public String bgImg1;
        public String seriesDesc;
        public String bgImg2;
        public String name;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel stores no field names, so this order of seriesId, name, bgImg1, bgImg2,
            // seriesDesc must match the reads in the Parcel constructor; swapping two lines would
            // put values into the wrong fields.
            dest.writeString(this.seriesId);
            dest.writeString(this.name);
            dest.writeString(this.bgImg1);
            dest.writeString(this.bgImg2);
            dest.writeString(this.seriesDesc);
        }

        public CardSeriesItemInfo() {
        }

        /**
         * Reads the five strings in exactly the order writeToParcel wrote them.
         */
        protected CardSeriesItemInfo(Parcel in) {
            this.seriesId = in.readString();
            this.name = in.readString();
            this.bgImg1 = in.readString();
            this.bgImg2 = in.readString();
            this.seriesDesc = in.readString();
        }

        public static final Creator<CardSeriesItemInfo> CREATOR = new Creator<CardSeriesItemInfo>() {
            @Override
            public CardSeriesItemInfo createFromParcel(Parcel source) {
                return new CardSeriesItemInfo(source);
            }

            @Override
            public CardSeriesItemInfo[] newArray(int size) {
                return new CardSeriesItemInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
