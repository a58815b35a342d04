/*
 * Shows the signed-in user's notifications as a list that loads more pages as the user scrolls,
 * fetched through NotificationViewModel. Each fetch builds a request from the session's user guid
 * and the current page number mPage, AES-encrypts it, and hands it to the view model. It then
 * observes one response, decrypts it and either replaces the list (page 1) or appends to it.
 * Scrolling to the end, pull-to-refresh, a new intent and the try-again button all go through
 * getNotifications. The flag isScroll and the counter mPage are the state these paths share to
 * decide which page comes next.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityNotificationBinding;
import com.lanlelix.retrofit.viewmodels.NotificationViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.adapter.NotificationAdapter;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.OnLoadMoreListener;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.GetLoanListRequest;
import com.lanlelix.ui.model.NotificationResponse;
import com.lanlelix.utils.AdvanceLoadMoreHelper;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;

public class Notification extends BaseActivity {
    ActivityNotificationBinding mBinding;
    NotificationAdapter mAdapter;
     NotificationViewModel notificationViewModel;
    /**
     * Backing list for the adapter: cleared when a page-1 response arrives and appended to for
     * later pages, after which the existing adapter is only notified of the change.
     */
    List<NotificationResponse.Result.DataList> itemModelList = new ArrayList<>();
    /**
     * 1-based page number sent with the next request; refresh, onNewIntent and initUI reset it to
     * 1, and only the load-more callback increments it.
     */
    int mPage = 1;
    /**
     * Set by each successful response when more rows exist than the loaded pages hold, and cleared
     * by the load-more callback when it uses it, so one end-of-list event can request at most one
     * extra page before the next response.
     */
    private boolean isScroll = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_notification);
        notificationViewModel =ViewModelProviders.of(this).get(NotificationViewModel.class);

        setBackEnabled(true);
        initUI();
    }

    public void initUI() {
        mBinding.toolbar.navTitle.setText(getString(R.string.notifications));
        mPage = 1;

        LinearLayoutManager layoutManager = new LinearLayoutManager(mThis);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvNotification,false);
        mBinding.rvNotification.setLayoutManager(layoutManager);
        // Load-more moves to the next page only while isScroll is set. It clears the flag before
        // fetching, so repeated end-of-list callbacks that arrive before the response do not skip
        // page numbers.
        new AdvanceLoadMoreHelper(mBinding.rvNotification, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(isScroll && mPage!=0){mPage++;isScroll = false;}
                else {return;}
                getNotifications();
            }
        });

        if(mBinding!=null) {
            mPage = 1;
            // The dialog is shown here only when the session's loader flag is off, although
            // getNotifications also shows it on every call.
            if (!SessionManager.get().isLoaderMove())
                showHideProgressDialog(true);
            getNotifications();
        }

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is just stopped and the current list and page stay as they
                // are; online, the list restarts from page 1.
                if (NetworkHandler.isConnected(mBinding.getRoot())) {
                    mPage = 1;
                    mBinding.swipeRefresh.setRefreshing(false);
                    getNotifications();
                } else mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Re-fetches from page 1, which replaces the list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPage = 1;
        getNotifications();

    }

    /**
     * The page size of 50 set here must match the 50 multiplied by mPage in the isScroll check, or
     * paging would stop early or request empty pages.
     */
    public GetLoanListRequest getLoanListRequest() {
        GetLoanListRequest getLoanListRequest = new GetLoanListRequest();
        getLoanListRequest.setUserGuid(SessionManager.get().getGuid());
        getLoanListRequest.setPageNumber(mPage);
        getLoanListRequest.setPageSize(50);
        return getLoanListRequest;
    }

    /**
     * The request is always replaced, but an observer is attached only when the LiveData has none
     * active. A call made while a response is pending therefore updates the request without adding
     * a second observer.
     */
    public void getNotifications() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis,getLoanListRequest()));
        notificationViewModel.setNotificationRequest(encryptedRequestModel);
        if (!notificationViewModel.doGetNotification().hasActiveObservers()) {
            notificationViewModel.doGetNotification().observe(this, response -> {
                if(response!=null) {
                    // A response containing FAILED_TO_CONNECT is not decrypted; the list is hidden
                    // and the no-internet state is shown instead.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.swipeRefresh.setRefreshing(false);
                        mBinding.rvNotification.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                        return;
                    }
                    else {
                        // An unauthorized response shows a generic error toast and logs the user
                        // out.
                        if (isUnauthorized(response)) {
                            showHideProgressDialog(false);
                            Utils.showToast(mThis, getResources().getString(R.string.wrong));
                            logout(mThis);
                            return;
                        }
                        mBinding.rvNotification.setVisibility(View.VISIBLE);
                        mBinding.swipeRefresh.setRefreshing(false);
                        setNoInternetStateVisible(mBinding.emptyState.parent, false);
                        showHideProgressDialog(false);
                        NotificationResponse notificationResponse = new NotificationResponse();
                        notificationResponse = Utils.getDecryptedObject(mThis,response,NotificationResponse.class);
                        if(notificationResponse.getSuccess()){
                            // Page 1 replaces the list; later pages append. With a total of 120:
                            // page 1 sets isScroll (120 > 50), page 2 sets it (120 > 100), page 3
                            // clears it (120 > 150 is false).
                            if(mPage==1)itemModelList.clear();
                            // Load-more is allowed only when the server reports more notifications
                            // than the pages loaded so far hold.
                            if(notificationResponse.getResult().getTotalCount() > mPage * 50) isScroll =true;
                            else isScroll = false;
                            // A total of zero shows the empty state with the no-notifications
                            // title, description and image in place of the list.
                            if(notificationResponse.getResult().getTotalCount()>0){
                            itemModelList.addAll(notificationResponse.getResult().getDataList());
                            setUpRecycerViewAdapter();}
                            else{
                                mBinding.swipeRefresh.setRefreshing(false);
                                showHideProgressDialog(false);
                                mBinding.swipeRefresh.setRefreshing(false);
                                Utils.showEmptyState(mBinding.rvNotification,mBinding.emptyState,getResources().getString(R.string.noNotificationTitle),getResources().getString(R.string.noNotificationDiscription),getResources().getDrawable(R.drawable.no_notifications));
                            }

                        }
                        else {
                            // A response with success false shows the error state, whose try-again
                            // button is handled in onClick.
                            Utils.showErrorState(mThis,mBinding.rvNotification,mBinding.emptyState);
                        }

                    }

                }
                else {showHideProgressDialog(false);mBinding.swipeRefresh.setRefreshing(false);logout(mThis); }

                // The observer is detached after a null or decrypted response, so the next
                // getNotifications attaches a fresh one. The two early returns above leave it
                // attached.
                notificationViewModel.doGetNotification().removeObservers(this);
                    notificationViewModel.get_Notifications();


            });
        }
    }

    /**
     * The adapter is created once over itemModelList. Later calls only tell it that the data set
     * changed.
     */
    private void setUpRecycerViewAdapter() {
        if (mAdapter == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAdapter = new NotificationAdapter(mThis, itemModelList);
            }
            mBinding.rvNotification.setAdapter(mAdapter);
        } else mAdapter.notifyDataSetChanged();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, Notification.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Try-again re-requests the current mPage without resetting it.
        if(view.getId()==R.id.btnTryAgain){
            getNotifications();
        }
    }

}
