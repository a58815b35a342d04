/*
 * Contact screen: tapping a social icon opens its fixed web link in whatever app handles it, and
 * the call-back button sends one encrypted request-call-back call. All views are found through
 * getActivity().findViewById, so they must exist in the host activity's view hierarchy when
 * initializeUi runs. After a successful call the button is restyled as sent, and iSRequestSent
 * blocks further requests for the life of this fragment instance.
 */
package com.app.ezeepay.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsFragment extends BaseFragment implements View.OnClickListener {
    TextView mRequestSent;
    /**
     * Set only after a successful response with a body; a failed or empty response leaves it
     * false, so the user can tap again.
     */
    Boolean iSRequestSent = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public void initializeUi() {
        setUpFindViewById();
        setUpOnClickListener();
    }

    private void setUpOnClickListener() {
        mRequestSent.setOnClickListener(this);
        // These lookups dereference getActivity() directly; they run from onViewCreated, while the
        // fragment is attached to its activity.
        getActivity().findViewById(R.id.fb_iv).setOnClickListener(this);
        getActivity().findViewById(R.id.twitter_iv).setOnClickListener(this);
        getActivity().findViewById(R.id.insta_iv).setOnClickListener(this);
        getActivity().findViewById(R.id.whatsup_kyc_iv).setOnClickListener(this);
        getActivity().findViewById(R.id.whatsup_iv).setOnClickListener(this);
    }

    private void setUpFindViewById() {
        mRequestSent = getActivity().findViewById(R.id.request_call_back_button);
    }

    @Override
    public void onClick(View v) {
        // Each icon maps to one fixed URI; the call-back button does nothing once iSRequestSent is
        // true.
        switch (v.getId()) {
            case R.id.fb_iv:
                openSocialAccountLink("https://www.facebook.com/sample-wallet-page-0000000000");
                break;
            case R.id.insta_iv:
                openSocialAccountLink("https://www.instagram.com/samplewalletpage/");
                break;
            case R.id.twitter_iv:
                openSocialAccountLink("https://twitter.com/samplewalletpage");
                break;
            case R.id.whatsup_kyc_iv:
                openSocialAccountLink("https://api.whatsapp.com/send?phone=0000000002");
                break;
            case R.id.whatsup_iv:
                openSocialAccountLink("https://api.whatsapp.com/send?phone=0000000001");
                break;

            case R.id.request_call_back_button:
                if (!iSRequestSent) {
                    callRequestCallBackApi();
                }
                break;


        }
    }

    private void callRequestCallBackApi() {
        // Offline, no request is sent and a snackbar anchored on the button reports it.
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            AccVerifyTvReq mAccVerifyTvReq = new AccVerifyTvReq();
            // The user id comes from preferences under prefUserId and falls back to 0 when none is
            // stored; it travels AES-encrypted inside the request body.
            int prefUserId = PrefrenceUtil.getInstance(getActivity()).getInt("prefUserId", 0);
            mAccVerifyTvReq.setWalletUserId(prefUserId);
            EncryptedRequestBean mEncryptedRequestBean = new EncryptedRequestBean();
            mEncryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), mAccVerifyTvReq));
            RestClient.getApis(true).sendRequestCallBack(mEncryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The dialog is hidden before handling; any exception from handling is
                        // only printed, and the user sees no message.
                        showHideProgressDialog(false);
                        handleRequestCallBackResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only hides the dialog; iSRequestSent stays false, so the
                    // button can be tapped again.
                    showHideProgressDialog(false);
                }
            });

        } else
            Utility.showSnackbarMessage(getActivity(), mRequestSent, getResources().getString(R.string.alert_no_internet));
    }

    private void handleRequestCallBackResponse(Response<String> response) {
        // The body is neither decrypted nor inspected here: any non-null body of a successful
        // response counts as success.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                handleCallBackSuccessResponse();
            } else {
                Utility.showSnackbarMessage(getActivity(), mRequestSent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mRequestSent);
        }
    }

    private void handleCallBackSuccessResponse() {
        // The green background and sent text are the only visible sign of the sent state, and
        // iSRequestSent is what actually blocks repeat taps.
        mRequestSent.setText(getString(R.string.request_sent));
        mRequestSent.setBackgroundColor(getActivity().getResources().getColor(R.color.green_color));
        iSRequestSent = true;
        DialogUtil.showAlertDialog(getActivity(), getString(R.string.support_teammsg_sent));
    }


    public void openSocialAccountLink(String link) {
        // Opens the link with ACTION_VIEW; if no installed app can handle the URI, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(intent);
    }

}
