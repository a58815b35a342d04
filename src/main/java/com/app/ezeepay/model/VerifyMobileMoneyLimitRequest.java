/*
 * Carries a service name with a minimum and a maximum amount, both held as strings, so no numeric
 * range or ordering between them is checked here.
 */
package com.app.ezeepay.model;

public class VerifyMobileMoneyLimitRequest {

    private String MinimumAmount;

    /**
     * Public, unlike its neighbours, so it can be set directly as well as through setService.
     */
    public String Service;
    private String MaximumAmount;


    public String getMinimumAmount() {
        return MinimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        MinimumAmount = minimumAmount;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getMaximumAmount() {
        return MaximumAmount;
    }

    public void setMaximumAmount(String maximumAmount) {
        MaximumAmount = maximumAmount;
    }
}
