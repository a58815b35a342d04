/*
 * Lets the user view and change one saved bank account. Each onResume fetches the user's accounts
 * through the view model, sending the session guid AES-encrypted, and fills the spinner and
 * account field from the last entry returned. The spinner lists the string-array resource entries
 * followed by the server's bank names. Save is enabled only through isAllFieldsValid, which runs
 * on text changes, on spinner selection and after a load. Save inserts a new account when the
 * selected bank differs from the loaded one and otherwise updates it by the stored bank guid;
 * success shows a dialog whose OK sets the upload flag and closes.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityBankDetailsBinding;
import com.lanlelix.retrofit.viewmodels.BankDetailsViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.BankDetailsRequest;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetBankListResponse;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class BankDetails extends BaseActivity implements DialogCallback, TextWatcher {
    ActivityBankDetailsBinding mBinding;
    BankDetailsViewModel bankDetailsViewModel;
    ArrayList<String> bankNames;
    ArrayAdapter arrayAdapter;
    /**
     * bankName, bankGuid and accountno hold the last loaded account and stay empty until a load
     * succeeds; isAllFieldsValid and onClick compare the current input against them.
     */
    String bankName = "";
    String bankGuid = "";
    String accountno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_bank_details);
        bankDetailsViewModel = ViewModelProviders.of(this).get(BankDetailsViewModel.class);
        Utils.hideKeyboardOnClickingScreen(mBinding.btnSave, mThis);
        setBackEnabled(true);

        initUi();
    }

    public void initUi() {
        // Save starts disabled and is only turned on by isAllFieldsValid.
        disableView(mBinding.btnSave);
        mBinding.toolbar.navTitle.setText(getString(R.string.bankDetails));
        mBinding.btnSave.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.edAccountNumber.addTextChangedListener(this);
        mBinding.edBankName.addTextChangedListener(this);
        // The limit of 20 matches the upper bound passed to validateRange in isAllFieldsValid.
        ValidUtils.editTextValidator(mBinding.edAccountNumber, 20);
        bankNames = new ArrayList<>();
        // Before any load the spinner holds only the resource entries, and position 0 is treated
        // by isAllFieldsValid as no bank chosen.
        bankNames.addAll(Arrays.asList(getResources().getStringArray(R.array.spinnerItemsBankNames)));
        arrayAdapter = new ArrayAdapter<String>(mThis, android.R.layout.simple_list_item_1, bankNames);
        mBinding.spinBankName.setAdapter(arrayAdapter);
        mBinding.spinBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isAllFieldsValid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                isAllFieldsValid();
            }
        });
    }

    /**
     * Enables Save only when all four hold: a spinner position other than 0 (ArrayAdapter item ids
     * equal positions), a non-empty account number, the trimmed number or the selected bank
     * differing from accountno/bankName, and validateRange(…, 16, 20) returning false. Right after
     * a load both values match the baseline, so Save stays disabled until the user edits one of
     * them.
     */
    public void isAllFieldsValid() {
        if (mBinding.spinBankName.getSelectedItemId() != 0 && !TextUtils.isEmpty(mBinding.edAccountNumber.getText()) && !((mBinding.edAccountNumber.getText().toString().trim().equals(accountno)) && mBinding.spinBankName.getSelectedItem().toString().equals(bankName)) && !ValidUtils.validateRange(mBinding.edAccountNumber, 16, 20)) {
            enableView(mBinding.btnSave);
        } else {
            disableView(mBinding.btnSave);
        }
    }

    /**
     * The observer is attached only when none is active, so repeated calls from onResume and the
     * try-again button do not stack observers on the same LiveData.
     */
    public void getBankList() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getBankListRequest()));
        bankDetailsViewModel.getBankDetailListRequest(encryptedRequestModel);
        if (!bankDetailsViewModel.doGetBankList().hasActiveObservers()) {
            bankDetailsViewModel.doGetBankList().observe(this, s -> {
                if (s != null) {
                    if (s.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    } else if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                    } else {
                        showHideProgressDialog(false);
                        setNoInternetStateVisible(mBinding.noInternet.parent, false);
                        GetBankListResponse getBankListResponse = new GetBankListResponse();
                        getBankListResponse = Utils.getDecryptedObject(mThis, s, GetBankListResponse.class);
                        // Only a successful reply with at least one entry fills the form, and the
                        // entry at index totalCount - 1 is taken as the current account. A
                        // successful but empty list leaves the form unchanged and shows no
                        // message.
                        if (getBankListResponse.getSuccess() && getBankListResponse.getResult().getDataList().size() > 0) {
                            SessionManager.get().setBankDetailsUpload(true);
                            mBinding.edBankName.setText(getBankListResponse.getResult().getDataList().get(getBankListResponse.getResult().getTotalCount() - 1).getBankName());
                            // Stored as the baseline, so re-selecting this bank alone does not
                            // enable Save.
                            bankName = getBankListResponse.getResult().getDataList().get(getBankListResponse.getResult().getTotalCount() - 1).getBankName();
                            // Server names are appended after the resource entries, and the list
                            // is rebuilt on every successful load.
                            bankNames.clear();
                            bankNames.addAll(Arrays.asList(getResources().getStringArray(R.array.spinnerItemsBankNames)));
                            // Runs to totalCount, not dataList.size(), so both values are expected
                            // to agree.
                            for (int i = 0; i < getBankListResponse.getResult().getTotalCount(); i++) {
                                bankNames.add(getBankListResponse.getResult().getDataList().get(i).getBankName());
                            }
                            arrayAdapter.notifyDataSetChanged();
                            // getPosition returns the first match, so a bank name that also
                            // appears among the resource entries selects the resource position
                            // rather than the appended one.
                            int position = ((ArrayAdapter<String>) mBinding.spinBankName.getAdapter()).getPosition(getBankListResponse.getResult().getDataList().get(getBankListResponse.getResult().getTotalCount() - 1).getBankName());
                            mBinding.spinBankName.setSelection(position);
                            bankGuid = getBankListResponse.getResult().getDataList().get(getBankListResponse.getResult().getTotalCount() - 1).getBankGuid();
                            // setText fires onTextChanged, which checks against the previous
                            // accountno; the explicit isAllFieldsValid call below re-checks once
                            // the new baseline is stored.
                            mBinding.edAccountNumber.setText(getBankListResponse.getResult().getDataList().get(getBankListResponse.getResult().getTotalCount() - 1).getAccountNumber());
                            accountno = getBankListResponse.getResult().getDataList().get(getBankListResponse.getResult().getTotalCount() - 1).getAccountNumber();
                            isAllFieldsValid();
                        } else if (!getBankListResponse.getSuccess()) {
                            Utils.showToast(mThis, getBankListResponse.getMessage());
                        }
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                // After each handled reply the observer is dropped and the view model's
                // getBankList is called, so the next getBankList call attaches a new observer.
                bankDetailsViewModel.doGetBankList().removeObservers(this);
                bankDetailsViewModel.getBankList();
            });
        }
    }

    /**
     * The list request carries only the session guid.
     */
    public CommonRequestBean getBankListRequest() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setGuid(SessionManager.get().getGuid());
        return commonRequestBean;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnCancel) {
            onBackPressed();
        } else if (id == R.id.btnSave) {
            // A changed bank is inserted as a new account, otherwise the existing one is updated
            if (!bankName.equals(mBinding.spinBankName.getSelectedItem().toString())) {
                callSaveBankDetails();
            } else {
                updateBankAcount();
            }
        } else if (id == R.id.btnTryAgain) {
            getBankList();
        }
    }


    /**
     * Insert requests carry no bank guid, unlike updateBankDetailsRequest, which adds the guid
     * from the last load.
     */
    public BankDetailsRequest insertBankDetailsRequest() {
        BankDetailsRequest bankDetailsRequest = new BankDetailsRequest();
        bankDetailsRequest.setBankName(mBinding.spinBankName.getSelectedItem().toString());
        bankDetailsRequest.setAccountNumber(mBinding.edAccountNumber.getText().toString());
        bankDetailsRequest.setUserGuid(SessionManager.get().getGuid());
        return bankDetailsRequest;
    }

    public BankDetailsRequest updateBankDetailsRequest() {
        BankDetailsRequest bankDetailsRequest = new BankDetailsRequest();
        bankDetailsRequest.setBankName(mBinding.spinBankName.getSelectedItem().toString());
        bankDetailsRequest.setAccountNumber(mBinding.edAccountNumber.getText().toString());
        bankDetailsRequest.setUserGuid(SessionManager.get().getGuid());
        bankDetailsRequest.setBankGuid(bankGuid);
        return bankDetailsRequest;
    }

    /**
     * Mirrors callSaveBankDetails, but sends the update request built with bankGuid and observes
     * doUpdateBankDetails.
     */
    public void updateBankAcount(){
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, updateBankDetailsRequest()));
        bankDetailsViewModel.updateBankDetailsRequest(encryptedRequestModel);
        if (!bankDetailsViewModel.doUpdateBankDetails().hasActiveObservers()){
            bankDetailsViewModel.doUpdateBankDetails().observe(this, s -> {
                if (s!=null){
                    if (s.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    } else if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    showHideProgressDialog(false);
                    CommonForNoResultObject response = new CommonForNoResultObject();
                    response = Utils.getDecryptedObject(mThis, s, CommonForNoResultObject.class);
                    // On success, Save remains enabled until the next load resets the baseline.
                    if (response.getSuccess()) {
                        showSucessDilog();
                    } else {
                        Utils.showToast(mThis, response.getMessage());
                    }
                }else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                bankDetailsViewModel.doUpdateBankDetails().removeObservers(this);
                bankDetailsViewModel.updateBankDetails();
            });
        }
    }

    /**
     * Used when the chosen bank differs from the loaded bankName, including when no account was
     * loaded and bankName is still empty.
     */
    public void callSaveBankDetails() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, insertBankDetailsRequest()));
        bankDetailsViewModel.setBankDetailsRequest(encryptedRequestModel);
        // Same single-observer guard and unauthorized handling as the list and update calls.
        if (!bankDetailsViewModel.doInsertDetails().hasActiveObservers()) {
            bankDetailsViewModel.doInsertDetails().observe(this, s -> {
                if (s != null) {
                    if (s.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    } else if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    } else {
                        showHideProgressDialog(false);
                        CommonForNoResultObject response = new CommonForNoResultObject();
                        response = Utils.getDecryptedObject(mThis, s, CommonForNoResultObject.class);
                        if (response.getSuccess()) {
                            showSucessDilog();
                        } else {
                            Utils.showToast(mThis, response.getMessage());
                        }
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                bankDetailsViewModel.doInsertDetails().removeObservers(this);
                bankDetailsViewModel.insertDetails();
            });
        }
    }


    /**
     * Passing this as the callback routes the OK button to okPressed.
     */
    public void showSucessDilog() {
        DialogUtil.showCustomAlertDialog(mThis, getString(R.string.awesome), getString(R.string.bankDetailsSubmit),
                getResources().getDrawable(R.drawable.ic_approval), true, getString(R.string.okay), getString(R.string.strNo), this);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only the two text fields are watched here. A spinner selection change re-runs the check
     * through the listener set in initUi.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isAllFieldsValid();
    }

    /**
     * Launches with no extras; all data comes from getBankList in onResume.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BankDetails.class));
    }

    @Override
    public void okPressed() {
        // Sets the flag here as well, because a first insert happens before any load has set it.
        SessionManager.get().setBankDetailsUpload(true);
        finish();
    }

    @Override
    public void cancelPressed() {

    }
    /**
     * Reloads every time the screen returns to the foreground, and a successful load overwrites
     * any unsaved edits with the last server entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBankList();
    }
}
