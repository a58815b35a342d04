/*
 * Request body naming a service category and ISD code; the Gson annotation fixes the JSON key for
 * the category, while IsdCode is keyed by its own field name.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.SerializedName;

public class ChannelListRequest {

    @SerializedName("ServiceCategoryId")
    private String serviceCategoryId;
    private String IsdCode;


    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String isdCode) {
        IsdCode = isdCode;
    }

    public void setServiceCategoryId(String serviceCategoryId){
        this.serviceCategoryId = serviceCategoryId;
    }
    public String getServiceCategoryId(){
        return this.serviceCategoryId;
    }

    /**
     * For id "7" this renders ChannelListRequest{serviceCategoryId = '7'}; a null id prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return"ChannelListRequest{" + 
                "serviceCategoryId = '" + serviceCategoryId + '\'' + 
                "}";
    }
}
