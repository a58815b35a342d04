/*
 * Holds typed references to the upload-documents screen: a submit button, two amount texts, an
 * included toolbar binding and four sets named Id, Bank, Address and Credit, each with a text view
 * and two image views. A subclass maps the inflated views and passes them to the protected
 * constructor, which stores each one and links the toolbar binding to this one. The static inflate
 * overloads fill in the default binding component and defer to the library's internal inflation,
 * while bind wraps a view that is already inflated.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_upload_documents layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityUploadDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView deteleAddress;

  @NonNull
  public final ImageView deteleBank;

  @NonNull
  public final ImageView deteleCreditProof;

  @NonNull
  public final ImageView deteleId;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivId;

  /**
   * A binding object for the included toolbar rather than a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvRequestedAmount;

  /**
   * _localFieldCount is the number of observed fields, passed straight to ViewDataBinding; the
   * view arguments follow field-name order, not layout order.
   */
  protected ActivityUploadDocumentsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnSubmit,
      ImageView deteleAddress,
      ImageView deteleBank,
      ImageView deteleCreditProof,
      ImageView deteleId,
      ImageView ivAddress,
      ImageView ivBank,
      ImageView ivCredit,
      ImageView ivId,
      ToolbarBinding toolbar,
      TextView tvAddress,
      TextView tvBank,
      TextView tvCredit,
      TextView tvId,
      TextView tvPayableAmount,
      TextView tvRequestedAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.deteleAddress = deteleAddress;
    this.deteleBank = deteleBank;
    this.deteleCreditProof = deteleCreditProof;
    this.deteleId = deteleId;
    this.ivAddress = ivAddress;
    this.ivBank = ivBank;
    this.ivCredit = ivCredit;
    this.ivId = ivId;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvCredit = tvCredit;
    this.tvId = tvId;
    this.tvPayableAmount = tvPayableAmount;
    this.tvRequestedAmount = tvRequestedAmount;
  }

  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_upload_documents into root only when attachToRoot is true; otherwise root
    // just supplies layout parameters.
    return ViewDataBinding.<ActivityUploadDocumentsBinding>inflateInternal(inflater, R.layout.activity_upload_documents, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned hierarchy is not attached
    // anywhere.
    return ViewDataBinding.<ActivityUploadDocumentsBinding>inflateInternal(inflater, R.layout.activity_upload_documents, null, false, component);
  }

  public static ActivityUploadDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates, so the cast matches.
    return (ActivityUploadDocumentsBinding)bind(component, view, R.layout.activity_upload_documents);
  }
}
