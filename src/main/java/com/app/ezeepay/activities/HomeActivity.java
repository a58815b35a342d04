/*
 * Hosts the main signed-in screen: a toolbar, a navigation drawer and one frame whose fragment is
 * swapped by drawer choices. initializeUi binds views first, then wires listeners, toolbar and
 * drawer, and only then builds fragments, because those steps read the bound views and the
 * fragment manager. Each onResume refreshes the drawer header from stored preferences and asks the
 * server for the notification count, which drives the badge and is passed on to the notification
 * list. Server calls send an AES-encrypted request and decrypt the reply. A 401 reply opens the
 * multi-login dialog. QR scan results are routed to the payment screen, and other activity results
 * go to the fragment in the frame.
 */
package com.app.ezeepay.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.ezeepay.R;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.custom_ui.IspBundleSpinner;
import com.app.ezeepay.fragments.ContactUsFragment;
import com.app.ezeepay.fragments.FAQFragment;
import com.app.ezeepay.fragments.FeedBackFragment;
import com.app.ezeepay.fragments.HelpVideoFragment;
import com.app.ezeepay.fragments.HomeFragment;
import com.app.ezeepay.fragments.KycDetailsFragment;
import com.app.ezeepay.fragments.MyProfileFragment;
import com.app.ezeepay.fragments.SettingFragment;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetNotificationCountRequest;
import com.app.ezeepay.model.GetNotificationCountResponse;
import com.app.ezeepay.model.ShareAndEarnRequest;
import com.app.ezeepay.model.ShareAndEarnRespo;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvora.ixvora.IRInterfaces.UserDetailsCallback;
import com.ixvora.ixvora.IxvoRaApi;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    private AppUpdater appUpdater;

    Toolbar mToolbar;
    DrawerLayout drawer;
    private NavigationView mNavigationView;
    private ImageView mHeaderLogoIv;

    ImageView icNotification;
    RelativeLayout relNotificationCount;
    TextView notificationCountText;

    private PrefrenceUtil mPreference;

    private FragmentManager mFragmentManager;
    private IspBundleSpinner spinnerLang;
    int userType;
    String stdCode;
    /**
     * Holds the latest successful notification-count reply. It starts as an empty instance, so
     * opening the notification list before any reply arrives still passes a non-null object.
     */
    private GetNotificationCountResponse listNotifiIds = new GetNotificationCountResponse();


    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initializeUi() {
        // Fills stdCode and userType from the launching intent. userType is 0 when that extra is
        // absent.
        if (getIntent() != null){
            stdCode = getIntent().getStringExtra("stdCode");
            userType = getIntent().getIntExtra("userType", 0);
        }
        // The order below matters: views must be bound before listeners, toolbar and drawer use
        // them, and the fragment manager must exist before any fragment transaction.
        initAppUpdater();
        setUpFindViewById();
        initSharedPreference();
        setUpOnClickLisetener();
        setSupportActionBar(mToolbar);
        setUpNavigationDrawer();
        setUpFragmentManager();
        initHomeFragment();
        // Runs after initHomeFragment, so a KYC request replaces the home fragment that was just
        // added. The two commits run in the order they were queued.
        setUpIntentData();
        getIntentData();
        logInWithInviteref();
        trackingWithInviteRef();
        // Registers a callback that only logs the user-details JSON sent back by IxvoRaApi.
        IxvoRaApi.getInstance(HomeActivity.this).userDetailListener(new UserDetailsCallback() {
            @Override
            public void userDetails(JSONObject jsonObject) {
                Log.e("Uers", "Response = " + jsonObject);
            }
        });
    }

    private void getIntentData() {
        getIntent().getBooleanExtra("isfromtutscreen", false);
    }

    /**
     * Sends an "install" event and then a "register" event carrying the stored email. Both are
     * sent on every initializeUi call.
     */
    private void trackingWithInviteRef() {
        IxvoRaApi.getInstance(HomeActivity.this)
                .tracking("install", null, 0, null, null);
        IxvoRaApi.getInstance(HomeActivity.this)
                .tracking("register", PrefrenceUtil.getInstance(this).getString("prefUserEmail", ""), 0, "0", "0");
    }

    /**
     * Passes the stored first name, email and mobile to IxvoRaApi. Each value is an empty string
     * when its preference is unset.
     */
    private void logInWithInviteref() {
        IxvoRaApi.getInstance(HomeActivity.this)
                .userDetails(PrefrenceUtil.getInstance(this).getString("prefUserFirstName", ""),
                        PrefrenceUtil.getInstance(this).getString("prefUserEmail", ""),
                        PrefrenceUtil.getInstance(this).getString("preUserMobile", ""),
                        0, "0", "0");
    }

    private void sendShareAndEarnLinkApi() {
        // Hands a fixed numeric id to the library's inline button call. The share flow itself is
        // handled inside IxvoRaApi.
        IxvoRaApi.getInstance(HomeActivity.this).inline_btn(27230);
    }

    private void initHomeFragment() {
        mHeaderLogoIv.setVisibility(View.VISIBLE);
        mToolbar.setTitle("");
        // Adds HomeFragment only when the frame is empty. When the activity is recreated, the
        // fragment manager has already restored the previous fragment, and a second one would
        // stack on top of it.
        if (mFragmentManager.findFragmentById(R.id.app_bar_home_frame) == null) {
            mFragmentManager.beginTransaction().add(R.id.app_bar_home_frame, new HomeFragment()).commit();
        }
    }

    private void showKycDetailsFragment() {
        mToolbar.setTitle(getResources().getString(R.string.kyc_details));
        mHeaderLogoIv.setVisibility(View.GONE);
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new KycDetailsFragment()).commit();
    }

    private void ShowShareActivity() {
    }

    private void sendSharingIntentData() {
    }

    /**
     * Does nothing when offline. When online, the progress dialog is shown and then hidden in both
     * callbacks, including when parsing throws.
     */
    private void callShareAndEarnApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getReferalUrl(getEncryptedShareAndEarnReq()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleShareAndEarnResponse(response);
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
     * The 401 check runs first. A 401 reply is not successful, so the success path then skips it.
     */
    private void handleShareAndEarnResponse(Response<String> response) {
        checkMultiLogInStatus(response);
        checkShareEarnSuccessResponse(response);
    }

    private void checkShareEarnSuccessResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Decrypts the body into a ShareAndEarnRespo. The share sheet opens only when the
                // decrypted status is 200.
                ShareAndEarnRespo shareAndEarnRespo = Utility.getDecryptedObject(this, response.body(), ShareAndEarnRespo.class);
                if (shareAndEarnRespo.getStatus() == 200) {
                    Log.e("share_url", "" + shareAndEarnRespo.getResult().getShareLink());

                    sendShareAndEarnUrl(shareAndEarnRespo);
                }
            }
        }
    }

    /**
     * Sends the share link as plain text through an ACTION_SEND intent, which lets the user pick
     * any app that accepts text.
     */
    private void sendShareAndEarnUrl(ShareAndEarnRespo shareAndEarnRespo) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, shareAndEarnRespo.getResult().getShareLink());

        i.setType("text/plain");
        startActivity(i);
    }

    private void checkMultiLogInStatus(Response<String> response) {
        //401
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(this.getContext(), response.message());
        }
    }

    /**
     * Wraps the AES-encrypted ShareAndEarnRequest in the bean the API expects. The wallet user id
     * comes from prefUserId and defaults to 0.
     */
    private EncryptedRequestBean getEncryptedShareAndEarnReq() {
        EncryptedRequestBean reqObject = new EncryptedRequestBean();
        reqObject.setRequest(Utility.getAESEncryptedString(this.getContext(), getShareAndEarnReq()));
        return reqObject;
    }

    private ShareAndEarnRequest getShareAndEarnReq() {
        ShareAndEarnRequest shareAndEarnRequest = new ShareAndEarnRequest();
        shareAndEarnRequest.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        return shareAndEarnRequest;
    }

    private void initAppUpdater() {

        appUpdater = new AppUpdater(this);
        appUpdater.setDisplay(Display.DIALOG);
        appUpdater.setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
        appUpdater.setButtonDoNotShowAgain(null);

        appUpdater.setIcon(R.drawable.app_icon);
        /**
         * Dialog close button: clicking it stops the updater
         */
        appUpdater.setButtonDismissClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                appUpdater.stop();
            }
        });
        appUpdater.start();
    }

    /**
     * Needs setUpFindViewById to have run first, because both views are null until then.
     */
    private void setUpOnClickLisetener() {
        mNavigationView.setNavigationItemSelectedListener(this);
        icNotification.setOnClickListener(this);
    }

    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(this);
    }

    private void setUpFindViewById() {
        mHeaderLogoIv = findViewById(R.id.home_toolbar_iv);
        mNavigationView = findViewById(R.id.nav_view);
        mToolbar = findViewById(R.id.tool_bar);
        drawer = findViewById(R.id.drawer_layout);
        icNotification = findViewById(R.id.ic_notification);
        relNotificationCount = findViewById(R.id.rel_count_noti);
        notificationCountText = findViewById(R.id.notification_count);
        // Both the bell icon and the count badge route to onClick, so either one opens the
        // notification list.
        relNotificationCount.setOnClickListener(this);
    }


    /**
     * Calls showHideProgressDialog(false) before the request, so this refresh runs without a
     * visible spinner. It is called from onResume each time the screen returns.
     */
    public void callNotificationCountApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(false);
            RestClient.getApis(true).getNotificationCount(getNotificationCountReq()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);

                    try {

                        //401
                        if (response.code() == 401) {
                            Utility.showMultiLoginLogoutDialog(HomeActivity.this.getContext(), response.message() + "");
                        }

                        if (response.isSuccessful()) {
                            handleNotificationListData(response);
                        }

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
    }

    /**
     * Builds the same kind of encrypted bean as the share request, keyed by prefUserId (0 when
     * missing).
     */
    private EncryptedRequestBean getNotificationCountReq() {
        GetNotificationCountRequest request = new GetNotificationCountRequest();
        request.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean reqObject = new EncryptedRequestBean();
        reqObject.setRequest(Utility.getAESEncryptedString(this, request));
        return reqObject;
    }

    /**
     * The badge is updated only when all of these hold: a body is present, the decrypted status is
     * 200, isIsSuccess is true and the result is non-null. Any other reply leaves the badge and
     * listNotifiIds as they were.
     */
    private void handleNotificationListData(Response<String> response) {
        if (response.body() != null) {
            GetNotificationCountResponse notificationResponse = Utility.getDecryptedObject(this, response.body(), GetNotificationCountResponse.class);
            if (notificationResponse.getStatus() == 200) {
                if (notificationResponse.isIsSuccess()) {
                    if (notificationResponse.getResult() != null) {
                        listNotifiIds = notificationResponse;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // For example, a result of 3 items shows the badge with "3", and an
                            // empty result hides the badge.
                            if (notificationResponse.getResult().size() > 0) {
                                relNotificationCount.setVisibility(View.VISIBLE);
                                notificationCountText.setText("" + notificationResponse.getResult().size());
                            } else {
                                relNotificationCount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes header data and the notification badge every time the activity comes back to
        // the foreground, for example after returning from the notification list.
        updateNavigationViewHeaderData();
        callNotificationCountApi();
        Utility.hideSoftKeyBoard(this);
    }

    /**
     * Sets the KYC title and hides the logo without touching the frame, so the toolbar can match a
     * KYC fragment that is already shown.
     */
    public void setUpKycToolBar() {
        mToolbar.setTitle(getResources().getString(R.string.kyc_details));
        mHeaderLogoIv.setVisibility(View.GONE);
    }


    private void setUpIntentData() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getStringExtra("whichActivity") != null) {
                    // Shows the KYC fragment only for the exact extra value "ShowCodeActvity". Any
                    // other or missing value keeps the home fragment.
                    if (getIntent().getStringExtra("whichActivity").equals("ShowCodeActvity")) {
                        showKycDetailsFragment();
                    }
                }
            }
        }
    }

    /**
     * Unlike initHomeFragment, this always replaces the frame's content, because it is used to
     * return home from another drawer fragment.
     */
    private void setUpHomeFragment() {
        mHeaderLogoIv.setVisibility(View.VISIBLE);
        mToolbar.setTitle("");
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new HomeFragment()).commit();
    }

    private void setUpFragmentManager() {
        mFragmentManager = getSupportFragmentManager();
    }

    private void setUpNavigationDrawer() {
        // Links the drawer to the toolbar's navigation icon. Each time the drawer opens, the
        // keyboard is hidden and the header is refreshed so it shows the latest stored balance and
        // name.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Utility.hideSoftKeyBoard(HomeActivity.this);
                updateNavigationViewHeaderData();
            }
        };
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar icon with the drawer's current open or closed state.
        toggle.syncState();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.language_layout) {
            spinnerLang.performClick();
        }
        // Opens the notification list from the bell icon or the count badge.
        if (view.getId() == R.id.ic_notification || view.getId() == R.id.rel_count_noti) {
            sendToNotificationList();
        }
    }

    /**
     * Passes the last stored count reply to the notification screen under
     * AppConstants.Noti_Count_Ids.
     */
    private void sendToNotificationList() {
        Intent notificationIntent = new Intent(this, NotificationsActivity.class);
        notificationIntent.putExtra(AppConstants.Noti_Count_Ids, listNotifiIds);
        startActivity(notificationIntent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Utility.hideSoftKeyBoard(this);
        // Each fragment case replaces the frame and sets the toolbar title and logo to match.
        // share_n_earn changes no fragment, and unknown ids do nothing.
        switch (item.getItemId()) {
            case R.id.home:
                setUpHomeFragment();
                break;
            case R.id.my_profile:
                setUpMyProfileFragment();
                break;
            case R.id.faq:
                setUpFAQ();
                break;
            case R.id.feedback:
                setUpFeedbackFragment();
                break;
            case R.id.settings:
                setUpSettingFragment();
                break;
            case R.id.share_n_earn:
                setUpShareAndEarn();
                break;
            case R.id.contact:
                setUpContactFragment();
                break;
            case R.id.help_video:
                setUpHelpVideoFragment();
                break;
            case R.id.kyc_detail:
                setUpKycDetailFragment();
                break;
            default:
                break;
        }
        // The drawer closes for every item. Returning true marks the item as handled and selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void setUpHelpVideoFragment() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.txt_help_video));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new HelpVideoFragment()).commit();
    }


    private void setUpKycDetailFragment() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.kyc_details));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new KycDetailsFragment()).commit();
    }

    private void setUpContactFragment() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.contact_us));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new ContactUsFragment()).commit();
    }

    /**
     * Shows a no-internet toast instead of calling the share API when offline.
     */
    private void setUpShareAndEarn() {
        if (Application.getInstance().isNetworkConnected()) {
            sendShareAndEarnLinkApi();
        } else {
            Toast.makeText(this, getResources().getString(R.string.alert_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpSettingFragment() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.label_settings));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new SettingFragment()).commit();
    }

    private void setUpFeedbackFragment() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.label_feedback));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new FeedBackFragment()).commit();
    }

    private void setUpFAQ() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.label_faq));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new FAQFragment()).commit();
    }

    private void setUpMyProfileFragment() {
        mHeaderLogoIv.setVisibility(View.GONE);
        mToolbar.setTitle(getResources().getString(R.string.label_my_profile));
        mFragmentManager.beginTransaction().replace(R.id.app_bar_home_frame, new MyProfileFragment()).commit();
    }

    /**
     * Fills header view 0 from preferences, and any unset value shows as an empty string. The name
     * joins first and last with a space, so "A" and "B" give "A B". The mobile line joins the
     * country code and number the same way.
     */
    public void updateNavigationViewHeaderData() {
        if (mNavigationView != null) {
            View headerView = mNavigationView.getHeaderView(0);

            TextView usernameTv = headerView.findViewById(R.id.header_home_username_tv);
            CircleImageView tvUserProfileImage = headerView.findViewById(R.id.profile_image);
            TextView balanceTv = headerView.findViewById(R.id.header_home_user_balance_tv);
            TextView mobiletv = headerView.findViewById(R.id.header_home_user_mob_tv);
            TextView rupeeIconTV = headerView.findViewById(R.id.header_home_user_currency_symbol_tv);
            Utility.showImageUsingPicasso(this, PrefrenceUtil.getInstance(this).
                            getString("prefUserImage", ""),
                    R.drawable.default_user_menu, tvUserProfileImage);

            Utility.setFontIconTypeFace(this, rupeeIconTV);

            balanceTv.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
            usernameTv.setText(PrefrenceUtil.getInstance(this).getString("prefUserFirstName", "")
                    + " " + PrefrenceUtil.getInstance(this).getString("prefUserLastName", ""));
            mobiletv.setText(PrefrenceUtil.getInstance(this).getString("preUserCountryCode", "")
                    + " " + PrefrenceUtil.getInstance(this).getString("preUserMobile", ""));

        }
    }

    /**
     * Handles the QR scan result here. Any other result is forwarded to the fragment in the frame,
     * so fragments that started activities still receive their results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setRequestedIntentData(requestCode, resultCode, data);
    }

    private void setRequestedIntentData(int requestCode, int resultCode, Intent data) {
        // 49374 is the request code used by the QR scanner
        if (requestCode == AppConstants.SCANNER_QR_CODE_REQUEST_CODE) {
            MoveToPayMoneyAfterScan(requestCode, resultCode, data);
        } else {
            Fragment fragment = mFragmentManager.findFragmentById(R.id.app_bar_home_frame);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void MoveToPayMoneyAfterScan(int requestCode, int resultCode, Intent data) {
        // The result or its contents is null when the scan was cancelled or was not a scanner
        // result, and then nothing happens.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {

                // Accepts content that contains a comma, either raw or URL-encoded as "%2C".
                // Content without one shows an invalid QR code alert instead.
                if (result.getContents().contains(",") || result.getContents().contains("%2C")) {
                    sendToPayMoneyWithIntentData(result);
                } else {
                    DialogUtil.showAlertDialog(this, getString(R.string.msg_invalid_qr_code));
                }
            }
        }
    }

    private void sendToPayMoneyWithIntentData(IntentResult result) {
        Intent intent = new Intent(this, PayMoneyDetailActivity.class);
        intent.putExtra("keyHeaderTitle", getString(R.string.label_you_are_sending));
        intent.putExtra("keyIsFromPayMoney", true);
        // The whole scanned text goes under keyMobileNumber, with the comma-separated parts left
        // for the pay screen to split.
        intent.putExtra("keyMobileNumber", result.getContents());
        startActivity(intent);
    }
}
