package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a lending call and delivers its raw reply text. The screens read that text: the
 * encrypted body on success; on an HTTP error the status line (e.g. "401 Unauthorized", which
 * logs out); without a connection a text containing "connect" (BaseActivity.FAILED_TO_CONNECT,
 * the "no internet" message); otherwise the error's message.
 */
public class BaseRepository {

    protected LiveData<String> enqueue(Call<String> call) {
        return enqueue(call, false);
    }

    /**
     * With nullOnError an HTTP error or a lost connection delivers null: the OTP and sign-up
     * screens check only for a missing reply (then a new temp token and "try again").
     */
    protected LiveData<String> enqueue(Call<String> call, boolean nullOnError) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(nullOnError ? null : response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(nullOnError ? null : t instanceof IOException ? "Failed to connect: " + t.getMessage() : t.getMessage());
            }
        });
        return data;
    }
}
