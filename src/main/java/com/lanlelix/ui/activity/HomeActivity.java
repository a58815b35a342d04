/*
 * Shows the signed-in user's loans as a paged list, ten per page, and lets the user start a new
 * loan request or open the dialer. Every load, whether from initUI, onStart, onNewIntent, swipe
 * refresh, load-more or retry, goes through getLoanList, which encrypts a request built from the
 * shared mPage and hands it to the ViewModel. A single LiveData observer applies each response:
 * page 1 replaces loanResponseList, later pages append to it, and isScroll decides whether the
 * next scroll to the end may ask for mPage + 1. The adapter is rebuilt over loanResponseList after
 * each successful non-empty page.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.databinding.ActivityLendingHomeBinding;
import com.lanlelix.retrofit.viewmodels.GetLoanListViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.adapter.MyLoansAdapter;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.OnLoadMoreListener;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetLoanListRequest;
import com.lanlelix.ui.model.GetLoanListResponse;
import com.lanlelix.utils.AdvanceLoadMoreHelper;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity displays list of loan which you have applied for.
 */

public class HomeActivity extends BaseActivity {

    /**
     * Recreated on every successful non-empty response, wrapping the current loanResponseList.
     */
    MyLoansAdapter mAdapter;
    /**
     * Loans loaded so far across pages; cleared when a page-1 response arrives and appended to for
     * later pages.
     */
    List<GetLoanListResponse.Result.DataList> loanResponseList;
    GetLoanListViewModel getLoanListViewModel;
    /**
     * One-based page number sent in the next request; every full reload sets it back to 1 before
     * calling getLoanList.
     */
    int mPage = 1;

