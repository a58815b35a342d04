/*
 * Shows the user's loan requests as a paged list. Pages of 10 are requested through an encrypted
 * request to AppliedLoanRequestViewModel, and one observer handles each reply. mPage, isScroll and
 * responseDataList are shared by the load-more listener, the swipe refresh and that observer. Page
 * 1 replaces the list and later pages append to it. The adapter is created once and reused,
 * holding the same list instance.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.databinding.ActivityMyRequestsBinding;
import com.lanlelix.retrofit.viewmodels.AppliedLoanRequestViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.adapter.MyRequestAdapter;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.OnLoadMoreListener;
import com.lanlelix.ui.model.AppliedLoanRequestModel;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.RequestedLoanListResponse;
import com.lanlelix.utils.AdvanceLoadMoreHelper;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;

public class MyRequests extends BaseActivity {

    ActivityMyRequestsBinding mBinding;
    AppliedLoanRequestViewModel appliedLoanRequestViewModel;
    /**
     * A 1-based page number. Refresh and the initial load reset it to 1, and load-more increments
     * it.
     */
    int mPage = 1;
    /**
     * True only when the server reports more items than the pages loaded so far. It is cleared
     * before each load-more request, so one scroll triggers at most one page fetch.
     */
    private boolean isScroll = false;
    /**
     * The adapter keeps this same list, so the clear and addAll in the observer followed by
     * notifyDataSetChanged update the display.
     */
    List<RequestedLoanListResponse.Result.DataList> responseDataList;
    MyRequestAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_my_requests);
        appliedLoanRequestViewModel = ViewModelProviders.of(this).get(AppliedLoanRequestViewModel.class);
        setMenuEnabled(true);
        initUi();

    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.menu_requests));
        responseDataList = new ArrayList<>();
        mPage = 1;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mThis);
        // Nested scrolling is turned off for the RecyclerView.
        ViewCompat.setNestedScrollingEnabled(mBinding.rvRequest, false);
        mBinding.rvRequest.setLayoutManager(mLayoutManager);
        // Example with a total count of 25: page 1 gives 25 > 10, so scrolling loads page 2; 25 >
        // 20, so scrolling loads page 3; then 25 > 30 is false and load-more stops.
        AdvanceLoadMoreHelper advanceLoadMoreHelper = new AdvanceLoadMoreHelper(mBinding.rvRequest, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isScroll && mPage != 0) {
                    mPage++;
                    isScroll = false;
                    getAppliedLoanList();
                }
            }
        });
        if (mBinding != null) {
            mPage = 1;
            // The progress dialog is shown only when the session's loader flag is false.
            // getAppliedLoanList repeats the same check.
            final boolean loader = SessionManager.get().isLoaderMove();

            if (!loader) {
                showHideProgressDialog(true);
            }
            getAppliedLoanList();
        }
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so that the observer clears the list before adding
                // rows. Without a connection it only stops the spinner.
                if (NetworkHandler.isConnected(mBinding.getRoot())) {
                    mPage = 1;
                    mBinding.swipeRefresh.setRefreshing(false);
                    getAppliedLoanList();
                } else {
                    mBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getNotificationCount();
    }
    public void getAppliedLoanList() {
        if (!SessionManager.get().isLoaderMove()) {
            showHideProgressDialog(true);
        }
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        Gson gson = new Gson();
        // This JSON is built only to be printed. Encryption below serialises a second request
        // object built by another call.
        String json = (gson.toJson(getAppliedLoanRequest()));
        System.out.println("adfafdf " + json);
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, (getAppliedLoanRequest())));
        appliedLoanRequestViewModel.getAppliedLoanRequest(encryptedRequestModel);
        // A new observer is attached only when none is active; after a normal reply the observer
        // removes itself at the end.
        if (!appliedLoanRequestViewModel.doGetAppliedLoanRequestList().hasActiveObservers()) {
            appliedLoanRequestViewModel.doGetAppliedLoanRequestList().observe(this, response -> {
                if (response != null) {
                    System.out.println("responsesdkf=====  " + response);

                    // On a connection failure the list is hidden and the no-internet state shown.
                    // The early return skips the observer removal, so the observer stays attached
                    // for the next call.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.swipeRefresh.setRefreshing(false);
                        mBinding.rvRequest.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                        return;
                    }
                    // Any response text containing UNAUTHORIZED, or a bare "401" status, logs the
                    // user out.
                    if (isUnauthorized(response)) {
                        // 401 Unauthorized
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                    } else {
                        showHideProgressDialog(false);
                        mBinding.swipeRefresh.setRefreshing(false);
                        setNoInternetStateVisible(mBinding.emptyState.parent, false);
                        mBinding.rvRequest.setVisibility(View.VISIBLE);
                        RequestedLoanListResponse loanRequestResponse = new RequestedLoanListResponse();
                        // The placeholder object above is replaced by the decrypted reply.
                        loanRequestResponse = Utils.getDecryptedObject(mThis, response, RequestedLoanListResponse.class);
                        // Rows are added only on success with a positive total; otherwise the "no
                        // requests" empty state is shown instead.
                        if (loanRequestResponse.getSuccess() && loanRequestResponse.getResult().getTotalCount() > 0) {
                            if (mPage == 1) {
                                responseDataList.clear();
                            }
                            // With a page size of 10, a total above mPage * 10 means a later page
                            // exists, so scrolling may request more.
                            if (loanRequestResponse.getResult().getTotalCount() > mPage * 10) {
                                isScroll = true;
                            } else {
                                isScroll = false;
                            }
                            responseDataList.addAll(loanRequestResponse.getResult().getDataList());
                            setUpRequestsAdapter();
                        } else {
                            showHideProgressDialog(false);
                            mBinding.swipeRefresh.setRefreshing(false);
                            Utils.showEmptyState(mBinding.rvRequest, mBinding.emptyState, getResources().getString(R.string.noRequestsFoundTitle),
                                    getResources().getString(R.string.noRequestsFoundDiscription),
                                    getResources().getDrawable(R.drawable.ic_no_requests_found));
                        }
                    }
                } else {
                    // A null response shows the error state over the list together with a toast.
                    Utils.showErrorState(mThis, mBinding.rvRequest, mBinding.emptyState);
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                appliedLoanRequestViewModel.doGetAppliedLoanRequestList().removeObservers(this);
                appliedLoanRequestViewModel.getAppliedLoanRequestList();
            });
        }
    }
    /**
     * The page size of 10 here must agree with the page size of 10 used to enable load-more.
     */
    public AppliedLoanRequestModel getAppliedLoanRequest() {
        // Search text and status id are fixed on every call; only the page number changes between
        // requests.
        AppliedLoanRequestModel appliedRequestModel = new AppliedLoanRequestModel();
        appliedRequestModel.setPageNumber(mPage);
        appliedRequestModel.setSearchText("");
        appliedRequestModel.setStatusId(0);
        appliedRequestModel.setPageSize(10);
        appliedRequestModel.setUserGuid(SessionManager.get().getGuid());
        return appliedRequestModel;
    }

    private void setUpRequestsAdapter() {
        // The adapter is created on the first reply that has data; after that, new rows only
        // trigger a refresh of the existing adapter.
        if (mAdapter == null) {
            mAdapter = new MyRequestAdapter(mThis, responseDataList);
            mBinding.rvRequest.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyRequests.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Try again reloads whatever page mPage currently holds.
        if (view.getId() == R.id.btnTryAgain) {
            getAppliedLoanList();
        }
    }
}
