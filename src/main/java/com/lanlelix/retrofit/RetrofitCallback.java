package com.lanlelix.retrofit;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a typed reply to response(). When there is no reply body (an HTTP error or no connection)
 * response() gets the placeholder instead, which then carries the status code or the failure
 * (when it is a BasePojo) and no message.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    private final T placeholder;

    public RetrofitCallback(T placeholder) {
        this.placeholder = placeholder;
    }

    protected abstract void response(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) {
            response(response.body());
            return;
        }
        if (placeholder instanceof BasePojo) {
            ((BasePojo) placeholder).setHttpStatusCode(response.code());
            ((BasePojo) placeholder).setExceptionMsg(response.code() + " " + response.message());
        }
        response(placeholder);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (placeholder instanceof BasePojo) {
            boolean noNetwork = t instanceof IOException;
            ((BasePojo) placeholder).setNoNetwork(noNetwork);
            // the screens look for "connect" (BaseActivity.FAILED_TO_CONNECT) to tell a lost connection
            ((BasePojo) placeholder).setExceptionMsg(noNetwork ? "Failed to connect: " + t.getMessage() : t.getMessage());
        }
        response(placeholder);
    }
}
