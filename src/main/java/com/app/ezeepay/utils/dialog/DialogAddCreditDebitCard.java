/*
 * Shows a non-cancelable form that collects a card's first six and last four digits plus a card
 * image, and hands a masked card request back to the caller. The constructor builds and shows the
 * dialog at once. Picking the image is left to the caller: tapping the image calls
 * UploadCardImageListener, and the caller then supplies the stored value through
 * setImageDataToDialog and a file path for the preview through sendImgToAddCardDialog. Submit
 * validates the image value and both digit fields, passes an AddCardAddMoneyRequest to
 * SubmitCardDetailsListener and closes the dialog.
 */
package com.app.ezeepay.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.app.ezeepay.R;
import com.app.ezeepay.databinding.DialogAddCreditDebitCardBinding;
import com.app.ezeepay.model.AddCardAddMoneyRequest;
import com.app.ezeepay.utils.Utility;

public class DialogAddCreditDebitCard {
    DialogAddCreditDebitCardBinding binding;

    private final Context mContext;
    private final Activity mThis;
    private AlertDialog mAlert;
    SubmitCardDetailsListener submitListener;
    UploadCardImageListener uploadImageListener;
    /**
     * Image value sent with the request; while it stays empty, submit is refused, so it must be
     * set through setImageDataToDialog first.
     */
    private String imgUrl ="";

    public DialogAddCreditDebitCard(Context context, Activity activity, SubmitCardDetailsListener listener, UploadCardImageListener imageListener) {
        this.mContext = context;
        this.mThis = activity;
        this.uploadImageListener = imageListener;
        this.submitListener = listener;
        initDialog();
    }



    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_credit_debit_card, null, false);
        builder.setView(binding.getRoot());
        // Back presses and outside taps do not close the dialog; only the close icon or a
        // successful submit dismisses it.
        builder.setCancelable(false);
        setOnClickListener();
        mAlert = builder.create();
        mAlert.show();
    }

    private void setOnClickListener() {
        binding.icCloseDialog.setOnClickListener(view -> dismissDialog());
        binding.submit.setOnClickListener(view -> submitDetails());
        binding.idCardImg.setOnClickListener(view -> uploadCardImage());
    }

    private void uploadCardImage() {
        uploadImageListener.cardImgListenerDialog();
    }

    /**
     * Dismisses only after the listener has received the request, so a failed validation leaves
     * the form open for correction.
     */
    private void submitDetails() {
        if (isAllFieldValid()) {
            submitListener.submitListenerDialog(getCardRequestData());
            dismissDialog();
        }
    }

    private AddCardAddMoneyRequest getCardRequestData() {
        AddCardAddMoneyRequest request = new AddCardAddMoneyRequest();
        // Joins the trimmed digits around six X characters, e.g. "411111" and "1234" give
        // "411111XXXXXX1234".
        request.setCardno(binding.idCardFirst6Digits.getText().toString().trim()+"XXXXXX"+binding.idCardLast4Digits.getText().toString().trim());
        request.setNewCardImage(imgUrl);
        return request;
    }

    /**
     * Checks the image value first, then the first-six field, then the last-four field, and stops
     * at the first problem with its snackbar; each field is checked only for being non-empty after
     * trimming.
     */
    private boolean isAllFieldValid() {
        if (imgUrl != null && !imgUrl.isEmpty()) {
            if (binding.idCardFirst6Digits.getText().toString().trim().isEmpty()) {
                Utility.hideSoftKeyBoard(mThis);
                Utility.showSnackbarMessage(mContext, binding.getRoot(), mContext.getString(R.string.plz_enter_1st_6_digits));
                return false;
            } else if (binding.idCardLast4Digits.getText().toString().trim().isEmpty()) {
                Utility.hideSoftKeyBoard(mThis);
                Utility.showSnackbarMessage(mContext, binding.getRoot(), mContext.getString(R.string.plz_enter_card_last_4_digits));
                return false;
            }
            return true;
        } else {
            Utility.showSnackbarMessage(mContext, binding.getRoot(), mContext.getString(R.string.plz_upload_card_img));
            Utility.hideSoftKeyBoard(mThis);
            return false;
        }
    }

    public void dismissDialog() {
        if (mAlert != null && mAlert.isShowing()) {
            mAlert.dismiss();
        }
    }

    public View getView() {
        return binding.getRoot();
    }

    public boolean isDialogShowing() {
        return mAlert != null && mAlert.isShowing();
    }

    /**
     * Only updates the preview; decodeFile returns null for a path it cannot decode, which clears
     * the image. Validation reads imgUrl, not this preview.
     */
    public void sendImgToAddCardDialog(String imgStrIs){
        Bitmap bitmap = BitmapFactory.decodeFile(imgStrIs);
        binding.idCardImg.setImageBitmap(bitmap);
    }

    public void setImageDataToDialog(String img){
        this.imgUrl = img;
    }



    public interface SubmitCardDetailsListener{
        void submitListenerDialog(AddCardAddMoneyRequest addCardAddMoneyRequest);
    }

    public interface UploadCardImageListener{
        void cardImgListenerDialog();
    }
}
