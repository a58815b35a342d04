/*
 * Turns three bank-detail operations (insert, update, list) into LiveData streams backed by
 * BankDetailsRepository. For each operation, a setter puts an EncryptedRequestModel into a
 * MutableLiveData, and a switchMap built in the constructor maps it to the repository's LiveData.
 * The screen reads the reply through the matching do getter. Setters pair with getters by
 * operation rather than by name: setBankDetailsRequest feeds doInsertDetails,
 * updateBankDetailsRequest feeds doUpdateBankDetails, and getBankDetailListRequest feeds
 * doGetBankList.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.BankDetailsRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class BankDetailsViewModel extends AndroidViewModel {

    final MutableLiveData<EncryptedRequestModel> saveBankDetailsRequest = new MutableLiveData<>();
    final MutableLiveData<EncryptedRequestModel> updatebankDetailsRequest = new MutableLiveData<>();
    final MutableLiveData<EncryptedRequestModel> getbankDetailListRequest = new MutableLiveData<>();
    LiveData<String> saveBankDetailsResponse;
    LiveData<String> updateBankDetailsResponse;
    LiveData<String> bankDetailsListResponse;
    /**
     * One repository instance serves all three streams for the lifetime of the ViewModel.
     */
    final BankDetailsRepository bankDetailsRepository = new BankDetailsRepository();

    /**
     * The three builders must run before any do getter is used, or that getter would return null.
     */
    public BankDetailsViewModel (Application application) {
        super(application);
        insertDetails();
        updateBankDetails ();
        getBankList ();
    }

    public LiveData<String> insertDetails() {
        return saveBankDetailsResponse = Transformations.switchMap(saveBankDetailsRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        // A null input is short-circuited to AbsentLiveData.create(), so
                        // insert_details is never called with null.
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return bankDetailsRepository.insert_details(input);
                        }
                    }
                });
    }

    public LiveData<String> updateBankDetails() {
        return updateBankDetailsResponse = Transformations.switchMap(updatebankDetailsRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return bankDetailsRepository.update_details (input);
                        }
                    }
                });
    }

    public LiveData<String> getBankList() {
        // switchMap invokes get_bank_list only while bankDetailsListResponse has an active
        // observer. A request set before anyone observes is applied once observation starts.
        return bankDetailsListResponse = Transformations.switchMap(getbankDetailListRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return bankDetailsRepository.get_bank_list (input);
                        }
                    }
                });
    }

    public void getBankDetailListRequest(EncryptedRequestModel value) {
        getbankDetailListRequest.setValue(value);
    }
    public void updateBankDetailsRequest(EncryptedRequestModel value) {
        updatebankDetailsRequest.setValue(value);
    }
    /**
     * Each setValue, even with the same object, runs insert_details again, so repeated calls send
     * repeated inserts.
     */
    public void setBankDetailsRequest(EncryptedRequestModel value) {
        saveBankDetailsRequest.setValue(value);
    }
    public LiveData<String> doInsertDetails() {
        return saveBankDetailsResponse ;
    }
    public LiveData<String> doUpdateBankDetails() {
        return updateBankDetailsResponse ;
    }
    public LiveData<String> doGetBankList() {
        return bankDetailsListResponse ;
    }



}
