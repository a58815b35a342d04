/*
 * Data class extending BasePojo whose Result is a single int, which reads 0 until set.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class CommonForNoResultObject extends BasePojo {
    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }
}
