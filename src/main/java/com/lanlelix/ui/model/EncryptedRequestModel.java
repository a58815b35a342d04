/*
 * Holds one string, Value, set and read through plain accessors.
 */
package com.lanlelix.ui.model;

public class EncryptedRequestModel {
    String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
