/*
 * Holds typed references for the activity_complete_kyc layout: fourteen views (a Button, two
 * EditTexts, four ImageViews, a ScrollView, a LinearLayout and three TextViews) plus included
 * toolbar and empty-state bindings. The constructor assigns each reference once and registers the
 * two includes as contained bindings. The static inflate and bind methods create instances for
 * R.layout.activity_complete_kyc. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_complete_kyc layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityCompleteKycBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView deleteCard;

  @NonNull
  public final ImageView deteleId;

  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivIdProof;

  @NonNull
  public final ScrollView parentLayout;

  @NonNull
  public final EditText passportNumber;

  @NonNull
  public final LinearLayout progressCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvIdProof;

  /**
   * Parameters follow alphabetical field order. Several share a type (four ImageViews, three
   * TextViews, two EditTexts), so a subclass that passes two of them swapped still compiles but
   * wires the wrong views.
   */
  protected ActivityCompleteKycBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnSubmit,
      ImageView deleteCard,
      ImageView deteleId,
      LayoutEmptyStateBinding emptyState,
      EditText idNumber,
      ImageView ivCard,
      ImageView ivIdProof,
      ScrollView parentLayout,
      EditText passportNumber,
      LinearLayout progressCard,
      TextView title,
      ToolbarBinding toolbar,
      TextView tvCard,
      TextView tvIdProof) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.deleteCard = deleteCard;
    this.deteleId = deteleId;
    this.emptyState = emptyState;
    // Registers emptyState as a child binding so its rebinds go through this one.
    setContainedBinding(this.emptyState);
    this.idNumber = idNumber;
    this.ivCard = ivCard;
    this.ivIdProof = ivIdProof;
    // parentLayout is a ScrollView held as a field like any other view; the root stays with the
    // superclass.
    this.parentLayout = parentLayout;
    this.passportNumber = passportNumber;
    this.progressCard = progressCard;
    this.title = title;
    this.toolbar = toolbar;
    // toolbar is the second contained binding; the other views are plain widgets and need no
    // registration.
    setContainedBinding(this.toolbar);
    this.tvCard = tvCard;
    this.tvIdProof = tvIdProof;
  }

  @NonNull
  public static ActivityCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both with the fixed layout id.
    return ViewDataBinding.<ActivityCompleteKycBinding>inflateInternal(inflater, R.layout.activity_complete_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityCompleteKycBinding>inflateInternal(inflater, R.layout.activity_complete_kyc, null, false, component);
  }

  public static ActivityCompleteKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_complete_kyc.
    return (ActivityCompleteKycBinding)bind(component, view, R.layout.activity_complete_kyc);
  }
}
