package com.lanlelix.retrofit.Pojo;

/**
 * One entry of BasePojo's "ErrorList" (this class, not java.lang.Error, is the List's element
 * type). The screens only test the list for null, so no entry field is read.
 */
public class Error {
}
