/*
 * Sends link requests through EzyPayRepository.linkEzyPay. setLinkEzyPayRequest sets the request,
 * the switchMap built in the constructor forwards each non-null request to the repository, and
 * doLinkEziPay exposes the reply stream.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.EzyPayRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class EzyPayViewModel extends AndroidViewModel {

    final MutableLiveData<EncryptedRequestModel> linkEzyPayRequest = new MutableLiveData<>();
    LiveData<String> linkEzyPayResponse;
    final EzyPayRepository ezyPayRepository = new EzyPayRepository();

    public EzyPayViewModel (Application application) {
        super(application);
        // Without this call, linkEzyPayResponse stays null and doLinkEziPay returns null.
        link_ezy_pay ();
    }

    public LiveData<String> link_ezy_pay() {
        return linkEzyPayResponse = Transformations.switchMap(linkEzyPayRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        // Null requests map to AbsentLiveData.create() and never reach linkEzyPay.
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return ezyPayRepository.linkEzyPay(input);
                        }
                    }
                });
    }

    public LiveData<String> doLinkEziPay() {
        return linkEzyPayResponse ;
    }

    /**
     * Must be called on the main thread. The reply arrives on the LiveData from doLinkEziPay,
     * which can be observed before or after this call.
     */
    public void setLinkEzyPayRequest(EncryptedRequestModel value) {
        linkEzyPayRequest.setValue (value);
    }
}