    private ActivityLendingHomeBinding mBinding;
    /**
     * Gates load-more. It is true only after a response whose totalCount exceeds the number of
     * loans loaded. It is cleared before each next-page request, so one scroll-to-end sends at most one
     * request until another response arrives.
     */
    private boolean isScroll = false;
    /**
     * Set after the first onStart, whose load is already sent from initUI.
     */
    private boolean mStartedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUI, which reads views from it and starts the first
        // load.
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_lending_home);
        getLoanListViewModel = ViewModelProviders.of(this).get(GetLoanListViewModel.class);
        setBackEnabled(true);
        setNotificationEnabled(true);
        initUI();
    }

    public void initUI() {
        mBinding.toolbar.navTitle.setText(getString(R.string.title_activity_home));

        // The no-loans panel's buttons carry the same view IDs, so onClick handles them exactly
        // like the main buttons.
        mBinding.requestNewLoan.setOnClickListener(this);
        mBinding.apply.setOnClickListener(this);
        mBinding.noLoans.apply.setOnClickListener(this);
        mBinding.noLoans.requestNewLoan.setOnClickListener(this);

        loanResponseList = new ArrayList<>();
        mPage = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mThis);

        ViewCompat.setNestedScrollingEnabled(mBinding.homeRV, false);
        mBinding.homeRV.setLayoutManager(layoutManager);
        // Scroll-to-end handler: it advances mPage and fetches only while isScroll allows it.
        new AdvanceLoadMoreHelper(mBinding.homeRV, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isScroll) {
                    if (!(mPage == 0)) {
                        mPage = mPage + 1;
                        isScroll = false;
                        getLoanList();
                    }
                }
            }
        });


        // First load, for page 1; the progress dialog is skipped at this point when the session's
        // loader flag is set.
        if (mBinding != null) {
            mPage = 1;
            if (!SessionManager.get().isLoaderMove())
                showHideProgressDialog(true);
            getLoanList();
        }

        // Pull-to-refresh reloads from page 1 when a connection exists; offline it only stops the
        // spinner.
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkHandler.isConnected(mBinding.getRoot())) {
                    mPage = 1;
                    mBinding.swipeRefresh.setRefreshing(false);
                    getLoanList();
                } else {
                    mBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Swaps in a fresh list and goes back to page 1, so the refill starts from the first page.
        loanResponseList = new ArrayList<>();
        mPage = 1;
        getLoanList();
        getNotificationCount();
    }


    @Override
    protected void onStart() {
        super.onStart();
        Utils.hideKeyboard(mThis);
        // On later starts it reloads from page 1; the first start relies on the request from initUI.
        // With an empty access token the user goes to Login instead of loading.
        if (!SessionManager.get().getAccessToken().equals("")) {
            if (mStartedOnce) {
                mPage = 1;
                getLoanList();
            }
            mStartedOnce = true;
        } else {
            Login.startActivity(this);
        }
    }

    private void setUpRecycerViewAdapter() {
        mAdapter = new MyLoansAdapter(mThis, loanResponseList);
        mBinding.homeRV.setAdapter(mAdapter);
    }

    /**
     * Built fresh on each call from the session's user GUID and the current mPage, with a fixed
     * page size of 10.
     */
    public GetLoanListRequest getLoanListRequest() {
        GetLoanListRequest getLoanListRequest = new GetLoanListRequest();
        getLoanListRequest.setUserGuid(SessionManager.get().getGuid());
        getLoanListRequest.setPageNumber(mPage);
        getLoanListRequest.setPageSize(10);
        return getLoanListRequest;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.requestNewLoan:
                if (Utils.getNetworkState(mThis)) {
                    RequestNewLoan.startActivity(mThis);
                } else {
                    Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                }
                break;

            case R.id.apply:
                // ACTION_DIAL opens the dialer with the number filled in; the user must still
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:123456789"));
                startActivity(intent);
                break;
            // Retry from the error state reloads the current mPage without resetting it.
            case R.id.btnTryAgain:
                getLoanList();
                break;

        }
    }

    public void getLoanList() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getLoanListRequest()));

        Gson gson = new Gson();
        System.out.println("request   " + gson.toJson(getLoanListRequest()));

        // The request is set on the ViewModel before the observer is attached. An observer is
        // added only when none is active, so repeated calls don't stack observers.
        getLoanListViewModel.setLoanListRequest(encryptedRequestModel);

        if (!getLoanListViewModel.doGetLoanList().hasActiveObservers())
            getLoanListViewModel.doGetLoanList().observe(this, response -> {
                if (response != null) {
                    // A connection failure hides the list and shows the no-internet view, then
                    // returns before the removal at the end, so this observer stays attached for
                    // the next request.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.homeRV.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                        return;
                    }

                    // Matches the UNAUTHORIZED marker, or a bare "401" status, then logs the user out.
                    if (isUnauthorized(response)) {
                        showHideProgressDialog(false);

                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                    } else {
                        GetLoanListResponse loanResponse = new GetLoanListResponse();
                        // Decrypts the response body into the loan-list model.
                        loanResponse = Utils.getDecryptedObject(mThis, response, GetLoanListResponse.class);
                        showHideProgressDialog(false);
                        mBinding.swipeRefresh.setRefreshing(false);
                        if (loanResponse.getSuccess() && loanResponse.getResult().getTotalCount() > 0) {
                            // A first-page response replaces whatever was loaded before; this is
                            // how refresh, onStart and onNewIntent reset the list.
                            if (mPage == 1) {
                                loanResponseList.clear();
                            }

                            // Compares the server total with the number of items loaded once this
                            // page is added.
                            if (loanResponse.getResult().getTotalCount() > loanResponseList.size() + loanResponse.getResult().getDataList().size())
                                isScroll = true;
                            else isScroll = false;

                            // The check above runs before this append, so it adds the page size
                            // itself: with totalCount 25, page 1 gives 0 + 10 < 25 and page 2
                            // gives 10 + 10 < 25, keeping isScroll true; page 3 gives 20 + 5 = 25,
                            // not greater, so load-more stops.
                            loanResponseList.addAll(loanResponse.getResult().getDataList());
                            mBinding.homeRV.setVisibility(View.VISIBLE);
                            setNoInternetStateVisible(mBinding.emptyState.parent, false);
                            mBinding.noLoans.parentNoLoan.setVisibility(View.GONE);
                            // A new adapter is set over the full list rather than notifying the
                            // existing one.
                            setUpRecycerViewAdapter();
                        } else if (loanResponse.getSuccess() && loanResponse.getResult().getTotalCount() == 0) {
                            showHideProgressDialog(false);
                            mBinding.swipeRefresh.setRefreshing(false);
                            mBinding.noLoans.parentNoLoan.setVisibility(View.VISIBLE);
                        } else if (!loanResponse.getSuccess()) {
                            mBinding.noLoans.parentNoLoan.setVisibility(View.GONE);
                            showHideProgressDialog(false);
                            mBinding.swipeRefresh.setRefreshing(false);
                            Utils.showErrorState(mThis, mBinding.homeRV, mBinding.emptyState);
                        }
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                // Detaches this observer so that the next getLoanList call finds no active
                // observer and attaches a fresh one.
                getLoanListViewModel.doGetLoanList().removeObservers(this);
                getLoanListViewModel.get_loan_list();
            });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
