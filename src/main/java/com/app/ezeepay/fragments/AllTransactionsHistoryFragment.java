/*
 * Shows transaction history of every type in a vertically scrolling list, fetched page by page
 * from an encrypted API. initializeUi wires up the views, swipe-to-refresh and a scroll listener,
 * then requests page 1. When the user nears the end of the list, the scroll listener bumps
 * mPagination and requests the next page; pull-to-refresh resets the paging state to page 1. Each
 * response is decrypted into TransactionHistoryResponseBean: page 1 replaces mTransactionList,
 * later pages append to it, and the adapter is created once and afterwards only notified. The
 * paging fields are shared by the scroll listener, the network callbacks and onRefresh.
 */
package com.app.ezeepay.fragments;

import android.util.Log;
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
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTransactionsHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout mSwipeRefresh;
    private View mParent;
    private TextView mNoRecordTv;
    /**
     * Backing list for the adapter; it is cleared only when a page-1 response arrives, otherwise
     * each page's items are appended.
     */
    private ArrayList<TransactionHistoryResponseBean.ResultItem.TransactionListBean> mTransactionList = new ArrayList<>();
    private TransactionHistoryAdapter mTransactionHistoryAdapter;

    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * True from the moment a next-page request is sent until the item count grows past
     * previousTotal or that request fails; while true the scroll listener sends no further
     * requests.
     */
    private boolean loading;
    /**
     * Page number sent with the next request; it starts at 1 and is read when the request body is
     * built, so it must be set before getTransactionHistory is called.
     */
    private int mPagination = 1;
    /**
     * Item count recorded when the last page load was seen to finish, used to detect that new
     * items have arrived.
     */
    private int previousTotal = 0;
    /**
     * How many items may remain below the first visible one before the next page is requested.
     */
    private int visibleThreshold = 5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_transactions;
    }


    @Override
    public void initializeUi() {
        // Order matters: views must be found before listeners attach to them, and layoutManager
        // must exist before the scroll listener reads it; the first page is requested last.
        setUpFindViewById();
        setUpSwipeRefreshListener();
        setUpRecyclerLayout();
        addOnScrollListener();
        getTransactionHistory();
    }

    private void addOnScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging happens only when the host is TransactionHistoryActivity; in any other
                // host only the initial load and refreshes fetch data.
                if (getActivity() instanceof TransactionHistoryActivity) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // A pending load counts as finished once the adapter reports more items than
                    // at the last completed load.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 20 items, 8 children on screen and first visible position 8 give 20
                    // - 8 = 12 <= 8 + 5 = 13, so the next page is requested; at first visible
                    // position 6, 12 <= 11 is false and nothing happens.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // The page number is incremented before the request body is built so that
                        // it carries the new page; loading is set right after the call, which only
                        // enqueues, so the next scroll event sends no second request.
                        mPagination++;
                        getTransactionHistory();
                        loading = true;
                    }
                }

            }
        });

    }

    private void setUpRecyclerLayout() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void setUpSwipeRefreshListener() {
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.color_yellow_feb50f));
        mSwipeRefresh.setOnRefreshListener(this);
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            mParent = getView().findViewById(R.id.all_transaction_parent);
            mNoRecordTv = getView().findViewById(R.id.all_transaction_no_record_tv);
            mSwipeRefresh = getView().findViewById(R.id.all_transaction_swipe_refresh);
            mRecyclerView = getView().findViewById(R.id.all_transaction_recyclerview);
        }
    }

    private void getTransactionHistory() {
        // Offline, no request is sent and the snackbar's retry action calls this method again with
        // the same page number.
        if (Application.getInstance().isNetworkConnected()) {
            callGetHistoryApi();
        } else {
            if (getActivity() != null) {
                Utility.showNoInternetSnackbarMessageWithActionButton(getActivity(), mParent, getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTransactionHistory();
                    }
                });
            }
        }

    }

    private void callGetHistoryApi() {
        Utility.hideKeyboard(getActivity());
        // The blocking progress dialog from BaseFragment is shown for every page, including
        // scroll-triggered ones.
        showHideProgressDialog(true);
        RestClient.getApis(true).viewTransaction(getAllTransactionHistoryReq()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                showHideProgressDialog(false);
                try {
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // An HTTP 401 shows the logout dialog; since 401 is not a successful code, the
                    // error-body branch below also runs for it.
                    if (response.code() == 401) {
                        Utility.showMultiLoginLogoutDialog(getActivity(), response.message() + "");
                    }
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The body is an encrypted string that Utility.getDecryptedObject
                            // turns into the bean; the server's own status field is then checked
                            // separately from the HTTP code.
                            TransactionHistoryResponseBean mHistoryResponse = Utility.getDecryptedObject(getActivity(), response.body(), TransactionHistoryResponseBean.class);
                            if (mHistoryResponse.getStatus() == 401) {
                                Utility.showMultiLoginLogoutDialog(getActivity(), mHistoryResponse.getMessage());
                            }else if(mHistoryResponse.getStatus() == 200 ){
                                if (mHistoryResponse.isIsSuccess()) {
                                    // Page 1 (the first load or the first load after onRefresh)
                                    // replaces the list; any later page is appended.
                                    if (mPagination == 1) {
                                        mTransactionList.clear();
                                    }
                                    mTransactionList.addAll(mHistoryResponse.getResult().getTransactionList());
                                    updateAdapterListData();

                                    // The empty-state text shows the server's message only when
                                    // the whole accumulated list is empty, not merely the latest
                                    // page.
                                    if (mTransactionList.size() == 0) {
                                        mNoRecordTv.setVisibility(View.VISIBLE);
                                        mNoRecordTv.setText(mHistoryResponse.getMessage());
                                    } else {
                                        mNoRecordTv.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                Utility.showSnackBarWithActionButton(getActivity(),
                                        mParent,
                                        mHistoryResponse.getMessage(),
                                        getString(R.string.dismiss), AllTransactionsHistoryFragment.this);
                            }
                        } else {
                            Utility.showSnackBarWithActionButton(getActivity(), mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), AllTransactionsHistoryFragment.this);
                        }
                    } else {
                        ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating the UI, for example a
                    // NullPointerException from a missing result, ends here with a generic
                    // snackbar.
                    e.printStackTrace();
                    if (getActivity() != null) {
                        Utility.showSnackBarWithActionButton(getActivity(), mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), AllTransactionsHistoryFragment.this);
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                // A failed next-page request rolls the page number back and clears loading, so the
                // next scroll can request the same page again.
                if (loading) {
                    loading = false;
                    mPagination--;
                }
                if (getActivity() != null) {
                    Utility.showSnackBarWithActionButton(getActivity(), mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), AllTransactionsHistoryFragment.this);
                }
                t.printStackTrace();
            }
        });

    }

    private void updateAdapterListData() {
        // The adapter is built on the first successful response and given mTransactionList; later
        // responses only change that list and call notifyDataSetChanged.
        if (mTransactionHistoryAdapter == null) {
            mTransactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), mTransactionList);
            mRecyclerView.setAdapter(mTransactionHistoryAdapter);
        } else {
            mTransactionHistoryAdapter.notifyDataSetChanged();
        }
    }

    private EncryptedRequestBean getAllTransactionHistoryReq() {
        // Builds the plain request from the current page and the all-transactions type,
        // AES-encrypts it through Utility, and wraps the ciphertext in EncryptedRequestBean.
        CommonRequestBean mCommonRequestBean = new CommonRequestBean();
        mCommonRequestBean.setPageNo(mPagination);
        mCommonRequestBean.setTransactionType(AppConstants.TRANSACTION_TYPE_ALL);

        EncryptedRequestBean mEncryptedRequestBean = new EncryptedRequestBean();
        mEncryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), mCommonRequestBean));
        return mEncryptedRequestBean;
    }

    @Override
    public void onRefresh() {
        // Resetting all three paging fields makes the next response replace the list and lets the
        // scroll listener start counting from zero again.
        mPagination = 1;
        previousTotal = 0;
        loading = false;
        getTransactionHistory();
    }


    /**
     * Used as the action listener for the dismiss snackbars; its body is empty, so the action
     * triggers nothing in this fragment.
     */
    @Override
    public void onClick(View v) {

    }
}
