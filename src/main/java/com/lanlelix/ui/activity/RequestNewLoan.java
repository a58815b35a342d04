/*
 * Lets a user choose a loan amount and tenure, fetches an EMI breakdown for that choice and then
 * forwards the loan according to the user's KYC status. On start it loads a config with the credit
 * limit and tenure list through LoanRequestViewModel. The amount field and the tenure spinner then
 * decide whether Calculate is enabled, through isAllfieldsValid. Calculate checks the amount
 * against the selected tenure's minimum, requests the EMI table and fills the summary views and a
 * table built row by row. The payable amount and tenure from the last result are kept in fields
 * for Apply.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.databinding.ActivityRequestNewLoanBinding;
import com.lanlelix.retrofit.viewmodels.LoanRequestViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.EmiResponseModel;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetConfigResponse;
import com.lanlelix.ui.model.GetEmiTable;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;
import com.tooltip.Tooltip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RequestNewLoan extends BaseActivity implements TextWatcher {
    ActivityRequestNewLoanBinding mBinding;
    /**
     * Starts as an empty object and is replaced by the decrypted config. getEmiTable reads its
     * tenure list by spinner position minus one.
     */
    GetConfigResponse getConfigResponse = new GetConfigResponse();
    /**
     * showCoachMark creates this on the first press of the info icon and reuses it for later
     * presses.
     */
    private Tooltip mTooltip;
    LoanRequestViewModel loanRequestViewModel;
    /**
     * Spinner entries are a placeholder at position 0, followed by each configured tenure as text,
     * so spinner position n maps to tenure list index n - 1.
     */
    List<String> tenureLists;
    /**
     * These hold the total payable and tenure from the latest EMI result, and Apply passes them
     * on. The amount itself is read again from the text field at that point.
     */
    float payableAmount = 0;
    int tenure = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_request_new_loan);
        loanRequestViewModel = ViewModelProviders.of(this).get(LoanRequestViewModel.class);
        Utils.hideKeyboardOnClickingScreen(mBinding.btnCalculate, mThis);
        setBackEnabled(true);
        setNotificationEnabled(true);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getText(R.string.titleRequestnewLoan));
        showHideProgressDialog(true);
        mBinding.btnCalculate.setOnClickListener(this);
        mBinding.btnReset.setOnClickListener(this);
        mBinding.btnApply.setOnClickListener(this);
        // The activity is its own TextWatcher, so every edit to the amount runs onTextChanged.
        mBinding.edAmount.addTextChangedListener(this);
        // Apply is enabled only once an EMI table has been built, and Reset or any change to the
        // amount or tenure disables it again.
        // Calculate waits until isAllfieldsValid passes.
        disableView(mBinding.btnApply);
        disableView(mBinding.btnCalculate);
        ValidUtils.editTextValidator(mBinding.edAmount, 8);
        setDate();
        changingTextColor();
        getLoanConfig();
        mBinding.spinTenture.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new tenure makes any drawn table stale, so Apply is turned off before
                // Calculate is checked again.
                disableView(mBinding.btnApply);
                isAllfieldsValid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tooltip is shown while the info icon is pressed and hidden on release
        mBinding.info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on the down event consumes it, so the matching up event is also
                // delivered to this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showCoachMark(v);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mTooltip.isShowing()) {
                        mTooltip.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, only the notification count is
        // refreshed and the form keeps its current values.
        getNotificationCount();
    }


    public void setDate() {
        Calendar cal = Calendar.getInstance();
        String date = Utils.dateFormater(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime()));
        mBinding.currentDate.setText(date);
    }

    private void showCoachMark(View view) {
        // The tooltip is built and shown once. Later presses only show it again if a previous
        // release hid it, so the same view never gets a second tooltip.
        if (mTooltip == null) {
            mTooltip = new Tooltip.Builder(view, R.style.Tooltip)
                    .setText("This amount will be deducted from your account")
                    .setGravity(Gravity.RIGHT)
                    .setMargin(R.dimen.dp_20)
                    .setMaxWidth(Utils.dpToPx(mThis, 200))
                    .show();
        } else if (!mTooltip.isShowing()) {
            mTooltip.show();

        }
    }

    public void changingTextColor() {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        SpannableString textforOne = new SpannableString(getString(R.string.limitDescription));
        // The green span starts at the first "A" in the limit description and ends at the index of
        // the first "b" minus one. The end index is exclusive, so if "b" is at index 20 the
        // coloring stops after index 18.
        textforOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.verified_green)), getResources().getString(R.string.limitDescription).indexOf("A"), getResources().getString(R.string.limitDescription).indexOf("b") - 1, 0);
        spanText.append(textforOne);
        mBinding.title.setText(spanText, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RequestNewLoan.class);
        context.startActivity(intent);
    }

    public void getLoanConfig() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        // The config request body is the user guid, AES-encrypted by Utils into the request's
        // single value field.
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getGuid()));
        Gson gson = new Gson();
        System.out.println("sdfsdf " + gson.toJson(getGuid()));

        loanRequestViewModel.setConfigRequest(encryptedRequestModel);
        // This guard stops a second call, such as a retry, from attaching another observer while
        // one is still waiting.
        if (!loanRequestViewModel.doGetLoanConfig().hasActiveObservers()) {
            loanRequestViewModel.doGetLoanConfig().observe(this, response -> {
                if (response != null) {
                    // A connection failure hides the form and shows the no-internet panel. The
                    // btnTryAgain case in onClick calls this method again.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.parentLayout.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.noInternet.parent, true);
                        return;
                    }
                    // An unauthorized response ends the session through logout instead of showing
                    // the form.
                    if (isUnauthorized(response)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    showHideProgressDialog(false);
                    setNoInternetStateVisible(mBinding.noInternet.parent, false);
                    mBinding.parentLayout.setVisibility(View.VISIBLE);
                    // If decryption yields null, the form is still shown but the spinner gets no
                    // adapter and the credit limit is not set.
                    getConfigResponse = Utils.getDecryptedObject(mThis, response, GetConfigResponse.class);
                    tenureLists = new ArrayList<>();

                    if (getConfigResponse != null) {
                        if (getConfigResponse.getSuccess()) {
                            mBinding.creditLimit.setText(Utils.addCurrency(mThis, getConfigResponse.getResult().getCreditLimit()));
                            // Position 0 is the placeholder, so tenures are shifted by one
                            tenureLists.add(0, "Select Tenure");
                            // For tenures 3, 6 and 12 the spinner holds [Select Tenure, 3, 6, 12],
                            // so position 2 is tenure 6 at list index 1.
                            for (int i = 0; i < getConfigResponse.getResult().getTenureList().size(); i++)
                                tenureLists.add(i + 1, getConfigResponse.getResult().getTenureList().get(i).getTenure() + "");

                            ArrayAdapter<String> tenureAdapter = new ArrayAdapter<>(mThis, R.layout.layout_custom_list_item, tenureLists);
                            mBinding.spinTenture.setAdapter(tenureAdapter);
                        } else {
                            Utils.showToast(mThis, getConfigResponse.getMessage());
                        }
                    }

                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));

                }
                // The observer detaches itself after the first response it handles, so each call
                // reacts to one result. get_loan_config on the view model is called after that.
                loanRequestViewModel.doGetLoanConfig().removeObservers(this);
                loanRequestViewModel.get_loan_config();

            });

        }
    }

    /**
     * Builds the EMI request from the session guid, the amount text parsed as a double and the
     * selected spinner text parsed as an int. It is only called from getEmiTable after position 0
     * has been ruled out, so the selected text is a tenure number.
     */
    public GetEmiTable getEmiTableRequest() {
        GetEmiTable emiTable = new GetEmiTable();
        emiTable.setUserGuid(SessionManager.get().getGuid());
        emiTable.setAmount(Double.parseDouble(mBinding.edAmount.getText().toString().trim()));
        emiTable.setTenure(Integer.parseInt(mBinding.spinTenture.getSelectedItem().toString()));
        return emiTable;
    }

    public void getEmiTable() {

        // Position 0 short-circuits this test and reaches the placeholder toast below. Otherwise
        // the amount must reach the minimum of tenure list index position - 1. For example, with
        // position 2 and a minimum of 5000, an amount of 4000 opens the minimum-amount dialog and
        // 5000 sends the request.
        if (mBinding.spinTenture.getSelectedItemId() != 0 && Double.parseDouble(mBinding.edAmount.getText().toString().trim()) >= getConfigResponse.getResult().getTenureList().get((int) mBinding.spinTenture.getSelectedItemId() - 1).getMinimumAmount()) {
            showHideProgressDialog(true);
            EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
            // The GetEmiTable object is passed to Utils.getAESEncryptedString, and the result
            // becomes the request's single value.
            encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getEmiTableRequest()));
            loanRequestViewModel.setEmiTableRequest(encryptedRequestModel);

            // As with the config call, only one observer is attached at a time, and it removes
            // itself after its first response.
            if (!loanRequestViewModel.doGetEmiTable().hasActiveObservers()) {
                loanRequestViewModel.doGetEmiTable().observe(this, response -> {
                    if (response != null) {
                        // Unlike the config call, a connection failure here only shows a toast and
                        // leaves the form and any earlier table visible.
                        if (response.contains(FAILED_TO_CONNECT)) {
                            showHideProgressDialog(false);
                            Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));

                            return;
                        }
                        if (isUnauthorized(response)) {
                            showHideProgressDialog(false);
                            Utils.showToast(mThis, getResources().getString(R.string.wrong));
                            logout(mThis);
                            return;
                        }
                        EmiResponseModel emiResponseModel = Utils.getDecryptedObject(mThis, response, EmiResponseModel.class);
                        showHideProgressDialog(false);
                        // On success both result panels are shown and settingDataToTheTables fills
                        // them. That call also ends by enabling Apply.
                        if (emiResponseModel.getSuccess()) {
                            mBinding.loandetails.setVisibility(View.VISIBLE);
                            mBinding.emiTable.setVisibility(View.VISIBLE);
                            settingDataToTheTables(emiResponseModel.getResult());

                        } else {
                            Utils.showToast(mThis, emiResponseModel.getMessage());
                        }
                    } else {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));

                    }
                    loanRequestViewModel.doGetEmiTable().removeObservers(this);
                    loanRequestViewModel.get_emi_table();

                });
            }

        } else if (mBinding.spinTenture.getSelectedItemId() == 0) {
            Utils.showToast(mThis, getResources().getString(R.string.wrongSpinnerId));

        } else {
            // The dialog shows the minimum-amount label, the currency and the selected tenure's
            // minimum. Pressing OK also hides any previously drawn results.
            DialogUtil.showAlertDialog(mThis, getResources().getString(R.string.minimumAmount) + " " + getResources().getString(R.string.currency) + " " + getConfigResponse.getResult().getTenureList().get((int) mBinding.spinTenture.getSelectedItemId() - 1).getMinimumAmount(), getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mBinding.loandetails.setVisibility(View.GONE);
                    mBinding.emiTable.setVisibility(View.GONE);
                    dialogInterface.dismiss();

                }
            }, true);
        }

    }

    /**
     * Fills the summary with amounts formatted to two decimals, so 1234.5 shows as the currency
     * followed by 1234.50. It stores the total payable and tenure for Apply before drawing the
     * table.
     */
    public void settingDataToTheTables(EmiResponseModel.Result result) {
        mBinding.requestedAmount.setText(getResources().getString(R.string.currency) + " " + String.format("%.2f", result.getRequestedAmount()));
        mBinding.selectedTenure.setText(result.getTenure() + " Month");
        mBinding.intrestAmount.setText(getResources().getString(R.string.currency) + " " + String.format("%.2f", result.getInterestAmount()));
        mBinding.rateOfIntrest.setText(String.format("%.2f", result.getRateOfInterest()) + "%");
        mBinding.processingFee.setText(getResources().getString(R.string.currency) + " " + String.format("%.2f", result.getProcessingFee()));
        mBinding.totalPayableAmount.setText(getResources().getString(R.string.currency) + " " + String.format("%.2f", result.getTotalPayableAmount()));
        payableAmount = result.getTotalPayableAmount();
        tenure = result.getTenure();
        setDataToEmiTable(result.getEMITable());
    }

    public void setDataToEmiTable(List<EmiResponseModel.Result.EMITable> list) {
        // Clearing first means a recalculation replaces the old rows instead of appending a second
        // table below them.
        mBinding.emiTable.removeAllViews();
        TableRow rowForHeading = new TableRow(mThis);
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
        TextView txtHeading = new TextView(mThis);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
        txtHeading.setLayoutParams(params1);
        txtHeading.setTextAppearance(mThis, R.style.text_medium);
        txtHeading.setTextColor(getResources().getColor(R.color.white));
        txtHeading.setPadding(Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15));
        txtHeading.setText("EMI Table");
        rowForHeading.addView(txtHeading);
        // The heading sits at index 0 and EMI entry i at index i + 1, so the rows follow the list
        // order beneath the heading.
        mBinding.emiTable.addView(rowForHeading, 0);
        for (int i = 0; i < list.size(); i++) {
            TableRow row = new TableRow(mThis);
            row.setLayoutParams(params);

            TextView txtMonth = new TextView(mThis);
            TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
            txtMonth.setLayoutParams(params2);
            txtMonth.setTextAppearance(mThis, R.style.text_medium);
            txtMonth.setTextColor(getResources().getColor(R.color.white));
            txtMonth.setPadding(Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15));


            TextView txtAmount = new TextView(mThis);
            txtAmount.setTextAppearance(mThis, R.style.text_medium);
            txtAmount.setTextColor(getResources().getColor(R.color.white));
            txtMonth.setText(list.get(i).getMonth() + " Month");
            txtAmount.setText(getResources().getString(R.string.currency) + " " + String.format("%.2f", list.get(i).getAmount()));
            txtAmount.setPadding(Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15), Utils.dpToPx(mThis ,15));

            row.addView(txtMonth);
            row.addView(txtAmount);

            mBinding.emiTable.addView(row, i + 1);
        }
        // Apply becomes available only here. An empty list still enables it, with only the heading
        // row drawn.
        enableView(mBinding.btnApply);


    }

    /**
     * Returns false and disables Calculate when the amount is empty, when
     * ValidUtils.validateRange(amount, 3, 8) returns true, or when the placeholder tenure is
     * selected. Otherwise it enables Calculate and returns true, so a true result from
     * validateRange counts as a failure here.
     */
    public boolean isAllfieldsValid() {
        if (mBinding.edAmount.getText().toString().equals("") || ValidUtils.validateRange(mBinding.edAmount, 3, 8) || mBinding.spinTenture.getSelectedItemId() == 0) {
            disableView(mBinding.btnCalculate);
            return false;
        }
        enableView(mBinding.btnCalculate);
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCalculate:
                // getEmiTable runs only when Utils.getNetworkState reports a connection. Otherwise
                // the user gets the no-internet toast.
                if (Utils.getNetworkState(mThis)) {
                    getEmiTable();
                } else {
                    Utils.showToast(mThis ,getResources().getString(R.string.no_internet_error_msg));
                }
                break;
            case R.id.btnReset:
                // Clearing the amount below triggers onTextChanged, which disables Calculate again
                // through isAllfieldsValid.
                mBinding.loandetails.setVisibility(View.GONE);
                mBinding.emiTable.setVisibility(View.GONE);
                mBinding.edAmount.setText("");
                mBinding.spinTenture.setSelection(0);
                disableView(mBinding.btnApply);
                break;
            case R.id.btnApply:
                // KYC status 2 forwards the typed amount with the stored payable amount and
                // tenure. Status 0 shows a prompt and opens CompleteKYC on OK. Any other status
                // only shows a dialog.
                if (SessionManager.get().getKycStatus() == 2) {
                    UploadDocuments.startActivity(mThis, mBinding.edAmount.getText().toString(), payableAmount, tenure, false , null);
                } else if (SessionManager.get().getKycStatus() == 0) {

                    DialogUtil.showAlertDialog(mThis, getResources().getString(R.string.kycNotVerified), getResources().getString(R.string.okay), (dialog, which) -> {
                        CompleteKYC.startActivity(mThis);
                        dialog.dismiss();
                    }, true);

                } else {
                    DialogUtil.showAlertDialog(mThis, getResources().getString(R.string.otherKYCCases), getResources().getString(R.string.okay), (dialog, which) -> dialog.dismiss(), true);
                }
                break;
            case R.id.btnTryAgain:
                getLoanConfig();
                break;

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the amount makes a drawn table stale, so Apply is switched off before
        // Calculate is evaluated again.
        disableView(mBinding.btnApply);
        isAllfieldsValid();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
