/*
 * Keeps typed references to the views of the new-loan request screen, including two nested include
 * bindings, and offers the static factories that create it. The inflate overloads inflate
 * R.layout.activity_request_new_loan, and the bind overloads attach to a view already inflated
 * from that layout. Both paths go through the AndroidX data binding library, which builds the
 * concrete subclass and passes the views it found to the protected constructor. Every field is
 * final, so each reference stays fixed for the life of the binding.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_request_new_loan layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityRequestNewLoanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView creditLimit;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final TableLayout emiTable;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView intrestAmount;

  @NonNull
  public final LinearLayout loandetails;

  /**
   * This is the binding of the included empty-state layout, not a plain view, and that layout's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutEmptyStateBinding noInternet;

  @NonNull
  public final ScrollView parentLayout;

  @NonNull
  public final TextView processingFee;

  @NonNull
  public final TextView rateOfIntrest;

  @NonNull
  public final TextView requestedAmount;

  @NonNull
  public final TextView selectedTenure;

  @NonNull
  public final Spinner spinTenture;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalPayableAmount;

  /**
   * The views arrive in parameter order. _localFieldCount is the number of observable slots the
   * subclass tracks: ActivityRequestNewLoanBindingImpl passes 2, one for each include.
   */
  protected ActivityRequestNewLoanBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnApply,
      Button btnCalculate,
      Button btnReset,
      TextView creditLimit,
      TextView currentDate,
      EditText edAmount,
      TableLayout emiTable,
      ImageView info,
      TextView intrestAmount,
      LinearLayout loandetails,
      LayoutEmptyStateBinding noInternet,
      ScrollView parentLayout,
      TextView processingFee,
      TextView rateOfIntrest,
      TextView requestedAmount,
      TextView selectedTenure,
      Spinner spinTenture,
      TextView title,
      ToolbarBinding toolbar,
      TextView totalPayableAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.creditLimit = creditLimit;
    this.currentDate = currentDate;
    this.edAmount = edAmount;
    this.emiTable = emiTable;
    this.info = info;
    this.intrestAmount = intrestAmount;
    this.loandetails = loandetails;
    this.noInternet = noInternet;
    // Makes this binding the include's container, so a rebind the include requests is routed
    // through this parent instead of being scheduled on its own. toolbar is linked the same way
    // below.
    setContainedBinding(this.noInternet);
    this.parentLayout = parentLayout;
    this.processingFee = processingFee;
    this.rateOfIntrest = rateOfIntrest;
    this.requestedAmount = requestedAmount;
    this.selectedTenure = selectedTenure;
    this.spinTenture = spinTenture;
    this.title = title;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.totalPayableAmount = totalPayableAmount;
  }

  @NonNull
  public static ActivityRequestNewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestNewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityRequestNewLoanBinding>inflateInternal(inflater, R.layout.activity_request_new_loan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestNewLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestNewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestNewLoanBinding>inflateInternal(inflater, R.layout.activity_request_new_loan, null, false, component);
  }

  /**
   * Use this when the view already exists; it must be the root of an activity_request_new_loan
   * layout.
   */
  public static ActivityRequestNewLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestNewLoanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRequestNewLoanBinding)bind(component, view, R.layout.activity_request_new_loan);
  }
}
