/*
 * Holds a service id and name, and lets Android pass them between components as a Parcelable by
 * writing and reading the int before the string.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceData implements Parcelable{

    private int service_id;
    private String service;

    /**
     * Fresh instances start at id 0 and an empty name rather than null.
     */
    public ServiceData() {
        service_id = 0;
        service = "";
    }

    public ServiceData(Parcel in) {
        service_id = in.readInt();
        service = in.readString();
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, which reads the int first; swapping either
        // side misreads both values.
        dest.writeInt(service_id);
        dest.writeString(service);
    }

    public static final Creator<ServiceData> CREATOR = new Creator<ServiceData>() {
        @Override
        public ServiceData createFromParcel(Parcel in) {
            return new ServiceData(in);
        }

        @Override
        public ServiceData[] newArray(int size) {
            return new ServiceData[size];
        }
    };
}
