/*
 * Shows a paged list of incoming payment requests and lets the user pay or reject each one through
 * encrypted server calls. On start it reads the authentication flag from the launching intent,
 * sends the commission list request and the first page request at the same time, and shows the
 * cached balance. List pages merge into mPaymentList, which the adapter renders; page 1 replaces
 * it and later pages append. A pay or reject tap comes back through payRejectClicked, which may
 * ask for a password and checks the live balance for pays. It then posts the decision and removes
 * the row on success, and a successful pay hands off to the success screen.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.PaymentRequestAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.custom_listener.EndlessRecyclerViewScrollListener;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.PayRejectCallback;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.CommonRequestBean;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetCurrentAmountResponseBean;
import com.app.ezeepay.model.ManagePaymentRequestResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.model.ViewPaymentRequestResponseBean;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the PayRejectCallback given to its own adapter, so row taps arrive in payRejectClicked
 * with the row position, the chosen action and the amount.
 */
public class PaymentRequestActivity extends BaseActivity implements PayRejectCallback {
    private View mParent;
    private RecyclerView mPaymentRequestRecyclerView;
    private TextView mNoRecordTv;
    /**
     * The same list object is handed to the adapter when it is built, and each change here is
     * followed by notifyDataSetChanged or a new adapter. Page 1 replies clear it, later pages
     * append, and a successful pay or reject removes one entry by position.
     */
    private List<ViewPaymentRequestResponseBean.ResultEntity.PaymentRequestsEntity> mPaymentList = new ArrayList<>();
    /**
     * Page number sent with the list request. It starts at 1, is reset to 1 on pull-to-refresh and
     * on a new intent, and grows by one each time the scroll listener asks for more;
     * setDataOnAdapter reads it to choose between replacing and appending.
     */
    private int mPagination = 1;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PaymentRequestAdapter mPaymentRequestAdapter;
    /**
     * Commission total stored when the commission reply arrives. It stays 0.0 until then and is
     * read only when setDataAfterPayRejectResponse has to build the adapter.
     */
    private double mRate;
    /**
     * Password sent with pay and reject calls when requestAuth is true; in that branch no confirm
     * dialog is shown to collect one.
     */
    private String requestPass;
    /**
     * Static, so the value read from the latest launching intent is shared by every instance of
     * this activity. It starts as false until getIntentData runs.
     */
    private static Boolean requestAuth = false;
    private TextView mTvShowBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_request;
    }

    /**
     * The view lookups and layout manager must exist before the scroll and refresh listeners are
     * attached. getIntentData must run before any adapter is built, because the auth flag is
     * passed into the adapter. The commission and list requests are both asynchronous, so their
     * replies can arrive in either order.
     */
    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.payment_req), R.drawable.back, true);
        setUpFindViewById();
        setUpRecyclerLayout();
        setUpSwipeLayoutColor();
        setUpAddOnScrollListener();
        setUpOnRefresh();
        Utility.setFontIconTypeFace(this, (TextView) findViewById(R.id.show_balance_currency_symbol_tv));
        getIntentData();
        serviceCommissionListApi();
        getPaymentRequest();
        setUpBalance();
    }

    /**
     * Shows the balance last stored under prefValueListCurrentBalance, or an empty string if none
     * is stored. That key is rewritten by the balance check and by a successful pay.
     */
    private void setUpBalance() {
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
    }

    private void getIntentData()
    {
        // A missing extra leaves requestAuth false, which makes both pay and reject ask for a
        // password first.
        if (getIntent()!=null)
        {
            requestAuth=getIntent().getBooleanExtra("authentication",false);
        }
    }

    private void setUpOnRefresh() {
        // Pull-to-refresh reloads from page 1, so the next reply clears the list instead of
        // appending. The spinner is stopped in the list call's callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPagination = 1;
                getPaymentRequest();
            }
        });
    }

    private void setUpAddOnScrollListener() {
        // The page argument passed to onLoadMore is ignored, and the activity's own counter is
        // bumped before the request. For example, after page 1 the first load-more fetches page 2.
        mPaymentRequestRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPagination++;
                getPaymentRequest();
            }
        });
    }

    private void setUpSwipeLayoutColor() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.color_yellow_feb50f));
    }

    private void setUpRecyclerLayout() {
        linearLayoutManager = new LinearLayoutManager(this);
        mPaymentRequestRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setUpFindViewById() {
        mParent = findViewById(R.id.payment_request_param);
        mPaymentRequestRecyclerView = findViewById(R.id.payment_request_recycler);
        mNoRecordTv = findViewById(R.id.payment_request_no_record_tv);
        mSwipeRefreshLayout = findViewById(R.id.payment_request_swipe_refresh_layout);
        mTvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
    }

    /**
     * A new intent for this activity reloads from page 1. requestAuth is not read again here, so
     * the value from the earlier getIntentData stays.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPagination = 1;
        getPaymentRequest();
    }

    /**
     * Sends the list request only when connected. Otherwise it shows a no-internet snackbar whose
     * retry action calls this method again.
     */
    private void getPaymentRequest() {
        if (Application.getInstance().isNetworkConnected()) {
            callGetPaymentRequestListApi();
        } else {
            Utility.showNoInternetSnackbarMessageWithActionButton(this, mParent, getString(R.string.retry), new
                    View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPaymentRequest();
                        }
                    });
        }
        showHideProgressBar(false);
    }

    /**
     * Queues the encrypted request for the current page. A 401 HTTP code shows the multi-login
     * dialog, but the response still goes through handlePaymentReqListResponse; exceptions thrown
     * while handling are only printed.
     */
    private void callGetPaymentRequestListApi() {
        Utility.hideKeyboard(this);
        showHideProgressBar(true);
        RestClient.getApis(true).viewPaymentRequest(getEncryptedPayReqList()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (mSwipeRefreshLayout.isRefreshing())
                        mSwipeRefreshLayout.setRefreshing(false);
                    showHideProgressBar(false);
                    if (response.code() == 401) {
                        Utility.showMultiLoginLogoutDialog(getContext(), response.message() + "");
                    }
                    handlePaymentReqListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                showHideProgressBar(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * The body is decrypted into ViewPaymentRequestResponseBean and its own status field is
     * checked. A 401 status shows the logout dialog, and 200 with the success flag fills the list.
     * Any other status, or 200 without success, shows the server message in a dismissible
     * snackbar. An empty body or a non-2xx reply shows the generic error.
     */
    private void handlePaymentReqListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ViewPaymentRequestResponseBean paymentReqRes = Utility.getDecryptedObject(this, response.body(),
                        ViewPaymentRequestResponseBean.class);
                if (paymentReqRes.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, paymentReqRes.getMessage());
                } else if (paymentReqRes.getStatus() == 200) {
                    if (paymentReqRes.isSuccess()) {
                        setListData(paymentReqRes);
                    } else {
                        Utility.showSnackBarWithActionButton(this, mParent, paymentReqRes.getMessage(), getString(R
                                .string.dismiss), this);
                    }
                } else {
                    Utility.showSnackBarWithActionButton(this, mParent, paymentReqRes.getMessage(), getString(R
                            .string.dismiss), this);
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string
                        .msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The adapter is filled before the empty-state check because that check reads
     * mPaymentList.size() after the new page has been merged.
     */
    private void setListData(ViewPaymentRequestResponseBean paymentReqRes) {
        setDataOnAdapter(paymentReqRes);
        setUpDataIfNoRecordFound(paymentReqRes);
    }

    /**
     * An empty list, for example page 1 with no requests, shows the server message in place of the
     * list. A later page that adds nothing keeps the earlier rows and leaves the text hidden.
     */
    private void setUpDataIfNoRecordFound(ViewPaymentRequestResponseBean paymentReqRes) {
        if (mPaymentList.size() == 0) {
            mNoRecordTv.setVisibility(View.VISIBLE);
            mNoRecordTv.setText(paymentReqRes.getMessage());
        } else {
            mNoRecordTv.setVisibility(View.GONE);
        }
    }

    private void setUpBalance(final ViewPaymentRequestResponseBean paymentReqRes) {
        TextView tvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        tvShowBalance.setText(PrefrenceUtil.getInstance(getContext()).getString("prefValueListCurrentBalance", ""));
        PrefrenceUtil.getInstance(this).writeString("prefValueListCurrentBalance", paymentReqRes.getResult()
                .getCurrentBalance());
    }

    private void setDataOnAdapter(ViewPaymentRequestResponseBean paymentReqRes) {
        // Page 1 replaces the list, as after a refresh or a new intent. Any other page number
        // appends the reply's requests after the rows already shown.
        if (mPagination == 1) {
            mPaymentList.clear();
        }
        mPaymentList.addAll(paymentReqRes.getResult().getPaymentRequests());

        // The adapter is built once, and again when the commission reply brings the rate. Its
        // rate and auth flag are fixed at creation, and later pages only trigger a notify.
        if (mPaymentRequestAdapter == null) {
            setRecyclerAdapter();
        } else {
            mPaymentRequestAdapter.notifyDataSetChanged();
        }
    }

    private void setRecyclerAdapter() {
        // The adapter rate is percentage + flat charges + benchmark charges, e.g. 1.5 + 2.0 + 0.5
        // = 4.0. It is read from the cached commission JSON when the first page arrives. If the
        // commission call has not finished yet, this uses whatever was cached before, or 0.0 when
        // nothing was cached, and the commission reply builds the adapter again.
        mPaymentRequestAdapter = new PaymentRequestAdapter(this, mPaymentList, this,
                getInitialCommissionRate() + getRequestFlatChargesRate() + getRequestBenchMarkRate(),requestAuth);
        mPaymentRequestRecyclerView.setAdapter(mPaymentRequestAdapter);
    }

    /**
     * Only the page number is set on the request bean, which is AES-encrypted into the request
     * field of the envelope sent to the list endpoint.
     */
    private EncryptedRequestBean getEncryptedPayReqList() {
        CommonRequestBean commonReqBean = new CommonRequestBean();
        commonReqBean.setPageNo(mPagination);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, commonReqBean));
        return encryptedRequestBean;
    }

    /**
     * The adapter calls this for a row tap with its position, whether pay was chosen, and the
     * amount. When requestAuth is false, a confirm dialog collects a password first; pay then goes
     * through the balance check, while reject posts right away. When requestAuth is true, the same
     * two paths run at once with requestPass and no dialog. Without a connection only a snackbar
     * is shown.
     */
    @Override
    public void payRejectClicked(final int position, final boolean isPayClicked, final double amount) {
        if(Application.getInstance().isNetworkConnected()) {
            if (!requestAuth) {
                if (isPayClicked) {
                    // The dialog's pos argument is not used; the position captured from this tap
                    // is passed on instead.
                    DialogUtil.showConfirmDialog(PaymentRequestActivity.this, new IsdCallInterface() {
                        @Override
                        public void isdCallInterface(String password, int pos) {
                            getCurrentBalance(position, isPayClicked, password, amount);
                        }
                    });
                } else {
                    DialogUtil.showConfirmDialog(PaymentRequestActivity.this, new IsdCallInterface() {
                        @Override
                        public void isdCallInterface(String password, int pos) {
                            callPayRejectApi(position, isPayClicked, password);
                        }
                    });
                }
            }
            // This is checked separately rather than as an else, but the two conditions exclude
            // each other, so exactly one branch runs per tap.
            if(requestAuth)
            {
                if(isPayClicked)
                {
                    getCurrentBalance(position,isPayClicked,requestPass,amount);
                }else
                {
                    callPayRejectApi(position, isPayClicked, requestPass);
                }
            }
        }else{
                Utility.showNoInternetSnackbarMessage(this, mParent);
            }
    }
    /**
     * Fetches the live wallet balance before a pay so the amount can be compared against it. The
     * pay request itself is sent only from handleCurrentBalanceResponse. A failed call only hides
     * the dialog with no message, and a reply that decrypts to null or has a false success flag
     * shows the generic error.
     */
    private void getCurrentBalance(final int pos, final boolean isPayClick, final String password, final double amount) {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            RestClient.getApis(true).getCurrentBalance(getEncryptedCurrentBalRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                GetCurrentAmountResponseBean getCurrentAmountResponseBean = Utility.getDecryptedObject
                                        (PaymentRequestActivity.this, response.body(), GetCurrentAmountResponseBean.class);
                                if (getCurrentAmountResponseBean != null && getCurrentAmountResponseBean.isIsSuccess()) {
                                    handleCurrentBalanceResponse(getCurrentAmountResponseBean, pos, isPayClick, password, amount);
                                } else {
                                    Utility.showSnackbarMessage(PaymentRequestActivity.this, mParent, getResources().getString(R.string
                                            .msg_something_went_wrong));
                                }
                            } else {
                                Utility.showSnackbarMessage(PaymentRequestActivity.this, mParent, getResources().getString(R.string
                                        .msg_something_went_wrong));
                            }
                        } else {
                            ErrorUtils.handleErrorBodyResponse(PaymentRequestActivity.this, getResources().getString(R.string
                                    .msg_something_went_wrong), mParent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * The balance string must be non-null and non-empty, and it is saved to preferences before
     * parsing even if the amount turns out too large. The amount is rounded to two decimals with
     * Locale.US so the formatted text uses a dot and parses back. For example, 25.456 becomes
     * 25.46: a balance of 25.40 shows balance_not_sufficient, while exactly 25.46 passes the >=
     * check. Any exception here, such as a balance that is not a number, shows
     * amount_parsing_exception.
     */
    private void handleCurrentBalanceResponse(GetCurrentAmountResponseBean getCurrentAmountResponseBean, int pos, boolean isPayClick,
                                              String password, double amount) {
        if (getCurrentAmountResponseBean.getResult() != null &&
                getCurrentAmountResponseBean.getResult().getCurrentBalance() != null &&
                getCurrentAmountResponseBean.getResult().getCurrentBalance().length() > 0) {
            PrefrenceUtil.getInstance(this).writeString("prefValueListCurrentBalance", getCurrentAmountResponseBean
                    .getResult().getCurrentBalance());
            try {
                double bal = Double.parseDouble(getCurrentAmountResponseBean.getResult().getCurrentBalance());
                if ((bal) >= Double.parseDouble(String.format(Locale.US, "%.2f", amount))) {
                    callPayRejectApi(pos, isPayClick, password);
                } else {
                    Utility.showSnackbarMessage(getApplicationContext(), mParent, getString(R.string
                            .balance_not_sufficient));
                }
            } catch (Exception e) {
                Utility.showSnackbarMessage(getApplicationContext(), mParent, getResources().getString(R.string
                        .amount_parsing_exception));
            }
        } else {
            Utility.showSnackbarMessage(getApplicationContext(), mParent, getResources().getString(R.string
                    .amount_should_not_null));
        }
    }

    /**
     * The balance request carries only the wallet user id saved under prefUserId, or 0 when
     * nothing is saved.
     */
    private EncryptedRequestBean getEncryptedCurrentBalRequest() {
        AccVerifyTvReq accVerifyTvReq = new AccVerifyTvReq();
        accVerifyTvReq.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, accVerifyTvReq));
        return encryptedRequestBean;
    }

    /**
     * Posts the pay or reject decision. The request is built at once from mPaymentList, so the
     * entry at position must still be the tapped row. Both callbacks also stop a running
     * pull-to-refresh spinner.
     */
    private void callPayRejectApi(final int position, final boolean isPayClicked, String password) {
        showHideProgressDialog(true);

        RestClient.getApis(true).managePaymentRequest(getPayRejectReq(position, isPayClicked,password)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    showHideProgressDialog(false);
                    handlePayRejectResponse(response,position,isPayClicked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                showHideProgressDialog(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Same checks as for the list reply: HTTP success and a non-null body are required. The
     * decrypted status then picks the logout dialog for 401, the result handler for 200, or a
     * snackbar with the server message for anything else.
     */
    private void handlePayRejectResponse(Response<String> response, int position, boolean isPayClicked) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ManagePaymentRequestResponse managePaymentRes = Utility.getDecryptedObject(this, response.body(),
                        ManagePaymentRequestResponse.class);
                if (managePaymentRes.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, managePaymentRes.getMessage());
                } else if (managePaymentRes.getStatus() == 200) {
                    setPayRejectDataResponse(managePaymentRes, position, isPayClicked);
                } else {
                    Utility.showSnackBarWithActionButton(this, mParent, managePaymentRes.getMessage(), getString(R
                            .string.dismiss), this);
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string
                        .msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The server message is shown for every 200 reply, whether or not the action succeeded. On
     * success the row is removed at the tapped position and the list is redrawn. Only a pay then
     * moves on to the success screen; a reject stays on this list.
     */
    private void setPayRejectDataResponse(ManagePaymentRequestResponse managePaymentRequestResponse, int position,
                                          boolean isPayClicked) {
        Utility.showSnackBarWithActionButton(this, mParent, managePaymentRequestResponse.getMessage(), getString(R
                .string.dismiss), this);
        if (managePaymentRequestResponse.isSuccess()) {
            TextView tvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
            mPaymentList.remove(position);
            setDataAfterPayRejectResponse();
            setNoDataFoundOnListView(managePaymentRequestResponse);
            if (isPayClicked) {
                sendToPaymentSuccessActivity(tvShowBalance, managePaymentRequestResponse);
            }
        }
    }

    /**
     * Normally this only notifies. It builds the adapter with mRate only if no list page has built
     * one yet.
     */
    private void setDataAfterPayRejectResponse() {
        if (mPaymentRequestAdapter == null) {
            mPaymentRequestAdapter = new PaymentRequestAdapter(this, mPaymentList, this,mRate,requestAuth);
            mPaymentRequestRecyclerView.setAdapter(mPaymentRequestAdapter);
        } else {
            mPaymentRequestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removing the last row shows the pay or reject reply message as the empty-state text. The +
     * "" turns a null message into the text "null".
     */
    private void setNoDataFoundOnListView(ManagePaymentRequestResponse managePaymentRequestResponse) {
        if (mPaymentList.size() == 0) {
            mNoRecordTv.setVisibility(View.VISIBLE);
            mNoRecordTv.setText(managePaymentRequestResponse.getMessage() + "");
        } else {
            mNoRecordTv.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the balance from the pay result and writes it to the header. It then starts
     * PaymentSuccessActivity with the result under paymentMerchantSuccessData and finishes this
     * screen, so going back does not return to this list.
     */
    private void sendToPaymentSuccessActivity(TextView tvShowBalance, ManagePaymentRequestResponse
            managePaymentRequestResponse) {
        PrefrenceUtil.getInstance(this).writeString("prefValueListCurrentBalance", managePaymentRequestResponse
                .getResult().getCurrentBalance());
        tvShowBalance.setText(PrefrenceUtil.getInstance(getContext()).getString("prefValueListCurrentBalance", ""));
        Intent intent = new Intent(this, PaymentSuccessActivity.class);
        intent.putExtra("paymentMerchantSuccessData", managePaymentRequestResponse.getResult());
        startActivity(intent);
        finish();
    }

    /**
     * Carries accept as true for pay and false for reject, plus the password and the id of the
     * request at pos in the current list. The whole bean is AES-encrypted into the envelope.
     */
    private EncryptedRequestBean getPayRejectReq(int pos, boolean isPayClicked, String password) {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setAccept(isPayClicked);
        commonRequestBean.setPassword(password);
        commonRequestBean.setPayMoneyRequestId(mPaymentList.get(pos).getPayMoneyRequestId());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, commonRequestBean));
        return encryptedRequestBean;
    }

    /**
     * Parses the cached commission JSON and returns the percentage of the first item whose
     * serviceId is 5 and walletServiceId is 10. With no cache or no such item it returns 0.0. The
     * flat and benchmark helpers repeat the same lookup for their own field, so each sum parses
     * the JSON three times.
     */
    private double getInitialCommissionRate() {
        double rate = 0.0;
        String prefServiceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission",
                "");
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse commissionResponse = new Gson().fromJson(prefServiceCommission,
                    ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> result = commissionResponse.getResult();
            for (ServiceCommissionResponse.ResultItem item : result) {
                if (item.getServiceId() == 5 &&
                        item.getWalletServiceId() == 10) {
                    return item.getPercentage();
                }
            }
        }
        return rate;
    }

    /**
     * Runs from initializeUi alongside the list request. On success the decrypted reply is
     * serialized back to JSON under prefServiceCommission, where the three rate helpers read it.
     * That write must therefore happen before mRate is summed. A false success flag shows the
     * server message, and a failed call is ignored, which leaves the previous cache in place.
     */
    public void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 401) {
                            Utility.showMultiLoginLogoutDialog(getContext(), response.message() + "");
                        }
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                ServiceCommissionResponse serviceCommissionResponse = Utility.getDecryptedObject(
                                        PaymentRequestActivity.this, response.body(), ServiceCommissionResponse.class);
                                if (serviceCommissionResponse.isIsSuccess()) {
                                    PrefrenceUtil.getInstance(PaymentRequestActivity.this).writeString("prefServiceCommission",
                                            new Gson().toJson(serviceCommissionResponse).toString());
                                    // Summed right after the cache write, so the total reflects
                                    // this reply rather than the earlier cache.
                                    mRate = getInitialCommissionRate() + getRequestFlatChargesRate() + getRequestBenchMarkRate();
                                    // A list that arrived first was built with the old rate.
                                    if (mPaymentRequestAdapter != null) {
                                        setRecyclerAdapter();
                                    }
                                } else {
                                    Utility.showSnackbarMessage(getApplicationContext(), mParent, serviceCommissionResponse.getMessage());
                                }
                            } else {
                                Utility.showSnackbarMessage(getApplicationContext(), mParent, getString(R.string
                                        .msg_something_went_wrong));
                            }
                        } else {
                            // The raw error body text is passed as the message here, while the
                            // other calls pass the generic string.
                            ErrorUtils.handleErrorBodyResponse(PaymentRequestActivity.this, response.errorBody()
                                    .string(), mParent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Same lookup as getInitialCommissionRate, returning the matching item's benchmark charges, or
     * 0.0 when there is no cache or no match.
     */
    private double getRequestBenchMarkRate() {
        String prefServiceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse commissionResponse = new Gson().fromJson(prefServiceCommission,
                    ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> result = commissionResponse.getResult();
            for (ServiceCommissionResponse.ResultItem item : result) {
                if (item.getServiceId() == 5 && item.getWalletServiceId() ==
                        10) {
                    return item.getBenchmarkCharges();
                }
            }
        }
        return 0.0;
    }

    /**
     * Same lookup again, returning the flat charges or 0.0. The three helpers' results are only
     * ever added together, at adapter build time and when the commission reply arrives.
     */
    private double getRequestFlatChargesRate() {
        String prefServiceCommission = PrefrenceUtil.getInstance(this).getString(
                "prefServiceCommission", "");
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse commissionResponse = new Gson().fromJson(prefServiceCommission,
                    ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = commissionResponse.getResult();
            for (ServiceCommissionResponse.ResultItem item : resultItems) {
                if (item.getServiceId() == 5 && item.getWalletServiceId() ==
                        10) {
                    return item.getFlatCharges();
                }
            }
        }
        return 0.0;
    }
}
