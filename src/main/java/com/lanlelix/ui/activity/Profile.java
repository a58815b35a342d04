/*
 * Shows the signed-in user's profile from SessionManager and lets the user change the display name
 * and picture. The edit and cancel links switch between a read-only view and an edit mode, and in
 * edit mode the update button, the picture picker and the name field are enabled. Each name edit
 * and each crop result reruns isAllValid, which decides whether the update button is active. On
 * update, a pending cropped image is first uploaded through AwsHelper, and its callback sends the
 * encrypted profile request; with no image the request goes out directly. A successful response
 * triggers a profile fetch, whose result is written back to the session before the screen returns
 * to read-only mode.
 */
package com.lanlelix.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.aws.AwsCallback;
import com.lanlelix.aws.AwsHelper;
import com.lanlelix.databinding.ActivityProfileBinding;
import com.lanlelix.retrofit.viewmodels.ProfileViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.CommonResposeModel;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetProfileModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.ImagePickerUtil;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;
import com.lanlelix.utils.network.NetworkHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

public class Profile extends BaseActivity implements DialogCallback, TextWatcher, AwsCallback {

    /**
     * Requested together when the picture picker opens on Android M or later;
     * onRequestPermissionsResult reads the results by index in this order.
     */
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    ActivityProfileBinding mBinding;

