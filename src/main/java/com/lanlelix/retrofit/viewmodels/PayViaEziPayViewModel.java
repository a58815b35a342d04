/*
 * Submits a payment request and exposes the reply: getPayViaEziPayRequest stores an
 * EncryptedRequestModel, the switchMap built by get_pay_via_ezipay in the constructor passes it to
 * PayViaEziPayRepository.payViaEziPay, and doPayViaEziPay returns the resulting LiveData.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.PayViaEziPayRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class PayViaEziPayViewModel extends AndroidViewModel {
    final MutableLiveData<EncryptedRequestModel> payViaEziPayRequest = new MutableLiveData<>();
    LiveData<String> payViaEziPayResponse;
    final PayViaEziPayRepository payViaEziPayRepository;
    public PayViaEziPayViewModel(@NonNull Application application) {
        super(application);
        payViaEziPayRepository = new PayViaEziPayRepository();
        get_pay_via_ezipay();
    }

    public LiveData<String> get_pay_via_ezipay() {
        payViaEziPayResponse = Transformations.switchMap(payViaEziPayRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                // A null request is skipped here, so setting null yields AbsentLiveData.create()
                // rather than a repository call.
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return payViaEziPayRepository.payViaEziPay(requestModel);
                }
            }
        });
        return payViaEziPayResponse;
    }

    public LiveData<String> doPayViaEziPay() {
        return payViaEziPayResponse;
    }

    /**
     * Despite the get prefix, this is the setter that triggers the payment. It must be called on
     * the main thread, and the request reaches the repository only while doPayViaEziPay has an
     * active observer.
     */
    public void getPayViaEziPayRequest(EncryptedRequestModel request) {
        payViaEziPayRequest.setValue(request);
    }
}
