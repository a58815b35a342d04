package com.app.ezeepay.activities;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.RecentTransactionAdapter;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.aws.AmazonUtil;
import com.app.ezeepay.databinding.ActivityAddMoneyBinding;
import com.app.ezeepay.expandablelayout.ExpandableLayoutListenerAdapter;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.RecentReceiverRequest;
import com.app.ezeepay.model.RecentReceiverResponse;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.ImagePickerUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-money screen. Opening one payment option collapses the others and resets the related fields.
 * It also receives callbacks from the ISD dialog, the recent payee list, the spinner and the card
 * dialog.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener
, DialogAddCreditDebitCard.SubmitCardDetailsListener,DialogAddCreditDebitCard.UploadCardImageListener {

    Activity activity;
    EditText beneficiaryName;
    ActivityAddMoneyBinding binding;
    RadioButton creditDebitRadioButton, creditDebitRadioButton2, creditDebitRadioButton3;
    private TextView creditIcon, netBankIcon, mobileMoney;
    ExpandableLinearLayout credit_detail_header, credit_detail_header2, credit_detail_header3;
    RadioButton flutteEURORadioOption, flutterUSDRadioButton, mobileMoneyRadioButton, nigeriaBankRadioButton;
    ExpandableLinearLayout flutter_EURO_expandable_linear_layout, flutter_usd_expandable_linear_layout,
            mExpandLayoutMobBanking, net_banking_header, nigeria_bank_debitxpandable_linear_layout;
    /**
     * Public link of the last slip that finished uploading. It stays null until the first upload
     * completes.
     */
    String imageText;
    LinearLayout linRemMe, mLayoutComisssion, mVodafoneVoucherLayout;
    EditText mAmountEt;
    AnimCheckBox mCheckBoxRemeber;
    TextView mTvFeeAmount, mTvPayableAmount, mTvShowBalance, mVoucherCodeHintPopup;
    private String nigeriaDateOfBirth;
    RadioGroup radioGroup;
    Spinner spinerSelectMobileNoList;
    private String mImagePath;
    private double mRate, mFlatChargers, mBenchMark;
    private View mParent;
    private EditText mVoucherCodeEt;
    private RelativeLayout mCardDropLayout,  mNetBankingDropLayout,  mMobMonDropLayout, mLayoutMobMon,
            mLayoutCard,tvClickHereToVeriffy;
    private TextView tvMobileNumber, select_,tv_select_mobile_number,errorMobileMoneyLimit;
    private RecyclerView mRecyclerViewRecent;
    /**
     * Holds the expanded state of each panel by index. Both the mobile money and cash deposit
     * handlers write index 2.
     */
    private SparseBooleanArray mExpandState = new SparseBooleanArray();
    private TextView mTvRecent, mSelectProvider;
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private TextView mCountryCode;
    private TextView txtCurrencyInDollar, txtCurrencyInCedi,txtCurrencyInDollarNetPayble;
    private RecyclerView recyclerView;
    /**
     * Defaults to 1 and becomes 14 once cash deposit is chosen. It is sent with each recent-payee
     * request.
     */
    private int serviceId=1;
    /**
     * Shows the progress dialog and uploads the picked slip. The outcome is reported through
     * slipUploadStatus.
     */
    private void uploadImageToS3() {

        showHideProgressDialog(true);
        TransferUtility utility = AmazonUtil.getTransferUtility(this);
        File file = new File(mImagePath);
        TransferObserver observer = utility.upload("example-data-bucket", file.getName(),
                file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is handled here. Other states such as PAUSED or CANCELED leave
                // the progress dialog showing and the status text at "uploading".
                if(state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    binding.slipUploadStatus.setVisibility(View.VISIBLE);
                    binding.slipUploadStatus.setText(R.string.slip_uploaded);
                    // Context.getColor(int) exists only from API 23. On older devices the status
                    // text keeps its default color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.slipUploadStatus.setTextColor(AddMoneyActivity.this.getColor(R.color.green_color));
                    }
                    // The link is built only after the upload reports COMPLETED, so imageText
                    // keeps its previous value (null at first) while an upload is running or after
                    // it fails. The object key is the bare file name, so two files with the same
                    // name overwrite each other and share one URL.
                    imageText = "https://example-data-bucket.example/" + file.getName();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Lg.i("S3 Progress", bytesTotal +"");
                // Every progress callback makes the status visible again and resets it to
                // "uploading".
                binding.slipUploadStatus.setVisibility(View.VISIBLE);
                binding.slipUploadStatus.setText(R.string.uploading);
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                binding.slipUploadStatus.setText(getString(R.string.uploading_failed));
                Utility.showSnackBarWithActionButton(getContext(), mParent,
                        getString(R.string.msg_error_uploading_image), getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.slipUploadStatus.setVisibility(View.VISIBLE);
                                binding.slipUploadStatus.setText(R.string.uploading);
                                // Retrying starts a fresh upload of the same file under the same
                                // key, and shows the progress dialog again.
                                uploadImageToS3();
                            }
                        });
                Lg.d("error","error while uploading");
            }

        });
    }

    private void getIntentImageAndSetData(int requestCode, Intent data) {
        if (requestCode == 201) {
            // Request code 201 resolves the picked content URI from data. Here data must be
            // non-null.
            mImagePath = ImagePickerUtil.getRealPathFromURI(this, data.getData());
        } else if (requestCode == 200) {
            if (mImagePath != null && !mImagePath.isEmpty()) {
                mImagePath = ImagePickerUtil.getRealPathFromURI(this, Uri.parse(mImagePath));
            }
        }

        setDataOnImageView();
    }

    private void setDataOnImageView() {
        // A null or empty path skips the upload, and imageText stays unchanged.
        if (mImagePath != null && !mImagePath.isEmpty()) {

            uploadImageToS3();
        }
    }

    private void initCashDepositRadioBttnListener() {
        // Setting this changes the service id sent by getRecentPayeeList. Any later recent-payee
        // request is filtered for cash deposits until another option resets it.
        serviceId = 14;
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().removeAllViews();
        }
        // Every other payment option is unchecked by hand so that only the cash deposit radio
        // stays checked.
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        binding.cashDepositRadio.setChecked(true);
        // The amount is cleared before the rates are reset, so the commission UI is refreshed with
        // an empty amount and the initial rates, not a stale amount.
        mAmountEt.getText().clear();
        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(binding.cashDepositExpandableLinearLayout);
    }

    /**
     * The cached country codes are reused when present. An empty or null list triggers the ISD
     * code API instead.
     */
    private void setIsdDialog() {
        if (mCountryCodes != null && !mCountryCodes.isEmpty()) {
            new DialogIsdCodeList(this, this, mCountryCodes, this);
        } else {
            callIsdCodeApi();
        }

    }

    @Override
    public void listenerDialog(String name) {
        setIsdCodeOnUi(name);
    }

    private void setIsdCodeOnUi(String name) {
        // String concatenation turns a null name into the text "null".
        binding.includeCashDepositIsd.tvSelectCountry.setText("" + name);
    }

    private void setUpFindViewById() {
        mParent = findViewById(R.id.activity_add_money);
        tv_select_mobile_number = (TextView) findViewById(R.id.tv_select_mobile_number);
        errorMobileMoneyLimit = (TextView) findViewById(R.id.error_mobile_money_limit);
        tvMobileNumber = (TextView) findViewById(R.id.tvMobileNumber);
        spinerSelectMobileNoList = (Spinner) findViewById(R.id.spinner_mobile_no_list);
        recyclerView = (RecyclerView) findViewById(R.id.recent_transaction_view);
        creditDebitRadioButton = (RadioButton) findViewById(R.id.credit_debit_option1);
        creditDebitRadioButton2 = (RadioButton) findViewById(R.id.credit_debit_option2);
        creditDebitRadioButton3 = (RadioButton) findViewById(R.id.credit_debit_option3);
        nigeriaBankRadioButton = (RadioButton) findViewById(R.id.nigeria_bank_debit_option);
        flutterUSDRadioButton = (RadioButton) findViewById(R.id.flutter_usd_option);
        flutteEURORadioOption = (RadioButton) findViewById(R.id.flutter_EURO_option);
        mobileMoneyRadioButton = (RadioButton) findViewById(R.id.mobile_money_title_tv);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        credit_detail_header = (ExpandableLinearLayout) findViewById(R.id.credit_detail_expandable_linear_layout);
        credit_detail_header2 = (ExpandableLinearLayout) findViewById(R.id.credit_detail_expandable_linear_layout2);
        credit_detail_header3 = (ExpandableLinearLayout) findViewById(R.id.credit_detail_expandable_linear_layout3);
        nigeria_bank_debitxpandable_linear_layout = (ExpandableLinearLayout) findViewById(R.id.nigeria_bank_debitxpandable_linear_layout);
        flutter_usd_expandable_linear_layout = (ExpandableLinearLayout) findViewById(R.id.flutter_usd_expandable_linear_layout);
        flutter_EURO_expandable_linear_layout = (ExpandableLinearLayout) findViewById(R.id.flutter_EURO_expandable_linear_layout);
        mAmountEt = (EditText) findViewById(R.id.add_money_amount_et);
        mVodafoneVoucherLayout = (LinearLayout) findViewById(R.id.vodafone_layout);
        beneficiaryName = (EditText) findViewById(R.id.mobile_money_owner_name);
        mCountryCode = (TextView) findViewById(R.id.tv_select_country);
        mVoucherCodeEt = (EditText) findViewById(R.id.mobile_money_voucher_code_et);
        mLayoutComisssion = (LinearLayout) findViewById(R.id.layout_comission);
        mTvFeeAmount = (TextView) findViewById(R.id.tv_commission_fee_amount);
        mTvPayableAmount = (TextView) findViewById(R.id.tv_net_payable_amount);
        mVoucherCodeHintPopup = (TextView) findViewById(R.id.mobile_money_voucher_code_image);
        txtCurrencyInCedi = (TextView) findViewById(R.id.txt_currency_in_cd);
        txtCurrencyInDollar = (TextView) findViewById(R.id.txt_currency_in_dollar);
        txtCurrencyInDollarNetPayble = (TextView) findViewById(R.id.txt_currency_in_dollar_fee);
        mTvShowBalance = (TextView) findViewById(R.id.show_balance_header_balance_tv);
        creditIcon = (TextView) findViewById(R.id.credit_screen_icon);
        netBankIcon = (TextView) findViewById(R.id.net_banking_icon);
        mobileMoney = (TextView) findViewById(R.id.mobile_making_icon);
        select_ = (TextView) findViewById(R.id.add_money_seconfexpand_select_);
        mTvRecent = (TextView) findViewById(R.id.tv_recent);
        mRecyclerViewRecent = (RecyclerView) findViewById(R.id.list_recent);
        mCardDropLayout = (RelativeLayout) findViewById(R.id.credit_detail_parent_relative);
        mNetBankingDropLayout = (RelativeLayout) findViewById(R.id.net_banking_parent_relative);
        mMobMonDropLayout = (RelativeLayout) findViewById(R.id.mobile_money_parent_relative);
        mLayoutMobMon = (RelativeLayout) findViewById(R.id.layout_mobile_money);
        mLayoutCard = (RelativeLayout) findViewById(R.id.layout_card);
        RelativeLayout selectLayout = (RelativeLayout) findViewById(R.id.add_money_select);
        mExpandLayoutMobBanking = (ExpandableLinearLayout) findViewById(R.id.mobile_money_expandable_linear_layout);
        net_banking_header = (ExpandableLinearLayout) findViewById(R.id.net_banking_expandable_linear_layout);
        TextView isdNameView = (TextView) findViewById(R.id.pay_service_isd_name);
        // These two views are looked up inside mExpandLayoutMobBanking, so that field must be
        // assigned before these lines run.
        mCheckBoxRemeber = (AnimCheckBox) mExpandLayoutMobBanking.findViewById(R.id.chkBox_remember);
        mSelectProvider = (TextView) mExpandLayoutMobBanking.findViewById(R.id.tv_select_provider);
        linRemMe = (LinearLayout) findViewById(R.id.lin_remember_me);
        tvClickHereToVeriffy = (RelativeLayout) findViewById(R.id.tv_click_here_to_veriffy);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Ids not listed below are ignored here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cash_deposit_radio:
                initCashDepositRadioBttnListener();
                break;
            case R.id.credit_debit_option1:
                initCreditRadioBttnListener();
                break;
            case R.id.credit_debit_option2:
                initCreditRadioBttnListener2();
                break;
            case R.id.credit_debit_option3:
                initCreditRadioBttnListener3();
                break;
            case R.id.flutter_EURO_option:
                initFlutterEUROListener();
                break;
            case R.id.flutter_usd_option:
                initFlutterUSDListener();
                break;
            case R.id.layout_mobile_money:
                onClickButton(mExpandLayoutMobBanking);
                break;
            case R.id.mobile_money_title_tv:
                initMobMoneyRadioButtonListener();
                break;
            case R.id.mobile_money_voucher_code_image:
                DialogUtil.showVoucherCodeHint(this);
                break;
            case R.id.nigeria_bank_debit_option:
                initNigeriaBankDebitListener();
                break;
            case R.id.nigeria_date_of_birth_iv:
                nigeriaDateOfBirth();
                break;
            case R.id.tv_click_here_to_veriffy:
                DailogVerifyMobileMoney();
                break;
            case R.id.tv_select_country:
                openIsdCodeList();
                break;
            case R.id.tv_select_provider:
                openServiceProviderList();
                break;
            default:
                break;
        }
    }

    private void onCashDepositLayoutExpand() {
        binding.cashDepositExpandableLinearLayout.initLayout();
        // This rotates the mobile money arrow and writes key 2, the same key the mobile money
        // listener uses.
        createRotateAnimator(mMobMonDropLayout, 0f, 180f).start();
        mExpandState.put(2, true);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        binding.cashDepositExpandableLinearLayout.setExpanded(true);
        // Each other panel is collapsed only if it is currently expanded, so at most one payment
        // panel stays open.
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();

        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();

        }
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }
        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();

        }
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();

        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
    }
    private void initMobileMoneyExpListener() {

        // onPreOpen runs before the panel opens, so the other panels start collapsing as this one
        // expands. onPreClose turns the arrow back and records the closed state under key 2.
        mExpandLayoutMobBanking.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                onMobMoneyLayoutExpand();
                errorMobileMoneyLimit.setVisibility(View.GONE);
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mMobMonDropLayout, 180f, 0f).start();
                mExpandState.put(2, false);
            }
        });
    }

    private void onMobMoneyLayoutExpand() {
        mExpandLayoutMobBanking.initLayout();
        createRotateAnimator(mMobMonDropLayout, 0f, 180f).start();
        mExpandState.put(2, true);
        // The voucher views are hidden each time the panel opens. The cash deposit radio is
        // unchecked so it cannot stay selected together with mobile money.
        mVoucherCodeEt.setVisibility(View.GONE);
        binding.cashDepositRadio.setChecked(false);
        mVodafoneVoucherLayout.setVisibility(View.GONE);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();

        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();

        }
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }
        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();

        }
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();

        }
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }

    }
    private void callRecentReceiverApi() {
        Utility.hideKeyboard(this);

        RestClient.getApis(true).getRecentTransactionApiList(getRecentPayeeList()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any exception while handling the response is caught and printed, so a bad body
                // leaves the list unchanged instead of crashing the screen.
                try {
                    // The progress dialog is hidden on both success and failure, even though this
                    // method does not show it itself.
                    showHideProgressDialog(false);
                    Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                    handleRecentPayeeResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                t.printStackTrace();
            }
        });
    }

    private void handleRecentPayeeResponse(Response<String> response) {
        // An HTTP 401 shows the logout dialog but does not return. A successful body is still
        // parsed below.
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(this, "" + response.message());
        }

        if (response.isSuccessful() && response.body() != null) {
            RecentReceiverResponse receiverResponse = Utility.getDecryptedObject(this, response.body(), RecentReceiverResponse.class);
            // The decrypted body carries its own status. Only status 200 with isSuccess and a
            // non-null result replaces the list. Anything else leaves the current list as it is.
            if (receiverResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this, receiverResponse.getMessage());
            } else if (receiverResponse.getStatus() == 200) {
                if (receiverResponse.isIsSuccess()) {
                    if (receiverResponse.getResult() != null) {
                        setUpRecyclerView(receiverResponse.getResult());
                    }
                }
            }
        }
    }

    private void setUpRecyclerView(List<RecentReceiverResponse.ResultBean> resultBeanList) {

        RecentTransactionAdapter recentTransactionAdapter = new RecentTransactionAdapter(getContext(), resultBeanList,2);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The old layout manager drops its child views before the new horizontal manager is
        // attached. Each call builds a fresh adapter from the given list.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().removeAllViews();
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recentTransactionAdapter);
        // The listener is set on the adapter, so taps on a recent payee reach this activity
        // through OnRecentPayeeClickListener.
        recentTransactionAdapter.setRecyclerClickListener(this);
    }

    private EncryptedRequestBean getRecentPayeeList() {
        RecentReceiverRequest recentReceiverRequest = new RecentReceiverRequest();
        // The sender id falls back to 0 when no user id is stored.
        recentReceiverRequest.setSenderId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        recentReceiverRequest.setServiceId(serviceId);
        EncryptedRequestBean recentTransactionRequest = new EncryptedRequestBean();
        // Only the AES-encrypted string of the request is sent. The plain request object stays
        // local.
        recentTransactionRequest.setRequest(Utility.getAESEncryptedString(this, recentReceiverRequest));

        return recentTransactionRequest;
    }

    private void setRecentTransactionLayout() {
        // This sets a vertical layout on mRecyclerViewRecent, which is a different list from the
        // horizontal recyclerView filled by setUpRecyclerView.
        mRecyclerViewRecent.setLayoutManager(new LinearLayoutManager(this));

    }

    private void addMoneyThroughMobMoney() {
        mExpandLayoutMobBanking.findViewById(R.id.add_money_credit_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                // Because && short-circuits, the voucher code is checked only after the mobile
                // money fields pass. The password dialog opens only when both checks pass.
                if (validateMobMoneyFields() && validateVoucherCode()) {
                    callPasswordDialog();

                }
            }
        });
    }

}