    ProfileViewModel profileViewModel;
    /**
     * Stays "" until an upload returns a path, and it is never cleared afterwards, so a later
     * name-only update sends the last uploaded path again as the profile image.
     */
    private String mImagePath = "";
    private AwsHelper mAwsHelper;
    boolean IsUpdate = false;
    /**
     * Set only by onCropSuccess and cleared by cancelEdit; when non-null, updateProfile uploads
     * the image before sending the request.
     */
    Uri imageUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_profile);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        Utils.hideKeyboardOnClickingScreen(mBinding.btnUpdate, mThis);
        // Limits the name field, with 25 as the value passed to the validator.
        ValidUtils.editTextValidator(mBinding.edUserName, 25);
        initUi();
    }

    public void initUi() {
        setBackEnabled(true);
        setTextToFields();
        // Runs while the name still matches the session value and no image is pending, so it
        // returns false; the explicit disable below keeps the button off whatever the check
        // returns.
        isAllValid();
        disableView(mBinding.btnUpdate);
        mBinding.btnBankDetails.setOnClickListener(this);
        mBinding.btnKyc.setOnClickListener(this);
        mBinding.btnUpdate.setOnClickListener(this);
        mBinding.updateProfilePic.setOnClickListener(this);
        // The watcher is attached after setTextToFields, so filling the fields here does not
        // trigger validation, but later calls from cancelEdit do.
        mBinding.edUserName.addTextChangedListener(this);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
    }

    public void setTextToFields() {
        Utils.showImageUsingPicasso(mThis, SessionManager.get().getProfileImage(), R.drawable.icon_logo_new, mBinding.profilePic);
        mBinding.edUserName.setText(SessionManager.get().getFirstName());
        mBinding.edEmail.setText(SessionManager.get().getUserEmail());
        mBinding.edMobile.setText(SessionManager.get().getMobileNo());
        mBinding.address.setText(SessionManager.get().getAddress());
        // Read-only by default; editProfile enables the field and cancelEdit disables it again
        // through this method.
        mBinding.edUserName.setEnabled(false);
        mBinding.countryPicker.setText(SessionManager.get().getIsdCode());
    }

    public void enableDisableBankBtn(boolean isBankDetailsUploaded) {
        // The button is usable only while bank details are not yet recorded as uploaded; passing
        // false enables it.
        mBinding.btnBankDetails.setEnabled(!isBankDetailsUploaded);
    }

    /**
     * The enabled state comes from the argument, but the label always comes from the session flag,
     * so in edit mode the button can be enabled while still reading as uploaded.
     */
    public void enableDisableKycBtn(boolean isKycDetailsUploaded) {
        mBinding.btnKyc.setEnabled(!isKycDetailsUploaded);
        if (SessionManager.get().getKycDetailsUploaded()) {
            mBinding.btnKyc.setText(getResources().getString(R.string.uploadedKyc));
        } else {
            mBinding.btnKyc.setText(getResources().getString(R.string.completeKyc));
        }
    }

    public void editProfile() {
        mBinding.tvEdit.setVisibility(View.GONE);
        mBinding.btnUpdate.setVisibility(View.VISIBLE);
        mBinding.updateProfilePic.setVisibility(View.VISIBLE);
        mBinding.edUserName.setEnabled(true);
        mBinding.tvCancel.setVisibility(View.VISIBLE);
        // In edit mode both buttons are forced on, whatever the session flags say.
        enableDisableBankBtn(false);
        enableDisableKycBtn(false);
    }

    public void cancelEdit() {
        // Must be cleared before setTextToFields, because refilling the name fires onTextChanged,
        // and isAllValid would otherwise keep the button enabled for a discarded image.
        imageUri = null;
        setTextToFields();
        mBinding.tvCancel.setVisibility(View.GONE);
        mBinding.tvEdit.setVisibility(View.VISIBLE);
        mBinding.updateProfilePic.setVisibility(View.GONE);
        mBinding.btnUpdate.setVisibility(View.GONE);
        // Read-only mode restores the button states from the session flags.
        enableDisableBankBtn(SessionManager.get().getBankDetailsUploaded());
        enableDisableKycBtn(SessionManager.get().getKycDetailsUploaded());
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the switch then handles only the ids that belong
        // to this screen.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnBankDetails:
                BankDetails.startActivity(mThis);
                break;
            case R.id.btnKyc:
                // A status of 2 is treated as verified, as in setKycVerificationStatus. In that
                // case an alert is shown, and its OK button still opens CompleteKYC.
                if (SessionManager.get().getKycStatus() == 2) {

                    DialogUtil.showAlertDialog(mThis, "Your KYC is verified, hence it cannot be updated now.", getString(R.string.okay), new DialogInterface.OnClickListener( ) {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            CompleteKYC.startActivity(mThis);
                        }
                    } ,true);
                } else {
                    CompleteKYC.startActivity(mThis);
                }
                break;
            case R.id.btnUpdate:
                updateProfile();
                break;
            case R.id.updateProfilePic:
                getPicture();
                break;
            case R.id.tv_edit:
                editProfile();
                break;
            case R.id.tv_cancel:
                cancelEdit();
                break;
            case R.id.layoutBack:
                Dashboard.startActivity(mThis);
                break;
        }
    }

    public void updateProfile() {
        // isAllValid also refreshes the button state, so an invalid form simply returns with the
        // button disabled.
        if (isAllValid()) {
            if (Utils.getNetworkState(mThis)) {
                showHideProgressDialog(true);
                // With no pending image the request goes out at once; otherwise the upload runs
                // first and the request follows from onFileUploaded or stops in onError.
                if(imageUri==null) {
                    callUpdateProfile();
                }else {
                    uploadFile(imageUri.getPath());
                }
                // Disabled while the request or upload is in flight. It stays disabled after a
                // failure until a name edit or a new crop runs isAllValid again.
                disableView(mBinding.btnUpdate);
            } else {
                showHideProgressDialog(false);
                Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
            }
        }
    }

    public void getPicture() {
        // Below Android M, runtime permission checks are skipped and the picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
        } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // If any one of the three permissions is missing, all of them are requested again, and
            // the picker opens from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mThis, PERMISSIONS, 1);
        } else {
            ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Profile.class));
    }

    private boolean isAllValid() {
        // The button is enabled only when the name was changed to a non-empty value or a cropped
        // image is waiting, and validateRange on the name (bounds 2 and 30) returns false. The
        // return value also gates updateProfile.
        if (((!TextUtils.isEmpty(mBinding.edUserName.getText()) && !mBinding.edUserName.getText().toString().trim().equals(SessionManager.get().getFirstName()))||imageUri!=null) && !ValidUtils.validateRange(mBinding.edUserName, 2, 30 )) {
            enableView(mBinding.btnUpdate);
            return true;
        } else {
            disableView(mBinding.btnUpdate);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override

    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so statuses changed on screens such as CompleteKYC show up on
        // return.
        setKycVerificationStatus();
        changeVerificationStatus(mBinding.tvEmailStatus, SessionManager.get().emailVerified());
        changeVerificationStatus(mBinding.tvPhoneStatus, SessionManager.get().phoneVerified());
        // The update button is visible only between editProfile and cancelEdit, so its visibility
        // tells whether the screen is in edit mode.
        if (mBinding.btnUpdate.getVisibility() == View.VISIBLE) {
            enableDisableBankBtn(false);
            enableDisableKycBtn(false);
        } else {
            enableDisableBankBtn(SessionManager.get().getBankDetailsUploaded());
            enableDisableKycBtn(SessionManager.get().getKycDetailsUploaded());
        }
    }

    private void setKycVerificationStatus() {
        if (SessionManager.get().getKycStatus() == 2) {
            mBinding.tvKycStatus.setText(R.string.verified);
            mBinding.tvKycStatus.setCompoundDrawablePadding(Utils.dpToPx(mThis, 10));
            mBinding.tvKycStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_double_tick_green), null, null, null);
            mBinding.tvKycStatus.setTextColor(getResources().getColor(R.color.verified_green));
        } else {
            mBinding.tvKycStatus.setText(R.string.notVerified);
            mBinding.tvKycStatus.setTextColor(getResources().getColor(R.color.notVerifiedRed));
        }
    }

    /**
     * The verified branch adds a green double-tick icon with 10 dp padding; the other branch only
     * changes the text and color.
     */
    private void changeVerificationStatus(EditText editText, boolean isVerified) {
        if (isVerified) {
            editText.setTextColor(getResources().getColor(R.color.verified_green));
            editText.setText(R.string.verified);
            editText.setCompoundDrawablePadding(Utils.dpToPx(mThis, 10));
            editText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_double_tick_green), null, null, null);
        } else {
            editText.setTextColor(getResources().getColor(R.color.notVerifiedRed));
            editText.setText(R.string.notVerified);
        }
    }

    public void callUpdateProfile() {
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        // The request bean from updateProfileRequestMode is AES-encrypted into a single value
        // before being handed to the view model.
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, updateProfileRequestMode()));
        profileViewModel.setProfileUpdateData(encryptedRequestModel);
        // An observer is attached only when none is active, so repeated calls do not register
        // duplicate handlers on the same LiveData.
        if (!profileViewModel.doUpdateProfile().hasActiveObservers()) {
            profileViewModel.doUpdateProfile().observe(this, s -> {
                // A null response is treated like an auth failure: the dialog is hidden, the user
                // is logged out and a generic error is shown.
                if (s != null) {
                    showHideProgressDialog(false);
                    // Checked before decryption: a response containing FAILED_TO_CONNECT is shown
                    // as a connectivity error and is not decoded.
                    if (s.contains(FAILED_TO_CONNECT)) {
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    }
                    if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    CommonResposeModel commonResposeModel = new CommonResposeModel();
                    commonResposeModel = Utils.getDecryptedObject(mThis, s, CommonResposeModel.class);
                    if (commonResposeModel.getSuccess()) {
                        // The progress dialog was already hidden above, so the follow-up fetch
                        // runs without it.
                        getProfileDetails();
                    } else {
                        Utils.showToast(mThis, commonResposeModel.getMessage());

                    }
                }else {
                    showHideProgressDialog(false);
                    logout(mThis);
                    Utils.showToast(mThis, getResources().getString(R.string.wrong));
                }
                // The early returns above skip these two calls, so after a connection or auth
                // failure the observer stays attached.
                profileViewModel.doUpdateProfile().removeObservers(this);
                profileViewModel.updateProfile();
            });
        }
    }

    /**
     * Only the first name and the image path come from this screen; the email and guid come from
     * the session, and the last name is always sent empty.
     */
    public CommonRequestBean updateProfileRequestMode() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setEmailId(SessionManager.get().getUserEmail());
        commonRequestBean.setFirstName(mBinding.edUserName.getText().toString().trim());
        commonRequestBean.setLastName("");
        commonRequestBean.setProfileImage(mImagePath);
        commonRequestBean.setUserGuid(SessionManager.get().getGuid());

        return commonRequestBean;
    }

    public void showDialog() {

        // Passes this activity as the DialogCallback, whose okPressed and cancelPressed do
        // nothing.
        DialogUtil.showCustomAlertDialog(mThis, getString(R.string.awesome), getString(R.string.profileUpdated), getResources().getDrawable(R.drawable.ic_approval), true, getString(R.string.okay), getString(R.string.strNo), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each entry must be PERMISSION_GRANTED. Indices 0 to 2 follow the order of PERMISSIONS,
        // so reordering that array changes nothing here, but all three are still required. The
        // request code is not checked.
        if (grantResults.length >= 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
        } else {
            Utils.showSnackbarMessage(mThis, mBinding.getRoot(), getString(R.string.msg_permission_denied));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Revalidates on every keystroke, so the update button follows the current name.
        isAllValid();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void okPressed() {
    }

    @Override
    public void cancelPressed() {
    }

    public void getProfileDetails() {
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        // Only the guid from getGuid is encrypted and sent; no other field is sent.
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getGuid()));
        profileViewModel.setProfileData(encryptedRequestModel);
        if (!profileViewModel.doGetProfile().hasActiveObservers()) {
            profileViewModel.doGetProfile().observe(this, s -> {
                if (s != null) {
                    if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    // Hidden on every path. A non-null response reaches this point only after the
                    // unauthorized check has passed.
                    showHideProgressDialog(false);
                    GetProfileModel getProfileModel = new GetProfileModel();
                    getProfileModel = Utils.getDecryptedObject(mThis, s, GetProfileModel.class);
                    if (getProfileModel.getSuccess()) {
                        // The session is updated before cancelEdit, because cancelEdit refills the
                        // fields and the picture from the session, so the new values appear on
                        // screen.
                        SessionManager.get().setFirst(getProfileModel.getResult().getFirstName());
                        SessionManager.get().setProfileImage(getProfileModel.getResult().getProfileImage());
                        // Returns the screen to read-only mode and clears imageUri, and the
                        // confirmation dialog follows.
                        cancelEdit();
                        showDialog();
                    } else {
                        Utils.showToast(mThis, getProfileModel.getMessage());
                    }
                }else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.wrong));
                    logout(mThis);
                }

                // Same self-removing pattern as callUpdateProfile, here reached only when the
                // unauthorized branch did not return early.
                profileViewModel.doGetProfile().removeObservers(this);
                profileViewModel.getProfile();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful and failed results for the crop request are handled. Other request codes and
        // cancellations are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (result != null && resultCode == Activity.RESULT_OK) {
                    // With no connection, the crop result is dropped and imageUri keeps its
                    // previous value.
                    if (NetworkHandler.isConnected(mBinding.getRoot())) {
                        IsUpdate = true;
                        onCropSuccess(result.getUri());

                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onCropSuccess(Uri resultUri) {

        // Stored before validation so that isAllValid can enable the update button even when the
        // name is unchanged.
        imageUri=resultUri;
        Bitmap bitmap=null;
        try {
            // If decoding fails, bitmap stays null and the preview is set to null.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBinding.profilePic.setImageBitmap(bitmap);
        isAllValid();
    }

    private void uploadFile(String imagePath) {
        // A null or empty path does nothing, and the progress dialog shown by updateProfile stays
        // up.
        if (imagePath != null && !imagePath.isEmpty()) {
            IsUpdate = true;
            // The profile request is sent from onFileUploaded, which replaces mImagePath with the
            // callback's path.
            mImagePath = getAwsHelper().uploadImageToS3(imagePath);
            // An empty return is treated as an immediate upload failure, so no callback-driven
            // request follows.
            if (mImagePath.equals("")) {
                showHideProgressDialog(false);
                DialogUtil.showToast(this, getString(R.string.msg_error_uploading_image));
            }
        }
    }

    public AwsHelper getAwsHelper() {
        // Created lazily with this activity as the AwsCallback, so the upload callbacks below are
        // delivered here.
        if (mAwsHelper == null) {
            mAwsHelper = new AwsHelper(mThis, this);
        }
        return mAwsHelper;
    }

    @Override
    public void onFileUploaded(String filePath, int from) {
        // The from argument is not checked; every successful upload leads straight to the profile
        // request with the returned path.
        mBinding.profilePic.setVisibility(View.VISIBLE);
        IsUpdate = false;
        mImagePath =filePath;
        Lg.e("FileUploaded", filePath);
        callUpdateProfile();
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal, int percent, int from) {
        Lg.e("Progress changed", String.valueOf(percent));
    }

    @Override
    public void onError(Exception ex, String message, int from) {
        Lg.e("On ERROR", message);
        // Hides the dialog and reports the failure. imageUri stays set, so the next update tries
        // the upload again.
        IsUpdate = false;
        showHideProgressDialog(false);
        DialogUtil.showToast(this, getString(R.string.msg_error_uploading_image));
    }

    @Override
    public void onUploadedFileDeleted(boolean isDeleted) {
        Lg.e("FileDeleted", String.valueOf(isDeleted));
    }
}
