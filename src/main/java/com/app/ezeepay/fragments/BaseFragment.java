/*
 * Base for the app's fragments: onCreateView inflates the layout a subclass names in getLayoutId,
 * and onViewCreated then calls initializeUi, so subclasses can look up views through getView
 * there. It also keeps one lazily created progress dialog and one progress bar, which subclasses
 * toggle through showHideProgressDialog and showHideProgressBar.
 */
package com.app.ezeepay.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.app.ezeepay.R;
import com.app.ezeepay.custom_listener.BaseListener;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;

public abstract class BaseFragment extends Fragment implements BaseListener {
    private ProgressDialog mProgressDialog;
    private ProgressBar mProgressBar;
    private boolean mIsVisible;
    protected Context mContext;


    @Override
    public void onArrowPress() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored on attach so subclasses have a context available.
        this.mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, so a subclass's setup and first data load repeat
        // after its view is recreated.
        initializeUi();
    }

    /**
     * Common method for Dialog handling
     */
    @Override
    public synchronized void showHideProgressDialog(boolean showDialog) {
        // Showing reuses the existing dialog; hiding dismisses it and drops the reference, so the
        // next show creates a fresh one. With no dialog and the fragment added, one is created and
        // the call repeats once; with no dialog and the fragment not added, nothing happens.
        // Example: a hide with no dialog creates one, then dismisses and clears it.
        if (mProgressDialog != null) {
            Lg.d("IsShowDialog", " - " + showDialog);
            if (showDialog) {
                mProgressDialog.show();
            } else {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } else if (isAdded()) {
            mProgressDialog = DialogUtil.getProgressDialog(requireActivity());
            showHideProgressDialog(showDialog);
        }
    }

    /**
     * Common method for handling progressBar
     */
    @Override
    public synchronized void showHideProgressBar(boolean showProgressBar) {
        // Follows the same lazy pattern as the dialog: when no bar is held, DialogUtil looks it up
        // by R.id.circular_progress_bar and the call repeats; hiding sets the bar GONE and clears
        // the reference.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            Lg.d("IsShowDialog", " - " + showProgressBar);
            if (showProgressBar) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
                mProgressBar = null;
            }
        } else {
            mProgressBar = DialogUtil.getProgressBarInstance(getActivity(), R.id.circular_progress_bar);
            showHideProgressBar(showProgressBar);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisible = isVisibleToUser;
    }
}
