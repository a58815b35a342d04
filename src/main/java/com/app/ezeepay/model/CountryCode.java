/*
 * One country entry with an id, a code, a name, an IsdCode and a flag. Id and code can only be
 * set, while name, IsdCode and flag have both getter and setter, so code that reads a CountryCode
 * sees only those three.
 */
package com.app.ezeepay.model;

public class CountryCode {

    private int CountryId;
    private String CountryCode;
    private String Name;
    private String IsdCode;
    private String CountryFlag;

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String isdCode) {
        IsdCode = isdCode;
    }

    public String getCountryFlag() {
        return CountryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        CountryFlag = countryFlag;
    }
}
