/*
 * Fetches and shows the user's KYC state and uploads a new ID document in two steps. initializeUi
 * finds the views, fills the document type spinner, sets the KYC toolbar under HomeActivity, then
 * calls callKycDetailApi. The picture comes from ImagePickerUtil after the camera permission;
 * onActivityResult keeps a reduced copy in mImagePath. The upload button validates the input,
 * sends that file to S3 and, once the transfer completes, posts the document. Requests are
 * encrypted into an EncryptedRequestBean and replies are decrypted through Utility. A 401 opens
 * the logout dialog, and a successful upload clears the picture and reloads the state.
 */
package com.app.ezeepay.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.app.ezeepay.R;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.aws.AmazonConstants;
import com.app.ezeepay.aws.AmazonUtil;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.DocumentUploadRequest;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.model.KycDetailResponse;
import com.app.ezeepay.utils.ImagePickerUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * KYC screen: shows the state of the user's KYC documents (admin/documentdetail) and, while none
 * is uploaded or the last one was rejected, uploads an ID document: its picture goes to S3, then
 * type, number and picture URL go to UserController/DocumentUpload.
 */
public class KycDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view, used as the anchor of every snackbar.
     */
    private View mParent;
    private TextView mKycStatus, mKycDocument;
    private LinearLayout mUploadLayout;
    private Spinner mDocumentType;
    private EditText mDocumentNumber;
    private ImageView mDocumentImage;
    private Button mUpload;
    /**
     * Source of prefUserId and store of the kycStatus and kyctransaction flags.
     */
    private PrefrenceUtil mPrefrencre;
    /**
     * Reduced copy of the picked picture; empty until one is picked.
     */
    private String mImagePath = "";

    @Override
    public int getLayoutId() {
        return R.layout.kyc_details_fragment;
    }

    @Override
    public void initializeUi() {
        // Loaded first because callKycDetailApi reads the user id from it.
        mPrefrencre = PrefrenceUtil.getInstance(getActivity());
        setUpFindViewById();
        // Runs after setUpFindViewById because it uses the spinner, image and button found there.
        setUpClickListener();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setUpKycToolBar();
        }
        callKycDetailApi();
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            mParent = getView().findViewById(R.id.kyc_details_parent);
            mKycStatus = getView().findViewById(R.id.kyc_status_tv);
            mKycDocument = getView().findViewById(R.id.kyc_document_tv);
            mUploadLayout = getView().findViewById(R.id.kyc_upload_layout);
            mDocumentType = getView().findViewById(R.id.kyc_document_type_spinner);
            mDocumentNumber = getView().findViewById(R.id.kyc_document_number_et);
            mDocumentImage = getView().findViewById(R.id.kyc_document_iv);
            mUpload = getView().findViewById(R.id.kyc_upload_btn);
        }
    }

    private void setUpClickListener() {
        // Spinner position p stands for document type p + 1 when uploading, and setKycDataOnView
        // shows type t as entry t - 1.
        mDocumentType.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.kyc_document_types)));
        mDocumentImage.setOnClickListener(this);
        mUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the image and the upload button are registered, so these two cases cover every
        // click.
        switch (view.getId()) {
            case R.id.kyc_document_iv:
                openImagePicker();
                break;
            case R.id.kyc_upload_btn:
                // Nothing is uploaded until the number and the picture pass isAllValid.
                if (isAllValid()) {
                    uploadImageToS3();
                }
                break;
        }
    }

    private void openImagePicker() {
        // Asked on the fragment so that the answer comes back to onRequestPermissionsResult here.
        if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The camera permission is already granted, so the picker opens at once.
            ImagePickerUtil.getPictureOnActivity(getActivity(), false, null, false);
        } else {
            // The answer arrives in onRequestPermissionsResult, which opens the picker if
            // permission was granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. An empty result, as when the request is interrupted,
        // counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePickerUtil.getPictureOnActivity(getActivity(), false, null, false);
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_permission_denied));
        }
    }

    /**
     * The picker answers the activity, which forwards the result to the fragment in its frame.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, keeps the previous picture.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = "";
            // Gallery results carry the URI as the intent data; camera results carry it as a
            // string in EXTRA_RESULT.
            if (requestCode == ImagePickerUtil.REQUEST_GALLERY) {
                path = ImagePickerUtil.getRealPathFromURI(getActivity(), data.getData());
            } else if (requestCode == ImagePickerUtil.REQUEST_CAMERA && data.getStringExtra(ImagePickerUtil.EXTRA_RESULT) != null) {
                path = ImagePickerUtil.getRealPathFromURI(getActivity(), Uri.parse(data.getStringExtra(ImagePickerUtil.EXTRA_RESULT)));
            }
            // A path that cannot be resolved changes nothing.
            if (path != null && !path.isEmpty()) {
                // The reduced copy is both previewed and uploaded.
                mImagePath = ImagePickerUtil.reduceSizeofImageBeforeUpload(getActivity(), path);
                mDocumentImage.setImageBitmap(BitmapFactory.decodeFile(mImagePath));
            }
        }
    }

    /**
     * Shows a snackbar for the first missing input and returns false; it returns true only when
     * both the number and the picture are present.
     */
    private boolean isAllValid() {
        ValidHelper helper = new ValidHelper(getActivity());
        // The number is checked before the picture, so only the first problem is reported.
        if (helper.isTextFieldEmpty(mDocumentNumber)) {
            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.error_kyc_document_number));
            return false;
        } else if (mImagePath.isEmpty()) {
            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.error_kyc_document_image));
            return false;
        }
        return true;
    }

    private void uploadImageToS3() {
        // Checked before the progress dialog opens, so no dialog is left showing while offline.
        if (!Application.getInstance().isNetworkConnected()) {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
            return;
        }
        showHideProgressDialog(true);
        final File file = new File(mImagePath);
        TransferObserver observer = AmazonUtil.getTransferUtility(getActivity())
                .upload(AmazonConstants.BUCKET_NAME, file.getName(), file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only completion is acted on here; errors come through onError.
                if (state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    // This dialog is closed because callDocumentUploadApi opens its own.
                    callDocumentUploadApi("https://" + AmazonConstants.BUCKET_NAME + AmazonConstants.S3_URL + file.getName());
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                // Logs only the total size, not the progress.
                Lg.i("S3 Progress", total + "");
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                Utility.showSnackBarWithActionButton(getActivity(), mParent, getString(R.string.msg_error_uploading_image),
                        getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry uploads the same mImagePath file again, including the
                                // network check.
                                uploadImageToS3();
                            }
                        });
            }
        });
    }

    private void callDocumentUploadApi(String imageUrl) {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            DocumentUploadRequest request = new DocumentUploadRequest();
            // Spinner positions are 0-based and document types are 1-based, so the first entry is
            // sent as 1.
            request.setDocumentType(mDocumentType.getSelectedItemPosition() + 1);
            request.setDocumentNumber(mDocumentNumber.getText().toString().trim());
            request.setDocumentImage(imageUrl);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // The request object is encrypted into the bean's single request field.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), request));
            RestClient.getApis(true).docUpload(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // An exception while closing the dialog or handling the reply is printed, not
                    // thrown.
                    try {
                        showHideProgressDialog(false);
                        handleDocumentUploadResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    // When the fragment is detached, getString would throw, so no message is
                    // shown.
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    private void handleDocumentUploadResponse(Response<String> response) {
        // A reply that arrives after the fragment has left its activity is ignored.
        if (getActivity() == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            GeneralResponse resp = Utility.getDecryptedObject(getActivity(), response.body(), GeneralResponse.class);
            // 401 is tested first, so the logout dialog replaces any other handling.
            if (resp.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(getActivity(), resp.getMessage());
                return;
            }
            // The server message is shown for any other status, whether it reports success or
            // failure.
            Utility.showSnackbarMessage(getActivity(), mParent, resp.getMessage());
            if (resp.getStatus() == 200 && resp.isSuccess()) {
                // Cleared so that a later upload needs a new picture; the reload then refreshes
                // the state and whether the form is shown.
                mImagePath = "";
                callKycDetailApi();
            }
        } else {
            // Covers an HTTP error or an empty body.
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Also called after a successful upload, so this refresh hides the form once the server's
     * status is no longer 0, 3 or 4.
     */
    private void callKycDetailApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            AccVerifyTvReq req = new AccVerifyTvReq();
            // 0 when no user id is stored.
            req.setWalletUserId(mPrefrencre.getInt("prefUserId", 0));
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), req));
            // The reply is handled like the upload reply: the dialog is closed, then
            // handleKycDetailResponse runs, and exceptions are printed.
            RestClient.getApis(true).getKycDetail(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleKycDetailResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    private void handleKycDetailResponse(Response<String> response) {
        if (getActivity() == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            KycDetailResponse resp = Utility.getDecryptedObject(getActivity(), response.body(), KycDetailResponse.class);
            // Success needs both status 200 and the isIsSuccess flag.
            if (resp.getStatus() == 200 && resp.isIsSuccess()) {
                setKycDataOnView(resp.getResult());
            } else if (resp.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(getActivity(), resp.getMessage());
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, resp.getMessage());
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Stores the state under the keys the home screen reads for its KYC prompts, shows it, and
     * offers the upload while no document is uploaded (0), it was rejected (3) or asked again (4).
     */
    private void setKycDataOnView(KycDetailResponse.ResultBean result) {
        int documentStatus = result.getDocumetStatus();
        // Saved before any view is touched, so the flags are written even when the status has no
        // label.
        mPrefrencre.writeInt("kycStatus", documentStatus);
        mPrefrencre.writeBoolean("kyctransaction", result.isDocStatus());
        String[] statuses = getResources().getStringArray(R.array.kyc_statuses);
        // The status indexes kyc_statuses, e.g. 3 shows the fourth entry; a value outside the
        // array leaves the text empty.
        mKycStatus.setText(documentStatus >= 0 && documentStatus < statuses.length ? statuses[documentStatus] : "");
        String[] types = getResources().getStringArray(R.array.kyc_document_types);
        // Document types are 1-based: type 1 shows types[0], and 0 or a type beyond the array
        // hides the line.
        if (result.getDocumentType() > 0 && result.getDocumentType() <= types.length) {
            mKycDocument.setText(types[result.getDocumentType() - 1] + " " + result.getDocumentNumber());
            mKycDocument.setVisibility(View.VISIBLE);
        } else {
            mKycDocument.setVisibility(View.GONE);
        }
        boolean canUpload = documentStatus == 0 || documentStatus == 3 || documentStatus == 4;
        // Any other status, such as 1 or 2, hides the upload form.
        mUploadLayout.setVisibility(canUpload ? View.VISIBLE : View.GONE);
    }
}
