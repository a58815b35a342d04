/*
 * Drives the wallet's home screen. It shows the balance, a rotating banner pager, a scrolling
 * admin alert and a currency-value spinner, and it routes taps on service tiles to their
 * activities. initializeUi reads preferences, binds views, starts the banner timer and fires the
 * first-transaction check and the profile, banner, admin-alert and currency-list requests, whose
 * callbacks fill the views. The profile response is written into preferences and into the lending
 * module's SessionManager. Those stored values then decide the email banner, the KYC prompts and
 * whether the ISD-code, mobile-verification dialog and OTP calls run. Tile taps are gated on the
 * stored email status, and most pass through device-credential confirmation, with the static
 * viewClick code carrying the chosen tile across that round trip to openNextAfterClick.
 */
package com.app.ezeepay.fragments;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.AddMoneyActivity;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.InternationalGiftVouchetTvRecharge;
import com.app.ezeepay.activities.PayInternationalRechargeActivity;
import com.app.ezeepay.activities.PayMoneyActivity;
import com.app.ezeepay.activities.PayMoneyDetailActivity;
import com.app.ezeepay.activities.PayServiceActivity;
import com.app.ezeepay.activities.PayServiceActivityMerchant;
import com.app.ezeepay.activities.PayServiceWiFlixActivity;
import com.app.ezeepay.activities.PaymentRequestActivity;
import com.app.ezeepay.activities.ShowCodeActivity;
import com.app.ezeepay.activities.TransactionHistoryActivity;
import com.app.ezeepay.activities.TransferToBankActivity;
import com.app.ezeepay.adapters.BannerPagerAdapter;
import com.app.ezeepay.adapters.GetCurrencyValueListAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.BannerImagesResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetAdminAlertResponse;
import com.app.ezeepay.model.GetCurrencyValueListModel;
import com.app.ezeepay.model.GetCurrencyValueRequest;
import com.app.ezeepay.model.GetProfileResponse;
import com.app.ezeepay.model.IsFirstTransactionResponse;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.SendOtpRequest;
import com.app.ezeepay.model.SendOtpResponce;
import com.app.ezeepay.model.VerifyOtpRequest;
import com.app.ezeepay.model.VerifyOtpResponce;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogVerifyMobile;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.activity.Dashboard;
import com.lanlelix.ui.model.SignUpWithEziPayRequest;
import com.lanlelix.ui.model.SignUpWithEziPayResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog's two listener interfaces so DialogVerifyMobile can hand back its send-OTP
 * and verify-OTP requests, and the click and refresh interfaces so tiles and the pull-to-refresh
 * layout report here. Several fields are static, so their values are shared by every instance and
 * outlive a single view.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DialogVerifyMobile.DialogListenerSendOtp, DialogVerifyMobile.DialogListenerVerifyOtp {


    /**
     * Preference store read and written by most methods here. initSharedPreference sets it as the
     * first step of initializeUi, so any step that used it earlier would hit null.
     */
    private PrefrenceUtil mPreferencre;
    /**
     * mCurrentBalanceTv shows the balance text from the "prefValueListCurrentBalance" preference
     * or from the profile response, and it also anchors several snackbars. The currency-symbol
     * view is looked up in the activity layout, not the fragment's.
     */
    private TextView mCurrentBalanceTv, show_balance_currency_symbol_tv;
    private boolean mIsOtpSent = false;
    /**
     * Static so the timer's Runnable reaches the pager. It is assigned in setUpFindViewById, which
     * must run before initHandler and initViewPager use it.
     */
    private static ViewPager mPager;
    private LinearLayout mLinearViewPager, relAdminAlert;
    private CirclePageIndicator indicator;
    /**
     * Next banner index the timer will show. The timer advances it, and onPageSelected overwrites
     * it with the page the user swiped to.
     */
    private static int currentPage = 0;
    /**
     * Banner count. It stays 0 until initViewPager stores the size of a non-empty banner list, and
     * the timer wraps currentPage back to 0 when it reaches this value.
     */
    private static int NUM_PAGES = 0;
    /**
     * Milliseconds before the first auto-advance and between later ones; it is read when the timer
     * is scheduled.
     */
    private long delayPeriod = 3000;
    /**
     * Cancelled before a new timer replaces it in initHandler and again in onDestroy, so a
     * replaced or destroyed fragment stops posting page changes.
     */
    private Timer swipeTimer;
    private SwipeRefreshLayout mSwipeRefreshlayout;
    /**
     * Code from 1 to 14 naming the tapped tile. onClick sets it before showAuthenticationScreen,
     * and openNextAfterClick reads it, possibly only after the credential screen returns through
     * onActivityResult.
     */
    private static int viewClick;
    /**
     * Sent as the "authentication" extra. It is set to true in onActivityResult after a confirmed
     * credential, and back to false after the no-lock-screen path opens a tile.
     */
    private Boolean authentication = false;
    /**
     * Hold the KYC prompts last shown. dismissDialog closes both before a new one is built, so a
     * fresh profile result replaces the earlier prompt instead of stacking on it.
     */
    private static AlertDialog notVerifiedKycAlert, pendingRejectedKycAlert;
    /**
     * verifyEmailAlert is shown while the stored email status is false; passBookIcon opens the
     * transaction history.
     */
    private TextView verifyEmailAlert, passBookIcon, adminAlert;
    /**
     * Country list for the mobile-verification dialog. It is null until the first successful
     * ISD-code response and is cleared and refilled by later ones. The OTP send calls refuse to
     * run while it is null or empty.
     */
    private ArrayList<CountryCode> mCountryCodes;
    /**
     * Built once in openMobileVerificationPopUp. The OTP handlers place their snackbars on its
     * view and start its countdown.
     */
    private DialogVerifyMobile verifyMobileDialog;
    /**
     * Snackbar anchor found in the activity layout, used mostly by the ISD-code, sign-up and
     * lending paths.
     */
    private LinearLayout parent;
    /**
     * Request code that onActivityResult matches to know a result came from the device-credential
     * screen.
     */
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 3;
    /**
     * Stays null if the fragment had no activity during initKeyGuardManager;
     * showAuthenticationScreen calls it directly.
     */
    private KeyguardManager mKeyguardManager;
    /**
     * Currency spinner found in the activity layout; its adapter is replaced on each currency-list
     * response.
     */
    Spinner spinner_card_list1;
    /**
     * Final amount of the currency row selected last, also written to the balance preference.
     */
    private String currencyValue;
    GetCurrencyValueListAdapter getCurrencyValueListAdapter;
    /**
     * Rows backing the spinner adapter; a new list is made for each response.
     */
    private ArrayList<GetCurrencyValueListModel.ResultBean> getCurrencyValueListModel;
    /**
     * Latest decoded profile. openMobileVerificationPopUp and setMobileVerificationStatus read it,
     * so they only work after a profile response has been stored here.
     */
    private GetProfileResponse getProfileResponse;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters here. Preferences are read by later steps, views must be found before
     * listeners, fonts and texts are set, and mPager must exist before initHandler schedules the
     * timer. Any exception jumps to the catch, so every step after the failing one, including the
     * network requests, is skipped.
     */
    @Override
    public void initializeUi() {

        try {
            initSharedPreference();
            setUpFindViewById();
            setUpOnClickListener();
            setUpFontIcon();
            visiblePassbookIcon();
            setCurrentBalance();
            initSwipeRefreshButton();
            initKeyGuardManager();
            // Network requests start only after the views exist, since their callbacks write into
            // those views.
            checkFor1stTransactionStatus();
            initHandler();
            callGetProfileApi();
            callGetBannerApi();
            callGetAdminAlertApi();
            callCurrencyValueListApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored "isfirsttransaction" flag defaults to false, so the request runs on first launch
     * and on each later init until a response stores true.
     */
    private void checkFor1stTransactionStatus() {
        boolean isFirstTransactionDone = PrefrenceUtil.getInstance(getActivity()).getBoolean("isfirsttransaction", false);
        if (!isFirstTransactionDone) {
            isFirstTransactionApi();
        }
    }

    private void initKeyGuardManager() {
        if (getActivity() != null) {
            mKeyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        }
    }

    /**
     * Colours of the pull-to-refresh spinner. The layout itself comes from the activity and was
     * found in setUpFindViewById.
     */
    private void initSwipeRefreshButton() {
        mSwipeRefreshlayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.color_yellow_feb50f));

    }

    /**
     * Shows whatever was last written under "prefValueListCurrentBalance", by the spinner
     * selection or by the profile update. Before either has run, the text is empty.
     */
    private void setCurrentBalance() {
        mCurrentBalanceTv.setText(mPreferencre.getString("prefValueListCurrentBalance", ""));
    }

    private void visiblePassbookIcon() {
        passBookIcon.setVisibility(View.VISIBLE);

    }

    /**
     * Applies the icon typeface to the passbook icon and the currency symbol; nothing happens if
     * the fragment is detached or has no view.
     */
    private void setUpFontIcon() {
        if (getActivity() != null && getView() != null) {
            Utility.setFontIconTypeFace(getActivity(), passBookIcon, (TextView) getView().findViewById(R.id.show_balance_currency_symbol_tv));

        }
    }

    /**
     * Every tile id here routes to onClick, which first checks the stored email status. The
     * Wi-Flix tile uses its own lambda, so it opens its activity without that check and without
     * device-credential confirmation. Nothing is wired if the view is null.
     */
    private void setUpOnClickListener() {
        if (getView() != null) {
            getView().findViewById(R.id.fragment_home_pay_money_tv).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_make_payment_tv).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_payment_req_tv).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_show_code_tv).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_add_money).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_transfer_bank_tv).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_telecom).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_utility).setOnClickListener(this);
            getView().findViewById(R.id.home_view_international_recharge).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_isp).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_merchant).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_mobile_money).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_mobile_money_xaf).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_mobile_money_ghana).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_mobile_money_camroon).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_view_bill_payment).setOnClickListener(this);
            getView().findViewById(R.id.home_view_internationale_gift_vouchers_and_tv_rech).setOnClickListener(this);
            getView().findViewById(R.id.fragment_home_ezi_loan).setOnClickListener(this);
            spinner_card_list1.setOnItemSelectedListener(getCurrencyValueListSelectionListener());
            getView().findViewById(R.id.fragment_home_wi_flix).setOnClickListener(view -> openWiFlix());
            passBookIcon.setOnClickListener(this);
            mSwipeRefreshlayout.setOnRefreshListener(this);
        }
    }

    private void openWiFlix() {
       startActivity(new Intent(getActivity(), PayServiceWiFlixActivity.class));
    }

    /**
     * Fragment views come from getView. The refresh layout, snackbar parent, spinner and currency
     * symbol come from the activity, so they must exist in the hosting activity's layout.
     * requireView throws instead of returning null.
     */
    private void setUpFindViewById() {
        if (getView() != null && getActivity() != null) {
            passBookIcon = getView().findViewById(R.id.show_balance_passbook_tv);
            mLinearViewPager = getView().findViewById(R.id.lin_layout_pager);
            verifyEmailAlert = getView().findViewById(R.id.verify_email_alert);
            mPager = getView().findViewById(R.id.banner_viewpager);
            mCurrentBalanceTv = getView().findViewById(R.id.show_balance_header_balance_tv);
            indicator = getView().findViewById(R.id.indicator);
            mSwipeRefreshlayout = getActivity().findViewById(R.id.payment_request_swipe_refresh_layout);
            adminAlert = requireView().findViewById(R.id.admin_alert);
            relAdminAlert = requireView().findViewById(R.id.rel_admin_alert);
            parent = getActivity().findViewById(R.id.parent);
            spinner_card_list1=getActivity().findViewById(R.id.spinner_card_list1);
            show_balance_currency_symbol_tv = getActivity().findViewById(R.id.show_balance_currency_symbol_tv);

        }
    }


    private void initSharedPreference() {
        mPreferencre = PrefrenceUtil.getInstance(getActivity());
    }

    /**
     * Posts banner advances from a java.util.Timer thread through a Handler created on the thread
     * that calls this method, because views may only be changed on the UI thread. With delayPeriod
     * 3000, the first tick comes 3 s after scheduling and then one every 3 s.
     */
    private void initHandler() {
        final Handler handler = new Handler();
        final Runnable Update = () -> {
            // Wraps at the end. With NUM_PAGES 3, ticks show pages 0, 1 and 2, then currentPage
            // reaches 3 and resets, so page 0 comes next. While NUM_PAGES is 0, every tick resets
            // to 0 and shows page 0.
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            // Post-increment: the current index is shown and the next one is stored for the
            // following tick.
            mPager.setCurrentItem(currentPage++, true);
        };

        // Cancel any running timer so a repeated call leaves a single schedule.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, delayPeriod, delayPeriod);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPager.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY)
                    -> delayPeriod = 3000);
        }
    }

    /**
     * Installs a fresh adapter over the banner list, attaches the dot indicator and records the
     * page count the timer wraps on.
     */
    private void initViewPager(final ArrayList<BannerImagesResponse.ResultBean> resultBeans) {
        mPager.setAdapter(new BannerPagerAdapter(mContext, resultBeans));
        indicator.setViewPager(mPager);

        // Dot radius in pixels is 5 dp scaled by density: at density 2.0 it is 10 px, and at 3.0
        // it is 15 px.
        final float density = getResources().getDisplayMetrics().density;

        indicator.setRadius(5 * density);

        // Set only here and only from a non-empty list, because setBannerApiSuccessResponse skips
        // this method for an empty one.
        NUM_PAGES = resultBeans.size();

        // Page changes are observed through the indicator attached to the pager. After a swipe to
        // page 2, currentPage becomes 2, so the next tick re-selects page 2 and stores 3.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fetches the currency rows for the spinner when the device reports a connection. With no
     * connection it does nothing, unlike the admin-alert and banner calls, which show a snackbar.
     * It is called from initializeUi, onResume and onRefresh.
     */
    private void callCurrencyValueListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            // The body is the wrapper from getCurrencyValueRequest, and the reply is a string that
            // handleGetCurrencyValueResponse decodes.
            RestClient.getApis(true).getCurrencyValueListApi(getCurrencyValueRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        if (response.isSuccessful()) {
                            handleGetCurrencyValueResponse(response);
                        } else {
                            // A non-2xx status only shows a generic message; the handler is not
                            // called.
                            Utility.showSnackbarMessage(getContext(), parent, getString(R.string.msg_something_went_wrong));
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
        }
    }

    /**
     * A decoded body with any status other than 401 stops the refresh spinner and refills the
     * spinner. Status 401 opens Utility.showMultiLoginLogoutDialog with the server message. A null
     * decode does nothing.
     */
    private void handleGetCurrencyValueResponse(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            GetCurrencyValueListModel getCurrencyValueListModel = Utility.getDecryptedObject(getActivity(), response.body(), GetCurrencyValueListModel.class);

            if (getCurrencyValueListModel != null && getCurrencyValueListModel.getStatus() != 401) {
                // Ends a pull-to-refresh started by onRefresh, if one is still showing.
                if (mSwipeRefreshlayout.isRefreshing()) {
                    mSwipeRefreshlayout.setRefreshing(false);
                }
                setDataCurrencyValueListSpinner(getCurrencyValueListModel);
            } else if (getCurrencyValueListModel != null && getCurrencyValueListModel.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(getActivity(), getCurrencyValueListModel.getMessage());
            }
        }
    }


    /**
     * Copies the result rows into a new list and replaces the spinner adapter with one built over
     * that list.
     */
    private void setDataCurrencyValueListSpinner(GetCurrencyValueListModel getCurrencyValueListModel) {
        this.getCurrencyValueListModel = new ArrayList<>();
        this.getCurrencyValueListModel.addAll(getCurrencyValueListModel.getResult());
        getCurrencyValueListAdapter = new GetCurrencyValueListAdapter(getContext(), this.getCurrencyValueListModel);
        spinner_card_list1.setAdapter(getCurrencyValueListAdapter);
        getCurrencyValueListAdapter.notifyDataSetChanged();
    }

    /**
     * When a row becomes selected, its final amount is stored under "prefValueListCurrentBalance".
     * The balance view does not change here; it shows this value the next time setCurrentBalance
     * or onResume reads it. The profile update writes the same key, so whichever runs last decides
     * the balance shown.
     */
    private AdapterView.OnItemSelectedListener getCurrencyValueListSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                GetCurrencyValueListModel.ResultBean resultBean = (GetCurrencyValueListModel.ResultBean) spinner_card_list1.getSelectedItem();
                // The amount is stored as the text the row holds; nothing here parses or formats
                // it.
                currencyValue = resultBean.getTxtfinalAmt();
                mPreferencre.writeString("prefValueListCurrentBalance", currencyValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }


    /**
     * The wallet user id comes from the preference written by the profile update and defaults to 0
     * before one is stored. The request object is turned into a string by
     * Utility.getAESEncryptedString and sent inside an EncryptedRequestBean.
     */
    private EncryptedRequestBean getCurrencyValueRequest() {
        GetCurrencyValueRequest getCurrencyValueRequest = new GetCurrencyValueRequest();
        getCurrencyValueRequest.setWalletuserid(PrefrenceUtil.getInstance(FacebookSdk.getApplicationContext()).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), getCurrencyValueRequest));
        return encryptedRequestBean;
    }


    /**
     * Fetches the admin alert text. An HTTP 401 first opens the logout dialog, and the response is
     * still passed to the handler, which ignores it because it is not successful. Without a
     * connection, a no-internet snackbar appears on the fragment view.
     */
    private void callGetAdminAlertApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            RestClient.getApis(true).getAdminAlert().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.code() == 401) {
                            Utility.showMultiLoginLogoutDialog(getContext(), "" + response.message());
                        }
                        handleAdminAlertResponse(response);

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
            Utility.showSnackbarMessage(mContext, getView(), getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Decoded status 200 with a non-empty message shows the message and scrolls it. Status 200
     * with a null or empty message hides the view. Status 401 opens the logout dialog, and other
     * statuses leave the view as it was.
     */
    private void handleAdminAlertResponse(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            GetAdminAlertResponse getAdminAlertResponse = Utility.getDecryptedObject(getActivity(), response.body(), GetAdminAlertResponse.class);
            if (getAdminAlertResponse != null && getAdminAlertResponse.getStatus() == 200) {
                if (getAdminAlertResponse.getResult() != null && getAdminAlertResponse.getResult().getMessage() != null && !getAdminAlertResponse.getResult().getMessage().isEmpty()) {

                    adminAlert.setVisibility(View.VISIBLE);
                    adminAlert.setText("" + getAdminAlertResponse.getResult().getMessage());
                    setAdminAlertAnimation();
                } else {
                    adminAlert.setVisibility(View.GONE);
                }
            } else if (getAdminAlertResponse != null && getAdminAlertResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(getActivity(), getAdminAlertResponse.getMessage());
            }

        }
    }

    /**
     * Sets the view's width to the measured text width so the whole message fits on one line. It
     * then slides the text from the right screen edge until it is fully off the left edge,
     * restarting at constant speed. Example: a 1080 px screen and 800 px of text give a 1880 px
     * travel in 10 s; text of 1000 px or more takes 20 s.
     */
    private void setAdminAlertAnimation() {
        int txtLen = Math.round(adminAlert.getPaint().measureText(adminAlert.getText().toString()));

        ViewGroup.LayoutParams params = adminAlert.getLayoutParams();
        params.width = txtLen;
        adminAlert.setLayoutParams(params);

        // On API 17 and later the real display metrics are filled in. Below that they stay at
        // their defaults and widthPixels is 0, so the text starts at the view's own position.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        int width = displayMetrics.widthPixels;

        // The X deltas are pixels relative to the view's laid-out position: from plus the screen
        // width to minus the text width, with Y fixed at 0.
        TranslateAnimation tAnim = new TranslateAnimation(width, -txtLen, 0.0f, 0.0f);
        if (txtLen < 1000) {
            tAnim.setDuration(10000);
        } else {
            tAnim.setDuration(20000);
        }

        // INFINITE with RESTART makes the text jump back to the right edge after each pass instead
        // of reversing.
        tAnim.setRepeatCount(Animation.INFINITE);
        tAnim.setRepeatMode(Animation.RESTART);

        tAnim.setInterpolator(new LinearInterpolator());
        adminAlert.startAnimation(tAnim);


    }

    /**
     * Stores the server's first-transaction value in the "isfirsttransaction" preference, which
     * checkFor1stTransactionStatus and callGetBannerApi read later. Errors and failures only hide
     * the progress dialog.
     */
    private void isFirstTransactionApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            RestClient.getApis(true).isFirstTransaction(get1stTransactionRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.isSuccessful() && response.body() != null) {
                            IsFirstTransactionResponse isFirstTransactionResponse = Utility.getDecryptedObject(getActivity(), response.body(), IsFirstTransactionResponse.class);
                            boolean isFirstTransection = isFirstTransactionResponse.getResult().isIsFirstTransaction();
                            PrefrenceUtil.getInstance(getActivity()).writeBoolean("isfirsttransaction", isFirstTransection);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        }
    }

    /**
     * Only the user id is sent. Lg.d logs the plain request as JSON before it is encrypted.
     */
    private EncryptedRequestBean get1stTransactionRequest() {
        AccVerifyTvReq accVerifyTvReq = new AccVerifyTvReq();
        accVerifyTvReq.setUserId(PrefrenceUtil.getInstance(getActivity()).getInt("prefUserId", 0));
        Lg.d("callIsFirstTransactionApi", new Gson().toJson(accVerifyTvReq).toString());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), accVerifyTvReq));
        return encryptedRequestBean;
    }

    /**
     * Loads the country ISD codes that the mobile-verification dialog needs. Offline, a snackbar
     * with a Retry action calls this method again, and the action appears again as long as the
     * device stays offline.
     */
    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());//key board hide

            // Unlike the other endpoints here, this one returns a typed IsdCodeResponse rather
            // than an encrypted string, so no decoding step is needed.
            RestClient.getApis(true).isdApi().enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        //tell everyone you are done fetching network call is finished
                        showHideProgressDialog(false);
                        handleIsdCodeResponse(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getActivity(), parent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    //tell everyone you are done fetching network call is finished
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), parent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(getActivity(), parent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callIsdCodeApi();
                }
            });
        }
    }

    /**
     * Only status 200 with isSuccess rebuilds the country list and goes on to open the dialog.
     * Other outcomes show the server message, open the logout dialog for 401, or pass a non-2xx
     * response to ErrorUtils with a generic text.
     */
    private void handleIsdCodeResponse(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        // Each successful call replaces the previous country codes in the same
                        // list.
                        if (mCountryCodes == null) {
                            mCountryCodes = new ArrayList<>();
                        } else {
                            mCountryCodes.clear();
                        }
                        saveCountryDetailsInModel(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(getActivity(), parent, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), parent, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), parent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), parent);
        }
    }

    /**
     * Copies five fields of each result into a CountryCode. The keyboard is hidden and the popup
     * opened even when the result list is empty.
     */
    private void saveCountryDetailsInModel(IsdCodeResponse isdCodeResponse) {
        if (isdCodeResponse.getResult().size() > 0) {
            for (int i = 0; i < isdCodeResponse.getResult().size(); i++) {
                CountryCode countryCode = new CountryCode();
                countryCode.setCountryCode(isdCodeResponse.getResult().get(i).getCountryCode());
                countryCode.setCountryId(isdCodeResponse.getResult().get(i).getCountryId());
                countryCode.setIsdCode(isdCodeResponse.getResult().get(i).getIsdCode());
                countryCode.setName(isdCodeResponse.getResult().get(i).getName());
                countryCode.setCountryFlag(isdCodeResponse.getResult().get(i).getCountryFlag());
                mCountryCodes.add(countryCode);
            }
        }
        Utility.hideSoftKeyBoard(requireActivity());
        openMobileVerificationPopUp();

    }

    /**
     * Creates the verification dialog once, passing this fragment as both OTP listeners. Later ISD
     * responses refill mCountryCodes but reuse the dialog built first, with the number and STD
     * code the profile held at that time.
     */
    private void openMobileVerificationPopUp() {
        String userMobileNumber = getProfileResponse.getResult().getMobileNo();
        String userCountryId = getProfileResponse.getResult().getStdCode();

        if (verifyMobileDialog == null) {
            verifyMobileDialog = new DialogVerifyMobile(requireContext(), requireActivity(), mCountryCodes, this, this, userCountryId, userMobileNumber);
        }
    }

    /**
     * Fetches banner images. The progress dialog is shown only while the stored first-transaction
     * flag is false, but every callback hides it. A 401 code opens the logout dialog before the
     * handler runs.
     */
    private void callGetBannerApi() {
        if (Application.getInstance().isNetworkConnected()) {
            if (!PrefrenceUtil.getInstance(getActivity()).getBoolean("isfirsttransaction", false)) {
                showHideProgressDialog(true);
            }
            RestClient.getApis(true).getBannerImages().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.code() == 401) {
                            Utility.showMultiLoginLogoutDialog(getActivity(), "" + response.message());
                        }
                        handleBannerApiResponse(response);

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
            Utility.showSnackbarMessage(mContext, getView(), getResources().getString(R.string.alert_no_internet));
        }

    }

    /**
     * A successful decoded response fills the pager. Server errors show the message on a snackbar
     * anchored to the balance view, 401 opens the logout dialog, and a non-2xx code goes to
     * ErrorUtils.
     */
    private void handleBannerApiResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                BannerImagesResponse bannerApiSuccessResponse = Utility.getDecryptedObject(getActivity(), response.body(), BannerImagesResponse.class);
                if (bannerApiSuccessResponse.getStatus() == 200) {
                    if (bannerApiSuccessResponse.isIsSuccess()) {
                        setBannerApiSuccessResponse(bannerApiSuccessResponse);
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, bannerApiSuccessResponse.getMessage());
                    }
                } else if (bannerApiSuccessResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), bannerApiSuccessResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, bannerApiSuccessResponse.getMessage());
                }
            } else {
                // An empty body offers a Dismiss action whose click listener is this fragment's
                // onClick.
                Utility.showSnackBarWithActionButton(getActivity(), getView(), getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {

            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), getView());
        }
    }

    /**
     * A null or empty list hides the whole pager block; the timer keeps running with whatever
     * NUM_PAGES already held.
     */
    private void setBannerApiSuccessResponse(BannerImagesResponse bannerApiSuccessResponse) {
        if (bannerApiSuccessResponse.getResult() != null && bannerApiSuccessResponse.getResult().size() > 0) {
            initViewPager(bannerApiSuccessResponse.getResult());
            mLinearViewPager.setVisibility(View.VISIBLE);
        } else {
            mLinearViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Each resume refreshes the currency list and at once shows the stored balance, before that
     * request answers. The profile is fetched again while the email is unverified or the KYC
     * transaction flag is false. A missing email flag counts as unverified, and a missing KYC flag
     * counts as verified.
     */
    @Override
    public void onResume() {
        super.onResume();
        callCurrencyValueListApi();
        if (mCurrentBalanceTv != null) {
            mCurrentBalanceTv.setText(mPreferencre.getString("prefValueListCurrentBalance", ""));
        }

        boolean isEmailVerified = mPreferencre.getBoolean("emailStatus", false);
        boolean isKycVerified = mPreferencre.getBoolean("kyctransaction", true);
        if (!isEmailVerified || !isKycVerified) {
            callGetProfileApi();
        }
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * On API 21 and later a device-credential screen is launched, and its result returns through
     * onActivityResult under REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS. If creating or starting that
     * intent throws, the exception is caught here. When the device has no secure lock screen, or
     * runs below API 21, the tile opens directly instead.
     */
    public void showAuthenticationScreen() {
        // Create the Confirm Credentials screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.confirm_pin_pass), getString(R.string.enter_device_pass));
                startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !mKeyguardManager.isKeyguardSecure()) {
            // No secure lock screen to confirm, so continue straight away
            openNextAfterClick();
            // Reset after the tile is opened, so the intent just sent carries the value the field
            // held before this line.
            authentication = false;
        }
    }

    /**
     * Only RESULT_OK from the credential screen continues, and only while the stored email status
     * is still true. A cancelled or failed confirmation leaves the user on the home screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
            if (resultCode == Activity.RESULT_OK) {
                if (mPreferencre.getBoolean("emailStatus", false)) {
                    authentication = true;
                    openNextAfterClick();
                }


            }
        }
    }


    /**
     * Both callbacks are empty, so neither button leads to any further action from this fragment.
     */
    private void getPendingEmailAlert() {
        DialogUtil.showAlertDialogWithCallbackAndText(getActivity(), getResources().getString(R.string.email_verif_alert), new OkCancelCallback() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onOkClicked() {

            }
        }, getResources().getString(R.string.ok), "");

    }

    /**
     * Maps viewClick to the target activity. Codes 4 to 14 send "pay_service_header" for the
     * title, "PAYSERVICES" as the enum constant's name and the "authentication" flag; codes 1 and
     * 2 send only the flag, and code 3 sends no extras. A value with no case, such as the initial
     * 0, opens nothing.
     */
    private void openNextAfterClick() {
        switch (viewClick) {
            case 1:
                Intent intent = new Intent(getActivity(), PayMoneyActivity.class);
                intent.putExtra("authentication", authentication);
                startActivity(intent);
                break;
            case 2:
                Intent paymentRequestIntent = new Intent(getActivity(), PaymentRequestActivity.class);
                paymentRequestIntent.putExtra("authentication", authentication);
                startActivity(paymentRequestIntent);
                break;
            case 3:
                startActivity(new Intent(getActivity(), TransferToBankActivity.class));
                break;
            case 4:
                Intent telecomIntent = new Intent(getActivity(), PayServiceActivity.class);
                telecomIntent.putExtra("pay_service_header", getResources().getString(R.string.label_telecom));
                telecomIntent.putExtra("authentication", authentication);
                telecomIntent.putExtra("PAYSERVICES", PayServices.AIRTIME.name()); // Sending Enum as String
                startActivity(telecomIntent);
                break;
            case 5:
                Intent tvIntent = new Intent(getActivity(), PayServiceActivity.class);
                tvIntent.putExtra("pay_service_header", "TV");
                tvIntent.putExtra("authentication", authentication);
                tvIntent.putExtra("PAYSERVICES", PayServices.GENERAL.name());
                startActivity(tvIntent);
                break;
            case 6:
                Intent internetIntent = new Intent(getActivity(), PayServiceActivity.class);
                internetIntent.putExtra("pay_service_header", "Internet");
                internetIntent.putExtra("PAYSERVICES", PayServices.ISP.name());
                internetIntent.putExtra("authentication", authentication);
                startActivity(internetIntent);
                break;
            case 7:
                Intent mobileMoneyIntent = new Intent(getActivity(), PayServiceActivity.class);
                mobileMoneyIntent.putExtra("pay_service_header", getResources().getString(R.string.label_mobile_money));
                mobileMoneyIntent.putExtra("authentication", authentication);
                mobileMoneyIntent.putExtra("PAYSERVICES", PayServices.MOBILEMONEY.name());
                startActivity(mobileMoneyIntent);
                break;
            case 8:
                Intent merchantIntent = new Intent(getActivity(), PayServiceActivityMerchant.class);
                merchantIntent.putExtra("pay_service_header", "Merchant");
                merchantIntent.putExtra("authentication", authentication);
                merchantIntent.putExtra("PAYSERVICES", PayServices.MERCHANT.name());
                startActivity(merchantIntent);
                break;
            case 9:
                Intent billPayIntent = new Intent(getActivity(), PayServiceActivity.class);
                billPayIntent.putExtra("pay_service_header", getResources().getString(R.string.bill_paymemt_txt));
                billPayIntent.putExtra("authentication", authentication);
                billPayIntent.putExtra("PAYSERVICES", PayServices.BillPayment.name()); // Sending Enum as String
                startActivity(billPayIntent);
                break;
            case 10:
                Intent interRechargeIntent = new Intent(requireActivity(), PayInternationalRechargeActivity.class);
                interRechargeIntent.putExtra("pay_service_header", getString(R.string.recharge_internationale));
                interRechargeIntent.putExtra("PAYSERVICES", PayServices.InternationalRecharge.name()); // Sending Enum as String
                interRechargeIntent.putExtra("authentication", authentication);
                startActivity(interRechargeIntent);
                break;
            case 11:
                Intent intGiftVouchTvRechIntent = new Intent(requireActivity(), InternationalGiftVouchetTvRecharge.class);
                intGiftVouchTvRechIntent.putExtra("pay_service_header", getString(R.string.internationale_gift_vouchers_and_tv_rech));
                intGiftVouchTvRechIntent.putExtra("PAYSERVICES", PayServices.InternationalGiftTvRecharge.name()); // Sending Enum as String
                intGiftVouchTvRechIntent.putExtra("authentication", authentication);
                startActivity(intGiftVouchTvRechIntent);
                break;
            case 12:
                Intent mobilemoneyXAF = new Intent(getActivity(), PayServiceActivity.class);
                mobilemoneyXAF.putExtra("pay_service_header", getString(R.string.label_mobile_money_XAF));
                mobilemoneyXAF.putExtra("authentication", authentication);
                mobilemoneyXAF.putExtra("PAYSERVICES", PayServices.MOBILEMONEYXAF.name());
                startActivity(mobilemoneyXAF);
                break;
            case 13:
                Intent transferToBankNigeria = new Intent(getActivity(), PayServiceActivity.class);
                transferToBankNigeria.putExtra("pay_service_header", getString(R.string.transfer_to_bank_nigeria));
                transferToBankNigeria.putExtra("authentication", authentication);
                transferToBankNigeria.putExtra("PAYSERVICES", PayServices.TRANSFERTOBANKNIGERIA.name());
                startActivity(transferToBankNigeria);
                break;
            case 14:
                Intent mobilemoneyGhana = new Intent(getActivity(), PayServiceActivity.class);
                mobilemoneyGhana.putExtra("pay_service_header", getString(R.string.mobile_money_ghana));
                mobilemoneyGhana.putExtra("authentication", authentication);
                mobilemoneyGhana.putExtra("PAYSERVICES", PayServices.GHANAMOBILEMONEY.name());
                startActivity(mobilemoneyGhana);
                break;
        }
    }

    /**
     * Hides any progress dialog and stops the banner timer, so no more page changes are posted to
     * the static pager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        showHideProgressDialog(false);
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    /**
     * Every id handled here requires the stored email status to be true; otherwise the
     * email-verification alert appears. Payment tiles set a viewClick code and go through
     * showAuthenticationScreen, while history, show-code, make-payment and add-money open
     * directly.
     */
    @Override
    public void onClick(View v) {

        boolean isEmailVerified = mPreferencre.getBoolean("emailStatus", false);
        if (isEmailVerified) {
            switch (v.getId()) {
                case R.id.show_balance_passbook_tv:
                    startActivity(new Intent(getActivity(), TransactionHistoryActivity.class));
                    break;
                case R.id.fragment_home_pay_money_tv:
                    viewClick = 1;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_view_payment_req_tv:
                    viewClick = 2;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_transfer_bank_tv:
                    viewClick = 3;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_show_code_tv:
                    startActivity(new Intent(getActivity(), ShowCodeActivity.class));
                    break;
                case R.id.fragment_home_make_payment_tv:
                    Intent intent = new Intent(getActivity(), PayMoneyDetailActivity.class);
                    intent.putExtra("keyHeaderTitle", getString(R.string.lable_make_paymet_req));
                    intent.putExtra("keyIsFromPayMoney", false);
                    startActivity(intent);
                    break;
                case R.id.fragment_home_view_telecom:
                    viewClick = 4;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_view_utility:
                    viewClick = 5;
                    DialogUtil.showAlertDialog(mContext, getResources().getString(R.string.coming_soon_text));
                    break;
                case R.id.fragment_home_view_isp:
                    viewClick = 6;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_view_mobile_money:
                    viewClick = 7;
                    showAuthenticationScreen();
                    break;
                // The button with this id uses code 13, which openNextAfterClick maps to the
                // TRANSFERTOBANKNIGERIA service.
                case R.id.fragment_home_view_mobile_money_camroon:
                    viewClick = 13;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_view_mobile_money_ghana:
                    viewClick = 14;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_view_mobile_money_xaf:
                    viewClick = 12;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_view_merchant:
                    viewClick = 8;
                    showAuthenticationScreen();
                    break;
                case R.id.fragment_home_add_money:
                    startActivity(new Intent(getActivity(), AddMoneyActivity.class));
                    break;
                case R.id.fragment_home_view_bill_payment:
                    viewClick = 9;
                    showAuthenticationScreen();
                    break;
                case R.id.home_view_international_recharge:
                    viewClick = 10;
                    showAuthenticationScreen();
                    break;
                case R.id.home_view_internationale_gift_vouchers_and_tv_rech:
                    viewClick = 11;
                    showAuthenticationScreen();
                    break;
                // An existing lending session opens the dashboard at once. Otherwise the user is
                // first signed up through callSignUpOnLanleLixApi, whose success opens it.
                case R.id.fragment_home_ezi_loan:
                    if (SessionManager.get().isLoggedIn()) {
                        sendToLendingDashBoard();
                    } else {
                        callSignUpOnLanleLixApi();
                    }
                    break;
            }
        } else {
            getPendingEmailAlert();
        }

    }

    /**
     * Uses the lending module's own Retrofit client instead of RestClient and sends a plain
     * request object with no encryption wrapper.
     */
    private void callSignUpOnLanleLixApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());//remove keyboard
            showHideProgressDialog(true);
            AppRetrofit.getInstance().getApiService().signUpWithEziPay(getSignUpOnLendingRequest()).enqueue(new Callback<SignUpWithEziPayResponse>() {
                @Override
                public void onResponse(Call<SignUpWithEziPayResponse> call, Response<SignUpWithEziPayResponse> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.code() == 401) {
                            Utility.showMultiLoginLogoutDialog(getActivity(), "" + response.message());
                        }
                        handleSignUpOnLendingResponse(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<SignUpWithEziPayResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(requireActivity(), parent);
        }
    }

    /**
     * Retrofit gives a null body for non-2xx responses, so those reach ErrorUtils. On success, the
     * session stores the returned id, token and key pair and is marked logged in, so the next loan
     * tap skips sign-up.
     */
    private void handleSignUpOnLendingResponse(Response<SignUpWithEziPayResponse> response) {
        if (response.body() != null) {
            if (response.isSuccessful()) {
                SignUpWithEziPayResponse signUpWithEziPayResponse = response.body();
                if (signUpWithEziPayResponse.isIsSuccess()) {
                    SessionManager.get().setGuid(signUpWithEziPayResponse.getResult().getUserGuid());
                    SessionManager.get().setAccessToken(signUpWithEziPayResponse.getResult().getToken());
                    SessionManager.get().setPublicKey(signUpWithEziPayResponse.getResult().getPublicKey());
                    SessionManager.get().setPrivateKey(signUpWithEziPayResponse.getResult().getPrivateKey());
                    SessionManager.get().setLoggedIn(true);
                    sendToLendingDashBoard();
                } else {
                    Utility.showSnackbarMessage(getActivity(), parent, signUpWithEziPayResponse.getMessage());
                }
            } else {
                if (getActivity() != null) {
                    Utility.showSnackbarMessage(getActivity(), parent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                }
            }
        } else {
            if (getActivity() != null) {
                ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), parent);
            }
        }
    }


    private void sendToLendingDashBoard() {
        startActivity(new Intent(requireActivity(), Dashboard.class));
    }

    /**
     * Identity fields come from preferences written by updateSharedPreferenceData, so they are
     * only filled after a profile response has been stored; missing keys give empty strings and
     * wallet id 0. Location is sent as 0, 0, and the remaining text fields are blank.
     */
    private SignUpWithEziPayRequest getSignUpOnLendingRequest() {
        SignUpWithEziPayRequest request = new SignUpWithEziPayRequest();
        request.setDeviceToken(PrefrenceUtil.getInstance(requireActivity()).getString("prefFcmToken", ""));
        request.setDeviceType(AppConstants.DEVICE_TYPE);
        request.setDeviceUniqueId(PrefrenceUtil.getInstance(requireActivity()).getString("prefDeviceId", ""));
        request.setEmailId(PrefrenceUtil.getInstance(requireActivity()).getString("prefUserEmail", ""));
        request.setEziPayWalletId(PrefrenceUtil.getInstance(requireActivity()).getInt("prefUserId", 0));
        request.setFirstName(PrefrenceUtil.getInstance(requireActivity()).getString("prefUserFirstName", ""));
        request.setLastName(PrefrenceUtil.getInstance(requireActivity()).getString("prefUserLastName", ""));
        request.setLatitude(0);
        request.setLongitude(0);
        request.setStdCode(PrefrenceUtil.getInstance(requireActivity()).getString("preUserCountryCode", ""));
        request.setMobileNo(PrefrenceUtil.getInstance(requireActivity()).getString("preUserMobile", ""));
        request.setOtp("");
        request.setPassword("");
        request.setPrimaryAddress("");
        request.setProfileImage("");
        request.setSecondaryAddress("");
        return request;
    }


    /**
     * Fetches the user profile. Online, an HTTP 401 opens the logout dialog before the handler
     * runs.
     */
    private void callGetProfileApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());//key board hide
            showHideProgressDialog(true);

            RestClient.getApis(true).getprofileapi().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.code() == 401) {
                            Utility.showMultiLoginLogoutDialog(getActivity(), "" + response.message());
                        }
                        handleUserProfileResponse(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            // Offline, stop the pull-to-refresh spinner here, because no handler will run to stop
            // it.
            mSwipeRefreshlayout.setRefreshing(false);
            if (getActivity() != null) {
                Utility.showNoInternetSnackbarMessage(getActivity(), mCurrentBalanceTv);
            }
        }
    }

    /**
     * On status 200 with success, the steps run in order. Preferences are written first, then the
     * balance view is set, and the email, KYC and mobile checks read the values just stored. Other
     * statuses show the server message or open the logout dialog.
     */
    private void handleUserProfileResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Kept in the field because the later steps and the mobile-verification dialog
                // read it.
                getProfileResponse = Utility.getDecryptedObject(getActivity(), response.body(), GetProfileResponse.class);
                if (getProfileResponse.getStatus() == 200) {
                    if (getProfileResponse.isIsSuccess()) {
                        if (mSwipeRefreshlayout.isRefreshing()) {
                            mSwipeRefreshlayout.setRefreshing(false);
                        }
                        updateSharedPreferenceData();
                        updateCurrentBalance();
                        getEmailVerifyStatus();
                        getKycVerificationStatus();
                        setMobileVerificationStatus();
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, getProfileResponse.getMessage());
                    }
                } else if (getProfileResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), getProfileResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, getProfileResponse.getMessage());
                }
            } else {
                if (getActivity() != null) {
                    Utility.showSnackbarMessage(getActivity(), mCurrentBalanceTv, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                }

            }
        } else {
            if (getActivity() != null) {
                ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mCurrentBalanceTv);
            }
        }

    }

    /**
     * An unverified mobile number starts the chain callIsdCodeApi, handleIsdCodeResponse,
     * saveCountryDetailsInModel and openMobileVerificationPopUp.
     */
    private void setMobileVerificationStatus() {
        if (getProfileResponse != null) {
            if (!getProfileResponse.getResult().isMobileNoVerified()) {
                callIsdCodeApi();
            }
        }
    }

    private void updateCurrentBalance() {
        mCurrentBalanceTv.setText(getProfileResponse.getResult().getCurrentBalance());
    }

    /**
     * Text values are concatenated with "", so a null field is stored as the text "null". These
     * keys are read by the balance view, the sign-up request, the request builders, onResume and
     * the email and KYC checks.
     */
    private void updateSharedPreferenceData() {

        mPreferencre.writeString("prefUserFirstName", "" + getProfileResponse.getResult().getFirstName());
        mPreferencre.writeString("prefUserLastName", "" + getProfileResponse.getResult().getLastName());
        mPreferencre.writeString("prefUserEmail", "" + getProfileResponse.getResult().getEmailId());
        mPreferencre.writeString("preUserMobile", "" + getProfileResponse.getResult().getMobileNo());
        mPreferencre.writeString("preUserCountryCode", "" + getProfileResponse.getResult().getStdCode());
        mPreferencre.writeString("prefQrCode", "" + getProfileResponse.getResult().getQrCode());
        mPreferencre.writeString("prefValueListCurrentBalance", "" + getProfileResponse.getResult().getCurrentBalance());
        mPreferencre.writeString("prefUserImage", "" + getProfileResponse.getResult().getProfileImage());
        mPreferencre.writeBoolean("emailStatus", getProfileResponse.getResult().isEmailVerified());
        mPreferencre.writeInt("prefUserId", getProfileResponse.getResult().getWalletUserId());
        mPreferencre.writeInt("kycStatus", getProfileResponse.getResult().getDocumetStatus());
        mPreferencre.writeBoolean("kyctransaction", getProfileResponse.getResult().isDocStatus());

        /**
         * udpate user details in lending app's SessionManager
         */

        SessionManager.get().setProfileImage(getProfileResponse.getResult().getProfileImage());
        SessionManager.get().setUserEmail(getProfileResponse.getResult().getEmailId());
        // The session's first-name field receives the full name, with first and last name joined
        // by a space.
        SessionManager.get().setFirst(getProfileResponse.getResult().getFirstName() + " " + getProfileResponse.getResult().getLastName());
        SessionManager.get().setMobileNo(getProfileResponse.getResult().getMobileNo());
        SessionManager.get().setKycStatus(getProfileResponse.getResult().getDocumetStatus());
        SessionManager.get().setPhoneVerification(true);
        SessionManager.get().setEmailVerification(getProfileResponse.getResult().isEmailVerified());
        SessionManager.get().setIsdCode(getProfileResponse.getResult().getStdCode());


    }

    /**
     * Runs right after updateSharedPreferenceData. With the KYC transaction flag false, kycStatus
     * picks the prompt: 0 asks for an upload, 1 reports pending, 3 reports rejection and 4 asks to
     * upload again; other values show nothing. With the flag true and status 2, any open KYC
     * prompt is closed.
     */
    private void getKycVerificationStatus() {
        boolean ezzePayTxnStatus = mPreferencre.getBoolean("kyctransaction", true);
        if (ezzePayTxnStatus == false) {
            if (PrefrenceUtil.getInstance(getActivity()).getInt("kycStatus", 1) == 0) {
                dismissDialog();
                uploadKycDocsDialog();
            } else if (PrefrenceUtil.getInstance(getActivity()).getInt("kycStatus", 1) == 1) {
                dismissDialog();
                uploadedKycDocStatusPending();
            } else if (PrefrenceUtil.getInstance(getActivity()).getInt("kycStatus", 5) == 3) {
                dismissDialog();
                uploadedKycDocsRejectedDialog();
            } else if (PrefrenceUtil.getInstance(getActivity()).getInt("kycStatus", 1) == 4) {
                dismissDialog();
                uploadAgainKycDocs();
            }
        } else {
            if (PrefrenceUtil.getInstance(getActivity()).getInt("kycStatus", 5) == 2) {
                dismissDialog();
            }
        }
    }

    /**
     * Non-cancelable, so only Proceed closes it, and Proceed opens the KYC screen.
     */
    private void uploadAgainKycDocs() {
        notVerifiedKycAlert = new AlertDialog.Builder(mContext).setMessage(getResources().getString(R.string.kyc_not_ok)).setTitle(mContext.getString(R.string.app_name)).setIcon(R.drawable.app_icon)
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.proceed), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sendToKycScreen();
                    }
                }).create();
        notVerifiedKycAlert.show();
    }

    /**
     * Non-cancelable prompt whose OK only closes it. It shares pendingRejectedKycAlert with the
     * pending prompt, so dismissDialog reaches whichever was shown last.
     */
    private void uploadedKycDocsRejectedDialog() {
        pendingRejectedKycAlert = new AlertDialog.Builder(mContext).setMessage(getResources().getString(R.string.kyc_rejected)).setTitle(mContext.getString(R.string.app_name)).setIcon(R.drawable.app_icon)
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        pendingRejectedKycAlert.show();
    }

    /**
     * Same shape as the rejection prompt, with the pending text.
     */
    private void uploadedKycDocStatusPending() {
        pendingRejectedKycAlert = new AlertDialog.Builder(mContext).setMessage(getResources().getString(R.string.kyc_pending)).setTitle(mContext.getString(R.string.app_name)).setIcon(R.drawable.app_icon)
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        pendingRejectedKycAlert.show();
    }

    /**
     * Same shape as uploadAgainKycDocs, with the not-uploaded text; Proceed leads to
     * sendToKycScreen.
     */
    private void uploadKycDocsDialog() {
        notVerifiedKycAlert = new AlertDialog.Builder(mContext).setMessage(getResources().getString(R.string.kyc_not_uploaded)).setTitle(mContext.getString(R.string.app_name)).setIcon(R.drawable.app_icon)
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.proceed), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sendToKycScreen();
                    }
                }).create();
        notVerifiedKycAlert.show();
    }

    /**
     * Dismisses the prompt last stored in each static field; the fields keep their references
     * after dismissal.
     */
    private void dismissDialog() {
        if (notVerifiedKycAlert != null) {
            notVerifiedKycAlert.dismiss();
        }
        if (pendingRejectedKycAlert != null) {
            pendingRejectedKycAlert.dismiss();
        }
    }

    /**
     * Replaces the home content frame with KycDetailsFragment and adds the change to the back
     * stack, so Back returns here. If the fragment has no activity, the transaction is skipped.
     */
    private void sendToKycScreen() {
        KycDetailsFragment kycFragment = new KycDetailsFragment();
        FragmentManager fragmentManager = null;
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();
        }
        FragmentTransaction transaction = null;
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (transaction != null) {
            transaction.replace(R.id.app_bar_home_frame, kycFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }


    }

    /**
     * Reads the flag just written by updateSharedPreferenceData and shows the banner while it is
     * false.
     */
    private void getEmailVerifyStatus() {
        boolean isEmailVerifed = mPreferencre.getBoolean("emailStatus", false);
        if (isEmailVerifed) {
            verifyEmailAlert.setVisibility(View.GONE);

        } else {
            verifyEmailAlert.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends an OTP request built by the verification dialog. It needs a connection and a loaded
     * country list. With a null or empty list, a snackbar offers a Retry that reloads the ISD
     * codes instead of sending.
     */
    private void callSendOtpApi(SendOtpRequest sendOtpRequest) {
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showHideProgressDialog(true);
                RestClient.getApis(true).sendotpApi(getSendOtpRequest(sendOtpRequest)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            showHideProgressDialog(false);
                            handleSendOtpResponse(response);

                        } catch (Exception e) {
                            e.printStackTrace();
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showHideProgressDialog(false);
                        if (getActivity() != null) {
                            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                });
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callIsdCodeApi();
                    }
                });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), verifyMobileDialog.getView());
        }
    }

    /**
     * Status 200 with success shows the server message and starts the dialog's countdown; any
     * other decoded status only shows the message.
     */
    private void handleSendOtpResponse(Response<String> response) {
        if (response.body() != null) {

            SendOtpResponce sendOtpResponse = Utility.getDecryptedObject(getActivity(), response.body(), SendOtpResponce.class);
            if (sendOtpResponse.getStatus() == 200) {
                if (sendOtpResponse.isIsSuccess()) {
                    // The message is placed on the dialog's view, but only while this fragment
                    // still has a view.
                    if (getView() != null) {
                        Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), sendOtpResponse.getMessage());
                    }
                    startCountDownTimer();

                } else {
                    Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), sendOtpResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), sendOtpResponse.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    private void startCountDownTimer() {
        if (verifyMobileDialog != null) {
            verifyMobileDialog.startCountDown();
        }

    }

    /**
     * Wraps the dialog's request, turned into a string by Utility.getAESEncryptedString, in an
     * EncryptedRequestBean; the call-me-back path reuses this builder.
     */
    private EncryptedRequestBean getSendOtpRequest(SendOtpRequest sendOtpRequest) {
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), sendOtpRequest));
        return encryptedRequestBean;
    }

    /**
     * Pull-to-refresh reloads the profile, the host's unread-notification count and the currency
     * list. The spinner is stopped by the profile or currency handler, or by the offline branch of
     * callGetProfileApi.
     */
    @Override
    public void onRefresh() {
        callGetProfileApi();
        callCountUnreadNotification();
        callCurrencyValueListApi();

    }

    /**
     * Casts the host, so this fragment must be attached to a HomeActivity; any other host throws
     * ClassCastException.
     */
    private void callCountUnreadNotification() {
        ((HomeActivity) requireActivity()).callNotificationCountApi();
    }

    /**
     * Same checks and error handling as callSendOtpApi, but posts to the callMeBack endpoint and
     * passes the result to handleCallMeBackResponse.
     */
    private void callMeBackOtpApi(SendOtpRequest sendOtpRequest) {
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showHideProgressDialog(true);
                RestClient.getApis(true).callMeBack(getSendOtpRequest(sendOtpRequest)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            showHideProgressDialog(false);
                            handleCallMeBackResponse(response);

                        } catch (Exception e) {
                            e.printStackTrace();
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showHideProgressDialog(false);
                        if (getActivity() != null) {
                            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                });
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callIsdCodeApi();
                    }
                });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), verifyMobileDialog.getView());
        }
    }

    /**
     * Mirrors handleSendOtpResponse: success shows the message and restarts the dialog countdown.
     */
    private void handleCallMeBackResponse(Response<String> response) {
        if (response.body() != null) {

            SendOtpResponce callMeBackResponse = Utility.getDecryptedObject(getActivity(), response.body(), SendOtpResponce.class);
            if (callMeBackResponse.getStatus() == 200) {
                if (callMeBackResponse.isIsSuccess()) {
                    if (getView() != null) {
                        Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), callMeBackResponse.getMessage());
                    }
                    if (verifyMobileDialog != null) {
                        verifyMobileDialog.startCountDown();
                    }


                } else {
                    Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), callMeBackResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), callMeBackResponse.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * Verifies the entered OTP. Unlike the send paths, it does not require a loaded country list.
     */
    private void verifyOtp(VerifyOtpRequest verifyOtpRequest) {
        Utility.hideKeyboard(getActivity());

        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);

            RestClient.getApis(true).verifyApi(getVerifyOtpRequest(verifyOtpRequest)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        showHideProgressDialog(false);
                        handleVerifyOtpResponse(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null && verifyMobileDialog != null) {
                            Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), verifyMobileDialog.getView());
        }
    }

    /**
     * The server message is shown before the status is checked, so a failure shows only that
     * message. On status 200 with success, the dialog closes, a confirmation alert appears and the
     * home frame is replaced by KycDetailsFragment without a back-stack entry.
     */
    private void handleVerifyOtpResponse(Response<String> response) {
        if (response.body() != null) {
            VerifyOtpResponce verifyOtpResponce = Utility.getDecryptedObject(getActivity(), response.body(), VerifyOtpResponce.class);
            if (getView() != null) {
                Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), verifyOtpResponce.getMessage());
            }

            if (verifyOtpResponce.getStatus() == 200) {
                if (verifyOtpResponce.isSuccess()) {
                    dismissMobileVerificationDialog(verifyOtpResponce.getMessage());
                    KycDetailsFragment kycFragment = new KycDetailsFragment();
                    getFragmentManager().beginTransaction().replace(R.id.app_bar_home_frame, kycFragment).commit();

                }
            }
        } else {
            if (getView() != null) {
                Utility.showSnackbarMessage(getActivity(), verifyMobileDialog.getView(), getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }

        }

    }

    /**
     * Closes the verification dialog if one exists, hides the keyboard, then shows the server
     * message in an alert.
     */
    private void dismissMobileVerificationDialog(String message) {
        if (verifyMobileDialog != null) {
            verifyMobileDialog.disMissDialog();
        }
        Utility.hideSoftKeyBoard(requireActivity());
        showMobileVerifiedDialog(message);
    }

    private void showMobileVerifiedDialog(String message) {
        // Prefixing "" turns a null message into the text "null" rather than passing null.
        DialogUtil.showAlertDialog(requireContext(), "" + message);
    }

    private EncryptedRequestBean getVerifyOtpRequest(VerifyOtpRequest verifyOtpRequest) {
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), verifyOtpRequest));
        return encryptedRequestBean;
    }

    /**
     * Called by DialogVerifyMobile with a send request; isCallMeBack true picks the call-me-back
     * endpoint, and false picks the normal OTP send.
     */
    @Override
    public void listenerDialog(SendOtpRequest sendOtpRequest, boolean isCallMeBack) {
        if (isCallMeBack)
            callMeBackOtpApi(sendOtpRequest);
        else
            callSendOtpApi(sendOtpRequest);
    }

    /**
     * Called by DialogVerifyMobile with the request holding the code the user entered.
     */
    @Override
    public void listenerDialog(VerifyOtpRequest verifyOtpRequest) {
        verifyOtp(verifyOtpRequest);
    }
}
