/*
 * Parcelable pair of a country id and name, so it can be passed between Android components;
 * writeToParcel and the Parcel constructor must use the same field order.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryData implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<CountryData> CREATOR = new Parcelable.Creator<CountryData>() {
        @Override
        public CountryData createFromParcel( Parcel pc ) {
            return new CountryData( pc );
        }

        @Override
        public CountryData[] newArray( int size ) {
            return new CountryData[size];
        }
    };
    private int country_id = 0;
    private String country = "";

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id( int country_id ) {
        this.country_id = country_id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry( String country ) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static Parcelable.Creator<CountryData> getCREATOR() {
        return CREATOR;
    }

    public CountryData() {

    }

    /**
     * Reads the int then the string, mirroring writeToParcel; swapping the order would misread the
     * data.
     */
    public CountryData(Parcel pc) {
        country_id = pc.readInt();
        country = pc.readString();
    }


    @Override
    public void writeToParcel( Parcel pc, int flags ) {
        pc.writeInt( country_id );
        pc.writeString( country );
    }
}
