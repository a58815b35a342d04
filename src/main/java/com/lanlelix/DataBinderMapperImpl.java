/*
 * Maps Android layout resource ids and root-view tag strings to the data binding classes for 49
 * layouts, so that a binding object can be built for an inflated view. A static table turns each
 * R.layout id into a local number from 1 to 49. getDataBinder looks up that number, checks that
 * the root view's tag equals the exact "layout/<name>_0" string for that layout, and only then
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string back to
 * the resource id, through a second table keyed by the same strings. convertBrIdToString reads a
 * two-entry table of property names, collectDependencies supplies two more mappers from other
 * packages, and all tables are filled once at class load and only read after that.
 */
package com.lanlelix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.databinding.ActivityAboutUsBindingImpl;
import com.lanlelix.databinding.ActivityAdsBindingImpl;
import com.lanlelix.databinding.ActivityAllTransactionsBindingImpl;
import com.lanlelix.databinding.ActivityBankDetailsBindingImpl;
import com.lanlelix.databinding.ActivityCompleteKycBindingImpl;
import com.lanlelix.databinding.ActivityContactUsBindingImpl;
import com.lanlelix.databinding.ActivityDashboardBindingImpl;
import com.lanlelix.databinding.ActivityEzipayLoginBindingImpl;
import com.lanlelix.databinding.ActivityEzipayPaymentRecieptBindingImpl;
import com.lanlelix.databinding.ActivityFaqsBindingImpl;
import com.lanlelix.databinding.ActivityForgotPasswordBindingImpl;
import com.lanlelix.databinding.ActivityIntroductionBindingImpl;
import com.lanlelix.databinding.ActivityLendingChangePasswordBindingImpl;
import com.lanlelix.databinding.ActivityLendingHomeBindingImpl;
import com.lanlelix.databinding.ActivityLoanDetailsBindingImpl;
import com.lanlelix.databinding.ActivityLoginBindingImpl;
import com.lanlelix.databinding.ActivityMyRequestsBindingImpl;
import com.lanlelix.databinding.ActivityNavMenuBindingImpl;
import com.lanlelix.databinding.ActivityNotificationBindingImpl;
import com.lanlelix.databinding.ActivityOtpBindingImpl;
import com.lanlelix.databinding.ActivityPrivacyPolicyBindingImpl;
import com.lanlelix.databinding.ActivityProfileBindingImpl;
import com.lanlelix.databinding.ActivityRegisterBindingImpl;
import com.lanlelix.databinding.ActivityRequestDetailsBindingImpl;
import com.lanlelix.databinding.ActivityRequestNewLoanBindingImpl;
import com.lanlelix.databinding.ActivityResetPasswordBindingImpl;
import com.lanlelix.databinding.ActivitySettingsBindingImpl;
import com.lanlelix.databinding.ActivitySplashBindingImpl;
import com.lanlelix.databinding.ActivityTermsAndConditionsBindingImpl;
import com.lanlelix.databinding.ActivityUploadDocumentsBindingImpl;
import com.lanlelix.databinding.AppBlueBackgroundBindingImpl;
import com.lanlelix.databinding.BackButtonBindingImpl;
import com.lanlelix.databinding.BottomSheetBindingImpl;
import com.lanlelix.databinding.CountryCodeDilogBindingImpl;
import com.lanlelix.databinding.DotsLayoutBindingImpl;
import com.lanlelix.databinding.LayoutCountrycodeBindingImpl;
import com.lanlelix.databinding.LayoutDocsBindingImpl;
import com.lanlelix.databinding.LayoutEmptyStateBindingImpl;
import com.lanlelix.databinding.LayoutForgotPasswordBindingImpl;
import com.lanlelix.databinding.LayoutHomeChildBindingImpl;
import com.lanlelix.databinding.LayoutIntroductionBindingImpl;
import com.lanlelix.databinding.LayoutLoanDetailsChildBindingImpl;
import com.lanlelix.databinding.LayoutLoginBindingImpl;
import com.lanlelix.databinding.LayoutNotificationChildBindingImpl;
import com.lanlelix.databinding.NavigationMenuBindingImpl;
import com.lanlelix.databinding.NoLoansBindingImpl;
import com.lanlelix.databinding.RequestChildLayoutBindingImpl;
import com.lanlelix.databinding.ToolbarBindingImpl;
import com.lanlelix.databinding.YellowButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so that each lookup below can be asked for by layout id,
 * tag string or property id. It keeps no instance state, so any instance behaves the same, and
 * every method reads only the static tables and the arguments it is given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of these layouts", so a constant of 0 would make its
   * layout unreachable. Each number must be unique and match one case label in the single-view
   * getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADS = 2;

  private static final int LAYOUT_ACTIVITYALLTRANSACTIONS = 3;

  private static final int LAYOUT_ACTIVITYBANKDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCOMPLETEKYC = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 7;

  private static final int LAYOUT_ACTIVITYEZIPAYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYEZIPAYPAYMENTRECIEPT = 9;

  private static final int LAYOUT_ACTIVITYFAQS = 10;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 12;

  private static final int LAYOUT_ACTIVITYLENDINGCHANGEPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYLENDINGHOME = 14;

  private static final int LAYOUT_ACTIVITYLOANDETAILS = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMYREQUESTS = 17;

  private static final int LAYOUT_ACTIVITYNAVMENU = 18;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 19;

  private static final int LAYOUT_ACTIVITYOTP = 20;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 21;

  private static final int LAYOUT_ACTIVITYPROFILE = 22;

  private static final int LAYOUT_ACTIVITYREGISTER = 23;

  private static final int LAYOUT_ACTIVITYREQUESTDETAILS = 24;

  private static final int LAYOUT_ACTIVITYREQUESTNEWLOAN = 25;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYSETTINGS = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 29;

  private static final int LAYOUT_ACTIVITYUPLOADDOCUMENTS = 30;

  private static final int LAYOUT_APPBLUEBACKGROUND = 31;

  private static final int LAYOUT_BACKBUTTON = 32;

  private static final int LAYOUT_BOTTOMSHEET = 33;

  private static final int LAYOUT_COUNTRYCODEDILOG = 34;

  private static final int LAYOUT_DOTSLAYOUT = 35;

  private static final int LAYOUT_LAYOUTCOUNTRYCODE = 36;

  private static final int LAYOUT_LAYOUTDOCS = 37;

  private static final int LAYOUT_LAYOUTEMPTYSTATE = 38;

  private static final int LAYOUT_LAYOUTFORGOTPASSWORD = 39;

  private static final int LAYOUT_LAYOUTHOMECHILD = 40;

  private static final int LAYOUT_LAYOUTINTRODUCTION = 41;

  private static final int LAYOUT_LAYOUTLOANDETAILSCHILD = 42;

  private static final int LAYOUT_LAYOUTLOGIN = 43;

  private static final int LAYOUT_LAYOUTNOTIFICATIONCHILD = 44;

  private static final int LAYOUT_NAVIGATIONMENU = 45;

  private static final int LAYOUT_NOLOANS = 46;

  private static final int LAYOUT_REQUESTCHILDLAYOUT = 47;

  private static final int LAYOUT_TOOLBAR = 48;

  /**
   * The highest local number is also the count of layouts. Both lookup tables below take 49 as
   * their initial capacity, which is a sizing hint and not a limit. Adding a layout therefore
   * means adding a new constant, a put in each table and a new switch case.
   */
  private static final int LAYOUT_YELLOWBUTTON = 49;

  /**
   * Keyed by R.layout resource id and valued by the local number above. A missing key reads back
   * as 0, which getDataBinder uses as the unknown-layout signal. A sparse array holds these large,
   * scattered ids without needing an array sized to the largest one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Filled once when the class initialises, and only read by later calls. Each resource id must
    // appear once, since a second put for the same id replaces the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_transactions, LAYOUT_ACTIVITYALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_kyc, LAYOUT_ACTIVITYCOMPLETEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ezipay_login, LAYOUT_ACTIVITYEZIPAYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ezipay_payment_reciept, LAYOUT_ACTIVITYEZIPAYPAYMENTRECIEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqs, LAYOUT_ACTIVITYFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lending_change_password, LAYOUT_ACTIVITYLENDINGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lending_home, LAYOUT_ACTIVITYLENDINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_details, LAYOUT_ACTIVITYLOANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_requests, LAYOUT_ACTIVITYMYREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_menu, LAYOUT_ACTIVITYNAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_details, LAYOUT_ACTIVITYREQUESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_new_loan, LAYOUT_ACTIVITYREQUESTNEWLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_documents, LAYOUT_ACTIVITYUPLOADDOCUMENTS);
    // From here on the entries are layouts not prefixed with activity_, and their local numbers
    // continue in sequence from 31 to 49. The order of puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_blue_background, LAYOUT_APPBLUEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_button, LAYOUT_BACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_dilog, LAYOUT_COUNTRYCODEDILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dots_layout, LAYOUT_DOTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_countrycode, LAYOUT_LAYOUTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_docs, LAYOUT_LAYOUTDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forgot_password, LAYOUT_LAYOUTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_child, LAYOUT_LAYOUTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_introduction, LAYOUT_LAYOUTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loan_details_child, LAYOUT_LAYOUTLOANDETAILSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_child, LAYOUT_LAYOUTNOTIFICATIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_menu, LAYOUT_NAVIGATIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_loans, LAYOUT_NOLOANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_child_layout, LAYOUT_REQUESTCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yellow_button, LAYOUT_YELLOWBUTTON);
  }

  /**
   * Builds the binding for a single-root layout in three steps: resource id to local number, a tag
   * check, then the constructor of that layout's binding class. For an id outside the 49 known
   * layouts it returns null without touching the view, leaving the choice of what to do to the
   * caller. For a known id it either returns a new binding or throws. Example: R.layout.toolbar
   * gives local 48, the tag must be "layout/toolbar_0", and a ToolbarBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Gives 0 for any id that the static block did not put, which sends the call straight to the
    // final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. A null view with an unknown id therefore returns
    // null instead of failing, while a null view with a known id fails on getTag() with a
    // NullPointerException.
    if(localizedLayoutId > 0) {
      // The tag must hold the layout's marker string. Any other object, such as one app code
      // stored on the root with setTag, fails the equals test in the matching case and leads to an
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected at once with an unchecked exception
      // rather than a null result, so the mismatch surfaces at the call site.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern. It compares the tag with that layout's exact string,
      // constructs the binding on a match, and otherwise throws IllegalArgumentException naming
      // the layout and the tag it received. Every case returns or throws, so none falls through to
      // the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal with the tag as the argument. A non-String tag, such
          // as an Integer, is therefore just unequal and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            // A new binding object is made on every call and nothing is cached here, so two calls
            // with the same view produce two distinct bindings.
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          // Example: for this layout id, a tag of "layout/activity_about_us_1" or
          // "layout/toolbar_0" fails here. The message quotes the received tag so the wrong
          // inflation can be traced.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADS: {
          if ("layout/activity_ads_0".equals(tag)) {
            return new ActivityAdsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLTRANSACTIONS: {
          if ("layout/activity_all_transactions_0".equals(tag)) {
            return new ActivityAllTransactionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKDETAILS: {
          if ("layout/activity_bank_details_0".equals(tag)) {
            return new ActivityBankDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEKYC: {
          if ("layout/activity_complete_kyc_0".equals(tag)) {
            return new ActivityCompleteKycBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_kyc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEZIPAYLOGIN: {
          if ("layout/activity_ezipay_login_0".equals(tag)) {
            return new ActivityEzipayLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ezipay_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEZIPAYPAYMENTRECIEPT: {
          if ("layout/activity_ezipay_payment_reciept_0".equals(tag)) {
            return new ActivityEzipayPaymentRecieptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ezipay_payment_reciept is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQS: {
          if ("layout/activity_faqs_0".equals(tag)) {
            return new ActivityFaqsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if ("layout/activity_introduction_0".equals(tag)) {
            return new ActivityIntroductionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        // The pattern is unchanged for every layout. Only the tag literal, the exception text and
        // the binding class differ, and all three must name the same layout.
        case  LAYOUT_ACTIVITYLENDINGCHANGEPASSWORD: {
          if ("layout/activity_lending_change_password_0".equals(tag)) {
            return new ActivityLendingChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lending_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLENDINGHOME: {
          if ("layout/activity_lending_home_0".equals(tag)) {
            return new ActivityLendingHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lending_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANDETAILS: {
          if ("layout/activity_loan_details_0".equals(tag)) {
            return new ActivityLoanDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREQUESTS: {
          if ("layout/activity_my_requests_0".equals(tag)) {
            return new ActivityMyRequestsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVMENU: {
          if ("layout/activity_nav_menu_0".equals(tag)) {
            return new ActivityNavMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTDETAILS: {
          if ("layout/activity_request_details_0".equals(tag)) {
            return new ActivityRequestDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTNEWLOAN: {
          if ("layout/activity_request_new_loan_0".equals(tag)) {
            return new ActivityRequestNewLoanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_new_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
          if ("layout/activity_terms_and_conditions_0".equals(tag)) {
            return new ActivityTermsAndConditionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADDOCUMENTS: {
          if ("layout/activity_upload_documents_0".equals(tag)) {
            return new ActivityUploadDocumentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBLUEBACKGROUND: {
          if ("layout/app_blue_background_0".equals(tag)) {
            return new AppBlueBackgroundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_blue_background is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKBUTTON: {
          if ("layout/back_button_0".equals(tag)) {
            return new BackButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for back_button is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEET: {
          if ("layout/bottom_sheet_0".equals(tag)) {
            return new BottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYCODEDILOG: {
          if ("layout/country_code_dilog_0".equals(tag)) {
            return new CountryCodeDilogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_code_dilog is invalid. Received: " + tag);
        }
        case  LAYOUT_DOTSLAYOUT: {
          if ("layout/dots_layout_0".equals(tag)) {
            return new DotsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dots_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUNTRYCODE: {
          if ("layout/layout_countrycode_0".equals(tag)) {
            return new LayoutCountrycodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_countrycode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCS: {
          if ("layout/layout_docs_0".equals(tag)) {
            return new LayoutDocsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_docs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYSTATE: {
          if ("layout/layout_empty_state_0".equals(tag)) {
            return new LayoutEmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORGOTPASSWORD: {
          if ("layout/layout_forgot_password_0".equals(tag)) {
            return new LayoutForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHILD: {
          if ("layout/layout_home_child_0".equals(tag)) {
            return new LayoutHomeChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_child is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTRODUCTION: {
          if ("layout/layout_introduction_0".equals(tag)) {
            return new LayoutIntroductionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOANDETAILSCHILD: {
          if ("layout/layout_loan_details_child_0".equals(tag)) {
            return new LayoutLoanDetailsChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loan_details_child is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGIN: {
          if ("layout/layout_login_0".equals(tag)) {
            return new LayoutLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONCHILD: {
          if ("layout/layout_notification_child_0".equals(tag)) {
            return new LayoutNotificationChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_child is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENU: {
          if ("layout/navigation_menu_0".equals(tag)) {
            return new NavigationMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_NOLOANS: {
          if ("layout/no_loans_0".equals(tag)) {
            return new NoLoansBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_loans is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCHILDLAYOUT: {
          if ("layout/request_child_layout_0".equals(tag)) {
            return new RequestChildLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for request_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // This is the last case, local 49. A new layout's case must go inside this switch, because
        // a known local number with no case falls out of the switch and returns null instead of a
        // binding.
        case  LAYOUT_YELLOWBUTTON: {
          if ("layout/yellow_button_0".equals(tag)) {
            return new YellowButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yellow_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for a known local number with no case label. A matched
    // case never gets here, because it either returns or throws.
    return null;
  }

  /**
   * This variant takes several root views, for layouts whose content yields more than one root. It
   * returns null for a null or empty array, then applies the same lookup and tag check, but only
   * to the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before any lookup, so that views[0] below cannot hit a null array or an index out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. An id not in the table gives 0 and skips straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other entries in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so even a known layout with a non-null tag falls through
      // to the null return. Every layout in the table is built only through the single-view
      // method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup, for when only the tag string is known. It returns the R.layout id whose tag
   * matches exactly, or 0 for a null or unknown tag. Example: "layout/faqs_0" is not a key (the
   * key is "layout/activity_faqs_0"), so it yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered early with 0. HashMap.get would also accept null and, with no null
    // key stored, would give the same 0 through the check below.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class and fills
    // its map. Until a tag lookup happens, its 49 entries are not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for a missing key would
    // throw a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name. Only ids 0 and 1 are stored, and SparseArray.get returns
   * null for any other id, negative ones included. Example: 1 gives "title" and 2 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first read of InnerBrLookup.sKeys here triggers that holder's
    // one-time initialisation.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to be consulted alongside this one. A fresh list holding fresh mapper
   * instances is built on every call, so a caller may keep or change the returned list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the mapper from the data binding library's own baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the mapper from the com.theartofdev.edmodo.cropper package.
    // Removing either add stops that mapper from reaching callers of this method.
    result.add(new com.theartofdev.edmodo.cropper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table. Because it is a separate nested class, its static block runs
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * A sparse array with two entries, keyed by small int ids. No code here writes to it after the
     * static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all" and id 1 is "title". Any new id must be added here as well, or
      // convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * Holds the tag-to-resource-id map that getLayoutId reads. Like InnerBrLookup, it is built
   * lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares against. A tag changed in one
     * place but not the other makes the two lookup directions disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each entry inverts one INTERNAL_LAYOUT_ID_LOOKUP mapping together with its tag. Example:
      // "layout/activity_about_us_0" gives R.layout.activity_about_us, which that table maps to
      // local number 1.
      sKeys.put("layout/activity_about_us_0", com.lanlelix.R.layout.activity_about_us);
      sKeys.put("layout/activity_ads_0", com.lanlelix.R.layout.activity_ads);
      sKeys.put("layout/activity_all_transactions_0", com.lanlelix.R.layout.activity_all_transactions);
      sKeys.put("layout/activity_bank_details_0", com.lanlelix.R.layout.activity_bank_details);
      sKeys.put("layout/activity_complete_kyc_0", com.lanlelix.R.layout.activity_complete_kyc);
      sKeys.put("layout/activity_contact_us_0", com.lanlelix.R.layout.activity_contact_us);
      sKeys.put("layout/activity_dashboard_0", com.lanlelix.R.layout.activity_dashboard);
      sKeys.put("layout/activity_ezipay_login_0", com.lanlelix.R.layout.activity_ezipay_login);
      sKeys.put("layout/activity_ezipay_payment_reciept_0", com.lanlelix.R.layout.activity_ezipay_payment_reciept);
      sKeys.put("layout/activity_faqs_0", com.lanlelix.R.layout.activity_faqs);
      sKeys.put("layout/activity_forgot_password_0", com.lanlelix.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_introduction_0", com.lanlelix.R.layout.activity_introduction);
      sKeys.put("layout/activity_lending_change_password_0", com.lanlelix.R.layout.activity_lending_change_password);
      sKeys.put("layout/activity_lending_home_0", com.lanlelix.R.layout.activity_lending_home);
      sKeys.put("layout/activity_loan_details_0", com.lanlelix.R.layout.activity_loan_details);
      sKeys.put("layout/activity_login_0", com.lanlelix.R.layout.activity_login);
      sKeys.put("layout/activity_my_requests_0", com.lanlelix.R.layout.activity_my_requests);
      sKeys.put("layout/activity_nav_menu_0", com.lanlelix.R.layout.activity_nav_menu);
      sKeys.put("layout/activity_notification_0", com.lanlelix.R.layout.activity_notification);
      sKeys.put("layout/activity_otp_0", com.lanlelix.R.layout.activity_otp);
      sKeys.put("layout/activity_privacy_policy_0", com.lanlelix.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_profile_0", com.lanlelix.R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", com.lanlelix.R.layout.activity_register);
      sKeys.put("layout/activity_request_details_0", com.lanlelix.R.layout.activity_request_details);
      sKeys.put("layout/activity_request_new_loan_0", com.lanlelix.R.layout.activity_request_new_loan);
      sKeys.put("layout/activity_reset_password_0", com.lanlelix.R.layout.activity_reset_password);
      sKeys.put("layout/activity_settings_0", com.lanlelix.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.lanlelix.R.layout.activity_splash);
      sKeys.put("layout/activity_terms_and_conditions_0", com.lanlelix.R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_upload_documents_0", com.lanlelix.R.layout.activity_upload_documents);
      sKeys.put("layout/app_blue_background_0", com.lanlelix.R.layout.app_blue_background);
      sKeys.put("layout/back_button_0", com.lanlelix.R.layout.back_button);
      sKeys.put("layout/bottom_sheet_0", com.lanlelix.R.layout.bottom_sheet);
      sKeys.put("layout/country_code_dilog_0", com.lanlelix.R.layout.country_code_dilog);
      sKeys.put("layout/dots_layout_0", com.lanlelix.R.layout.dots_layout);
      sKeys.put("layout/layout_countrycode_0", com.lanlelix.R.layout.layout_countrycode);
      sKeys.put("layout/layout_docs_0", com.lanlelix.R.layout.layout_docs);
      sKeys.put("layout/layout_empty_state_0", com.lanlelix.R.layout.layout_empty_state);
      sKeys.put("layout/layout_forgot_password_0", com.lanlelix.R.layout.layout_forgot_password);
      sKeys.put("layout/layout_home_child_0", com.lanlelix.R.layout.layout_home_child);
      sKeys.put("layout/layout_introduction_0", com.lanlelix.R.layout.layout_introduction);
      sKeys.put("layout/layout_loan_details_child_0", com.lanlelix.R.layout.layout_loan_details_child);
      sKeys.put("layout/layout_login_0", com.lanlelix.R.layout.layout_login);
      sKeys.put("layout/layout_notification_child_0", com.lanlelix.R.layout.layout_notification_child);
      sKeys.put("layout/navigation_menu_0", com.lanlelix.R.layout.navigation_menu);
      sKeys.put("layout/no_loans_0", com.lanlelix.R.layout.no_loans);
      sKeys.put("layout/request_child_layout_0", com.lanlelix.R.layout.request_child_layout);
      sKeys.put("layout/toolbar_0", com.lanlelix.R.layout.toolbar);
      // This is the last of 49 entries. Keys must stay unique, since a repeated put for the same
      // tag replaces the earlier id.
      sKeys.put("layout/yellow_button_0", com.lanlelix.R.layout.yellow_button);
    }
  }
}
