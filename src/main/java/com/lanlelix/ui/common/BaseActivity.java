/*
 * Gives the app's activities shared behavior: a header whose back, menu and notification icons
 * report to one onClick, a progress dialog created on demand, request builders backed by the
 * session, and helpers for views, images and fragments. onCreate must run first, since it sets
 * mThis and the TempTokenViewModel that the other helpers rely on. Network calls go through view
 * models that return LiveData. getTempToken stores the returned keys and token in SessionManager.
 * getNotificationCount stores an unread flag there, and setNotificationEnabled later reads that
 * flag to show or hide the badge. logout clears the session and opens Login.
 */
package com.lanlelix.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlelix.R;
import com.lanlelix.retrofit.viewmodels.NotificationViewModel;
import com.lanlelix.retrofit.viewmodels.TempTokenViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.activity.Login;
import com.lanlelix.ui.activity.NavMenuActivity;
import com.lanlelix.ui.activity.Notification;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.TempTokenResponse;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BaseActivity extends AppCompatActivity implements BaseListener, View.OnClickListener, View.OnKeyListener {
    /**
     * This substring is searched for in a raw reply to detect a connection failure, and
     * getNotificationCount checks for it before trying to decrypt.
     */
    public static String FAILED_TO_CONNECT = "connect";
    public static String UNAUTHORIZED = "Unauthorized";

    /**
     * Whether a raw reply means the session ended: BaseRepository's "401 Unauthorized", or a bare
     * "401" status. An encrypted body never matches.
     */
    public static boolean isUnauthorized(String reply) {
        // "  401 " trims to "401" and matches, while "4010" does not. A reply containing
        // "Unauthorized" anywhere also matches, and a null reply throws here.
        return reply.contains(UNAUTHORIZED) || reply.trim().equals("401");
    }
    BottomSheetDialogFragment mBottomSheetDialog;
    /**
     * Set in onCreate, so any helper called before that sees null.
     */
    protected BaseActivity mThis;
    private int backpress;
    /**
     * Static, so a single value is shared by every activity for the life of the process.
     */
    public static String loanGuid = "";
    public Bitmap thumbnail_final;
    private ProgressBar mProgressBar;
    private ProgressDialog progressDialog;
    private TempTokenViewModel tempTokenViewModel;
    /**
     * Set to false when a capture result starts being handled, and set to true once the image has
     * been shown.
     */
    Boolean IsImageSelected = false;
    File uploadImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThis = this;
        Utils.hideKeyboard(mThis);
        // ViewModelProviders.of scopes the view model to this activity, so it and its LiveData
        // survive configuration changes.
        tempTokenViewModel = ViewModelProviders.of(mThis).get(TempTokenViewModel.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void showfailDilog(String message) {
        DialogUtil.showCustomAlertDialog(mThis, getString(R.string.ops), message, getResources().getDrawable(R.drawable.ic_cross), true, getString(R.string.okay), getString(R.string.strNo), new DialogCallback() {
            @Override
            public void okPressed() {

            }

            @Override
            public void cancelPressed() {

            }
        });
    }

    public void focusOnView(final ScrollView scrollView, EditText view) {
        final View viewToScrollTo = view;
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int bottom = viewToScrollTo.getBottom();
                scrollView.smoothScrollTo(0, bottom);
                viewToScrollTo.requestFocus();
            }
        });
    }

    public CommonRequestBean refreshTokenRequest() {
        CommonRequestBean commonRequest = new CommonRequestBean();
        commonRequest.setDeviceUniqueId(SessionManager.get().getDeviceId());
        return commonRequest;
    }

    public void getTempToken() {
        if (Utils.getNetworkState(mThis)) {
            final LiveData<TempTokenResponse> responseLiveData = tempTokenViewModel.tempToken(refreshTokenRequest());
            // Attaching only when nothing is observing yet keeps repeated calls from stacking
            // observers on the same LiveData, each of which would run the callback.
            if (!responseLiveData.hasActiveObservers()) {
                responseLiveData.observe(this, new Observer<TempTokenResponse>() {
                    @Override
                    public void onChanged(TempTokenResponse refreshTokenResponse) {
                        if (refreshTokenResponse != null) {
                            System.out.println("response ===" + refreshTokenResponse.getMessage());

                        }
                        // A null message takes the failure path: the null is toasted and the
                        // dialog dismissed. On success, the private key, public key and access
                        // token are saved to SessionManager. Any other reply shows its message and
                        // dismisses the dialog.
                        if (refreshTokenResponse.getMessage() == null) {
                            Utils.showToast(mThis, refreshTokenResponse.getMessage());
                            showHideProgressDialog(false);
                        } else if (refreshTokenResponse.getSuccess()) {
                            SessionManager.get().setPrivateKey(refreshTokenResponse.getResult().getPrivateKey());
                            SessionManager.get().setPublicKey(refreshTokenResponse.getResult().getPublicKey());
                            SessionManager.get().setAccessToken(refreshTokenResponse.getResult().getToken());
                        } else {
                            Utils.showToast(mThis, refreshTokenResponse.getMessage());
                            showHideProgressDialog(false);
                        }
                    }
                });
            }
        } else {
            Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
        }
    }

    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Divides the value by the ratio of xdpi to the 160 baseline. For example, 300 px on a
        // screen with xdpi 320 gives 300 / 2.0 = 150.
        int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }

    public void ExpandBottomSheet() {
        mBottomSheetDialog = MyBottomSheetDialog.newInstance("Bottom Sheet Dialog");
        mBottomSheetDialog.show(getSupportFragmentManager(), mBottomSheetDialog.getTag());
    }

    public void logout(Context context) {
        showHideProgressDialog(false);
        Utils.showToast(mThis, getResources().getString(R.string.wrong));
        // finish runs 500 ms later on this thread's handler, so the session reset and the Login
        // start below happen before this activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
        SessionManager.get().setLoggedIn(false);
        SessionManager.get().setPrivateKey("");
        SessionManager.get().setPublicKey("");
        SessionManager.get().setRefreshToken("");
        SessionManager.get().setAccessToken("");
        SessionManager.get().clear();
        Login.startActivity(this);
    }

    public void setBackEnabled(boolean isVisible) {
        ImageView buttonBackView = findViewById(R.id.layoutBack);
        // Screens whose layout lacks layoutBack are left unchanged, and the same holds for the
        // menu and notification helpers below.
        if (buttonBackView != null) {
            if (isVisible) {
                buttonBackView.setVisibility(View.VISIBLE);
                buttonBackView.setOnClickListener(this);
            } else {
                buttonBackView.setVisibility(View.GONE);
            }
        }
    }

    public void setNoInternetStateVisible(RelativeLayout view, boolean isVisible) {
        if (view != null) {
            if (isVisible) {
                view.setVisibility(View.VISIBLE);
                Button retryButton = findViewById(R.id.btnTryAgain);
                // The retry button reports to this activity's onClick, whose switch has no
                // btnTryAgain case, so a click does nothing unless a subclass overrides onClick.
                retryButton.setOnClickListener(this);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setMenuEnabled(boolean isVisible) {
        ImageView menuVie = findViewById(R.id.nav_menu);
        if (menuVie != null) {
            if (isVisible) {
                menuVie.setVisibility(View.VISIBLE);
                menuVie.setOnClickListener(this);
            } else {
                menuVie.setVisibility(View.GONE);
            }
        }
    }


    public void setNotificationEnabled(boolean isVisible) {
        ImageView NotificationView = findViewById(R.id.nav_notification);
        ImageView countiv = findViewById(R.id.count);
        if (NotificationView != null) {
            if (isVisible) {
                // The badge reflects the flag last stored by getNotificationCount, not a fresh
                // check with the server.
                if (SessionManager.get().getNotificationCount()) {
                    countiv.setVisibility(View.VISIBLE);
                } else {
                    countiv.setVisibility(View.GONE);
                }
                NotificationView.setVisibility(View.VISIBLE);
                NotificationView.setOnClickListener(this);
            } else {
                NotificationView.setVisibility(View.GONE);
            }
        }
    }

    public void onHeaderBackPress() {
        Utils.hideKeyboard(mThis);
        // Uses the default back handling, which pops the fragment back stack before finishing.
        // onBackPressed below always finishes instead.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(mThis);
        finish();
    }

    public CommonRequestBean getGuid() {
        CommonRequestBean commonRequest = new CommonRequestBean();
        commonRequest.setGuid(SessionManager.get().getGuid());
        return commonRequest;
    }

    public CommonRequestBean getUserGuid() {
        CommonRequestBean commonRequest = new CommonRequestBean();
        commonRequest.setUserGuid(SessionManager.get().getGuid());
        return commonRequest;
    }

    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // The descriptor is opened read-only and closed once decoding returns. A null Bitmap comes
        // back if the content cannot be decoded.
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fd);
        parcelFileDescriptor.close();
        return image;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the three header icons are handled. Any other view that reports to this listener
        // falls through with no effect.
        switch (v.getId()) {
            case R.id.layoutBack:
                onHeaderBackPress();
                break;
            case R.id.nav_notification:
                Notification.startActivity(mThis);
                break;
            case R.id.nav_menu:
                openNavBar(mThis);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    public void onHeaderRightMostIconClicked() {
    }

    protected void setFragment(Fragment fragment, int fragmentLayoutResId, boolean addTOStack) {
        // The simple class name serves as both the tag and the back-stack name, so two fragments
        // of the same class share a name. commitAllowingStateLoss lets the transaction run even
        // after the state is saved, but the change may be lost if the activity is restored.
        String backStackName = fragment.getClass().getSimpleName();
        if (addTOStack) {
            getSupportFragmentManager().beginTransaction().replace(fragmentLayoutResId, fragment, backStackName).addToBackStack(backStackName).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(fragmentLayoutResId, fragment, backStackName).commitAllowingStateLoss();
        }
    }

    public void getNotificationCount() {
        NotificationViewModel notificationViewModel = ViewModelProviders.of(mThis).get(NotificationViewModel.class);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getUserGuid()));
        notificationViewModel.setGetNotificationCountRequest(encryptedRequestModel);
        final Observer<String> getResultObserver = result -> {

            if (result != null) {
                // A reply containing "connect" counts as a network failure and clears the badge
                // flag. The early return also skips the observer removal and the follow-up call at
                // the end of this lambda.
                if (result.contains(FAILED_TO_CONNECT)) {
                    SessionManager.get().setNotificationCount(false);
                    return;
                } else {
                    CommonForNoResultObject commonObject = new CommonForNoResultObject();
                    commonObject = Utils.getDecryptedObject(mThis, result, CommonForNoResultObject.class);
                    if (commonObject != null) {
                        // The result is the unread count. A count above 0 sets the flag and
                        // exactly 0 clears it, and both cases then refresh the header icon. A
                        // decrypted reply whose success is false changes nothing.
                        if (commonObject.getSuccess() && commonObject.getResult() > 0) {
                            SessionManager.get().setNotificationCount(true);
                            setNotificationEnabled(true);
                        } else if (commonObject.getSuccess() && commonObject.getResult() == 0) {
                            SessionManager.get().setNotificationCount(false);
                            setNotificationEnabled(true);
                        }


                    }
                }

            }
            // Removing the observers makes this listener fire once, so the next
            // getNotificationCount call passes the hasActiveObservers check and attaches again.
            notificationViewModel.doGetNotificationCount().removeObservers(this);
            notificationViewModel.get_notification_count();

        };
        // As in getTempToken, a second observer is not attached while one is already active.
        if (!notificationViewModel.doGetNotificationCount().hasActiveObservers())
            notificationViewModel.doGetNotificationCount().observe(this, getResultObserver);
    }

    @Override
    public void showHideProgressDialog(boolean show) {
        // With no dialog held, one is built and the call repeats, so calling with false at that
        // point creates a dialog but leaves it hidden. Dismissing drops the reference, so the next
        // show builds a new dialog.
        if (progressDialog != null) {
            if (show)
                progressDialog.show();
            else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else {
            progressDialog = DialogUtil.getProgressDialog(this);
            showHideProgressDialog(show);
        }
    }

    public int getProgressbarVisibility() {
        // When no progress bar is held, GONE is reported.
        if (mProgressBar != null) {
            return mProgressBar.getVisibility();
        } else {
            return View.GONE;
        }
    }

    public BaseActivity getBaseActivity() {
        return mThis;
    }

    public void openNavBar(Context context) {
        NavMenuActivity.startActivity(context);
        // The slide animations apply to the move into the menu activity because they are set right
        // after it starts.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void disableView(View view) {
        view.setEnabled(false);
        // The disabled and enabled states differ only in enabled flag and in a gray versus a
        // yellow rounded background.
        view.setBackground(getResources().getDrawable(R.drawable.gray_round_corners));
    }

    public void enableView(View view) {
        view.setEnabled(true);
        view.setBackground(getResources().getDrawable(R.drawable.yellow_round_corner));
    }

    public void onCaptureImageResult(Intent data, ImageView imageView) {
        IsImageSelected = false;
        // Reads a Bitmap from the intent's "data" extra, and an intent without extras throws here.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        imageView.setImageBitmap(thumbnail);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compresses the image as JPEG at quality 90 in memory, then saves the bytes to the
        // external storage root under the current epoch milliseconds plus ".jpg".
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        thumbnail_final = thumbnail;
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fileOutputStream = null;
        try {

            destination.createNewFile();
            fileOutputStream = new FileOutputStream(destination);
            fileOutputStream.write(bytes.toByteArray());
            fileOutputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        imageView.setImageBitmap(null);

        imageView.setImageBitmap(thumbnail);
        thumbnail_final = thumbnail;
        IsImageSelected = true;

    }

    /**
     * Maps KYC codes 0 to 4 to display labels: 2 gives "Verified", and any other code gives an
     * empty string.
     */
    public String kycStatus(int kyc_status) {
        String status;
        switch (kyc_status) {
            case 0:
                status = "No Documents";
                break;
            case 1:
                status = "Pending";
                break;
            case 2:
                status = "Verified";
                break;
            case 3:
                status = "Rejected";
                break;
            case 4:
                status = "Not Ok";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }
}
