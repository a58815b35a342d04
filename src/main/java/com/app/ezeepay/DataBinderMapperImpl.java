/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for thirteen layouts. getDataBinder first translates the resource id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact string
 * expected for that layout before constructing the binding. getLayoutId runs the other way, from
 * tag string to resource id, using a second table keyed by the same strings. convertBrIdToString
 * gives names for the ids in BR, and collectDependencies returns two further mappers from other
 * packages.
 */
package com.app.ezeepay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.ezeepay.databinding.ActivityAddMoneyBindingImpl;
import com.app.ezeepay.databinding.ActivityInternationalGiftVouchetTvRechargeBindingImpl;
import com.app.ezeepay.databinding.ActivityNotificationsBindingImpl;
import com.app.ezeepay.databinding.ActivityPayInternationalRechargeBindingImpl;
import com.app.ezeepay.databinding.AddMoneyCountryListBindingImpl;
import com.app.ezeepay.databinding.AddmoneyListCreditBindingImpl;
import com.app.ezeepay.databinding.DialogAddCreditDebitCardBindingImpl;
import com.app.ezeepay.databinding.LayoutEzipayBankDetailsBindingImpl;
import com.app.ezeepay.databinding.LayoutVerifyMobileBindingImpl;
import com.app.ezeepay.databinding.RowNotificationBindingImpl;
import com.app.ezeepay.databinding.ShowBalanceBindingImpl;
import com.app.ezeepay.databinding.ToolbarHeaderBackBindingImpl;
import com.app.ezeepay.databinding.ToolbarNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of these thirteen.
   */
  private static final int LAYOUT_ACTIVITYADDMONEY = 1;

  private static final int LAYOUT_ACTIVITYINTERNATIONALGIFTVOUCHETTVRECHARGE = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 3;

  private static final int LAYOUT_ACTIVITYPAYINTERNATIONALRECHARGE = 4;

  private static final int LAYOUT_ADDMONEYCOUNTRYLIST = 5;

  private static final int LAYOUT_ADDMONEYLISTCREDIT = 6;

  private static final int LAYOUT_DIALOGADDCREDITDEBITCARD = 7;

  private static final int LAYOUT_LAYOUTEZIPAYBANKDETAILS = 8;

  private static final int LAYOUT_LAYOUTVERIFYMOBILE = 9;

  private static final int LAYOUT_ROWNOTIFICATION = 10;

  private static final int LAYOUT_SHOWBALANCE = 11;

  private static final int LAYOUT_TOOLBARHEADERBACK = 12;

  private static final int LAYOUT_TOOLBARNOTIFICATION = 13;

  /**
   * Keys are R.layout resource ids and values are the local constants; the capacity of 13 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Adding a layout takes three matching edits: an entry here, a case in getDataBinder, and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_international_gift_vouchet_tv_recharge, LAYOUT_ACTIVITYINTERNATIONALGIFTVOUCHETTVRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_international_recharge, LAYOUT_ACTIVITYPAYINTERNATIONALRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_money_country_list, LAYOUT_ADDMONEYCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addmoney_list_credit_, LAYOUT_ADDMONEYLISTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_credit_debit_card, LAYOUT_DIALOGADDCREDITDEBITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ezipay_bank_details, LAYOUT_LAYOUTEZIPAYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verify_mobile, LAYOUT_LAYOUTVERIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_balance, LAYOUT_SHOWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_back, LAYOUT_TOOLBARHEADERBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_notification, LAYOUT_TOOLBARNOTIFICATION);
  }

  /**
   * Either returns a binding, returns null for a layout not listed here, or throws when the view's
   * tag is absent or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unregistered id gives 0, the if is skipped and null is returned;
    // R.layout.show_balance gives 11 and reaches the show_balance case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present on the root view, because it is the only thing compared against
      // the expected layout name.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup only ever yields 1 to 13 and each of those has a case, so control never leaves
      // the switch without returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDMONEY: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the throw instead of causing a cast error.
          if ("layout/activity_add_money_0".equals(tag)) {
            return new ActivityAddMoneyBindingImpl(component, view);
          }
          // A mismatch between the requested layout and the view's tag fails at once, with the
          // received tag shown in the message.
          throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERNATIONALGIFTVOUCHETTVRECHARGE: {
          if ("layout/activity_international_gift_vouchet_tv_recharge_0".equals(tag)) {
            return new ActivityInternationalGiftVouchetTvRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_international_gift_vouchet_tv_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYINTERNATIONALRECHARGE: {
          if ("layout/activity_pay_international_recharge_0".equals(tag)) {
            return new ActivityPayInternationalRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_international_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMONEYCOUNTRYLIST: {
          if ("layout/add_money_country_list_0".equals(tag)) {
            return new AddMoneyCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_money_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMONEYLISTCREDIT: {
          // The doubled underscore is intended: the layout name already ends in an underscore
          // before the _0 suffix is appended.
          if ("layout/addmoney_list_credit__0".equals(tag)) {
            return new AddmoneyListCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addmoney_list_credit_ is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCREDITDEBITCARD: {
          if ("layout/dialog_add_credit_debit_card_0".equals(tag)) {
            return new DialogAddCreditDebitCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_credit_debit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEZIPAYBANKDETAILS: {
          if ("layout/layout_ezipay_bank_details_0".equals(tag)) {
            return new LayoutEzipayBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ezipay_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERIFYMOBILE: {
          if ("layout/layout_verify_mobile_0".equals(tag)) {
            return new LayoutVerifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATION: {
          if ("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWBALANCE: {
          if ("layout/show_balance_0".equals(tag)) {
            return new ShowBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARHEADERBACK: {
          if ("layout/toolbar_header_back_0".equals(tag)) {
            return new ToolbarHeaderBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_header_back is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARNOTIFICATION: {
          if ("layout/toolbar_notification_0".equals(tag)) {
            return new ToolbarNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_notification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, so another mapper can handle it.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for presence; whether or not it
    // throws, this method never builds a binding, because no case follows.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string back to its resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, rather than throwing.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/show_balance_0" yields R.layout.show_balance, while "layout/show_balance"
    // without the suffix is absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check prevents an unboxing NullPointerException, since HashMap.get returns null for
    // an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 return null, because SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list with new mapper instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanlelix.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built only when convertBrIdToString first reads sKeys,
   * under the JVM's lazy class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys mirror BR._all and BR.title; any id added to BR needs a matching name here or
      // its lookup returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * Also loaded lazily, on the first getLayoutId call; its keys are the same tag strings
   * getDataBinder compares, so both must list the same thirteen layouts with identical spelling.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_add_money_0", com.app.ezeepay.R.layout.activity_add_money);
      sKeys.put("layout/activity_international_gift_vouchet_tv_recharge_0", com.app.ezeepay.R.layout.activity_international_gift_vouchet_tv_recharge);
      sKeys.put("layout/activity_notifications_0", com.app.ezeepay.R.layout.activity_notifications);
      sKeys.put("layout/activity_pay_international_recharge_0", com.app.ezeepay.R.layout.activity_pay_international_recharge);
      sKeys.put("layout/add_money_country_list_0", com.app.ezeepay.R.layout.add_money_country_list);
      sKeys.put("layout/addmoney_list_credit__0", com.app.ezeepay.R.layout.addmoney_list_credit_);
      sKeys.put("layout/dialog_add_credit_debit_card_0", com.app.ezeepay.R.layout.dialog_add_credit_debit_card);
      sKeys.put("layout/layout_ezipay_bank_details_0", com.app.ezeepay.R.layout.layout_ezipay_bank_details);
      sKeys.put("layout/layout_verify_mobile_0", com.app.ezeepay.R.layout.layout_verify_mobile);
      sKeys.put("layout/row_notification_0", com.app.ezeepay.R.layout.row_notification);
      sKeys.put("layout/show_balance_0", com.app.ezeepay.R.layout.show_balance);
      sKeys.put("layout/toolbar_header_back_0", com.app.ezeepay.R.layout.toolbar_header_back);
      sKeys.put("layout/toolbar_notification_0", com.app.ezeepay.R.layout.toolbar_notification);
    }
  }
}
