/*
 * Shows the received-payments history as a paged list with pull-to-refresh, and loads more pages
 * as the user scrolls. initializeUi binds the views, wires the refresh listener, installs the
 * layout manager before the scroll listener that reads it, and then requests page 1. Every fetch
 * goes through getTransactionHistory, which checks connectivity. callGetHistoryApi then sends the
 * AES-encrypted page request, and handleReceivedPaymentResponse decrypts the reply and merges the
 * page into mTransactionList. mPagination, previousTotal and loading are shared by the scroll
 * listener, the failure callback and onRefresh, which keeps page numbers in step with the rows
 * that have arrived.
 */
package com.app.ezeepay.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.TransactionHistoryActivity;
import com.app.ezeepay.adapters.TransactionHistoryAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.model.CommonRequestBean;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.TransactionHistoryResponseBean;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivedTransactionsHistoryFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, View.OnClickListener {
    private View mParent;
    private TextView mNoRecordTv;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is given this list by reference, so appends and clears made here show up after
     * notifyDataSetChanged.
     */
    private ArrayList<TransactionHistoryResponseBean.ResultItem.TransactionListBean> mTransactionList = new ArrayList<>();
    private TransactionHistoryAdapter mTransactionHistoryAdapter;
    /**
     * Page number sent in the next request; when it is 1, the response handler replaces the list
     * instead of appending to it.
     */
    private int mPagination = 1;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private int visibleThreshold = 5;// The minimum amount of items to have below your current scroll position before loading more.
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * True while a scroll-triggered page request is outstanding; it blocks further page requests
     * until the item count grows past previousTotal.
     */
    private boolean loading;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_transactions;
    }

    @Override
    public void initializeUi() {
        setUpFindViewById();
        setSwipeRefreshListener();
        setUpRecyclerLayoutManager();
        addOnScrollListener();
        getTransactionHistory();

    }

    /**
     * Requests the next page when the user nears the end. Example: 20 items, 8 on screen and the
     * first visible at position 8 give 20 - 8 = 12 <= 8 + 5 = 13, so page 2 is requested, and
     * nothing more is requested until the count rises above 20.
     */
    private void addOnScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scroll paging only runs when the host is TransactionHistoryActivity; under any
                // other host the list stays at its first page.
                if (getActivity() instanceof TransactionHistoryActivity) {
                    visibleItemCount = recyclerView.getChildCount();
                    // total number of items in the data set
                    totalItemCount = layoutManager.getItemCount();
                    // the position of the first visible item
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // A rise in the item count means the outstanding page has arrived, so the
                    // guard is released and the new total is remembered.
                    if (loading && totalItemCount > previousTotal) {

                        loading = false;
                        previousTotal = totalItemCount;
                    }
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        // End has been reached, load the next page
                        mPagination++;
                        getTransactionHistory();
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * Must run before addOnScrollListener, because that callback reads layoutManager.
     */
    private void setUpRecyclerLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

    }

    private void setSwipeRefreshListener() {
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.color_yellow_feb50f));
        mSwipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Binds the four views from the inflated layout; nothing is bound when getView() is null.
     */
    private void setUpFindViewById() {
        if (getView() != null) {
            mParent = getView().findViewById(R.id.all_transaction_parent);
            mNoRecordTv = getView().findViewById(R.id.all_transaction_no_record_tv);
            mSwipeRefresh = getView().findViewById(R.id.all_transaction_swipe_refresh);
            mRecyclerView = getView().findViewById(R.id.all_transaction_recyclerview);
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Single entry point for every fetch; when offline it shows a snackbar whose retry action
     * calls this method again with the same mPagination.
     */
    private void getTransactionHistory() {
        if (Application.getInstance().isNetworkConnected()) {
            callGetHistoryApi();
        } else {
            if (getActivity() != null) {
                Utility.showNoInternetSnackbarMessageWithActionButton(getActivity(), mParent,
                        getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getTransactionHistory();
                            }
                        });
            }
        }

    }

    /**
     * Encrypts the page request into EncryptedRequestBean and sends it asynchronously; both
     * callbacks hide the progress dialog and any pull-to-refresh spinner.
     */
    private void callGetHistoryApi() {

        Utility.hideKeyboard(getActivity());
        showHideProgressDialog(true);
        final EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), getReceivedPaymentHistoryReq()));

        RestClient.getApis(true).viewTransaction(encryptedRequestBean).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                showHideProgressDialog(false);
                try {
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    handleReceivedPaymentResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                // Rolls back a failed scroll-triggered page so the next scroll asks for it again:
                // a failed request for page 3 leaves mPagination at 2 with loading false, and the
                // next qualifying scroll raises it back to 3.
                if (loading) {
                    loading = false;
                    mPagination--;
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Status 401 opens the multi-login dialog, status 200 with the success flag merges the page,
     * and any other status shows the server message; a 200 without the success flag changes
     * nothing. The snackbar action is this fragment's onClick, which is empty.
     */
    private void handleReceivedPaymentResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TransactionHistoryResponseBean transactionHistoryResponseBean = Utility.getDecryptedObject
                        (getActivity(), response.body(), TransactionHistoryResponseBean.class);

                if (transactionHistoryResponseBean.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), transactionHistoryResponseBean.getMessage());

                } else if (transactionHistoryResponseBean.getStatus() == 200) {
                    if (transactionHistoryResponseBean.isIsSuccess()) {
                        // Page 1 comes from the first load or from a refresh, so earlier rows are
                        // dropped before the new ones are added.
                        if (mPagination == 1) {
                            mTransactionList.clear();
                        }
                        mTransactionList.addAll(transactionHistoryResponseBean.getResult().getTransactionList());
                        updateTransactionHistoryAdapter();
                    }

                } else {
                    Utility.showSnackBarWithActionButton(getActivity(), mParent,
                            transactionHistoryResponseBean.getMessage(),
                            getString(R.string.dismiss), this);
                }
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), mParent,
                        getString(R.string.msg_something_went_wrong),
                        getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Creates and attaches the adapter on the first successful page and afterwards only notifies
     * it; the no-record text shows whenever the list is empty after the update.
     */
    private void updateTransactionHistoryAdapter() {
        if (mTransactionHistoryAdapter == null) {
            mTransactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), mTransactionList);
            mRecyclerView.setAdapter(mTransactionHistoryAdapter);
        } else {
            mTransactionHistoryAdapter.notifyDataSetChanged();
        }
        if (mTransactionList.size() == 0) {
            mNoRecordTv.setVisibility(View.VISIBLE);
        } else {
            mNoRecordTv.setVisibility(View.GONE);

        }

    }

    /**
     * The request carries the current page number and the received transaction type.
     */
    private CommonRequestBean getReceivedPaymentHistoryReq() {
        CommonRequestBean receiverPaymentHistoryBean = new CommonRequestBean();
        receiverPaymentHistoryBean.setPageNo(mPagination);
        receiverPaymentHistoryBean.setTransactionType(AppConstants.TRANSACTION_TYPE_RECEIVED);
        return receiverPaymentHistoryBean;
    }

    /**
     * Resets paging so the next response counts as page 1 and replaces the list, and the scroll
     * guard starts again from zero items.
     */
    @Override
    public void onRefresh() {
        mPagination = 1;
        previousTotal = 0;
        loading = false;
        getTransactionHistory();
    }
}
