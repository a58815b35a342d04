/*
 * Serves as the signed-in home screen: four tiles lead to RequestNewLoan, HomeActivity, MyRequests
 * and the EziPay flow, and a carousel shows server banners. Each onResume refetches the profile
 * with the encrypted user guid, copies the decrypted result into SessionManager and asks for the
 * notification count. It also reloads the banners, which replace bannerResponseModel and rebuild
 * the carousel. The image and click listeners read bannerResponseModel only when a page is shown
 * or tapped, so they use the latest banner list. The EziPay tile relies on the wallet id that
 * saveUserData stores: an empty id opens the EziPay flow, and any other value shows an
 * already-linked alert.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityDashboardBinding;
import com.lanlelix.retrofit.viewmodels.CommonViewModel;
import com.lanlelix.retrofit.viewmodels.NotificationViewModel;
import com.lanlelix.retrofit.viewmodels.ProfileViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.BannerResponseModel;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetProfileModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

public class Dashboard extends BaseActivity {


    /**
     * Holds the most recently created Dashboard, set in onCreate. Because the field is static, it
     * keeps that reference until another Dashboard replaces it.
     */
    public static Dashboard homeActivity;
    ActivityDashboardBinding mBinding;

    ProfileViewModel profileViewModel;
    NotificationViewModel notificationViewModel;
    /**
     * Starts as an empty model and is replaced when a banner reply arrives that is not a
     * connection failure; the carousel listeners index into it by position.
     */
    BannerResponseModel bannerResponseModel = new BannerResponseModel();
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // The position indexes getDataList() directly, so the page count set in setUpCarousel
            // must not exceed the list size.
            Utils.showImageUsingPicasso(mThis, bannerResponseModel.getResult().getDataList().get(position).getBannerImage(), R.drawable.dashboard_banner, imageView);

        }
    };
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_dashboard);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        homeActivity = Dashboard.this;
        setMenuEnabled(true);
        initView();

    }

    public void initView() {
        mBinding.toolbar.navTitle.setText(getString(R.string.title_dashboard));
        mBinding.ezipay.setOnClickListener(this);
        mBinding.instantLoan.setOnClickListener(this);
        mBinding.myLoans.setOnClickListener(this);
        mBinding.myRequests.setOnClickListener(this);
    }

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, Dashboard.class));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.instant_loan) {
            RequestNewLoan.startActivity(mThis);
        } else if (id == R.id.my_loans) {
            HomeActivity.startActivity(mThis);
        } else if (id == R.id.my_requests) {
            MyRequests.startActivity(mThis);
        } else if (id == R.id.ezipay) {
            // An empty wallet id in the session means no EziPay wallet is linked. saveUserData
            // refreshes this id from the profile after each successful fetch in onResume.
            if (SessionManager.get().getEziPayWalletId().equals("")) {
                EzipayLogin.startActivity(mThis);
            } else {

                DialogUtil.showAlertDialog(mThis, "EziPay already linked", getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, false);
            }
        }
    }


    /**
     * Encrypts the guid from getGuid() as the request body and observes doGetProfile(). Every
     * branch falls through to removeObservers, so after one reply the observer is gone and the
     * next onResume can register again. The hasActiveObservers guard keeps resumes that come
     * before a reply from stacking observers.
     */
    public void getProfileDetails() {

        EncryptedRequestModel requestModel = new EncryptedRequestModel();
        requestModel.setValue(Utils.getAESEncryptedString(mThis, getGuid()));
        profileViewModel.getProfile().removeObservers(this);
        profileViewModel.setProfileData(requestModel);
        if (!profileViewModel.doGetProfile().hasActiveObservers()) {
            profileViewModel.doGetProfile().observe(this, responseString -> {
                if (responseString != null) {
                    // A connection failure swaps the carousel for bannerReplacement, and the
                    // success branch swaps them back, so the banner becomes visible again only
                    // after a profile reply gets through.
                    if (responseString.contains(FAILED_TO_CONNECT)) {
                        mBinding.banner.setVisibility(View.GONE);
                        mBinding.bannerReplacement.setVisibility(View.VISIBLE);
                        Utils.showToast(mThis, getString(R.string.no_internet_error_msg));
                    } else if (responseString.contains(UNAUTHORIZED)) {
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                    } else {
                        mBinding.banner.setVisibility(View.VISIBLE);
                        mBinding.bannerReplacement.setVisibility(View.GONE);
                        GetProfileModel getProfileModel = new GetProfileModel();
                        // decrypt the response.
                        try {
                            // Any exception while decrypting or reading the model is caught here
                            // and shown as the generic error toast, so the observer still reaches
                            // its cleanup lines.
                            getProfileModel = Utils.getDecryptedObject(mThis, responseString, GetProfileModel.class);
                            if (getProfileModel.getSuccess()) {
                                getNotificationCount();
                                saveUserData(getProfileModel);
                            } else {
                                Utils.showToast(mThis, getProfileModel.getMessage());
                            }
                        } catch (Exception e) {
                            Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                        }
                    }
                } else {
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                profileViewModel.doGetProfile().removeObservers(this);
                profileViewModel.getProfile();
            });
        }
    }

    /**
     * Looks up the activity-scoped CommonViewModel, which ViewModelProviders returns as the same
     * instance on every call from this activity, and observes get_Banners() on each onResume. A
     * null reply or a connection failure leaves bannerResponseModel untouched, and the carousel is
     * rebuilt only when the decrypted model reports success.
     */
    public void getBannerImages() {

        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);

        viewModel.get_Banners().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String serverResponse) {
                if (serverResponse != null && !serverResponse.contains(FAILED_TO_CONNECT)) {
                    bannerResponseModel = Utils.getDecryptedObject(mThis, serverResponse, BannerResponseModel.class);
                    if (bannerResponseModel != null) {
                        if (bannerResponseModel.getSuccess()) {
                            setUpCarousel();
                        }
                    }
                }
            }
        });


    }


    /**
     * The page count comes from getTotalCount(), not from the list size. For example, a total
     * count of 3 gives pages 0 to 2, and both listeners read getDataList() entries 0 to 2 for
     * them, so the list must hold at least that many entries.
     */
    public void setUpCarousel() {
        mBinding.banner.setImageListener(imageListener);
        mBinding.banner.setPageCount(bannerResponseModel.getResult().getTotalCount());
        mBinding.banner.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                AdsActivity.startActivity(mThis, bannerResponseModel.getResult().getDataList().get(position).getBannerUrl(), bannerResponseModel.getResult().getDataList().get(position).getTitle());
            }
        });
    }

    /**
     * Copies the profile result into SessionManager field by field, including the user guid itself
     * and the EziPay wallet id that the EziPay tile checks, and finally marks the session as
     * logged in.
     */
    public void saveUserData(GetProfileModel getProfileModel) {
        SessionManager.get().setFirst(getProfileModel.getResult().getFirstName());
        SessionManager.get().setGuid(getProfileModel.getResult().getUserGuid());
        SessionManager.get().setMobileNo(getProfileModel.getResult().getMobileNumber());
        SessionManager.get().setIsdCode(getProfileModel.getResult().getStdCode());
        SessionManager.get().setUserEmail(getProfileModel.getResult().getEmail());
        SessionManager.get().setProfileImage(getProfileModel.getResult().getProfileImage());
        SessionManager.get().setNotificationStatus(getProfileModel.getResult().getNotification());
        SessionManager.get().setEmailVerification(getProfileModel.getResult().getEmailVerified());
        SessionManager.get().setPhoneVerification(getProfileModel.getResult().isPhoneVerified());
        SessionManager.get().setKycStatus(getProfileModel.getResult().getKycStatus());
        SessionManager.get().setEziPayWalletId(getProfileModel.getResult().getEziPayWalletId());
        SessionManager.get().setAddress(getProfileModel.getResult().getPrimaryAddress());
        SessionManager.get().setLoggedIn(true);
    }

    /**
     * Refetching on every resume, not only in onCreate, keeps session fields such as the wallet id
     * in step with the server each time the dashboard returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getProfileDetails();
        getBannerImages();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides any open soft keyboard each time the dashboard becomes visible.
        Utils.hideKeyboard(mThis);
    }
}
