/*
 * Shows a contact-the-admin form with a title field and a description field. The submit button
 * stays disabled until both fields pass the checks in isAllFieldsValid, and every keystroke
 * re-runs those checks through the TextWatcher callbacks. Submitting builds a request from the
 * session user guid and the two fields, AES-encrypts it, hands it to CommonViewModel and observes
 * doContactAdmin() for the encrypted reply. The reply's message is shown as a toast, and the
 * screen closes only when the server reports success; cancel closes it at once.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityContactUsBinding;
import com.lanlelix.retrofit.viewmodels.CommonViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;

public class ContactUs extends BaseActivity implements TextWatcher {
    ActivityContactUsBinding mBinding;
    CommonViewModel commonViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_contact_us);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        Utils.hideKeyboardOnClickingScreen(mBinding.yellowBtn, mThis);
        setBackEnabled(true);
        initUi();

    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.contactadmin));
        mBinding.yellowBtn.setText(getString(R.string.submit));
        mBinding.grayBtn.setText(getString(R.string.cancel));

        initListeners();

        // The length limits of 100 and 500 match the upper bounds that isAllFieldsValid passes to
        // validateRange for the same fields.
        ValidUtils.editTextValidator(mBinding.edTitle, 100);
        ValidUtils.editTextValidator(mBinding.edIssueDiscription, 500);
        // Both fields start empty, so submit starts disabled and only onTextChanged can enable it.
        disableView(mBinding.yellowBtn);
    }

    /**
     * The activity itself is the text watcher for both fields and the click listener for both
     * buttons, so onClick tells the buttons apart by view id and onTextChanged simply revalidates
     * everything.
     */
    public void initListeners() {
        mBinding.edIssueDiscription.addTextChangedListener(this);
        mBinding.edTitle.addTextChangedListener(this);
        mBinding.yellowBtn.setOnClickListener(this);
        mBinding.grayBtn.setOnClickListener(this);
    }

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ContactUs.class));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.grayBtn) {
            finish();
        } else if (id == R.id.yellowBtn) {
            contactAdmin();
        }
    }

    /**
     * Reads both fields untrimmed at call time, and takes the user guid from SessionManager.
     */
    public CommonRequestBean setContactAdminRequest() {
        CommonRequestBean requestBean = new CommonRequestBean();
        requestBean.setUserGuid(SessionManager.get().getGuid());
        requestBean.setTitle(mBinding.edTitle.getText().toString());
        requestBean.setDescription(mBinding.edIssueDiscription.getText().toString());
        return requestBean;
    }

    public void contactAdmin() {
        // Each branch of the observer below hides this progress dialog before it shows any toast.
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, setContactAdminRequest()));
        System.out.println("request " + encryptedRequestModel.getValue().toString());
        // The encrypted request is stored on the view model before doContactAdmin() is observed.
        // While an observer is still attached, the hasActiveObservers guard adds no second one,
        // and a repeated tap only replaces the stored request.
        commonViewModel.setIssueRequest(encryptedRequestModel);
        if (!commonViewModel.doContactAdmin().hasActiveObservers()) {
            commonViewModel.doContactAdmin().observe(this, responseString -> {
                if (responseString != null) {
                    // On a connection failure or an unauthorized reply the callback returns early
                    // and skips the removeObservers call at the end. The observer therefore stays
                    // attached, and the next submit does not register another.
                    if (responseString.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    } else if (isUnauthorized(responseString)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    showHideProgressDialog(false);
                    CommonForNoResultObject response = new CommonForNoResultObject();
                    response = Utils.getDecryptedObject(mThis, responseString, CommonForNoResultObject.class);
                    Utils.showToast(mThis, response.getMessage());
                    // Only a successful reply closes the form; on failure the server message is
                    // shown and the typed text stays for another try.
                    if (response.getSuccess()) {
                        finish();
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                // Detaching after one reply lets the next submit register a fresh observer through
                // the guard above.
                commonViewModel.doContactAdmin().removeObservers(this);
                commonViewModel.contactAdmin();
            });
        }
    }

    public void isAllFieldsValid() {
        // Both fields must be non-empty, and validateRange must return false for each: the title
        // with bounds 2 to 100 and the description with 2 to 500. For example, an empty
        // description fails the first test and disables submit whatever the title holds.
        if (!TextUtils.isEmpty(mBinding.edIssueDiscription.getText())
                && !TextUtils.isEmpty(mBinding.edTitle.getText())

                && !ValidUtils.validateRange(mBinding.edTitle, 2, 100)
                && !ValidUtils.validateRange(mBinding.edIssueDiscription, 2, 500)) {
            enableView(mBinding.yellowBtn);
        } else {
            disableView(mBinding.yellowBtn);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for edits in either field, so the button state reflects both fields, not just the
        // one being typed in.
        isAllFieldsValid();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
