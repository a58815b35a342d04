package com.app.ezeepay.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.ezeepay.R;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.LocaleHelper;
import com.app.ezeepay.utils.PrefrenceUtil;

/**
 * Base for the wallet screens: sets the content view from getLayoutId(), then lets the screen set
 * up its views in initializeUi(); shared toolbar, progress dialog and progress bar handling.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressDialog mProgressDialog;
    private ProgressBar mProgressBar;

    public abstract int getLayoutId();

    public abstract void initializeUi();

    /**
     * Every screen opens in the language chosen in Settings (applanguage: 1 English, 2 French; 0 =
     * none chosen, the device language).
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        int language = PrefrenceUtil.getInstance(newBase).getInt("applanguage", 0);
        super.attachBaseContext(language == 0 ? newBase : LocaleHelper.setLocale(newBase, language == 2 ? "fr" : "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initializeUi();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Nothing to do here; screens handle their own views (e.g. a snackbar's "dismiss" action only
     * closes the snackbar).
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Shows or hides the blocking progress dialog; hiding drops it, so the next show builds a new
     * one. Does nothing once the screen is finishing.
     */
    public synchronized void showHideProgressDialog(boolean showDialog) {
        Lg.d("IsShowDialog", " - " + showDialog);
        if (showDialog) {
            if (isFinishing()) {
                return;
            }
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.please_wait));
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Shows or hides the screen's circular progress bar (a view with id circular_progress_bar).
     */
    public synchronized void showHideProgressBar(boolean showProgressBar) {
        Lg.d("IsShowDialog", " - " + showProgressBar);
        if (mProgressBar == null) {
            mProgressBar = findViewById(R.id.circular_progress_bar);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Toolbar (id tool_bar) with a title and, when showBack is true, the given navigation icon
     * that closes the screen.
     */
    public void setUpToolbar(String title, int navIconRes, boolean showBack) {
        setUpToolbar(navIconRes, showBack);
        getSupportActionBar().setTitle(title);
    }

    /**
     * Toolbar (id tool_bar) with a logo in place of the title.
     */
    public void setUpToolbarLogo(int logoRes, int navIconRes, boolean showBack) {
        Toolbar toolbar = setUpToolbar(navIconRes, showBack);
        getSupportActionBar().setTitle("");
        toolbar.setLogo(logoRes);
    }

    private Toolbar setUpToolbar(int navIconRes, boolean showBack) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        if (showBack) {
            toolbar.setNavigationIcon(navIconRes);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        return toolbar;
    }

    @Override
    protected void onDestroy() {
        showHideProgressDialog(false);
        super.onDestroy();
    }
}
