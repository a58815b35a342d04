/*
 * Screen where the user attaches two document photos, an ID proof and a card, with their numbers,
 * and submits them as KYC details. On start it asks the view model for saved details, fills both
 * image slots and numbers from the decrypted response, and locks the fields when the session's KYC
 * status is 2. Picking an image first checks camera and storage permissions, then crops, and the
 * static idButtonClick decides whether the crop lands in slot 0 or slot 1. isAllValid runs after
 * each text change, crop and resume to enable or disable submit. Submitting uploads local images,
 * builds the document list from imageName, listname and numberList, encrypts it and posts it; the
 * success dialog's OK marks the session and leaves.
 */
package com.lanlelix.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.aws.AmazonUtil;
import com.lanlelix.aws.AwsCallback;
import com.lanlelix.aws.AwsHelper;
import com.lanlelix.databinding.ActivityCompleteKycBinding;
import com.lanlelix.retrofit.viewmodels.KycViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetKycResponseModel;
import com.lanlelix.ui.model.KycRequestModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.ImagePickerUtil;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;
import com.lanlelix.utils.network.NetworkHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompleteKYC extends BaseActivity implements DialogCallback, TextWatcher, AwsCallback {
    /**
     * Requested together with request code 1 whenever any one of them is missing.
     */
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Empty string means no ID image; isAllValid needs both this and mImagePathCard non-empty.
     */
    String mImagePathIdProof = "";
    String mImagePathCard = "";
    /**
     * Index 0 is the ID proof and index 1 the card; an entry is either a local crop path or a
     * server document name, and getDocumentList sends one document per entry.
     */
    ArrayList<String> imageName;
    GetKycResponseModel getKycResponseModel;
    /**
     * One File per imageName index, rebuilt by updateProfile; each File's getName becomes the
     * document name sent.
     */
    ArrayList<File> listname;
    ActivityCompleteKycBinding mBinding;
    KycViewModel kycViewModel;
    private String mImagePath = "";
    private AwsHelper mAwsHelper;
    /**
     * Static, so it is shared by all instances; onClick sets it before getPicture and
     * onActivityResult reads it to pick the slot for the crop.
     */
    static int idButtonClick;
    boolean IsUpdate = false;
    Uri imageUri = null;
    /**
     * Index 0 holds the ID number and index 1 the passport number; isAllValid compares the fields
     * with these to tell whether anything changed.
     */
    ArrayList<String> numberList;
    private TransferUtility transferUtility;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CompleteKYC.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_complete_kyc);
        kycViewModel = ViewModelProviders.of(this).get(KycViewModel.class);
        listname = new ArrayList<>();
        imageName = new ArrayList<>();
        numberList = new ArrayList<>();
        // ArrayList.set throws unless the index already exists, so both lists get two placeholder
        // entries before any set(0) or set(1) call.
        imageName.add(0, " ");
        imageName.add(1, " ");
        numberList.add(0, " ");
        numberList.add(1, " ");
        setBackEnabled(true);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.uploadedKyc));
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.tvIdProof.setOnClickListener(this);
        mBinding.tvCard.setOnClickListener(this);
        mBinding.deleteCard.setOnClickListener(this);
        mBinding.deteleId.setOnClickListener(this);
        // Status 2 locks both number fields and hides the delete buttons, the same rule
        // kycVerified applies after loading.
        if (SessionManager.get().getKycStatus() == 2) {
            mBinding.idNumber.setFocusable(false);
            mBinding.passportNumber.setFocusable(false);
            mBinding.deleteCard.setVisibility(View.GONE);
            mBinding.deteleId.setVisibility(View.GONE);
        }
        mBinding.idNumber.addTextChangedListener(this);
        mBinding.passportNumber.addTextChangedListener(this);
        // The limit 30 matches the upper bound isAllValid checks.
        ValidUtils.editTextValidator(mBinding.idNumber, 30);
        ValidUtils.editTextValidator(mBinding.passportNumber, 30);
        changingTextColor();
        getKycDetails();
    }

    public void changingTextColor() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString spannableStringTitle = new SpannableString(getString(R.string.heading));
        // The green span runs from the first "F" in the heading to its end, so the heading text is
        // expected to contain an "F".
        spannableStringTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.verified_green)), getResources().getString(R.string.heading).indexOf("F"), getString(R.string.heading).length(), 0);
        stringBuilder.append(spannableStringTitle);
        mBinding.title.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSubmit:
                updateProfile();
                break;
            case R.id.tv_idProof:
                // Value 1 routes the next crop result to the ID proof slot; value 2 below routes
                // it to the card slot.
                idButtonClick = 1;
                getPicture();
                break;
            case R.id.tv_card:
                idButtonClick = 2;
                getPicture();
                break;
            case R.id.deleteCard:
                onDeleteCardClick();
                break;
            case R.id.deteleId:
                onDeleteIdClick();
                break;
        }
    }

    /**
     * Clears the card path and slot 1, which isAllValid treats as a missing image.
     */
    public void onDeleteCardClick() {
        mImagePathCard = "";
        mBinding.tvCard.setVisibility(View.VISIBLE);
        mBinding.ivCard.setVisibility(View.GONE);
        mBinding.deleteCard.setVisibility(View.GONE);
        imageName.set(1, mImagePathCard);
    }

    public void onDeleteIdClick() {
        mImagePathIdProof = "";
        mBinding.tvIdProof.setVisibility(View.VISIBLE);
        mBinding.ivIdProof.setVisibility(View.GONE);
        mBinding.deteleId.setVisibility(View.GONE);
        imageName.set(0, mImagePathIdProof);
    }

    public void showSucessDilog() {
        // Skips the dialog while the activity is closing; its OK button reaches okPressed through
        // this callback.
        if (!isFinishing()) {
            DialogUtil.showCustomAlertDialog(mThis, getString(R.string.awesome), getString(R.string.kycSubmitted), getResources().getDrawable(R.drawable.ic_approval),
                    true, getString(R.string.okay), getString(R.string.strNo), this);
        }
    }

    /**
     * Posted from onResume so validation runs after the current main-thread message, once onResume
     * has returned.
     */
    private Runnable runnable = () -> {
        isAllValid();
    };

    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler();
        handler.post(runnable);
    }

    public void kycVerified() {
        if (SessionManager.get().getKycStatus() == 2) {
            mBinding.idNumber.setFocusable(false);
            mBinding.passportNumber.setFocusable(false);
            mBinding.deleteCard.setVisibility(View.GONE);
            mBinding.deteleId.setVisibility(View.GONE);
        }
    }

    /**
     * Submit is enabled only when both image paths are set, validateRange(8, 30) returns false for
     * both fields, and at least one field differs from numberList. Example: after loading ID
     * number "AB123456" and passport "P1234567", leaving both unchanged keeps submit disabled;
     * changing one character enables it.
     */
    private boolean isAllValid() {
        if (!mImagePathCard.equals("") && !mImagePathIdProof.equals("")) {
            if (!ValidUtils.validateRange(mBinding.idNumber, 8, 30) && !ValidUtils.validateRange(mBinding.passportNumber, 8, 30) && (!numberList.get(0).equals(mBinding.idNumber.getText().toString()) || (!numberList.get(1).equals(mBinding.passportNumber.getText().toString())))) {
                enableView(mBinding.btnSubmit);
                return true;
            }
            disableView(mBinding.btnSubmit);
            return false;
        } else {
            disableView(mBinding.btnSubmit);
            return false;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke in either number field revalidates the submit button.
        isAllValid();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void okPressed() {
        // Status is set to 0 and the uploaded flag to true before leaving the screen.
        SessionManager.get().setKycDetailsUploaded(true);
        SessionManager.get().setKycStatus(0);
        onBackPressed();
    }

    @Override
    public void cancelPressed() {

    }

    public void getPicture() {
        // Runtime permission checks apply only from API 23; older versions take the picker path
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                // permission has not been granted.
                ActivityCompat.requestPermissions(mThis, PERMISSIONS, 1);
            } else {
                ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
            }
        } else {
            ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop error code is let through as well so the branches below can show the failure
        // toast.
        if (resultCode == RESULT_OK || resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            if (idButtonClick == 1 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null && resultCode == RESULT_OK) {
                        // A crop is kept only while a network connection is present; otherwise the
                        // slot is left as it was.
                        if (NetworkHandler.isConnected(mBinding.getRoot())) {
                            IsUpdate = true;
                            // The cropped file's path is both the preview source and the value
                            // later uploaded.
                            mImagePathIdProof = result.getUri().getPath();
                            Bitmap bitmap = BitmapFactory.decodeFile(mImagePathIdProof);
                            mBinding.ivIdProof.setImageBitmap(bitmap);
                            pictureInId();
                            // A local path contains no "https", so updateProfile will upload it
                            // rather than treat it as a stored document.
                            imageName.set(0, mImagePathIdProof);
                            // Also reruns isAllValid, so the submit button reflects the new image.
                            onCropSuccess(result.getUri());
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any failure while reading the crop is only printed; the slot keeps its
                    // previous state.
                    e.printStackTrace();
                }
            }
            if (idButtonClick == 2 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null && resultCode == RESULT_OK) {
                        if (NetworkHandler.isConnected(mBinding.getRoot())) {
                            IsUpdate = true;
                            mImagePathCard = result.getUri().getPath();
                            Bitmap bitmap = BitmapFactory.decodeFile(mImagePathCard);
                            mBinding.ivCard.setImageBitmap(bitmap);
                            pictureInCard();
                            imageName.set(1, mImagePathCard);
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
    }

    /**
     * Validation and network state are checked again here because the button state may be stale.
     */
    public void updateProfile() {
        if (isAllValid() && Utils.getNetworkState(mThis)) {
            if (!mImagePathCard.equals("")) {
                // Cleared so that listname index i again matches imageName index i for
                // getDocumentList.
                listname.clear();
                for (int i = 0; i < imageName.size(); i++) {
                    // Entries containing "https" came from getKycDetails and are not uploaded
                    // again; the fixed URL prefix is stripped so File.getName yields the stored
                    // name.
                    if (!imageName.get(i).contains("https")) {
                        // Each local image is handed to AwsHelper and to a direct TransferUtility
                        // upload; both run asynchronously and saveKycDetails is called right after
                        // the loop.
                        uploadFile(imageName.get(i));
                        uploadImageToS3(imageName.get(i));
                        listname.add(new File(imageName.get(i)));
                    } else {
                        listname.add(new File(imageName.get(i).replace("https://uploads.example/", "")));
                    }
                    // add with an index inserts and shifts older entries, so after the loop
                    // positions 0 and 1 hold the current field texts that getDocumentList reads.
                    numberList.add(0, mBinding.idNumber.getText().toString());
                    numberList.add(1, mBinding.passportNumber.getText().toString());
                }
                saveKycDetails();
            }
        }
    }

    /**
     * Keeps the crop Uri, reads it through the content resolver, then revalidates the form.
     */
    private void onCropSuccess(Uri uri) {
        this.imageUri = uri;
        try {
            MediaStore.Images.Media.getBitmap(CompleteKYC.this.getContentResolver(),
                    imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isAllValid();
    }

    private void uploadFile(String imagePath) {
        // Null or empty paths are skipped; an empty result from AwsHelper means the upload could
        // not start and triggers the error toast.
        if (imagePath != null && !imagePath.isEmpty()) {
            IsUpdate = true;
            mImagePath = getAwsHelper().uploadImageToS3(imagePath);
            if (mImagePath.equals("")) {
                DialogUtil.showToast(CompleteKYC.this, getString(R.string.msg_error_uploading_image));
            }
        }
    }

    /**
     * Created lazily with this activity as its AwsCallback, so upload events arrive at the
     * overrides below.
     */
    public AwsHelper getAwsHelper() {
        if (mAwsHelper == null) {
            mAwsHelper = new AwsHelper(mThis, this);
        }
        return mAwsHelper;
    }

    @Override
    public void onFileUploaded(String imagePath, int pos) {
        // Stores the uploaded path reported by AwsHelper and clears the update flag.
        IsUpdate = false;
        this.mImagePath = imagePath;
        Lg.e("FileUploaded", imagePath);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal, int percentage, int pos) {
        Lg.e("Progress changed", String.valueOf(percentage));

    }

    @Override
    public void onError(Exception ex, String message, int pos) {
        Lg.e("On ERROR", message);
        // Upload errors are only logged; the form state is not changed.
        IsUpdate = false;
    }

    @Override
    public void onUploadedFileDeleted(boolean isSuccessful) {
        Lg.e("FileDeleted", String.valueOf(isSuccessful));
    }

    public void saveKycDetails() {
        // The progress dialog stays up until the observer handles a response.
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, kycRequestModel()));
        kycViewModel.saveKycDetailsRequest(encryptedRequestModel);
        // The observer is registered only if none is active, so repeated submits do not stack
        // handlers.
        if (!kycViewModel.doSaveKyyDetails().hasActiveObservers()) {
            kycViewModel.doSaveKyyDetails().observe(this, s -> {
                if (s != null) {
                    // A connection failure is signalled by the response text itself, not by null.
                    if (s.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    }
                    // An unauthorized response ends the session via logout.
                    if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    CommonForNoResultObject commonForNoResultObject = new CommonForNoResultObject();
                    // The decrypted result decides between the success dialog and the server's
                    // message.
                    commonForNoResultObject = Utils.getDecryptedObject(mThis, s, CommonForNoResultObject.class);
                    Lg.d("output", commonForNoResultObject.toString());
                    showHideProgressDialog(false);
                    if (commonForNoResultObject.getSuccess()) {
                        showSucessDilog();

                    } else {
                        Utils.showToast(mThis, commonForNoResultObject.getMessage());
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                // The observer removes itself after one response, so the next submit registers a
                // fresh one; then the view model's saveKycDetails is called.
                kycViewModel.doSaveKyyDetails().removeObservers(this);
                kycViewModel.saveKycDetails();
            });
        }
    }

    /**
     * The request pairs the session user's GUID with the document list and is logged as JSON
     * before encryption.
     */
    public KycRequestModel kycRequestModel() {

        KycRequestModel kycRequestModel = new KycRequestModel();
        kycRequestModel.setUserGuid(SessionManager.get().getGuid());
        kycRequestModel.setDocuments(getDocumentList());
        Lg.d("request", new Gson().toJson(kycRequestModel));
        return kycRequestModel;
    }

    /**
     * Document type is index plus one: the ID proof becomes type 1 and the card type 2. listname
     * and numberList must hold an entry for each imageName index, which updateProfile ensures for
     * the first two.
     */
    private List<KycRequestModel.Documents> getDocumentList() {
        List<KycRequestModel.Documents> docList = new ArrayList<>();
        for (int i = 0; i < imageName.size(); i++) {
            KycRequestModel.Documents doc = new KycRequestModel.Documents();
            doc.setDocType(i + 1);
            doc.setDocName(listname.get(i).getName());
            doc.setDocNumber(numberList.get(i));
            docList.add(doc);
        }
        return docList;
    }

    private void uploadImageToS3(String imageText) {
        // The dialog is hidden when the transfer completes or fails.
        showHideProgressDialog(true);
        transferUtility = AmazonUtil.getTransferUtility(mThis);
        final File file = new File(imageText);
        // The object key is the file's name only, without its directory.
        TransferObserver uploadObserver = transferUtility.upload("lendingapptest", file.getName(), file);
        uploadObserver.setTransferListener(new TransferListener() {
            public String imageText;

            @Override
            public void onStateChanged(int i, TransferState transferState) {
                // On completion the uploaded file name is appended to imageName after the two slot
                // entries.
                if (transferState == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    imageText = file.getName();
                    imageName.add(imageText);
                }
            }

            @Override
            public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {
                Lg.i("S3 Progress", bytesTotal + "");
            }

            @Override
            public void onError(int i, Exception e) {
                showHideProgressDialog(false);
                Lg.d("error", "error while uploading");
            }
        });
    }

    /**
     * Shows the ID preview and its delete button in place of the picker prompt; pictureInCard does
     * the same for the card.
     */
    public void pictureInId() {
        mBinding.tvIdProof.setVisibility(View.GONE);
        mBinding.ivIdProof.setVisibility(View.VISIBLE);
        mBinding.deteleId.setVisibility(View.VISIBLE);
    }

    public void pictureInCard() {
        mBinding.tvCard.setVisibility(View.GONE);
        mBinding.ivCard.setVisibility(View.VISIBLE);
        mBinding.deleteCard.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches saved details for the session GUID, encrypted like the save request, with the same
     * register-once observer pattern.
     */
    public void getKycDetails() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getGuid()));
        kycViewModel.setKycDetailsRequest(encryptedRequestModel);
        if (!kycViewModel.doGetKycDetails().hasActiveObservers()) {
            kycViewModel.doGetKycDetails().observe(this, s -> {
                if (s != null) {
                    // Without a connection the form and title are hidden and the no-internet state
                    // is shown instead.
                    if (s.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.title.setVisibility(View.GONE);
                        mBinding.parentLayout.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                        return;
                    }
                    if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    setNoInternetStateVisible(mBinding.emptyState.parent, false);

                    getKycResponseModel = new GetKycResponseModel();
                    getKycResponseModel = Utils.getDecryptedObject(mThis, s, GetKycResponseModel.class);
                    showHideProgressDialog(false);
                    // Slots are filled only when exactly two documents return, by response order:
                    // first to the ID slot, second to the card slot.
                    if (getKycResponseModel.getSuccess() && getKycResponseModel.getResult().getDocuments().size() == 2) {
                        SessionManager.get().setKycDetailsUploaded(true);
                        mBinding.progressCard.setVisibility(View.VISIBLE);
                        pictureInCard();
                        pictureInId();
                        for (int i = 0; i < getKycResponseModel.getResult().getDocuments().size(); i++) {
                            // A null number keeps the placeholder at that index.
                            if (getKycResponseModel.getResult().getDocuments().get(i).getDocNumber() != null) {
                                numberList.set(i, getKycResponseModel.getResult().getDocuments().get(i).getDocNumber());
                            }
                            imageName.set(i, getKycResponseModel.getResult().getDocuments().get(i).getDocName());
                        }
                        Utils.showImageUsingPicasso(mThis, imageName.get(0), R.drawable.icon_logo_new, mBinding.ivIdProof);
                        Utils.showImageUsingPicasso(mThis, imageName.get(1), R.drawable.icon_logo_new, mBinding.ivCard);
                        // Both paths become non-empty and setText makes the fields equal
                        // numberList, so onTextChanged leaves submit disabled until a number is
                        // edited.
                        mImagePathIdProof = imageName.get(0);
                        mImagePathCard = imageName.get(1);
                        mBinding.idNumber.setText(numberList.get(0));
                        mBinding.passportNumber.setText(numberList.get(1));
                        SessionManager.get().setKycDetailsUploaded(true);
                        kycVerified();
                        mBinding.progressCard.setVisibility(View.GONE);
                    } else if (!getKycResponseModel.getSuccess()) {
                        Utils.showToast(mThis, getKycResponseModel.getMessage());
                    }
                } else {
                    showHideProgressDialog(false);
                    // A null response logs the user out.
                    logout(mThis);
                }
                kycViewModel.doGetKycDetails().removeObservers(this);
                kycViewModel.getKycDetails();
            });
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
