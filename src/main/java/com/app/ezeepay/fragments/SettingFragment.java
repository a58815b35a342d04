/*
 * Settings screen for push notifications, app language, password change and logout. initializeUi
 * loads the preference store first and binds the views. It then sets the switch from the stored
 * flag before any listener is attached, registers the click, switch and spinner listeners, and
 * shows the saved language name. A language choice is stored as an int preference (1 English, 2
 * French); the locale is then applied and the task restarts at HomeActivity. Toggling the switch
 * calls a server API, and the stored flag changes only after confirmed success. Logout runs
 * through a confirmation dialog, the logout API and a preference clear, then restarts at
 * LoginSignUpActivity.
 */
package com.app.ezeepay.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.ChangePasswordActivity;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.LoginSignUpActivity;
import com.app.ezeepay.adapters.SelectLanguageAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.custom_ui.IspBundleSpinner;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.model.LogOutModel;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.LocaleHelper;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private View mParent;
    /**
     * Mirrors the stored prefNotification flag; restoreNotificationSwitch sets it back when a
     * change is not confirmed.
     */
    SwitchCompat mSwitchButton;
    /**
     * Obtained in initSharedPreference, which initializeUi runs first because
     * setUpNotificationSwitchButton reads it.
     */
    PrefrenceUtil mPreference;
    private IspBundleSpinner spinnerLang;
    private TextView langNameTxt;

    private boolean isSetLang;

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    public void initializeUi() {
        initSharedPreference();
        setUpFindViewById();
        setUpNotificationSwitchButton();
        setUpOnClickListener();
        setLanguageSelector();
        setLanguage();
    }

    /**
     * Maps the stored applanguage value to a label: 1 shows English, 2 shows French, and 0 (the
     * default when never set) or any other value shows the select-language prompt.
     */
    private void setLanguage() {
        int lang = PrefrenceUtil.getInstance(requireActivity()).getInt("applanguage", 0);
        if (lang == 1) {
            langNameTxt.setText(getString(R.string.english));
        } else if (lang == 2) {
            langNameTxt.setText(getString(R.string.french));
        } else {
            langNameTxt.setText(getString(R.string.select_language));
        }
    }

    /**
     * Spinner entries are the prompt first, then English and French; selection is handled by the
     * listener from getItemClickListener.
     */
    private void setLanguageSelector() {
        ArrayList<String> listOfLang = new ArrayList<>(Arrays.asList(getString(R.string.select_language),
                getString(R.string.english), getString(R.string.french)));
        SelectLanguageAdapter languageAdapter =
                new SelectLanguageAdapter(requireActivity(), listOfLang);
        spinnerLang.setAdapter(languageAdapter);
    }

    /**
     * Picks the language from the selected row's tag, not its position. A tag equal to the English
     * or French label switches language; any other tag, including an empty one, does nothing.
     */
    private AdapterView.OnItemSelectedListener getItemClickListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String filter_name = String.valueOf(view.getTag());
                if (!filter_name.isEmpty()) {

                    if (filter_name.equals(getString(R.string.english))) {
                            setAppEngLanguage();
                    } else if (filter_name.equals(getString(R.string.french))) {
                            setAppFrLanguage();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    /**
     * Runs before setUpOnClickListener attaches the change listener, so setting the initial state
     * does not trigger a server call.
     */
    private void setUpNotificationSwitchButton() {
        mSwitchButton.setChecked(mPreference.getBoolean("prefNotification", false));
    }

    private void setUpOnClickListener() {
        if (getView() != null) {
            getView().findViewById(R.id.setting_change_password).setOnClickListener(this);
            getView().findViewById(R.id.setting_logout_tv).setOnClickListener(this);
            // Tapping anywhere on the language row opens the spinner through onClick.
            getView().findViewById(R.id.language_parent).setOnClickListener(this);
            mSwitchButton.setOnCheckedChangeListener(this);
            spinnerLang.setOnItemSelectedListener(getItemClickListener());
        }
    }

    /**
     * Stores 2 and applies the French locale, then restarts at HomeActivity so the screens are
     * rebuilt in the new language.
     */
    private void setAppFrLanguage() {
        PrefrenceUtil.getInstance(getContext()).writeInt("applanguage", 2);
        LocaleHelper.setLocale(requireContext(), "fr");
        sendToHomeScreen();
    }

    /**
     * Stores 1 and applies the English locale, then restarts the same way as the French path.
     */
    private void setAppEngLanguage() {
        PrefrenceUtil.getInstance(getContext()).writeInt("applanguage", 1);
        LocaleHelper.setLocale(requireContext(), "en");
        sendToHomeScreen();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every existing activity, so no screen keeps the
     * old locale.
     */
    private void sendToHomeScreen() {
        Intent intent = new Intent(requireContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            mParent = getView().findViewById(R.id.parent_setting);
            mSwitchButton = getView().findViewById(R.id.setting_push_switchButton);
            spinnerLang = getView().findViewById(R.id.spinner_select_language);
            langNameTxt = getView().findViewById(R.id.language_name);
        }
    }

    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_change_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.setting_logout_tv:
                openLogoutDialog();
                break;
            case R.id.language_parent:
                spinnerLang.performClick();
                break;
        }
    }

    /**
     * Only the OK button calls the logout API; cancel does nothing.
     */
    private void openLogoutDialog() {
        DialogUtil.showAlertDialogWithCallbackAndText(getActivity(), getActivity().getString(R
                        .string.alert_msg_logout),
                new OkCancelCallback() {
                    @Override
                    public void onOkClicked() {

                        callLogoutApi();

                    }

                    @Override
                    public void onCancelClicked() {

                    }
                }, getString(R.string.label_logout), getString(R.string.cancel));
    }

    /**
     * Any change to the switch, whether from the user or from code, triggers the API while this
     * listener is attached; the new state is not sent, because the call takes no argument.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isActive) {
        callNotificationChange();
    }

    /**
     * When offline, only a snackbar appears. When online, the response goes to
     * handleLogOutResponse, and an exception there shows the generic error message.
     */
    private void callLogoutApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());
            showHideProgressDialog(true);
            RestClient.getApis(true).logOutApi().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleLogOutResponse(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getActivity(), mParent,
                                getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        showHideProgressDialog(false);
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    t.printStackTrace();
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }

    }

    /**
     * Status 200 with the success flag completes logout, and 401 opens the multi-login dialog; any
     * other decrypted outcome shows the server message. A successful response with a null body
     * shows nothing.
     */
    private void handleLogOutResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final LogOutModel successResponse = Utility.getDecryptedObject(getActivity(), response.body(),
                        LogOutModel.class);
                if (successResponse.getStatus() == 200) {
                    if (successResponse.isIsSuccess()) {
                        handleLogOutSuccessResponse();
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, successResponse.getMessage());
                    }
                } else if (successResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), successResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, successResponse.getMessage());
                }
            }
        } else {

            ErrorUtils.handleErrorBodyResponse(getActivity(),
                    getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Calls clearAllPref, then starts LoginSignUpActivity with the task cleared so that no earlier
     * screen stays on the back stack.
     */
    private void handleLogOutSuccessResponse() {
        mPreference.clearAllPref();
        Intent intent = new Intent(getActivity(), LoginSignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * When offline, or when the request fails in transport, the switch is set back to the stored
     * flag. An HTTP error response goes to the shared error handler and leaves the switch as it
     * is.
     */
    private void callNotificationChange() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());
            showHideProgressDialog(true);
            RestClient.getApis(true).changenotifiactionApi().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        if (response.isSuccessful()) {

                            // The stored flag still holds the last confirmed state; the handler
                            // writes its inverse on success.
                            boolean currentStatus = mPreference.getBoolean("prefNotification", false);
                            handleChangeNotificationResponse(response, currentStatus);


                        } else {
                            ErrorUtils.handleErrorBodyResponse(getActivity(),
                                    getString(R.string.msg_something_went_wrong),
                                    mParent);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    t.printStackTrace();
                    restoreNotificationSwitch(mPreference.getBoolean("prefNotification", false));

                }
            });
        } else {
            restoreNotificationSwitch(mPreference.getBoolean("prefNotification", false));
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }

    }

    /**
     * Example: the stored flag is false and the user turns the switch on; a 200 with success
     * writes true and shows the server message. Any other status, a false success flag or a null
     * body puts the switch back to false.
     */
    private void handleChangeNotificationResponse(Response<String> response, boolean notificationStatus) {
        if (response.body() != null) {
            GeneralResponse successResponse = Utility.getDecryptedObject(getActivity(), response.body(),
                    GeneralResponse.class);
            if (successResponse.getStatus() == 200) {
                if (successResponse.isSuccess()) {
                    mPreference.writeBoolean("prefNotification", !notificationStatus);
                    Utility.showSnackbarMessage(getActivity(), mParent, successResponse.getMessage());
                } else {
                    restoreNotificationSwitch(notificationStatus);
                    Utility.showSnackbarMessage(getActivity(), mParent, successResponse.getMessage());
                }
            } else if (successResponse.getStatus() == 401) {
                restoreNotificationSwitch(notificationStatus);
                Utility.showMultiLoginLogoutDialog(getActivity(), successResponse.getMessage());
            } else {
                restoreNotificationSwitch(notificationStatus);
                Utility.showSnackbarMessage(getActivity(), mParent, successResponse.getMessage());
            }
        } else {
            restoreNotificationSwitch(notificationStatus);
            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * Detaching the listener while setting the state keeps the revert from firing onCheckedChanged
     * and sending another toggle request.
     */
    private void restoreNotificationSwitch(boolean checked) {
        mSwitchButton.setOnCheckedChangeListener(null);
        mSwitchButton.setChecked(checked);
        mSwitchButton.setOnCheckedChangeListener(this);
    }
}
