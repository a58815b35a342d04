/*
 * Shows the paid-transaction history as a paged list with pull-to-refresh. initializeUi binds the
 * views, attaches the refresh and scroll listeners, then loads page 1. Each request AES-encrypts
 * the current page number and the paid transaction type, and the decrypted reply's rows are
 * appended to mTransactionList. Page 1 replaces the list instead of appending. Scrolling near the
 * end of the list advances mPagination and loads the next page, with the loading flag preventing
 * overlapping requests, and refresh resets the paging state to page 1.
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

public class PaidTransactionsHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private View mParent;
    private TextView mNoRecordTv;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;

    private TransactionHistoryAdapter mTransactionHistoryAdapter;
    /**
     * One list instance is given to the adapter when it is created and then changed in place, with
     * notifyDataSetChanged announcing each change.
     */
    private ArrayList<TransactionHistoryResponseBean.ResultItem.TransactionListBean> mTransactionList;
    /**
     * One-based number of the page most recently requested; it is read when the request is built.
     */
    private int mPagination;

    private LinearLayoutManager layoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * True from a scroll-triggered page request until the item count is seen to grow or the
     * request fails.
     */
    private boolean loading;

    /**
     * Item count recorded when the last page's rows were seen; growth beyond it is what clears the
     * loading flag.
     */
    private int previousTotal;
    private int visibleThreshold;

    public PaidTransactionsHistoryFragment() {
        mTransactionList = new ArrayList<>();
        mPagination = 1;
        previousTotal = 0;
        visibleThreshold = 5;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_transactions;
    }

    @Override
    public void initializeUi() {
        setUpFindViewById();
        setUpSwipeRefreshListener();
        setUpLayoutManager();
        addOnScrollListener();
        getTransactionHistory();
    }

    private void addOnScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging on scroll only happens when the host is TransactionHistoryActivity.
                if (getActivity() instanceof TransactionHistoryActivity) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // If a page comes back with no rows, the count never exceeds
                        // previousTotal, loading stays true and no further pages are requested
                        // until refresh.
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // load the next page when the end of the list is near
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        mPagination++;
                        getTransactionHistory();
                        loading = true;
                    }
                }

            }
        });
    }

    private void setUpLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void setUpSwipeRefreshListener() {
        mSwipeRefresh.setOnRefreshListener(this);
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            mParent = getView().findViewById(R.id.all_transaction_parent);
            mNoRecordTv = getView().findViewById(R.id.all_transaction_no_record_tv);
            mSwipeRefresh = getView().findViewById(R.id.all_transaction_swipe_refresh);
            mSwipeRefresh.setColorSchemeColors(
                    getResources().getColor(R.color.colorAccent),
                    getResources().getColor(R.color.color_yellow_feb50f));
            mRecyclerView = getView().findViewById(R.id.all_transaction_recyclerview);
        }
    }

    private void getTransactionHistory() {
        if (Application.getInstance().isNetworkConnected()) {
            callGetHistoryApi();
        } else if (getActivity() != null) {
            Utility.showNoInternetSnackbarMessageWithActionButton(getActivity(), mParent, getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTransactionHistory();
                }
            });
        }
    }

    private void callGetHistoryApi() {
        Utility.hideKeyboard(getActivity());
        showHideProgressDialog(true);

        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        // The request reads mPagination at call time, which is why the scroll listener increments
        // it before calling getTransactionHistory.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), getPaidTransactionRequest()));


        RestClient.getApis(true).viewTransaction(encryptedRequestBean).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                showHideProgressDialog(false);

                try {
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    handlePaidTransactionResponse(response);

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
                // Only a scroll-triggered load rolls the page back, so the next scroll near the
                // end asks for the same page again.
                if (loading) {
                    loading = false;
                    mPagination--;
                }
                t.printStackTrace();
            }
        });
    }

    private void handlePaidTransactionResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                TransactionHistoryResponseBean transactionHistoryResponseBean = Utility.getDecryptedObject(getActivity(), response.body(), TransactionHistoryResponseBean.class);
                // Status 401 opens the multi-login logout dialog. Status 200 with success false
                // changes nothing on screen, and any other status shows the server message.
                if (transactionHistoryResponseBean.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), transactionHistoryResponseBean.getMessage());
                } else if (transactionHistoryResponseBean.getStatus() == 200) {
                    if (transactionHistoryResponseBean.isIsSuccess()) {
                        // Page 1 clears the list first, so a refresh replaces the old rows instead
                        // of appending duplicates.
                        if (mPagination == 1) {
                            mTransactionList.clear();
                        }

                        mTransactionList.addAll(transactionHistoryResponseBean.getResult().getTransactionList());
                        updateListAdapter();

                        // The empty-state text uses the server's message and appears only when the
                        // whole list, not just this page, is empty.
                        if (mTransactionList.size() == 0) {
                            mNoRecordTv.setVisibility(View.VISIBLE);
                            mNoRecordTv.setText(transactionHistoryResponseBean.getMessage());
                        } else {
                            // hide records not found text if records available
                            mNoRecordTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The fragment itself is the snackbar action listener, and its onClick does
                    // nothing.
                    Utility.showSnackBarWithActionButton(getActivity(), mParent, transactionHistoryResponseBean.getMessage(), getString(R.string.dismiss), this);
                }
            }
            else {
                Utility.showSnackBarWithActionButton(getActivity(), mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    private void updateListAdapter() {
        // The adapter is created on the first successful page and reused afterwards, since it
        // already holds mTransactionList.
        if (mTransactionHistoryAdapter == null) {
            mTransactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), mTransactionList);
            mRecyclerView.setAdapter(mTransactionHistoryAdapter);
        } else {
            mTransactionHistoryAdapter.notifyDataSetChanged();
        }
    }


    private CommonRequestBean getPaidTransactionRequest() {
        CommonRequestBean paidTransactionRequest = new CommonRequestBean();
        paidTransactionRequest.setPageNo(mPagination);
        paidTransactionRequest.setTransactionType(AppConstants.TRANSACTION_TYPE_PAID);
        return paidTransactionRequest;
    }


    /**
     * Acts as the action listener for the snackbars in handlePaidTransactionResponse; clicking
     * does nothing here.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Resetting previousTotal and loading lets scroll paging start over; the old rows stay
        // visible until page 1 arrives and clears them.
        mPagination = 1;
        previousTotal = 0;
        loading = false;
        getTransactionHistory();
    }
}
