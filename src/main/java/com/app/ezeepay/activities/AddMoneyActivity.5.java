package com.app.ezeepay.activities;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.AddedCardListAdapter;
import com.app.ezeepay.adapters.NigeriabankForAddService;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.databinding.ActivityAddMoneyBinding;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.AddCardAddMoneyRequest;
import com.app.ezeepay.model.AddCardListRequest;
import com.app.ezeepay.model.AddedCardListResponse;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.NigeriaBankListModel;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-money screen. Card spinners 1–3 and the Flutter USD and EURO spinners are each filled from
 * their own call to addMoneyCardNoList. The Nigeria bank spinner is filled from
 * getNigeriaBankListApi.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface,
        OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener,
        DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {
    ActivityAddMoneyBinding binding;
    private View mParent;
    Activity activity;
    EditText mAmountEt;


//--------------------------------------------------------NIGERIA BANK VIEW-------------------------------------------------------------

    DatePickerDialog datePickerDialog;
    NigeriabankForAddService nigeriabankForAddService;
    public int mYear, mMonth, mDay;
    /**
     * Shared by the date picker, which both starts from it and writes the chosen date back into
     * it.
     */
    Calendar cal = Calendar.getInstance();
    /**
     * Set only from the date picker, in "yyyy-MM-dd" form.
     */
    private String nigeriaDateOfBirth;
    /**
     * Set on every selection in the Nigeria bank spinner, including position 0.
     */
    private String nigeriaBankCode;
    /**
     * Rebuilt on each bank list reply. It is the list behind nigeriabankForAddService.
     */
    private ArrayList<NigeriaBankListModel.Result> nigeriaBankArryList;

    /**
     * These methods handle responses of Added Card List
     */
    private void handleAddedCardListResponse1(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                // getDecryptedObject's result is used without a null check. A null result throws
                // here and leaves the method.
                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinner1(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            // A non-2xx HTTP reply is passed to ErrorUtils with the generic message as its
            // fallback.
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The request carries only the wallet user id from preferences, which is 0 when "prefUserId"
     * is not stored. It is AES-encrypted into the request field of the bean.
     */
    private EncryptedRequestBean getCardNumListReq1() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    /**
     * A null response or null result leaves the spinner's current adapter unchanged. An empty
     * result still installs an adapter.
     */
    private void setDataIntoSpinner1(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.spinnerCardList1.setAdapter(addedCardListAdapter);
        }
    }

    /**
     * Card list for spinner 2. The progress dialog is shown before the call and hidden in
     * onFailure.
     */
    private void callAddedCardListApiOption2() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReq2())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Any exception from handling the reply, including one from
                            // decryption, ends up as the generic snackbar rather than a crash.
                            try {
                                handleAddedCardListResponse2(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            // Offline, the generic and no-internet strings are joined into one message. Retry
            // calls this method again, so connectivity is checked again each time.
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOption2();
                        }
                    });
        }
    }

    /**
     * Same status handling as for spinner 1, but a success fills spinner 2.
     */
    private void handleAddedCardListResponse2(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinner2(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Builds the same request as for spinner 1.
     */
    private EncryptedRequestBean getCardNumListReq2() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    private void setDataIntoSpinner2(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.spinnerCardList2.setAdapter(addedCardListAdapter);
        }
    }


    /**
     * Card list for spinner 3, handled in the same way as spinner 2.
     */
    private void callAddedCardListApiOption3() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReq3())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                handleAddedCardListResponse3(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOption3();
                        }
                    });
        }
    }

    /**
     * Same status handling as for spinner 1, but a success fills spinner 3.
     */
    private void handleAddedCardListResponse3(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinner3(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private EncryptedRequestBean getCardNumListReq3() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    private void setDataIntoSpinner3(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.spinnerCardList3.setAdapter(addedCardListAdapter);
        }
    }

    //-----------------------------NIGERIA BANK LIST API------------
    private void callNigeriaBankListApi() {
        // When offline, nothing is requested and no message or retry action is shown.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getNigeriaBankListApi()
                    .enqueue(new Callback<NigeriaBankListModel>() {
                        @Override
                        public void onResponse(Call<NigeriaBankListModel> call, Response<NigeriaBankListModel> response) {
                            try {
                                // On a non-2xx reply body() can be null. The NullPointerException
                                // from setDataNigeriaBankListSpinner is caught below and shown as
                                // the generic message.
                                setDataNigeriaBankListSpinner(response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(getContext(), mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<NigeriaBankListModel> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        }
    }


    /**
     * A new list and adapter are built on every reply, so an earlier bank list is fully replaced.
     * getResult() must be non-null, or addAll throws into the caller's catch.
     */
    private void setDataNigeriaBankListSpinner(NigeriaBankListModel nigeriaBankListModel) {
        nigeriaBankArryList = new ArrayList<>();
        nigeriaBankArryList.addAll(nigeriaBankListModel.getResult());
        nigeriabankForAddService = new NigeriabankForAddService(getContext(), nigeriaBankArryList);
        binding.spinnerCardNigeriaBankList.setAdapter(nigeriabankForAddService);
        // Called right after setAdapter on a new adapter, so the list already holds all banks at
        // this point.
        nigeriabankForAddService.notifyDataSetChanged();
    }

    /**
     * The listener is returned, not attached, so the caller decides which spinner uses it.
     */
    private AdapterView.OnItemSelectedListener getNigeriaBankSelectionListener() {
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the spinner rather than from position, and nigeriaBankCode
                // is updated even for position 0. Position 0 changes no field visibility or text.
                NigeriaBankListModel.Result nigriaBankSelected = (NigeriaBankListModel.Result) binding.spinnerCardNigeriaBankList.getSelectedItem();
                nigeriaBankCode = nigriaBankSelected.getCode();
                if (position != 0) {
                    // Code "057" shows the date-of-birth row and hides the BVN field. It also
                    // clears the account number and any earlier date, so values entered for
                    // another bank are not kept.
                    if (nigeriaBankCode.equals("057")) {
                        binding.dateOfBirthRelative.setVisibility(View.VISIBLE);
                        binding.bvnNumber.setVisibility(View.GONE);
                        binding.edtBankAccNumber.getText().clear();
                        binding.nigeriaBankDateOfBirth.setText("");
                    } else if (nigeriaBankCode.equals("033")) {
                        binding.bvnNumber.setVisibility(View.VISIBLE);
                        binding.dateOfBirthRelative.setVisibility(View.GONE);
                        binding.edtBankAccNumber.getText().clear();
                        binding.nigeriaBankDateOfBirth.setText("");
                        binding.bvnNumber.getText().clear();
                    } else {
                        binding.dateOfBirthRelative.setVisibility(View.GONE);
                        binding.bvnNumber.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        return onItemSelectedListener;
    }

    /**
     * These methods handle responses of Added Card List for Flutter USD Spinner
     */

    private void callAddedCardListApiOptionFlutterUSD() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReqFlutterUSD())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                handleAddedCardListResponseFlutterUSD(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOptionFlutterUSD();
                        }
                    });
        }
    }

    /**
     * Same status handling as for spinner 1, but a success fills flutterUsdSpinnerCardList.
     */
    private void handleAddedCardListResponseFlutterUSD(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinnerFlutterUSD(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    private EncryptedRequestBean getCardNumListReqFlutterUSD() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    private void setDataIntoSpinnerFlutterUSD(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.flutterUsdSpinnerCardList.setAdapter(addedCardListAdapter);
        }
    }

    /**
     * These methods handle responses of Added Card List for Flutter EURO Spinner
     */

    private void callAddedCardListApiOptionFlutterEURO() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReqFlutterEURO())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                handleAddedCardListResponseFlutterEURO(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOptionFlutterEURO();
                        }
                    });
        }
    }

    /**
     * Same status handling as for spinner 1, but a success fills flutterEUROSpinnerCardList.
     */
    private void handleAddedCardListResponseFlutterEURO(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinnerFlutterEURO(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private EncryptedRequestBean getCardNumListReqFlutterEURO() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    private void setDataIntoSpinnerFlutterEURO(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.flutterEUROSpinnerCardList.setAdapter(addedCardListAdapter);
        }
    }

    /**
     * Opens a date picker. The chosen date is stored in nigeriaDateOfBirth as "yyyy-MM-dd" and
     * shown in the date field.
     */
    private void nigeriaDateOfBirth() {
        // mYear, mMonth and mDay are refreshed from cal on each opening, so they match the
        // picker's starting date.
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        // The picker opens on the date held in cal. onDateSet writes the chosen date back into
        // cal, so reopening shows the last pick. The first time, it shows the date cal was created
        // on.
        datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, as Calendar.set expects, so the formatter
                        // prints it one higher. For example, monthOfYear 0 is written as "01".
                        cal.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        nigeriaDateOfBirth = sdf1.format(cal.getTime());
                        binding.nigeriaBankDateOfBirth.setText(nigeriaDateOfBirth);


                    }
                }, mYear, mMonth, mDay);
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Only checks that the amount is non-empty after trimming. Whitespace-only input counts as
     * empty. The value itself is not checked.
     */
    private boolean nigriaBankOptionValidation() {
        if (mAmountEt.getText().toString().trim().length() <= 0) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }

        return true;
    }

    /**
     * addCardAddMoneyRequest is final so the retry listener can resend the same request object.
     */
    private void callAddCardApi(final AddCardAddMoneyRequest addCardAddMoneyRequest) {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            // The request is wrapped by getAddCardtReq before sending.
            RestClient.getApis(true).addMoneyNewCard(getAddCardtReq(addCardAddMoneyRequest))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                handleAddCardResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reruns the whole method, so the connectivity check and
                            // progress dialog happen again.
                            callAddCardApi(addCardAddMoneyRequest);
                        }
                    });
        }
    }
}
