/*
 * Holds typed, final references to the views of the activity_add_money layout, so callers reach
 * them without findViewById lookups. The static inflate overloads build the view tree from
 * R.layout.activity_add_money and return its binding. The bind overloads wrap a view tree already
 * inflated from that layout. The constructor receives every view, stores it, and registers the
 * three nested layout bindings as contained bindings so they update together with this one. The
 * class is abstract, so instances are obtained through these factories, which return the binding
 * that DataBindingUtil maps to the layout id.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

/**
 * Extends ViewDataBinding, which owns the root view, the scheduling of pending bindings and the
 * listeners on observed fields. This class adds only the view references and the factory methods.
 */
public abstract class ActivityAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityAddMoney;

  @NonNull
  public final LinearLayout addMoneyAmountEdit;

  @NonNull
  public final EditText addMoneyAmountEt;

  /**
   * A binding object for an included layout rather than a View. Its own views are reached through
   * its fields, and its top view through getRoot().
   */
  @NonNull
  public final AddmoneyListCreditBinding addMoneyCashDeposit;

  @NonNull
  public final Button addMoneyCreditAddButton2;

  @NonNull
  public final Button addMoneyCreditAddButton3;

  @NonNull
  public final Button addMoneyFlutterEUROButton;

  @NonNull
  public final Button addMoneyFlutterUsdButton;

  @NonNull
  public final EditText addMoneyInvoiceEt;

  @NonNull
  public final Button addMoneyNigeriaBankDebit;

  @NonNull
  public final EditText bvnNumber;

  @NonNull
  public final Button cashDepositAddSlip;

  @NonNull
  public final EditText cashDepositDepositor;

  /**
   * ExpandableLinearLayout comes from the app's own expandablelayout package. The binding only
   * stores it and never expands or collapses it.
   */
  @NonNull
  public final ExpandableLinearLayout cashDepositExpandableLinearLayout;

  @NonNull
  public final TextView cashDepositIcon;

  @NonNull
  public final TextView cashDepositIsdIcon;

  @NonNull
  public final TextView cashDepositIsdName;

  @NonNull
  public final LinearLayout cashDepositMIsdParent;

  @NonNull
  public final RelativeLayout cashDepositParentRelative;

  @NonNull
  public final RadioButton cashDepositRadio;

  /**
   * Typed as AnimCheckBox from an imported library, not as a platform widget. The binding attaches
   * no listener to it, so checked-state handling belongs to the owning code.
   */
  @NonNull
  public final AnimCheckBox chkBoxRemember;

  @NonNull
  public final RadioButton creditDebitOption1;

  @NonNull
  public final RadioButton creditDebitOption2;

  @NonNull
  public final RadioButton creditDebitOption3;

  @NonNull
  public final ExpandableLinearLayout creditDetailExpandableLinearLayout;

  @NonNull
  public final ExpandableLinearLayout creditDetailExpandableLinearLayout2;

  @NonNull
  public final ExpandableLinearLayout creditDetailExpandableLinearLayout3;

  @NonNull
  public final RelativeLayout creditDetailParentRelative;

  @NonNull
  public final TextView creditScreenIcon;

  @NonNull
  public final RelativeLayout dateOfBirthRelative;

  @NonNull
  public final EditText edtBankAccNumber;

  @NonNull
  public final TextView errorMobileMoneyLimit;

  @NonNull
  public final ExpandableLinearLayout flutterEUROExpandableLinearLayout;

  @NonNull
  public final RadioButton flutterEUROOption;

  @NonNull
  public final Spinner flutterEUROSpinnerCardList;

  @NonNull
  public final ExpandableLinearLayout flutterUsdExpandableLinearLayout;

  @NonNull
  public final RadioButton flutterUsdOption;

  @NonNull
  public final Spinner flutterUsdSpinnerCardList;

  @NonNull
  public final TextView idAddNewCard;

  @NonNull
  public final TextView idAddNewCard2;

  @NonNull
  public final TextView idAddNewCard3;

  @NonNull
  public final TextView idAddNewCard4;

  @NonNull
  public final TextView idAddNewCard5;

  /**
   * The second included layout, typed as AddMoneyCountryListBinding. Like the other two nested
   * bindings, it is passed to setContainedBinding in the constructor.
   */
  @NonNull
  public final AddMoneyCountryListBinding includeCashDepositIsd;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutCashDeposit;

  @NonNull
  public final LinearLayout layoutComission;

  @NonNull
  public final RelativeLayout layoutMobileMoney;

  @NonNull
  public final RelativeLayout layoutNetBanking;

  @NonNull
  public final RelativeLayout layoutPayServiceAmount;

  @NonNull
  public final LinearLayout linRememberMe;

  /**
   * Stored with no adapter or layout manager, and the binding sets neither. The owning code must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView listRecent;

  @NonNull
  public final LinearLayout mIsdParent;

  @NonNull
  public final TextView mobileMakingIcon;

  @NonNull
  public final ExpandableLinearLayout mobileMoneyExpandableLinearLayout;

  @NonNull
  public final EditText mobileMoneyOwnerName;

  @NonNull
  public final RelativeLayout mobileMoneyParentRelative;

  @NonNull
  public final RadioButton mobileMoneyTitleTv;

  @NonNull
  public final EditText mobileMoneyVoucherCodeEt;

  @NonNull
  public final TextView mobileMoneyVoucherCodeImage;

  @NonNull
  public final ExpandableLinearLayout netBankingExpandableLinearLayout;

  @NonNull
  public final TextView netBankingIcon;

  @NonNull
  public final RelativeLayout netBankingParentRelative;

  @NonNull
  public final TextView netBankingTitleTv;

  @NonNull
  public final TextView nigeriaBankDateOfBirth;

  @NonNull
  public final RadioButton nigeriaBankDebitOption;

  @NonNull
  public final ExpandableLinearLayout nigeriaBankDebitxpandableLinearLayout;

  @NonNull
  public final TextView nigeriaDateOfBirthIv;

  @NonNull
  public final TextView payServiceIsdIcon;

  @NonNull
  public final TextView payServiceIsdName;

  /**
   * The binding adds no OnCheckedChangeListener to this group, so reacting to a selection is left
   * to the owning code.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Same as listRecent: the binding gives this RecyclerView no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recentTransactionView;

  @NonNull
  public final TextView slipUploadStatus;

  /**
   * Like every Spinner field here, it is stored with no adapter. Until one is set,
   * getSelectedItem() returns null because the adapter is null.
   */
  @NonNull
  public final Spinner spinnerCardList1;

  @NonNull
  public final Spinner spinnerCardList2;

  @NonNull
  public final Spinner spinnerCardList3;

  @NonNull
  public final Spinner spinnerCardNigeriaBankList;

  /**
   * A nested binding for the header layout. Its views are reached through toolbar's own fields,
   * not through this class.
   */
  @NonNull
  public final ToolbarHeaderBackBinding toolbar;

  @NonNull
  public final TextView tvCommissionFee;

  @NonNull
  public final TextView tvCommissionFeeAmount;

  @NonNull
  public final TextView tvNetPayable;

  @NonNull
  public final TextView tvNetPayableAmount;

  @NonNull
  public final TextView tvRecent;

  /**
   * A plain TextView. The binding writes no text into it, so anything shown here is set by the
   * owning code.
   */
  @NonNull
  public final TextView txtCurrencyInCd;

  @NonNull
  public final TextView txtCurrencyInDollar;

  @NonNull
  public final TextView txtCurrencyInDollarFee;

  @NonNull
  public final LinearLayout vodafoneLayout;

  /**
   * Receives each view already located in the inflated tree and stores it in the matching final
   * field. Many parameters share a type, so a swapped argument would still compile and would
   * silently point a field at the wrong view.
   */
  protected ActivityAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityAddMoney, LinearLayout addMoneyAmountEdit, EditText addMoneyAmountEt,
      AddmoneyListCreditBinding addMoneyCashDeposit, Button addMoneyCreditAddButton2,
      Button addMoneyCreditAddButton3, Button addMoneyFlutterEUROButton,
      Button addMoneyFlutterUsdButton, EditText addMoneyInvoiceEt, Button addMoneyNigeriaBankDebit,
      EditText bvnNumber, Button cashDepositAddSlip, EditText cashDepositDepositor,
      ExpandableLinearLayout cashDepositExpandableLinearLayout, TextView cashDepositIcon,
      TextView cashDepositIsdIcon, TextView cashDepositIsdName, LinearLayout cashDepositMIsdParent,
      RelativeLayout cashDepositParentRelative, RadioButton cashDepositRadio,
      AnimCheckBox chkBoxRemember, RadioButton creditDebitOption1, RadioButton creditDebitOption2,
      RadioButton creditDebitOption3,
      ExpandableLinearLayout creditDetailExpandableLinearLayout,
      ExpandableLinearLayout creditDetailExpandableLinearLayout2,
      ExpandableLinearLayout creditDetailExpandableLinearLayout3,
      RelativeLayout creditDetailParentRelative, TextView creditScreenIcon,
      RelativeLayout dateOfBirthRelative, EditText edtBankAccNumber, TextView errorMobileMoneyLimit,
      ExpandableLinearLayout flutterEUROExpandableLinearLayout, RadioButton flutterEUROOption,
      Spinner flutterEUROSpinnerCardList,
      ExpandableLinearLayout flutterUsdExpandableLinearLayout, RadioButton flutterUsdOption,
      Spinner flutterUsdSpinnerCardList, TextView idAddNewCard, TextView idAddNewCard2,
      TextView idAddNewCard3, TextView idAddNewCard4, TextView idAddNewCard5,
      AddMoneyCountryListBinding includeCashDepositIsd, RelativeLayout layoutCard,
      RelativeLayout layoutCashDeposit, LinearLayout layoutComission,
      RelativeLayout layoutMobileMoney, RelativeLayout layoutNetBanking,
      RelativeLayout layoutPayServiceAmount, LinearLayout linRememberMe, RecyclerView listRecent,
      LinearLayout mIsdParent, TextView mobileMakingIcon,
      ExpandableLinearLayout mobileMoneyExpandableLinearLayout, EditText mobileMoneyOwnerName,
      RelativeLayout mobileMoneyParentRelative, RadioButton mobileMoneyTitleTv,
      EditText mobileMoneyVoucherCodeEt, TextView mobileMoneyVoucherCodeImage,
      ExpandableLinearLayout netBankingExpandableLinearLayout, TextView netBankingIcon,
      RelativeLayout netBankingParentRelative, TextView netBankingTitleTv,
      TextView nigeriaBankDateOfBirth, RadioButton nigeriaBankDebitOption,
      ExpandableLinearLayout nigeriaBankDebitxpandableLinearLayout, TextView nigeriaDateOfBirthIv,
      TextView payServiceIsdIcon, TextView payServiceIsdName, RadioGroup radioGroup,
      RecyclerView recentTransactionView, TextView slipUploadStatus, Spinner spinnerCardList1,
      Spinner spinnerCardList2, Spinner spinnerCardList3, Spinner spinnerCardNigeriaBankList,
      ToolbarHeaderBackBinding toolbar, TextView tvCommissionFee, TextView tvCommissionFeeAmount,
      TextView tvNetPayable, TextView tvNetPayableAmount, TextView tvRecent,
      TextView txtCurrencyInCd, TextView txtCurrencyInDollar, TextView txtCurrencyInDollarFee,
      LinearLayout vodafoneLayout) {
    // _localFieldCount sizes the base class's array of weak listeners for observed fields.
    // _bindingComponent is kept for binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddMoney = activityAddMoney;
    this.addMoneyAmountEdit = addMoneyAmountEdit;
    this.addMoneyAmountEt = addMoneyAmountEt;
    this.addMoneyCashDeposit = addMoneyCashDeposit;
    // Records this binding as the container of the nested one. A rebind request or an
    // executePendingBindings call on the nested binding is then routed through this binding, so
    // both update in the same pass instead of on separate schedules.
    setContainedBinding(this.addMoneyCashDeposit);
    this.addMoneyCreditAddButton2 = addMoneyCreditAddButton2;
    this.addMoneyCreditAddButton3 = addMoneyCreditAddButton3;
    this.addMoneyFlutterEUROButton = addMoneyFlutterEUROButton;
    this.addMoneyFlutterUsdButton = addMoneyFlutterUsdButton;
    this.addMoneyInvoiceEt = addMoneyInvoiceEt;
    this.addMoneyNigeriaBankDebit = addMoneyNigeriaBankDebit;
    this.bvnNumber = bvnNumber;
    this.cashDepositAddSlip = cashDepositAddSlip;
    this.cashDepositDepositor = cashDepositDepositor;
    this.cashDepositExpandableLinearLayout = cashDepositExpandableLinearLayout;
    this.cashDepositIcon = cashDepositIcon;
    this.cashDepositIsdIcon = cashDepositIsdIcon;
    this.cashDepositIsdName = cashDepositIsdName;
    this.cashDepositMIsdParent = cashDepositMIsdParent;
    this.cashDepositParentRelative = cashDepositParentRelative;
    this.cashDepositRadio = cashDepositRadio;
    this.chkBoxRemember = chkBoxRemember;
    this.creditDebitOption1 = creditDebitOption1;
    this.creditDebitOption2 = creditDebitOption2;
    this.creditDebitOption3 = creditDebitOption3;
    this.creditDetailExpandableLinearLayout = creditDetailExpandableLinearLayout;
    this.creditDetailExpandableLinearLayout2 = creditDetailExpandableLinearLayout2;
    this.creditDetailExpandableLinearLayout3 = creditDetailExpandableLinearLayout3;
    this.creditDetailParentRelative = creditDetailParentRelative;
    this.creditScreenIcon = creditScreenIcon;
    this.dateOfBirthRelative = dateOfBirthRelative;
    this.edtBankAccNumber = edtBankAccNumber;
    this.errorMobileMoneyLimit = errorMobileMoneyLimit;
    this.flutterEUROExpandableLinearLayout = flutterEUROExpandableLinearLayout;
    this.flutterEUROOption = flutterEUROOption;
    this.flutterEUROSpinnerCardList = flutterEUROSpinnerCardList;
    this.flutterUsdExpandableLinearLayout = flutterUsdExpandableLinearLayout;
    this.flutterUsdOption = flutterUsdOption;
    this.flutterUsdSpinnerCardList = flutterUsdSpinnerCardList;
    this.idAddNewCard = idAddNewCard;
    this.idAddNewCard2 = idAddNewCard2;
    this.idAddNewCard3 = idAddNewCard3;
    this.idAddNewCard4 = idAddNewCard4;
    this.idAddNewCard5 = idAddNewCard5;
    this.includeCashDepositIsd = includeCashDepositIsd;
    // Registers the country-list include with this binding in the same way.
    setContainedBinding(this.includeCashDepositIsd);
    this.layoutCard = layoutCard;
    this.layoutCashDeposit = layoutCashDeposit;
    this.layoutComission = layoutComission;
    this.layoutMobileMoney = layoutMobileMoney;
    this.layoutNetBanking = layoutNetBanking;
    this.layoutPayServiceAmount = layoutPayServiceAmount;
    this.linRememberMe = linRememberMe;
    this.listRecent = listRecent;
    this.mIsdParent = mIsdParent;
    this.mobileMakingIcon = mobileMakingIcon;
    this.mobileMoneyExpandableLinearLayout = mobileMoneyExpandableLinearLayout;
    this.mobileMoneyOwnerName = mobileMoneyOwnerName;
    this.mobileMoneyParentRelative = mobileMoneyParentRelative;
    this.mobileMoneyTitleTv = mobileMoneyTitleTv;
    this.mobileMoneyVoucherCodeEt = mobileMoneyVoucherCodeEt;
    this.mobileMoneyVoucherCodeImage = mobileMoneyVoucherCodeImage;
    this.netBankingExpandableLinearLayout = netBankingExpandableLinearLayout;
    this.netBankingIcon = netBankingIcon;
    this.netBankingParentRelative = netBankingParentRelative;
    this.netBankingTitleTv = netBankingTitleTv;
    this.nigeriaBankDateOfBirth = nigeriaBankDateOfBirth;
    this.nigeriaBankDebitOption = nigeriaBankDebitOption;
    this.nigeriaBankDebitxpandableLinearLayout = nigeriaBankDebitxpandableLinearLayout;
    this.nigeriaDateOfBirthIv = nigeriaDateOfBirthIv;
    this.payServiceIsdIcon = payServiceIsdIcon;
    this.payServiceIsdName = payServiceIsdName;
    this.radioGroup = radioGroup;
    this.recentTransactionView = recentTransactionView;
    this.slipUploadStatus = slipUploadStatus;
    this.spinnerCardList1 = spinnerCardList1;
    this.spinnerCardList2 = spinnerCardList2;
    this.spinnerCardList3 = spinnerCardList3;
    this.spinnerCardNigeriaBankList = spinnerCardNigeriaBankList;
    this.toolbar = toolbar;
    // Registers the header include with this binding in the same way, so its pending bindings also
    // run through this one.
    setContainedBinding(this.toolbar);
    this.tvCommissionFee = tvCommissionFee;
    this.tvCommissionFeeAmount = tvCommissionFeeAmount;
    this.tvNetPayable = tvNetPayable;
    this.tvNetPayableAmount = tvNetPayableAmount;
    this.tvRecent = tvRecent;
    this.txtCurrencyInCd = txtCurrencyInCd;
    this.txtCurrencyInDollar = txtCurrencyInDollar;
    this.txtCurrencyInDollarFee = txtCurrencyInDollarFee;
    this.vodafoneLayout = vodafoneLayout;
  }

  /**
   * Supplies the app-wide default component from DataBindingUtil, which is null unless
   * setDefaultComponent was called. With attachToRoot true, the inflated view is added to root;
   * with false, root, if given, only provides layout parameters.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component object. That object is used for this binding's
   * adapters only and does not replace the global default.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil and returns the binding
    // it creates. The explicit type argument fixes the return type to this class.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
   * from a parent. This suits passing binding.getRoot() to setContentView.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root and attach flag are fixed to null and false, so this overload never attaches the
    // view anywhere.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_add_money instead of inflating a new one. For
   * example, this applies after setContentView(R.layout.activity_add_money).
   */
  public static ActivityAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind with the layout id so that DataBindingUtil's
    // mapper builds the binding for that layout. The cast relies on the mapper returning this
    // class for R.layout.activity_add_money.
    return (ActivityAddMoneyBinding)bind(component, view, R.layout.activity_add_money);
  }
}
