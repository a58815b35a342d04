/*
 * Loads the FAQ list from the API when the view is created and shows it as an expandable list,
 * with question texts as groups and detail lines as children. The encrypted response is decrypted
 * into FaqModel and checked for status and success. It is then flattened into mHeaderList and
 * mListDataChild, which FaqAdapter reads. Offline, a snackbar offers a retry that calls the API
 * again.
 */
package com.app.ezeepay.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.FaqAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.model.FaqModel;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragment extends BaseFragment {
    private View mParent;
    private ExpandableListView mExpandableListView;
    /**
     * Maps each question text to its detail lines; questions with identical text share one key, so
     * the later question's details replace the earlier ones.
     */
    private HashMap<String, List<String>> mListDataChild;
    /**
     * Question texts in server order, one group per entry.
     */
    private ArrayList<String> mHeaderList;

    @Override
    public int getLayoutId() {
        return R.layout.faq_layout;
    }

    @Override
    public void initializeUi() {
        setUpFindViewById();
        // The call needs mParent and mExpandableListView from the lookup above, because the
        // callbacks anchor snackbars on mParent and fill the list view.
        callFAQAPI();
        setUpOnClickListener();
    }

    private void setUpFindViewById() {
        if (getView() != null) {
        mParent = getView().findViewById(R.id.faq_parent);
        mExpandableListView = getView().findViewById(R.id.faq_parent_expandable);
        }
    }

    private void callFAQAPI() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            RestClient.getApis(true).faqapi().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Any exception thrown while handling the response lands in the catch
                        // below, which hides the dialog again and shows a generic snackbar.
                        showHideProgressDialog(false);
                        handleFaqResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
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
            Utility.showSnackBarWithActionButton(getActivity(), mParent,
                    getActivity().getResources().getString(R.string.alert_no_internet),
                    getActivity().getResources().getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry runs only while mParent is the same object getView()
                            // returns, so a tap after the fragment's view is gone does nothing.
                            if (mParent == getView()) {
                                callFAQAPI();
                            }
                        }

                    });
        }
    }

    private void handleFaqResponse(Response<String> response) {
        // A response that arrives after the fragment has detached is ignored.
        if (getActivity() != null) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    FaqModel mFaqModel = Utility.getDecryptedObject(getActivity(), response.body(), FaqModel.class);
                    // Status 200 with success shows the data, 200 without success shows the server
                    // message, 401 opens the logout dialog, and any other status shows nothing.
                    if (mFaqModel.getStatus() == 200) {
                        if (mFaqModel.isIsSuccess()) {
                            setFaqDataOnUi(mFaqModel);
                        } else {
                            Utility.showSnackbarMessage(getActivity(), mParent, mFaqModel.getMessage());
                        }
                    } else if (mFaqModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(getActivity(), mFaqModel.getMessage());
                    }
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                }
            } else {
                ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
            }
        }
    }

    private void setFaqDataOnUi(FaqModel mFaqModel) {
        // An empty result leaves the list as it was; the collections are created on first use and
        // reused afterwards.
        if (mFaqModel.getResult().size() > 0) {
            if (mHeaderList == null)
                mHeaderList = new ArrayList<>();
            if (mListDataChild == null)
                mListDataChild = new HashMap<>();

            setFaqDataIntoList(mFaqModel);
            setExpandableAdapter();
        }
    }

    private void setExpandableAdapter() {
        // Each call builds a new adapter over the same two collections.
        FaqAdapter mFaqAdapter = new FaqAdapter(getActivity(), mHeaderList, mListDataChild);
        mExpandableListView.setAdapter(mFaqAdapter);
    }

    private void setFaqDataIntoList(FaqModel mFaqModel) {
        // mHeaderList.get(i) returns this question's text only when mHeaderList was empty before
        // the loop started.
        for (int i = 0; i < mFaqModel.getResult().size(); i++) {
            mHeaderList.add(mFaqModel.getResult().get(i).getQuestionText());
            List<String> faqDetailsList = new ArrayList<>();
            for (int j = 0; j < mFaqModel.getResult().get(i).getFaqDetails().size(); j++) {
                faqDetailsList.add(mFaqModel.getResult().get(i).getFaqDetails().get(j).getDetail());
                // The same list object is put on every inner pass, so after the loop the key holds
                // all of the question's details; example: two details mean two puts and a final
                // list holding both. A question with no details runs no inner pass and gets no map
                // entry.
                mListDataChild.put(mHeaderList.get(i), faqDetailsList);
            }

        }
    }

    private void setUpOnClickListener() {

    }

}
