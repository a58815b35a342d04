/*
 * Runs the navigation menu as its own activity. onResume fills the header from SessionManager, and
 * each menu item opens its screen and then closes the menu through onBackPressed, which adds a
 * slide animation. Logout asks for confirmation in a custom dialog that calls back into this
 * activity. okPressed then observes the logout reply, clears the session and finishes the
 * Dashboard activity held in a static field before leaving.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.NavigationMenuBinding;
import com.lanlelix.retrofit.viewmodels.LogoutViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.common.callbacks.FinishActivity;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;

public class NavMenuActivity extends BaseActivity implements DialogCallback {
    NavigationMenuBinding mBinding;
    LogoutViewModel logoutViewModel;
    FinishActivity callback;

    @Override
    protected void onCreate(Bundle savedInstanceStance) {
        super.onCreate(savedInstanceStance);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.navigation_menu);
        logoutViewModel = ViewModelProviders.of(this).get(LogoutViewModel.class);
        this.callback=callback;
        initClicklistener();
    }

    public void initUi() {
        mBinding.navUserName.setText(SessionManager.get().getFirstName());
        mBinding.navUserEmail.setText(SessionManager.get().getUserEmail());
        Utils.showImageUsingPicasso(mThis, SessionManager.get().getProfileImage(), R.drawable.icon_logo_new, mBinding.navProfilePic);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is refilled on every resume, so a name, email or picture changed on another
        // screen shows up when the menu is reopened.
        initUi();
    }

    public void initClicklistener() {
        mBinding.navUserEmail.setOnClickListener(this);
        mBinding.navLink.setOnClickListener(this);
        mBinding.tvLogout.setOnClickListener(this);
        mBinding.navSettings.setOnClickListener(this);
        mBinding.navRequests.setOnClickListener(this);
        mBinding.navHome.setOnClickListener(this);
        mBinding.navUserName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_user_email) {
            Profile.startActivity(mThis);
            onBackPressed();
        } else if (id == R.id.nav_user_name) {
            Profile.startActivity(mThis);
            onBackPressed();
        } else if (id == R.id.nav_link) {
            // An empty wallet id opens the linking screen and closes the menu. Any other value
            // shows an alert instead, and its OK button closes the menu.
            if(SessionManager.get().getEziPayWalletId().equals("")){
                EzipayLogin.startActivity(mThis);
                onBackPressed();
            }else {
                DialogUtil.showAlertDialog(mThis, "EziPay already linked", getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                }, false);
            }
        } else if (id == R.id.tvLogout) {
            // This activity is passed as the dialog callback, so Yes calls okPressed and No calls
            // cancelPressed.
            DialogUtil.showCustomAlertDialog(mThis, getString(R.string.menu_Logout), getString(R.string.logoutConfirmation), getResources().getDrawable(R.drawable.ic_approval), false,
                    getString(R.string.strYes), getString(R.string.strNo), this);

        } else if (id == R.id.nav_settings) {
            Settings.startActivity(mThis);
            onBackPressed();
        } else if (id == R.id.nav_requests) {
            MyRequests.startActivity(mThis);
            onBackPressed();
        } else if (id == R.id.nav_home) {
            Dashboard.startActivity(mThis);
            onBackPressed();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NavMenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void okPressed() {
        // If the logout LiveData has no active observer, the ViewModel is fetched again; with the
        // same activity scope this returns the same instance.
        if (!logoutViewModel.logout().hasActiveObservers()) {
            logoutViewModel = ViewModelProviders.of(mThis).get(LogoutViewModel.class);
        }
        // Each call to okPressed attaches another observer to the logout LiveData.
        logoutViewModel.logout().observe(mThis, response -> {
            if (response != null) {
                // An unauthorized reply and any other non-null reply take the same steps: clear
                // the session, finish Dashboard and this menu, then call Login.startActivity.
                if (response.contains(UNAUTHORIZED)) {
                    SessionManager.get().clear();
                    // Dashboard.homeActivity must be non-null here, or this call throws.
                    Dashboard.homeActivity.finish();
                 finish();
                    Login.startActivity(NavMenuActivity.this);
                    return;
                }
                SessionManager.get().clear();
                Dashboard.homeActivity.finish();
                finish();
                Login.startActivity(NavMenuActivity.this);
            } else {
                // A null reply also clears the session and finishes Dashboard, but starts the
                // class named below directly, without task-clearing flags. A missing class is only
                // printed.
                SessionManager.get().clear();
                Dashboard.homeActivity.finish();
                try {
                    Intent intent = new Intent(this, Class.forName("com.app.ezeepay.activities.HomeActivity"));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                finish();
            }
        });
    }

    @Override
    public void cancelPressed() {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // Every menu item closes the menu through this method, so each close finishes the activity
        // and plays the slide animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }
}
