/*
 * Handles both halves of OTP login, sending a code and checking it, through one OtpRepository.
 * setOtpReq and setVerifyotpReq each post an EncryptedRequestModel to their own source. The
 * switchMap mappings built in the constructor by send_otp and verify_otp pass non-null models to
 * sendOtp or verifyOtp, and doSendOtp and doVerifyOtp expose the replies.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.OtpRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class OtpViewModel extends AndroidViewModel {
    private MutableLiveData<EncryptedRequestModel> otpReq = new MutableLiveData<>();
    private LiveData<String> otpResponse;
    private final OtpRepository otpRepo;
    private LiveData<String> verifyotpResponse;
    private MutableLiveData<EncryptedRequestModel> verifyotpReq = new MutableLiveData<>();

    public OtpViewModel(@NonNull Application application) {
        super(application);
        otpRepo = new OtpRepository();
        send_otp();
        // The order of the two builders does not matter, as they share no state besides the
        // repository.
        verify_otp();
    }

    public LiveData<String> send_otp() {
        otpResponse = Transformations.switchMap(otpReq, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    // A resend sets a new otpReq value, after which switchMap stops forwarding the
                    // earlier send's LiveData, so only the latest reply is seen.
                    return otpRepo.sendOtp(requestModel);
                }
            }
        });
        return otpResponse;
    }

    public LiveData<String> verify_otp() {
        verifyotpResponse = Transformations.switchMap(verifyotpReq, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return otpRepo.verifyOtp(requestModel);
                }
            }
        });
        return verifyotpResponse;
    }


    public void setOtpReq(EncryptedRequestModel otpRequestModel) {
        otpReq.setValue(otpRequestModel);
    }

    public void setVerifyotpReq(EncryptedRequestModel verifyOtpEncryptedRequestModel) {
        // Nothing here checks that setOtpReq ran before verification, so sequencing the two is
        // left to the caller.
        verifyotpReq.setValue(verifyOtpEncryptedRequestModel);
    }

    public LiveData<String> doSendOtp() {
        return otpResponse;
    }

    public LiveData<String> doVerifyOtp() {
        return verifyotpResponse;
    }
}
