/*
 * A base for framework (android.app) fragments, sharing the progress-dialog contract from
 * BaseListener. onActivityCreated casts the host to BaseActivity, so the host must be one, and the
 * context field stays null until then. The class also offers helpers that add, replace or remove
 * fragments through the framework fragment manager.
 */
package com.lanlelix.ui.common;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.lanlelix.utils.Utils;

public class BaseFragment extends Fragment implements BaseListener, View.OnClickListener {
    private ProgressBar mProgressBar;
    private ProgressDialog progressDialog;
    public BaseActivity context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        context = (BaseActivity) getActivity();
    }

    @Override
    public void showHideProgressDialog(boolean showHide) {
        // Acts only on a dialog it already holds, so with none held both show and hide do nothing.
        // Hiding dismisses the dialog and drops it, and later calls then do nothing too.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                if (showHide) {
                    return;
                } else {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } else if (showHide) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public void onHeaderBackPressed() {
        Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    protected void addFragment(Fragment fragment, int fragmentLayoutResId, boolean addTOStack) {
        String backStackName = fragment.getClass().getSimpleName();
        if (addTOStack) {
            // With addTOStack, the fragment is added on top of what the container already holds,
            // and back undoes it. Without it, the container's contents are replaced.
            getFragmentManager().beginTransaction().add(fragmentLayoutResId, fragment, backStackName).addToBackStack(backStackName).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().replace(fragmentLayoutResId, fragment, backStackName).commitAllowingStateLoss();
        }
    }

    public boolean isProgressDialogVisible() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public int getProgressbarVisibility() {
        if (mProgressBar != null) {
            return mProgressBar.getVisibility();
        } else {
            return View.GONE;
        }
    }
    public void destroyFragment(){
        // Uses commit rather than commitAllowingStateLoss, so calling this after the host has
        // saved its state throws IllegalStateException.
        getFragmentManager().beginTransaction().remove(this).commit();

    }
}
