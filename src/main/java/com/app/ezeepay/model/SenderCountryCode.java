/*
 * Carries one country entry (numeric id, code, name, ISD code and flag) and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SenderCountryCode implements Parcelable {

    private int CountryId;
    private String CountryCode;
    private String Name;
    private String IsdCode;
    private String CountryFlag;

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        this.CountryId = countryId;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String isdCode) {
        this.IsdCode = isdCode;
    }

    /**
     * Starts every text field as an empty string and the id as 0, so getters on a fresh instance
     * return "" rather than null.
     */
    public SenderCountryCode() {
        CountryId = 0;
        CountryCode = "";
        Name = "";
        IsdCode = "";
        CountryFlag = "";
    }

    /**
     * Reads one int, then four strings, in exactly the order writeToParcel writes them. Adding or
     * reordering a field on only one side shifts every later value.
     */
    public SenderCountryCode(Parcel in) {
        CountryId = in.readInt();
        CountryCode = in.readString();
        Name = in.readString();
        IsdCode = in.readString();
        CountryFlag = in.readString();
    }

    public String getCountryFlag() {
        return CountryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.CountryFlag = countryFlag;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<SenderCountryCode> CREATOR = new Creator<SenderCountryCode>() {
        @Override
        public SenderCountryCode createFromParcel(Parcel in) {
            return new SenderCountryCode(in);
        }

        @Override
        public SenderCountryCode[] newArray(int size) {
            return new SenderCountryCode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CountryId);
        dest.writeString(CountryCode);
        dest.writeString(Name);
        dest.writeString(IsdCode);
        dest.writeString(CountryFlag);
    }
}
