/*
 * Runs the sign-up screen: it collects name, email, phone, password, an address with geocoded
 * suggestions, a country code from a pop-up list and an optional cropped profile picture. Every
 * edit to the five text fields re-runs isAllFieldsValid, which enables or disables the submit
 * button. On submit, if the two passwords match, it starts the image upload, saves the request as
 * JSON in SessionManager and sends an encrypted OTP request, opening OtpActivity on success.
 * Address typing goes through a delayed Handler message and a background Geocoder lookup, whose
 * results fill the dropdown and the latitude and longitude fields.
 */
package com.lanlelix.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.aws.AwsCallback;
import com.lanlelix.aws.AwsHelper;
import com.lanlelix.databinding.ActivityRegisterBinding;
import com.lanlelix.retrofit.viewmodels.CommonViewModel;
import com.lanlelix.retrofit.viewmodels.OtpViewModel;
import com.lanlelix.retrofit.viewmodels.RegisterUserViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.adapter.ArrayAdapterNoFilter;
import com.lanlelix.ui.adapter.CountryCodeAdapter;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.OnLoadMoreListener;
import com.lanlelix.ui.common.callbacks.RecyclerItemClickListener;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.IsdCodeResponse;
import com.lanlelix.ui.model.OtpRespose;
import com.lanlelix.ui.model.RegisterUserRequestBean;
import com.lanlelix.utils.AdvanceLoadMoreHelper;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.ImagePickerUtil;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;
import com.lanlelix.utils.network.NetworkHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemSelectedListener, AwsCallback, RecyclerItemClickListener<IsdCodeResponse> {

    ActivityRegisterBinding mBinding;
    RegisterUserViewModel registerUserViewModel;
    OtpViewModel otpViewModel;
    CommonViewModel commonViewModel;
    String isdCode = "";
    Spinner spinner;
    EditText etSearch;
    /**
     * Empty until uploadFile stores the path returned by uploadImageToS3, and later replaced by
     * the URL passed to onFileUploaded.
     */
    private String mImagePath = "";
    private AwsHelper mAwsHelper;
    /**
     * Set true when a crop is accepted or an upload starts, and reset to false by onFileUploaded
     * and onError.
     */
    boolean IsUpdate = false;
    Uri imageUri = null;
    /**
     * All three are requested together in getPicture with request code 1.
     */
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String latitude;
    private String longitude;
    /**
     * Minimum text length before a geocoding lookup is scheduled, and the threshold of the address
     * field.
     */
    private static final int THRESHOLD = 1;
    /**
     * Latest Geocoder result, assigned on the UI thread; its indexes line up with the adapter rows
     * filled by notifyResult.
     */
    private List<Address> autoCompleteSuggestionAddresses;
    private static final int MESSAGE_TEXT_CHANGED = 0;
    /**
     * Milliseconds the address text must stay unchanged before it is geocoded.
     */
    private static final int AUTOCOMPLETE_DELAY = 500;
    /**
     * Created in setUpAutoCompleteEditText, so the address watcher must not fire before that call.
     */
    private Handler messageHandler;
    private ArrayAdapter<String> autoCompleteAdapter;
    AlertDialog alertDialog;
    /**
     * Held in a field so a late ISD-code response can rebuild the list of an already open picker.
     */
    RecyclerView branchRv;
    private int mPage = 1;
    private boolean isScroll = false;
    private String mSearchText = "";
    /**
     * Stays null until the first ISD-code response arrives; each response replaces it rather than
     * appending to it.
     */
    List<IsdCodeResponse.ResultBean.DataListBean> mArrayList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_register);
        Utils.fullScreenActivity(mThis);
        setBackEnabled(true);
        Utils.hideKeyboardOnClickingScreen(mBinding.actionBarButton.actionBtnParent, mThis);

        // The ViewModels are scoped to this activity, so they outlive configuration changes along
        // with their LiveData.
        registerUserViewModel = ViewModelProviders.of(RegisterActivity.this).get(RegisterUserViewModel.class);
        otpViewModel = ViewModelProviders.of(RegisterActivity.this).get(OtpViewModel.class);
        commonViewModel = ViewModelProviders.of(RegisterActivity.this).get(CommonViewModel.class);
        initUi();
    }

    public void initUi() {
        // Submit starts disabled; only isAllFieldsValid enables it.
        disableView(mBinding.actionBarButton.actionBtnParent);
        mBinding.actionBarButton.actionBtnParent.setOnClickListener(this);
        mBinding.updateProfilePic.setOnClickListener(this);
        mBinding.countryCode.setOnClickListener(this);

        ValidUtils.editTextValidator(mBinding.edName, 30);
        ValidUtils.editTextValidator(mBinding.edPhone, 15);
        ValidUtils.editTextValidator(mBinding.edPassword, 20);
        ValidUtils.editTextValidator(mBinding.edConfirmPassword, 20);
        ValidUtils.editTextValidator(mBinding.locationInput, 200);
        scrollWhenFocussed();
        setUpTextWatcher();
        setUpAutoCompleteEditText();
        // Codes are requested at start only when the network is up; otherwise showBranchListPopUp
        // requests them when the picker opens.
        if (Utils.getNetworkState(mThis)){
            getIsdCodes();
        }

    }

    public void setUpAutoCompleteEditText() {
        messageHandler = new MyMessageHandler(this);
        autoCompleteAdapter = new ArrayAdapterNoFilter(this,
                android.R.layout.simple_dropdown_item_1line);
        // With automatic notification off, the clear and each add in notifyResult do not redraw
        // the dropdown; the single notifyDataSetChanged at its end does.
        autoCompleteAdapter.setNotifyOnChange(false);
        // A selected suggestion supplies the coordinates through onItemSelected, and a lost
        // selection clears them through onNothingSelected.
        mBinding.locationInput.setOnItemSelectedListener(this);
        mBinding.locationInput.setThreshold(THRESHOLD);
        mBinding.locationInput.setAdapter(autoCompleteAdapter);
        // Created in dialog mode and opened from the countryPicker click.
        spinner = new Spinner(mThis, null,
                android.R.style.Widget_Spinner, Spinner.MODE_DIALOG);

    }

    public void scrollWhenFocussed() {
        // Each focus listener scrolls the form so the focused field sits in view; the vertical
        // target is the bottom or top edge of a nearby field.
        mBinding.edEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.scroll.smoothScrollTo(mBinding.scroll.getBottom(), mBinding.edEmail.getBottom());
                }
            }
        });
        mBinding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.scroll.smoothScrollTo(mBinding.scroll.getBottom(), mBinding.locationInput.getBottom());
                }
            }
        });
        mBinding.edConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.scroll.smoothScrollTo(mBinding.scroll.getBottom(), mBinding.scroll.getBottom());
                }
            }
        });

        mBinding.locationInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.scroll.smoothScrollTo(mBinding.scroll.getBottom(), mBinding.locationInput.getTop());
                }
            }
        });

        mBinding.edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Scrolls to just below the email field.
                    mBinding.scroll.smoothScrollTo(0, mBinding.edEmail.getBottom());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setUpTextWatcher() {
        // These five fields share the activity's watcher, so each keystroke re-runs
        // isAllFieldsValid.
        mBinding.edName.addTextChangedListener(this);
        mBinding.edEmail.addTextChangedListener(this);
        mBinding.edConfirmPassword.addTextChangedListener(this);
        mBinding.edPassword.addTextChangedListener(this);
        mBinding.edPhone.addTextChangedListener(this);
        // The address field has its own watcher rather than the activity's, so editing it alone
        // does not re-run isAllFieldsValid.
        mBinding.locationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Drops any pending lookup, so typing "Par" then "Pari" within 500 ms leaves only
                // the "Pari" message queued.
                messageHandler.removeMessages(MESSAGE_TEXT_CHANGED);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String s1 = s.toString();
                // Geocoding lookup is delayed so that it only runs once typing pauses
                if (!"".equals(s1) && s1.length() >= THRESHOLD) {
                    // The message carries a snapshot of the text, so the lookup uses the text as
                    // it was when typing paused.
                    Message msg = Message.obtain(messageHandler, MESSAGE_TEXT_CHANGED, s.toString());
                    messageHandler.sendMessageDelayed(msg, AUTOCOMPLETE_DELAY);
                } else {
                    // Empty or too-short text removes old suggestions instead of scheduling a
                    // lookup.
                    autoCompleteAdapter.clear();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Launches the screen from any Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);

    }

    private boolean isAllFieldsValid() {
        // Email must pass validateEmail, and each ranged field must make validateRange return
        // false. The ranges are password 8–20, phone 8–15, name 2–30, address 3–200 and
        // confirmation 8–30. The profile picture is not checked.
        if (ValidUtils.validateEmail(mBinding.edEmail.getText().toString()) && !ValidUtils.validateRange(mBinding.edPassword, 8, 20) &&
                !ValidUtils.validateRange(mBinding.edPhone, 8, 15) && !ValidUtils.validateRange(mBinding.edName, 2, 30) &&
                !ValidUtils.validateRange(mBinding.locationInput, 3, 200) && !ValidUtils.validateRange(mBinding.edConfirmPassword, 8, 30)) {
            Utils.hideKeyboardOnClickingScreen(mBinding.getRoot(), mThis);
            // The button state is a side effect, so callers use this method mainly to refresh it.
            enableView(mBinding.actionBarButton.actionBtnParent);
            return true;
        } else {
            disableView(mBinding.actionBarButton.actionBtnParent);
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        switch (id) {
            case R.id.actionBar_button:
                if (Utils.getNetworkState(mThis)) {
                    // Exact string comparison, so a trailing space in one field makes the
                    // passwords differ.
                    if(mBinding.edPassword.getText().toString().equals(mBinding.edConfirmPassword.getText().toString())){
                        // The upload starts before the model is built, so the path returned by
                        // uploadImageToS3 goes into the JSON. A later onFileUploaded changes
                        // mImagePath but not the body already saved.
                        if (imageUri != null)
                            uploadFile(imageUri.getPath());
                        Gson gson = new Gson();
                        String body = gson.toJson(getRegisterUserModel());
                        // The full registration request is kept in the session before the OTP is
                        // requested.
                        SessionManager.get().setRegisterUserRequest(body);
                        sendOtp();
                    }else{
                        Utils.showToast(mThis,"Entered passwords do not match");
                    }

                } else
                    Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                break;
            case R.id.updateProfilePic:
                getPicture();
                break;

            case R.id.countryPicker:
                spinner.performClick();
                break;

            case R.id.countryCode:
                showBranchListPopUp();
                break;

        }
    }

    public void getPicture() {
        // Runtime permissions apply from API 23; below that, the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            int hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED ||
                    hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                // If any of the three is missing, all are requested and this call returns without
                // opening the picker.
                ActivityCompat.requestPermissions(mThis, PERMISSIONS, 1);
                return;
            } else {
                ImagePickerUtil.chooseImageFromCameraGallery(mThis,
                        1,
                        1,
                        CropImageView.CropShape.RECTANGLE,
                        1000,
                        1000,
                        500,
                        500);

            }
        } else {
            ImagePickerUtil.chooseImageFromCameraGallery(mThis,
                    1,
                    1,
                    CropImageView.CropShape.RECTANGLE,
                    1000,
                    1000,
                    500,
                    500);

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Revalidates on every change so the submit button follows the field contents.
        isAllFieldsValid();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public RegisterUserRequestBean getRegisterUserModel() {
        RegisterUserRequestBean registerUserRequestBean = new RegisterUserRequestBean();
        registerUserRequestBean.setFirstName(mBinding.edName.getText().toString());
        registerUserRequestBean.setLastName("");
        registerUserRequestBean.setDeviceToken(Utils.getFcmToken(mThis));
        registerUserRequestBean.setDeviceType(1);
        registerUserRequestBean.setDeviceUniqueId(SessionManager.get().getDeviceId());
        registerUserRequestBean.setEmailId(mBinding.edEmail.getText().toString());
        registerUserRequestBean.setMobileNo(mBinding.edPhone.getText().toString());
        registerUserRequestBean.setOtp("");
        // Takes the confirmation field; onClick has already checked that it equals the password
        // field.
        registerUserRequestBean.setPassword(mBinding.edConfirmPassword.getText().toString());
        // Uses the country-code text, the same value getOtpRequest sends as the ISD code.
        registerUserRequestBean.setStdCode(mBinding.countryCode.getText().toString());
        registerUserRequestBean.setProfileImage(mImagePath);
        registerUserRequestBean.setPrimaryAddress(mBinding.locationInput.getText().toString());

        // Coordinates are set only when both are known, for example after notifyResult or a
        // dropdown selection; otherwise the bean keeps its defaults.
        if (latitude != null && longitude != null) {
            // The strings come from Double.toString or String.valueOf, so parsing them gives back
            // the same double.
            registerUserRequestBean.setLatitude(Double.parseDouble(latitude));
            registerUserRequestBean.setLongitude(Double.parseDouble(longitude));
        }

        return registerUserRequestBean;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Guards against a position beyond the last geocoder result.
        if (position < autoCompleteSuggestionAddresses.size()) {
            Address newAddress = autoCompleteSuggestionAddresses.get(position);
            latitude = Double.toString(newAddress.getLatitude());
            longitude = Double.toString(newAddress.getLongitude());
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Created during onCreate without a Looper, so messages are handled on the main thread. The
     * geocoder lookup goes over the network, so it runs on its own thread and hands the result
     * back to the main thread.
     */
    private class MyMessageHandler extends Handler {

        /**
         * Passed to each new Geocoder.
         */
        private Context context;

        public MyMessageHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the text-changed message does any work; any other value is ignored.
            switch (msg.what) {
                case MESSAGE_TEXT_CHANGED:
                    final String text = (String) msg.obj;
                    final Geocoder coder = new Geocoder(context);

                    new Thread(() -> {
                        try {
                            // Blocking lookup that returns at most 10 matches, which is why it
                            // runs off the main thread.
                            final List<Address> found = coder.getFromLocationName(text,
                                    10);
                            // The list and the adapter are only touched on the UI thread.
                            runOnUiThread(() -> {
                                autoCompleteSuggestionAddresses = found;
                                notifyResult(autoCompleteSuggestionAddresses);
                            });
                        } catch (IOException e) {
                            // On failure, the suggestions already shown remain unchanged.
                            Log.e(e.getMessage(), "Failed to get autocomplete suggestions", e);
                        }
                    }).start();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the dropdown with the first address line of each result.
     */
    private void notifyResult(List<Address> results) {
        // Clears the coordinates first, so an empty result leaves them null and the request omits
        // them.
        longitude = null;
        latitude = null;

        // update the adapter
        autoCompleteAdapter.clear();

        for (Address address : results) {
            autoCompleteAdapter.add(address.getAddressLine(0).toString());
            // Each iteration overwrites the pair, so for results A, B and C the coordinates end up
            // as C's until the user picks one.
            latitude = String.valueOf(address.getLatitude());
            longitude = String.valueOf(address.getLongitude());

        }

        // Single refresh once all rows are added.
        autoCompleteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // With no suggestion selected, the coordinates are cleared so no stale location is sent.
        longitude = null;
        latitude = null;
    }

    /**
     * Click callback from CountryCodeAdapter: closes the picker and shows the chosen code, which
     * is later sent as both stdCode and ISD code.
     */
    @Override
    public void onItemClick(int position, String item) {
        if (alertDialog != null)
            alertDialog.dismiss();
        mBinding.countryCode.setText(""+item);
    }


    /**
     * Shows a progress dialog and fills mArrayList from the decrypted response, then refreshes an
     * open picker.
     */
    public void getIsdCodes() {
        showHideProgressDialog(true);
        commonViewModel.getIsdCodes().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    IsdCodeResponse codeList = new IsdCodeResponse();
                    // Decrypts the encrypted string into the response type; the instance created
                    // on the line above is replaced here.
                    codeList = Utils.getDecryptedObject(mThis, s, IsdCodeResponse.class);
                    mArrayList = new ArrayList<>();
                    mArrayList.addAll(codeList.getResult().getDataList());
                    // A picker opened before the codes arrived shows them now.
                    if (branchRv != null) {
                        setUserAdapter();
                    }
                    // The dialog is hidden only inside the non-null branch.
                    showHideProgressDialog(false);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop result is handled.
        if (resultCode == RESULT_OK &&
                requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (result != null && resultCode == RESULT_OK) {
                    // A crop is only accepted while the network is connected.
                    if (NetworkHandler.isConnected(mBinding.getRoot())) {
                        IsUpdate = true;
                        onCropSuccess(result.getUri());
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stores the URI for upload at submit time and previews it.
     */
    private void onCropSuccess(Uri imageUri) {
        this.imageUri = imageUri;
        Bitmap bitmap = null;
        try {
            // If the read fails, bitmap stays null and setImageBitmap(null) clears the preview.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBinding.profilePic.setImageBitmap(bitmap);
        // Revalidates so the submit button state is refreshed after the picture changes.
        isAllFieldsValid();
    }


    private void uploadFile(String path) {
        // Null or empty paths are skipped, leaving mImagePath unchanged.
        if (path != null && !path.isEmpty()) {
            IsUpdate = true;
            mImagePath = getAwsHelper().uploadImageToS3(path);
            // An empty returned path is treated as an upload error and reported with a toast.
            if (mImagePath.equals("")) {
                DialogUtil.showToast(this, getString(R.string.msg_error_uploading_image));
            }
        }
    }

    /**
     * Created lazily and reused, with this activity as the callback, so the upload results below
     * arrive here.
     */
    public AwsHelper getAwsHelper() {
        if (mAwsHelper == null) {
            mAwsHelper = new AwsHelper(mThis, this);
        }
        return mAwsHelper;
    }


    @Override
    public void onFileUploaded(String fileUrl, int code) {
        // The final URL replaces the path stored by uploadFile.
        IsUpdate = false;
        mBinding.profilePic.setVisibility(View.VISIBLE);
        mImagePath = fileUrl;

        Lg.e("FileUploaded", fileUrl);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal, int percentage, int transferId) {
        Lg.e("Progress changed", String.valueOf(percentage));
    }

    @Override
    public void onError(Exception e, String message, int code) {
        Lg.e("On ERROR", message);
        // mImagePath keeps whatever uploadFile set.
        IsUpdate = false;
    }

    @Override
    public void onUploadedFileDeleted(boolean isDeleted) {
        Lg.e("FileDeleted", String.valueOf(isDeleted));
    }

    public void sendOtp(){
       // Network is checked again because the retry dialog calls this method directly.
       if(Utils.getNetworkState(mThis)){
           showHideProgressDialog(true);
           EncryptedRequestModel req = new EncryptedRequestModel();
           // The request object is AES-encrypted into a string and wrapped in the model.
           req.setValue(Utils.getAESEncryptedString(mThis, getOtpRequest()));


           // The request is set before observing so the call uses the current field values.
           otpViewModel.setOtpReq(req);
           // An observer is added only while doSendOtp() has none, and each response removes
           // doSendOtp() observers, so retries do not stack callbacks.
           if (!otpViewModel.doSendOtp().hasActiveObservers()) {
               otpViewModel.send_otp().observe(this, response -> {
                   if (response != null) {
                       Lg.d("Otp Response",response);
                       OtpRespose otpResponse = new OtpRespose();
                       otpResponse = Utils.getDecryptedObject(mThis, response, OtpRespose.class);
                       System.out.println("response "+Utils.getDecryptedObject(mThis, response, OtpRespose.class));
                       showHideProgressDialog(false);

                       // A false success flag shows the server message and keeps the user on this
                       // screen.
                       if (!otpResponse.getSuccess()) {
                           Utils.showToast(mThis, otpResponse.getMessage());
                       } else {
                           Utils.showToast(mThis, otpResponse.getMessage());

                           // Only a successful OTP send moves on, to the screen that reads the
                           // saved registration JSON.
                           OtpActivity.startActivity(mThis);
                       }

                   }else {
                       showHideProgressDialog(false);
                       // A null response offers a retry that runs the whole send again.
                       DialogUtil.showAlertDialog(mThis, "Can't send otp, try again", "Try again", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialogInterface, int i) {
                               sendOtp();
                           }
                       },true);

                   }
                       otpViewModel.doSendOtp().removeObservers(this);
                       otpViewModel.send_otp();
                   });
               }

       }else {
           Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
       }


    }

    private CommonRequestBean getOtpRequest() {
        CommonRequestBean sendotp = new CommonRequestBean();
        // The ISD code is the text currently shown in the country-code field.
        sendotp.setIsdCode(mBinding.countryCode.getText().toString());
        sendotp.setMobileNo(mBinding.edPhone.getText().toString());
        sendotp.setEmailId(mBinding.edEmail.getText().toString());
        sendotp.setDeviceUniqueId(SessionManager.get().getDeviceId());
        return sendotp;
    }

    private void showBranchListPopUp() {
        // Codes that did not load at start (no network then) are fetched when the picker opens.
        if (mArrayList == null && NetworkHandler.isConnected(mBinding.getRoot())) {
            getIsdCodes();
        }

        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.country_code_selector, null);

            // Full screen dialog with the country code list
            AlertDialog.Builder builder = new AlertDialog.Builder(mThis, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            builder.setView(layout);
            // Kept in a field so onItemClick can dismiss it after a code is picked.
            alertDialog = builder.create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Touches outside do not close it; the close icon or a picked code does.
            alertDialog.setCanceledOnTouchOutside(false);
            // Saved so getIsdCodes can rebuild the list if the codes arrive after the picker
            // opens.
            branchRv = layout.findViewById(R.id.branch_rv);
            ImageView ivSearchIcon = layout.findViewById(R.id.search_icon);
            ImageView ivBack = layout.findViewById(R.id.ic_cross);

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Closing resets the search text and the page, so the next opening starts from
                    // page 1.
                    mSearchText = "";
                    mPage = 1;
                    alertDialog.dismiss();
                }
            });

            ivSearchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }
            });


            // Built from the current list, which may still be null if no response has arrived.
            setUserAdapter();
            new AdvanceLoadMoreHelper(branchRv, new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // More is loaded only when isScroll is set and mPage is not 0; the page goes
                    // up by one and isScroll is cleared so one scroll triggers one request.
                    if (isScroll && mPage != 0){
                        mPage = mPage+1;
                        isScroll = false;
                        if (NetworkHandler.isConnected(layout))
                    getIsdCodes();
                    }
                }
            });

            alertDialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Each call creates a new layout manager and a new adapter over mArrayList.
     */
    private void setUserAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is off, so the list scrolls on its own inside the dialog.
        ViewCompat.setNestedScrollingEnabled(branchRv, false);
        branchRv.setLayoutManager(layoutManager);
        // Uses mArrayList exactly as getIsdCodes left it; the field is null until the first
        // response arrives, which calls this again.
        CountryCodeAdapter branchAdapter = new CountryCodeAdapter(mThis, this.mArrayList, RegisterActivity.this);
        branchRv.setAdapter(branchAdapter);


    }

}
