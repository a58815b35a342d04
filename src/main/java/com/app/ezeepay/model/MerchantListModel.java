/*
 * Mutable holder for one merchant's name, numeric id and profile image. It has the same three
 * fields as MerchantListResponseModel.ResultBean, but with setters, so an entry can be built or
 * changed in place.
 */
package com.app.ezeepay.model;

public class MerchantListModel {

    private String Name;
    private int MerchantId;
    private String ProfileImage;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }
}
