/*
 * Lets the signed-in user file an issue report with a title and a description, then sends it to
 * the server. Text changes in either field decide whether the submit button is enabled, and a tap
 * on submit starts reportIssueApi. That method builds a plain request from the session and the
 * fields, AES-encrypts it, and hands it to the shared view model. A single LiveData observer then
 * handles the reply, which is a connection failure, an unauthorized session, or a decrypted
 * result. A successful result closes the screen.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.lanlelix.utils.EmojiExcludeFilter;
import com.lanlelix.utils.Utils;

public class ReportIssues extends BaseActivity implements TextWatcher {

    ActivityContactUsBinding mBinding;
    /**
     * Obtained through ViewModelProviders with this activity as owner, so it outlives
     * configuration changes and serves every submit made from this screen.
     */
    CommonViewModel commonViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_contact_us);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        setBackEnabled(true);
        Utils.hideKeyboardOnClickingScreen(mBinding.yellowBtn, mThis);
        initUi();
    }


    public void initUi() {
        initListeners();
        mBinding.toolbar.navTitle.setText(getString(R.string.reportIssue));
        mBinding.yellowBtn.setText(getString(R.string.submit));
        mBinding.grayBtn.setText(getString(R.string.cancel));
        // Submit starts disabled and only becomes usable once isAllFieldsValid sees text in both
        // fields.
        disableView(mBinding.yellowBtn);
        // setFilters replaces whatever filters the field already had with this one-element array,
        // so only the emoji filter applies afterwards.
        mBinding.edTitle.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        mBinding.edIssueDiscription.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }

    public void initListeners() {
        // Passing this as click listener relies on BaseActivity, because the class itself declares
        // only TextWatcher.
        mBinding.edIssueDiscription.addTextChangedListener(this);
        mBinding.edTitle.addTextChangedListener(this);
        mBinding.yellowBtn.setOnClickListener(this);
        mBinding.grayBtn.setOnClickListener(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReportIssues.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the view id picks the action: gray closes the screen
        // without sending, and yellow sends the report.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.grayBtn:
                finish();
                break;
            case R.id.yellowBtn:
                reportIssueApi();
                break;
        }
    }

    /**
     * Returns nothing and only toggles the submit button. TextUtils.isEmpty checks only for zero
     * length, so a title of " " counts as filled.
     */
    public void isAllFieldsValid() {
        if (!TextUtils.isEmpty(mBinding.edIssueDiscription.getText()) && !TextUtils.isEmpty(mBinding.edTitle.getText())) {
            enableView(mBinding.yellowBtn);
        } else {
            disableView(mBinding.yellowBtn);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Runs on every edit of either field, so the button state always matches the current text.
        isAllFieldsValid();
    }

    /**
     * Reads the title and description at submit time and pairs them with the guid of the current
     * session user.
     */
    public CommonRequestBean setReportIssueRequest() {
        CommonRequestBean mBean = new CommonRequestBean();
        mBean.setUserGuid(SessionManager.get().getGuid());
        mBean.setIssueTitle(mBinding.edTitle.getText().toString());
        mBean.setDescription(mBinding.edIssueDiscription.getText().toString());
        return mBean;
    }

    public void reportIssueApi() {
        showHideProgressDialog(true);
        EncryptedRequestModel mEncryptedRequestModel = new EncryptedRequestModel();
        mEncryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, setReportIssueRequest()));
        // The request is stored on the view model before observing, so the reply handled below
        // belongs to this submission.
        commonViewModel.setIssueRequest(mEncryptedRequestModel);
        // An observer is attached only when none is active, so repeated taps do not stack handlers
        // that would each toast and finish.
        if (!commonViewModel.doReportIssue().hasActiveObservers()) {
            commonViewModel.doReportIssue().observe(this, response -> {
                CommonForNoResultObject mCommonForNoResultObject = new CommonForNoResultObject();
                if (response != null) {
                    // A connection failure shows the offline toast and returns early. That skips
                    // the removal at the end, so the observer stays attached.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    } else if (isUnauthorized(response)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    showHideProgressDialog(false);
                    // Any other non-null reply is decrypted. Its message is always shown, and the
                    // form stays open for another try unless success is true.
                    mCommonForNoResultObject = Utils.getDecryptedObject(mThis, response, CommonForNoResultObject.class);
                    Utils.showToast(mThis, mCommonForNoResultObject.getMessage());
                    if (mCommonForNoResultObject.getSuccess())
                        finish();

                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                // The observer detaches itself before calling reportIssue on the view model, so
                // the next submit registers a fresh one.
                commonViewModel.doReportIssue().removeObservers(this);
                commonViewModel.reportIssue();
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
