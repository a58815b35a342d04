/*
 * Exposes the eight id-bearing views of layout_verify_mobile as final fields set once by the
 * protected constructor; these are text views, edit fields, image views and a RelativeLayout. It
 * also offers static factories that inflate the layout or bind an existing tree. Overloads without
 * a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call inflateInternal or the inherited bind with this layout's id.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the verify mobile number dialog. Instances come from the static inflate and bind
 * methods.
 */
public abstract class LayoutVerifyMobileBinding extends ViewDataBinding {
  /**
   * Filled from slot 8 of the mapped views, the view with id call_back_or_timer, even though it is
   * passed to the constructor first.
   */
  @NonNull
  public final TextView callBackOrTimer;

  @NonNull
  public final RelativeLayout countryCodeLayout;

  @NonNull
  public final ImageView icInfoSendOtp;

  @NonNull
  public final ImageView icOtpInfo;

  @NonNull
  public final TextView payServiceIsdName;

  @NonNull
  public final EditText signupEnterOtpEt;

  @NonNull
  public final TextView signupSendOtpTv;

  /**
   * Filled from slot 3, the view with id signup_verfiy_phone_et, and passed last.
   */
  @NonNull
  public final EditText signupVerfiyPhoneEt;

  /**
   * Parameters follow field-name order, not slot order. LayoutVerifyMobileBindingImpl reorders its
   * slots to match, so a change to either order must be made in both.
   */
  protected LayoutVerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callBackOrTimer, RelativeLayout countryCodeLayout, ImageView icInfoSendOtp,
      ImageView icOtpInfo, TextView payServiceIsdName, EditText signupEnterOtpEt,
      TextView signupSendOtpTv, EditText signupVerfiyPhoneEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callBackOrTimer = callBackOrTimer;
    this.countryCodeLayout = countryCodeLayout;
    this.icInfoSendOtp = icInfoSendOtp;
    this.icOtpInfo = icOtpInfo;
    this.payServiceIsdName = payServiceIsdName;
    this.signupEnterOtpEt = signupEnterOtpEt;
    this.signupSendOtpTv = signupSendOtpTv;
    this.signupVerfiyPhoneEt = signupVerfiyPhoneEt;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the view
   * is not added to it.
   */
  @NonNull
  public static LayoutVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerifyMobileBinding>inflateInternal(inflater, R.layout.layout_verify_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerifyMobileBinding>inflateInternal(inflater, R.layout.layout_verify_mobile, null, false, component);
  }

  /**
   * Binds a view tree already inflated from layout_verify_mobile; nothing is inflated.
   */
  public static LayoutVerifyMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVerifyMobileBinding)bind(component, view, R.layout.layout_verify_mobile);
  }
}
