/*
 * Request holder for an amount, a tenure and a user GUID. Amount is a double, so it keeps about 15
 * to 16 significant digits, more than the float amounts in the other models.
 */
package com.lanlelix.ui.model;

public class GetEmiTable {
    double Amount;
    int Tenure;
    String UserGuid;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getTenure() {
        return Tenure;
    }

    public void setTenure(int tenure) {
        Tenure = tenure;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }
}
