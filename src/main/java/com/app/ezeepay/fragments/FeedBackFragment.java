/*
 * Loads feedback categories from the server into a spinner and submits a typed message under the
 * chosen category. Setup binds the views, wires the listeners, then requests the category list. A
 * decrypted reply with status 200 and a success flag fills mFeedBackTypeModelArrayList, attaches
 * an adapter and makes the message field and submit button visible. Submitting validates the
 * input, builds an AES-encrypted request from the spinner position and the message, and posts it.
 * Both replies are decrypted and routed by status: 200 is handled as a result, 401 opens the
 * multi-login dialog, and anything else shows the server message.
 */
package com.app.ezeepay.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.FeedbackAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.FeedBackTypeModel;
import com.app.ezeepay.model.FeedbackRequestModel;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mParent;
    private Spinner mSpinner;
    private EditText mFeedBackMessageEt;
    private Button mSubmit;
    /**
     * Stays null until the first successful category load, and onRefresh treats null as "not
     * loaded yet". Spinner positions map one-to-one onto indices of this list, which the save
     * request relies on.
     */
    ArrayList<FeedBackTypeModel> mFeedBackTypeModelArrayList;

    @Override
    public void initializeUi() {
        // The views must be bound first because the listener and colour setup dereference them. If
        // getView() is null, the fields stay null and the later calls would fail.
        setUpFindViewById();
        setUpOnClickListener();
        initSwipeRefreshLayout();
        callFeedbackTypeApi();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorAccent));
    }

    private void setUpOnClickListener() {
        mSubmit.setOnClickListener(this);
        mParent.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            mSwipeRefreshLayout = getView().findViewById(R.id.feedback_swipeRefresh);
            mParent = getView().findViewById(R.id.activity_feed_back_screen);
            mSpinner = getView().findViewById(R.id.feedback_spinner);
            mFeedBackMessageEt = getView().findViewById(R.id.feedback_request_description_et);
            mSubmit = getView().findViewById(R.id.feedback_submit);
        }
    }


    @Override
    public void onRefresh() {
        // Refetches only while no categories exist, so a pull after a successful load does not
        // append a second copy of every entry.
        if (mFeedBackTypeModelArrayList == null) {
            callFeedbackTypeApi();
        }
        // The swipe indicator is stopped at once; the progress dialog shown by callFeedbackTypeApi
        // covers the request instead.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_screen;
    }

    private void callFeedbackTypeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            Call<String> call = RestClient.getApis(true).feedbackapi();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The dialog is dismissed before parsing so it closes even when handling
                        // throws; the catch then shows the generic error.
                        showHideProgressDialog(false);
                        handleFeedBackTypeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                        // getActivity() is null if the fragment was detached before the reply
                        // arrived, so no snackbar is attempted then.
                        if (getActivity() != null) {
                            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry action refetches only when mParent is the same object as the
                    // fragment's current root view.
                    if (mParent == getView()) {
                        callFeedbackTypeApi();
                    }
                }
            });
        }
    }

    private void handleFeedBackTypeResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The body is an encrypted string, decrypted here into the response model before
                // its status is checked.
                FeedbackRequestModel model = Utility.getDecryptedObject(getActivity(), response.body(), FeedbackRequestModel.class);
                if (model.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), model.getMessage());
                } else if (model.getStatus() == 200) {
                    handleFeedBackTypeSuccessResponse(model);
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, model.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void handleFeedBackTypeSuccessResponse(FeedbackRequestModel model) {
        if (model.isIsSuccess()) {
            // The list is created lazily and new entries are appended, never replacing earlier
            // ones.
            if (mFeedBackTypeModelArrayList == null) {
                mFeedBackTypeModelArrayList = new ArrayList<>();
            }
            // An empty result shows the server message and leaves the spinner, message field and
            // button as they were.
            if (model.getResult().size() > 0) {
                for (int i = 0; i < model.getResult().size(); i++) {
                    // Each entry copies only the type name and id from the server result.
                    FeedBackTypeModel model1 = new FeedBackTypeModel();
                    model1.setTypeName(model.getResult().get(i).getTypeName());
                    model1.setFeedbackTypeId(model.getResult().get(i).getFeedbackTypeId());
                    mFeedBackTypeModelArrayList.add(model1);
                }
                FeedbackAdapter mAdapter = new FeedbackAdapter(getActivity(), mFeedBackTypeModelArrayList);
                mSpinner.setAdapter(mAdapter);
                mSubmit.setVisibility(View.VISIBLE);
                mFeedBackMessageEt.setVisibility(View.VISIBLE);
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, model.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, model.getMessage());
        }
    }

    private void callSaveApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());
            showHideProgressDialog(true);
            // The request body is built synchronously from the current spinner and text values
            // before the call is queued.
            Call<String> call = RestClient.getApis(true).saveFeedBACK(getSaveFeedBackRequest());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleSaveFeedbackResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    private void handleSaveFeedbackResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GeneralResponse model = Utility.getDecryptedObject(getActivity(), response.body(), GeneralResponse.class);
                if (model.getStatus() == 200) {
                    // With status 200 but no success flag, the message is still shown but the
                    // user's input is kept.
                    if (model.isSuccess()) {
                        mFeedBackMessageEt.setText("");
                        // After a successful save, the message is cleared and the spinner goes
                        // back to the first category.
                        mSpinner.setSelection(0);
                    }
                    Utility.showSnackbarMessage(getActivity(), mParent, model.getMessage());
                } else if (model.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), model.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, model.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private EncryptedRequestBean getSaveFeedBackRequest() {
        FeedBackTypeModel model = new FeedBackTypeModel();
        // The feedback message text travels in the type-name field of the request model.
        model.setTypeName(mFeedBackMessageEt.getText().toString());
        // The id comes from the list entry at the spinner position; for example, position 2
        // selects the third loaded category's id.
        model.setFeedbackTypeId(mFeedBackTypeModelArrayList.get(mSpinner.getSelectedItemPosition()).getFeedbackTypeId());
        EncryptedRequestBean bean = new EncryptedRequestBean();
        // The whole model is encrypted into a single request string carried by the bean.
        bean.setRequest(Utility.getAESEncryptedString(getActivity(), model));
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_submit:
                if (isAllFieldsValid()) {
                    callSaveApi();
                }
                break;
            // Tapping the background layout hides the soft keyboard.
            case R.id.activity_feed_back_screen:
                Utility.hideSoftKeyBoard(requireActivity());
                break;
        }
    }

    private boolean isAllFieldsValid() {
        // The list is empty when a successful reply carried no categories, so there is nothing to
        // file feedback under.
        if (mFeedBackTypeModelArrayList.size() <= 0) {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            return false;
        } else if (mFeedBackMessageEt.getText().toString().isEmpty()) {
            // This snackbar is anchored to the message field rather than the parent layout.
            Utility.showSnackbarMessage(getActivity(), mFeedBackMessageEt, getActivity().getResources().getString(R.string.err_feedbackMessage));
            return false;
        } else {
            return true;
        }
    }
}
