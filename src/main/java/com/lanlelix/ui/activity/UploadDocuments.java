/*
 * Collects four cropped document images for a loan request, uploads them, then submits the
 * request. A picker tap sets the static position, and the crop result stores the file path in one
 * of four fields and in the matching imageName slot; isAllValid enables submit only when all four
 * are filled. Submit starts one upload per slot through AwsHelper with this activity as its
 * callback, and onFileUploaded and onError count down pendingUploads. The last success, if no
 * upload failed, calls saveUserDocuments, which sends the AES-encrypted request through
 * LoanRequestViewModel and shows a success dialog whose OK opens the Dashboard.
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
import android.view.View;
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
import com.lanlelix.databinding.ActivityUploadDocumentsBinding;
import com.lanlelix.retrofit.viewmodels.LoanRequestViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.DocumentsRequestModel;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.ImagePickerUtil;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.network.NetworkHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UploadDocuments extends BaseActivity implements DialogCallback, AwsCallback {
    LoanRequestViewModel loanRequestViewModel;
    float requestedAmount = 0;
    float payableAmount = 0;
    int tenure = 0;
    boolean isReApply = false;
    String requestGuid = null;
    /**
     * Holds one File per imageName slot, filled in the same order by updateProfile;
     * getDocumentList reads it by index, so it must hold at least as many entries as imageName.
     */
    ArrayList<File> listname;
    /**
     * Slot order is fixed: 0 ID proof, 1 bank document, 2 address proof, 3 card. The pick and
     * delete handlers overwrite their own slot with set rather than adding.
     */
    ArrayList<String> imageName;
    /**
     * An empty string means no image has been chosen for that slot; isAllValid tests each of the
     * four against the empty string.
     */
    String mImagePathIdProof = "";
    String mImagePathCard = "";
    String mImagePathAddressProof = "";
    String mImagePathBankDoc = "";
    private String mImagePath = "";
    /**
     * Counts the uploads still awaited from the current submit; it is set to imageName.size()
     * before the uploads start and counted down by onFileUploaded and onError.
     */
    private int pendingUploads = 0;
    /**
     * Set by any failed upload in the current submit, which stops saveUserDocuments from running
     * when the count reaches zero.
     */
    private boolean uploadFailed = false;
    boolean IsUpdate = false;
    Uri imageUri = null;

    private AwsHelper mAwsHelper;
    ActivityUploadDocumentsBinding mBinding;
    /**
     * All three are requested together in getPicture when any one of them is missing.
     */
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private TransferUtility transferUtility;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_upload_documents);
        loanRequestViewModel = ViewModelProviders.of(this).get(LoanRequestViewModel.class);
        Bundle bundle = getIntent().getExtras();
        // The amount arrives as a String extra, as startActivity puts it; a missing or non-numeric
        // value makes parseFloat throw, so onCreate fails.
        requestedAmount = Float.parseFloat(bundle.getString("requestedAmount"));
        payableAmount = bundle.getFloat("payableAmount");
        tenure = bundle.getInt("tenure");
        isReApply = bundle.getBoolean("isReApply");
        requestGuid = bundle.getString("requestGuid");
        listname = new ArrayList<>();
        imageName = new ArrayList<>();
        // Seeds the four slots with empty paths so that the later set calls at indexes 0 to 3
        // succeed.
        imageName.add(0, mImagePathIdProof);
        imageName.add(1, mImagePathBankDoc);
        imageName.add(2, mImagePathAddressProof);
        imageName.add(3, mImagePathCard);
        setBackEnabled(true);
        setNotificationEnabled(true);
        // Runs after the extras are read, because initUi displays payableAmount and
        // requestedAmount.
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.titleUpload));
        // Shows the currency string, a space and the float's default text; for example a
        // payableAmount of 1500 is shown as the currency followed by 1500.0.
        mBinding.tvPayableAmount.setText(getResources().getString(R.string.currency) + " " + payableAmount);
        mBinding.tvRequestedAmount.setText(getResources().getString(R.string.currency) + " " + requestedAmount);
        intitListeners();
    }

    /**
     * Registers this activity for all nine controls; onClick tells them apart by view ID.
     */
    public void  intitListeners(){
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.tvId.setOnClickListener(this);
        mBinding.tvCredit.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.tvBank.setOnClickListener(this);
        mBinding.deteleBank.setOnClickListener(this);
        mBinding.deteleAddress.setOnClickListener(this);
        mBinding.deteleCreditProof.setOnClickListener(this);
        mBinding.deteleId.setOnClickListener(this);
    }

    public void updateProfile() {
        // Returns silently, with no message, when any slot is empty or there is no network.
        if (isAllValid() && Utils.getNetworkState(mThis)&&!mImagePathCard.equals("")) {
            // Each path goes to uploadFile, and its file name is recorded at the same index for
            // the request body.
            // The loan request is sent from onFileUploaded once every upload has finished.
            listname.clear();
            uploadFailed = false;
            // With four slots this is 4, and each onFileUploaded or onError call takes one off.
            pendingUploads = imageName.size();
            for (int i = 0; i < imageName.size(); i++) {
               uploadFile(imageName.get(i));
                listname.add(new File(imageName.get(i)));
            }
        }
    }
    /**
     * Builds the plain request from the session's user GUID, the extras and the document list, and
     * logs it as JSON before saveUserDocuments encrypts it.
     */
    public DocumentsRequestModel kycRequestModel() {
        DocumentsRequestModel requestModel = new DocumentsRequestModel();
        requestModel.setUserGuid(SessionManager.get().getGuid());
        requestModel.setAmount(requestedAmount);
        requestModel.setReapply(isReApply);
        requestModel.setTenure(tenure);
        requestModel.setRequestGuid(requestGuid);
        requestModel.setDocuments(getDocumentList());
        Lg.d("request", new Gson().toJson(requestModel));
        return requestModel;
    }
    /**
     * Turns each slot into an entry whose type is the slot index plus one, whose name is the last
     * part of the file path at that index, and whose number is empty. For example, slot 1 holding
     * /cache/crop.jpg gives type 2 and name crop.jpg. This depends on updateProfile having filled
     * listname first, since get(i) throws if listname is shorter.
     */
    private List<DocumentsRequestModel.Documents> getDocumentList() {
        List<DocumentsRequestModel.Documents> documents = new ArrayList<>();
        for (int i = 0; i < imageName.size(); i++) {
            DocumentsRequestModel.Documents document = new DocumentsRequestModel.Documents();
            document.setDocType(i + 1);
            document.setDocName(listname.get(i).getName());
            document.setDocNumber("");
            documents.add(document);
        }
        return documents;
    }

    /**
     * Encrypts the request, hands it to the view model and reads the reply from doApplyLoan. The
     * observer is attached only when none is active, so repeated submits do not stack handlers.
     * After any reply it removes itself, so the next submit attaches a fresh one, and then calls
     * apply_loan.
     */
    public void saveUserDocuments() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, kycRequestModel()));
        loanRequestViewModel.setLoanRequest(encryptedRequestModel);
        if (!loanRequestViewModel.doApplyLoan().hasActiveObservers()) {
            loanRequestViewModel.doApplyLoan().observe(this, response -> {
                if (response != null) {
                    // Connection failures and unauthorized replies are detected on the raw string
                    // before any decryption; an unauthorized reply also logs the user out.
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
                    showHideProgressDialog(false);
                    CommonForNoResultObject commonForNoResultObject = new CommonForNoResultObject();
                    // Only replies that passed both checks above are decrypted here, and
                    // getSuccess chooses between the success dialog and a toast with the server's
                    // message.
                    commonForNoResultObject = Utils.getDecryptedObject(mThis, response, CommonForNoResultObject.class);
                    if (commonForNoResultObject.getSuccess()) {
                        showSucessDialog();
                    } else {
                        Utils.showToast(mThis, commonForNoResultObject.getMessage());
                    }
                } else {
                    // A null reply shows the generic error message.
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                loanRequestViewModel.doApplyLoan().removeObservers(this);
                loanRequestViewModel.apply_loan();
            });
        }
    }

    /**
     * Each delete handler clears its path field and its imageName slot, brings back the
     * placeholder text, hides the preview and delete control, then rechecks so the submit button
     * turns off.
     */
    public void onDeleteCardClick() {
        mImagePathCard = "";
        mBinding.tvCredit.setVisibility(View.VISIBLE);
        mBinding.ivCredit.setVisibility(View.GONE);
        mBinding.deteleCreditProof.setVisibility(View.GONE);
        imageName.set(3, mImagePathCard);
        isAllValid();
    }

    /**
     * Clears slot 0, the one filled when position is 1.
     */
    public void onDeleteIdClick() {
        mImagePathIdProof = "";
        mBinding.tvId.setVisibility(View.VISIBLE);
        mBinding.ivId.setVisibility(View.GONE);
        mBinding.deteleId.setVisibility(View.GONE);
        imageName.set(0, mImagePathIdProof);
        isAllValid();
    }
    /**
     * Clears slot 1, the one filled when position is 2.
     */
    public void onDeleteBankDoc() {
        mImagePathBankDoc = "";
        mBinding.tvBank.setVisibility(View.VISIBLE);
        mBinding.ivBank.setVisibility(View.GONE);
        mBinding.deteleBank.setVisibility(View.GONE);
        imageName.set(1, mImagePathBankDoc);
        isAllValid();
    }

    /**
     * Clears slot 2, the one filled when position is 3.
     */
    public void onDeleteAddress() {
        mImagePathAddressProof = "";
        mBinding.tvAddress.setVisibility(View.VISIBLE);
        mBinding.ivAddress.setVisibility(View.GONE);
        mBinding.deteleAddress.setVisibility(View.GONE);
        imageName.set(2, mImagePathAddressProof);
        isAllValid();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than called directly, so the check runs on a later pass of the main
        // thread's message queue, after the current resume work has finished.
        new Handler().post(runnable);
    }


    /**
     * Method reference to isAllValid; the boolean it returns is dropped when it runs as a
     * Runnable.
     */
    private Runnable runnable = this::isAllValid;

    /**
     * Enables submit only when all four paths are non-empty and disables it otherwise; the
     * returned flag also gates updateProfile.
     */
    private boolean isAllValid() {
        if (!mImagePathCard.equals("") && !mImagePathIdProof.equals("") && !mImagePathBankDoc.equals("") && !mImagePathAddressProof.equals("")) {
            enableView(mBinding.btnSubmit);
            return true;
        } else {
            disableView(mBinding.btnSubmit);
            return false;
        }


    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        // Picker taps record which slot the next crop result belongs to: 1 ID proof, 2 bank, 3
        // address, 4 card, each one higher than its imageName index.
        switch (view.getId()) {
            case R.id.btnSubmit:
                updateProfile();
                break;

            case R.id.tvCredit:
                position = 4;
                getPicture();
                break;
            case R.id.tvId:
                position = 1;
                getPicture();
                break;

            case R.id.tvAddress:
                position = 3;
                getPicture();
                break;

            case R.id.tvBank:
                position = 2;
                getPicture();
                break;

            case R.id.deteleCreditProof:
                onDeleteCardClick();
                break;
            case R.id.detele_Id:
                onDeleteIdClick();
                break;
            case R.id.deteleAddress:
                onDeleteAddress();
                break;
            case R.id.deteleBank:
                onDeleteBankDoc();
                break;
        }
    }


    /**
     * Static, so one value is shared by every instance of this activity in the process;
     * onActivityResult reads it to choose the slot.
     */
    public static int position = 0;


    /**
     * On Android 6.0 and above, if any of the three permissions is missing it asks for all of them
     * with request code 1, and this call then does not open the picker. Older versions open the
     * picker directly.
     */
    public void getPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(mThis, PERMISSIONS, 1);
            } else {
                ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
            }
        } else {
            ImagePickerUtil.chooseImageFromCameraGallery(mThis, 1, 1, CropImageView.CropShape.RECTANGLE, 1000, 1000, 500, 500);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Successful and failed crop results are handled. The branch that matches position decides which
        // slot and which preview receive the image.
        if (resultCode == RESULT_OK || resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            // The slot is stored only if the crop succeeded and the device is online; when offline
            // the result is dropped without a message and the slot keeps its old value.
            if (position == 1 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null && resultCode == RESULT_OK) {
                        if (NetworkHandler.isConnected(mBinding.getRoot())) {
                            IsUpdate = true;
                            mImagePathIdProof = result.getUri().getPath();
                            // The bitmap is decoded from the cropped file's path only for the
                            // preview; the path, not the bitmap, is what gets uploaded.
                            Bitmap bitmap = BitmapFactory.decodeFile(mImagePathIdProof);
                            mBinding.ivId.setImageBitmap(bitmap);
                            pictureInId();
                            imageName.set(0,mImagePathIdProof);
                            // onCropSuccess runs last so that its isAllValid call sees the new
                            // path.
                            onCropSuccess(result.getUri());

                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same steps as the ID branch, for the bank slot at index 1.
            if (position == 2 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null && resultCode == RESULT_OK) {
                        if (NetworkHandler.isConnected(mBinding.getRoot())) {
                            IsUpdate = true;
                            mImagePathBankDoc = result.getUri().getPath();
                            Bitmap bitmap = BitmapFactory.decodeFile(mImagePathBankDoc);
                            mBinding.ivBank.setImageBitmap(bitmap);
                            pictureInBank();
                            imageName.set(1,mImagePathBankDoc);
                            onCropSuccess(result.getUri());

                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same steps for the address slot at index 2.
            if (position == 3 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null && resultCode == RESULT_OK) {
                        if (NetworkHandler.isConnected(mBinding.getRoot())) {
                            IsUpdate = true;
                            mImagePathAddressProof = result.getUri().getPath();
                            Bitmap bitmap = BitmapFactory.decodeFile(mImagePathAddressProof);
                            mBinding.ivAddress.setImageBitmap(bitmap);
                            pictureInAddress();
                            imageName.set(2,mImagePathAddressProof);
                            onCropSuccess(result.getUri());


                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same steps for the card slot at index 3.
            if (position == 4 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null && resultCode == RESULT_OK) {
                        if (NetworkHandler.isConnected(mBinding.getRoot())) {
                            IsUpdate = true;
                            mImagePathCard = result.getUri().getPath();
                            Bitmap bitmap = BitmapFactory.decodeFile(mImagePathCard);
                            mBinding.ivCredit.setImageBitmap(bitmap);
                            pictureInCard();
                            imageName.set(3,mImagePathCard);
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
     * Uploads one file with TransferUtility, using the file's name as the object key. On COMPLETED
     * it hides the progress dialog and appends that name to imageName; on error it only hides the
     * dialog and logs.
     */
    private void uploadImageToS3(String file_url) {
        showHideProgressDialog(true);
        transferUtility = AmazonUtil.getTransferUtility(mThis);
        File file = new File(file_url);
        TransferObserver transferObserver = transferUtility.upload("lendingapptest", file.getName(), file);
        transferObserver.setTransferListener(new TransferListener() {
            public String imageText;

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    imageText = file.getName();
                    imageName.add(imageText);
                }

            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Lg.i("S3 Progress", "" + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                Lg.d("error", "error while uploading");
            }
        });
    }

    /**
     * Passes this activity as the DialogCallback, so OK goes to okPressed and the second button
     * goes to cancelPressed.
     */
    public void showSucessDialog() {
        DialogUtil.showCustomAlertDialog(mThis,
                getString(R.string.awesome),
                getString(R.string.requestSubmitted), getResources().getDrawable(R.drawable.ic_approval),
                true,
                getString(R.string.okay),
                getString(R.string.strNo),
                this);
    }


    /**
     * These extra keys must match the ones read in onCreate; requestedAmount goes in as a String
     * and is parsed there.
     */
    public static  void  startActivity(Context context, String requestedAmount, float payableAmount, int tenure, boolean isReApply, String requestGuid){
        Intent intent = new Intent(context,UploadDocuments.class);
        intent.putExtra("requestedAmount", requestedAmount);
        intent.putExtra("payableAmount", payableAmount);
        intent.putExtra("tenure", tenure);
        intent.putExtra("isReApply", isReApply);
        intent.putExtra("requestGuid", requestGuid);
        context.startActivity(intent);

    }

    @Override
    public void okPressed() {
        // Finishes this screen before opening the Dashboard, so it is no longer on the back stack.
        finish();
        Dashboard.startActivity(mThis);
    }

    @Override
    public void cancelPressed() {

    }

    /**
     * Each pictureIn method hides the slot's placeholder text and shows its preview and delete
     * control; the delete handlers undo this.
     */
    public void pictureInId(){
        mBinding.tvId.setVisibility(View.GONE);
        mBinding.ivId.setVisibility(View.VISIBLE);
        mBinding.deteleId.setVisibility(View.VISIBLE);
    }

    public void pictureInAddress(){
        mBinding.tvAddress.setVisibility(View.GONE);
        mBinding.ivAddress.setVisibility(View.VISIBLE);
        mBinding.deteleAddress.setVisibility(View.VISIBLE);
    }

    public void pictureInBank(){
        mBinding.tvBank.setVisibility(View.GONE);
        mBinding.ivBank.setVisibility(View.VISIBLE);
        mBinding.deteleBank.setVisibility(View.VISIBLE);
    }

    public void pictureInCard(){
        mBinding.tvCredit.setVisibility(View.GONE);
        mBinding.ivCredit.setVisibility(View.VISIBLE);
        mBinding.deteleCreditProof.setVisibility(View.VISIBLE);
    }
    /**
     * Keeps the URI and loads its bitmap through the content resolver, but the bitmap is not
     * stored, and an IOException is only printed. It ends with isAllValid so that submit turns on
     * once the fourth slot is filled.
     */
    private void onCropSuccess(Uri uri) {
        imageUri = uri;
        try {
            MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isAllValid();
    }

    /**
     * Skips null or empty paths; otherwise it asks AwsHelper to upload and treats an empty
     * returned path as an immediate failure, which sets uploadFailed and so blocks the save.
     */
    private void uploadFile(String file_url) {
        if (file_url != null && !file_url.isEmpty()) {
            IsUpdate = true;
            mImagePath = getAwsHelper().uploadImageToS3(file_url);
            if (mImagePath.equals("")) {
                uploadFailed = true;
                DialogUtil.showToast(this, getString(R.string.msg_error_uploading_image));
            }
        }
    }
    /**
     * Created lazily on first use with this activity as its AwsCallback, so upload results arrive
     * in onFileUploaded and onError.
     */
    public AwsHelper getAwsHelper() {
        if (mAwsHelper == null) {
            mAwsHelper = new AwsHelper(mThis, this);
        }
        return mAwsHelper;
    }

    @Override
    public void onFileUploaded(String url, int status) {
        IsUpdate = false;
        mImagePath = url;
        Lg.e("FileUploaded", url);
        // For example, submit sets pendingUploads to 4; three successes bring it to 1, and the
        // fourth brings it to 0 and calls saveUserDocuments if no upload failed. The
        // greater-than-zero test keeps callbacks outside a submit from pushing the count below
        // zero or saving a second time.
        if (pendingUploads > 0 && --pendingUploads == 0 && !uploadFailed) {
            saveUserDocuments();
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal, int percent, int status) {
        Lg.e("Progress changed", String.valueOf(percent));
    }

    @Override
    public void onError(Exception e, String message, int status) {
        Lg.e("On ERROR", message);
        IsUpdate = false;
        // Counts the failed upload against the pending total and marks the batch failed, so the
        // remaining successes cannot trigger the save; an error outside a submit is only logged.
        if (pendingUploads > 0) {
            pendingUploads--;
            uploadFailed = true;
            DialogUtil.showToast(this, getString(R.string.msg_error_uploading_image));
        }
    }

    @Override
    public void onUploadedFileDeleted(boolean isDeleted) {
        // Only logs whether the file was deleted.
        Lg.e("FileDeleted", String.valueOf(isDeleted));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
