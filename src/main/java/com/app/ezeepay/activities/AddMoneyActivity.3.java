package com.app.ezeepay.activities;
import android.app.Activity;
import android.text.Selection;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.RecentListWalletServicesAdapter;
import com.app.ezeepay.databinding.ActivityAddMoneyBinding;
import com.app.ezeepay.expandablelayout.ExpandableLayoutListenerAdapter;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;

/**
 * Add-money screen whose funding options (card options, net banking, mobile money, Nigerian bank
 * debit, USD and EURO card options, cash deposit) are expandable panels. Each panel's pre-open
 * handler collapses every other panel, so at most one stays open.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface,
        OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener,
        DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {

    ActivityAddMoneyBinding binding;

    TextView mTvShowBalance;
    private RelativeLayout mCardDropLayout;
    ExpandableLinearLayout credit_detail_header;
    ExpandableLinearLayout credit_detail_header2;
    ExpandableLinearLayout credit_detail_header3;

    ExpandableLinearLayout nigeria_bank_debitxpandable_linear_layout;

    ExpandableLinearLayout flutter_usd_expandable_linear_layout;

    ExpandableLinearLayout flutter_EURO_expandable_linear_layout;

    ExpandableLinearLayout mExpandLayoutMobBanking;
    private TextView errorMobileMoneyLimit;
    Activity activity;
    private RelativeLayout mNetBankingDropLayout;
    ExpandableLinearLayout net_banking_header;
    EditText mAmountEt;
    private RecentListWalletServicesAdapter mRecentListAdapter;

    private TextView mCountryCode;
    /**
     * Remembers which panel is open, keyed by small ints (1 net banking, 2 mobile banking, 6
     * Nigerian bank debit). Pre-open handlers store true, pre-close handlers store false, and the
     * setUp methods read it back so a panel starts in its remembered state. A missing key reads as
     * false, so panels start collapsed.
     */
    private SparseBooleanArray mExpandState = new SparseBooleanArray();
    private TextView netBankIcon, creditIcon, mobileMoney, select_;
    private int maxMobileMoneyAmount, minMobileMoneyAmount;
    private boolean mFromPayServices, mFromMerchat;
    private View mParent;
    RadioButton creditDebitRadioButton;
    // variables to get from service intent
    private String mPayTotalAmount;
    private int mPayChannelId;
    private String mPayChannelName;
    private String mPayIsdName;
    private String mPayPaswrd;
    private String mPayComment;
    private String mPayServiceCategoryName;
    private int mPayServiceCategoryId;

    private String mChannel = "";
    private String selectedCard = "";
    private String selectedMobieNumber = "";

    private RelativeLayout mLayoutCard;

    /**
     * Pay-service data is read only when the caller set fromPayServices. IsMerchant then picks the
     * merchant reader, which reads fewer extras.
     */
    private void getIntentData() {

        mFromPayServices = getIntent().getBooleanExtra("fromPayServices", false);
        mFromMerchat = getIntent().getBooleanExtra("IsMerchant", false);

        if (mFromPayServices) {

            if (mFromMerchat) {
                getDataFromMerchant(0);
            } else {
                getDataFromPayServices(0);
            }
        }
    }

    /**
     * A recent payee selected in the adapter (position other than -1) passes at once and skips
     * every later check, including the amount. Otherwise checks run in order and only the first
     * failure shows a snackbar.
     */
    private boolean validateMobMoneyFields() {

        if (mRecentListAdapter != null) {
            int selectedPos = mRecentListAdapter.getSelectedItemPosition();
            if (selectedPos != -1) {
                return true;
            }
        }

        // The country view still shows the localized prompt until a country is picked, so matching
        // the prompt means nothing was chosen.
        if (mCountryCode.getText().toString().trim().equals(getString(R.string.select_a_country))) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.select_country_first));
            return false;
        }

        if (mAmountEt.getText().toString().trim().length() <= 0) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }
        if (mChannel == null || mChannel.isEmpty()) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_select_channel));
            return false;
        }
        // A blank number and the prompt text both count as no number picked and share one message.
        if (selectedMobieNumber.trim().equals("")) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_invalid_mobile_number));
            return false;
        }
        if (selectedMobieNumber.trim().equals(getString(R.string.select_mobile_number))) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_invalid_mobile_number));
            return false;
        }
        return true;
    }

    /**
     * The button acts only while its own panel is expanded. A tap on a collapsed panel is dropped
     * without feedback, and invalid fields stop the API call.
     */
    private void addMoneyThroughCreditCardOption1() {
        View addButton = mLayoutCard.findViewById(R.id.add_money_credit_add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit_detail_header.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOption1();
                    }
                }
            }
        });
    }

    private void addMoneyThroughCreditCardOption2() {
        View addButton2 = mLayoutCard.findViewById(R.id.add_money_credit_add_button2);
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit_detail_header2.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOption2();
                    }
                }
            }
        });
    }

    private void addMoneyThroughCreditCardOption3() {
        View addButton3 = mLayoutCard.findViewById(R.id.add_money_credit_add_button3);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit_detail_header3.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOption3();
                    }
                }
            }
        });
    }

    /**
     * Uses its own validation rather than the card checks before calling the bank transfer API.
     */
    private void addMoneyThroughNigeriaBankOption() {
        View nigerian_bank_transfer = mLayoutCard.findViewById(R.id.add_money_nigeria_bank_debit);
        nigerian_bank_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
                    if (nigriaBankOptionValidation()) {

                        callNigeriaBankTransferApi();
                    }
                }
            }
        });
    }


    private void addMoneyThroughFlutterUSDOption() {
        View addButton3 = mLayoutCard.findViewById(R.id.add_money_flutter_usd_button);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flutter_usd_expandable_linear_layout.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOptionFlutterUSD();
                    }
                }
            }
        });
    }

    private void addMoneyThroughFlutterEUROOption() {
        View addButton3 = mLayoutCard.findViewById(R.id.add_money_flutter_EURO_button);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flutter_EURO_expandable_linear_layout.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOptionFlutterEURO();
                    }
                }
            }
        });
    }

    /**
     * Card checks in order: amount present, card picked, whole-number amount within the mobile
     * money limits. Only the first two failures show a message; the range failures return false
     * silently.
     */
    private boolean isCreditCardFieldsValid() {

        if (new ValidHelper(getContext()).isTextFieldEmpty(mAmountEt)) {

            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }

        // selectedCard holds the localized prompt until a card is chosen.
        if (selectedCard.trim().equals(getString(R.string.select_a_card))) {

            Utility.showSnackbarMessage(this, mParent, getString(R.string.plz_select_a_card));
            return false;
        }

        // Unlike the first check, this tests the untrimmed text and shows no message.
        if (mAmountEt.getText().toString().isEmpty()) {
            return false;
        }
        // Integer.parseInt accepts only whole-number text after trimming. Text such as "25.0" or
        // "1,000" throws NumberFormatException here instead of returning false.
        int amountToAdd = Integer.parseInt(mAmountEt.getText().toString().trim());
        // Both bounds are inclusive. With min 100 and max 5000, 100 and 5000 pass, while 99 and
        // 5001 fail.
        if (amountToAdd > maxMobileMoneyAmount) {

            return false;
        }

        if (amountToAdd < minMobileMoneyAmount) {
            return false;
        }
        return true;
    }

    private void setUpMobileBankingExpandView() {
        mExpandLayoutMobBanking.move(500);
        // The panel opens or stays closed according to the remembered state under key 2.
        mExpandLayoutMobBanking.setExpanded(mExpandState.get(2));


    }

    /**
     * Applies the icon font to the currency symbol and option icons, then shows the cached
     * balance. The balance is empty when the preference is unset.
     */
    private void setUpBalance() {
        Utility.setFontIconTypeFace(this, (TextView) findViewById(R.id.show_balance_currency_symbol_tv),
                select_, creditIcon, netBankIcon, mobileMoney, (TextView) findViewById(R.id.show_balance_currency_symbol_tv));
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        // Drops focus from the amount field so it does not start focused.
        mAmountEt.clearFocus();
    }

    /**
     * The argument is overwritten at once by the "add_money" extra, which defaults to 0.00f.
     * Float.toString gives text like "25.0" for 25f and "0.0" for a missing extra.
     */
    private void getDataFromPayServices(float mPayAmount) {
        mPayAmount = getIntent().getFloatExtra("add_money", 0.00f);
        String text = Float.toString(mPayAmount);
        mAmountEt.setText(text);
        // Puts the cursor after the prefilled amount so further typing appends to it.
        Selection.setSelection(mAmountEt.getText(), mAmountEt.getText().length());
        mPayTotalAmount = getIntent().getStringExtra("total_money");
        mPayChannelName = getIntent().getStringExtra("channelName");
        String mPayCustomerName = getIntent().getStringExtra("customer");
        mPayIsdName = getIntent().getStringExtra("isd");
        mPayPaswrd = getIntent().getStringExtra("password");
        mPayComment = getIntent().getStringExtra("comment");
        mPayServiceCategoryName = getIntent().getStringExtra("serviceCategory");
        mPayServiceCategoryId = getIntent().getIntExtra("ServiceCategoryId", 0);
        // The extra key "chennelId" must match the sender's spelling exactly, or the id falls back
        // to 0.
        mPayChannelId = getIntent().getIntExtra("chennelId", 0);
        // The commission list is requested before the commission UI is refreshed with the
        // prefilled amount.
        serviceCommissionListApi();
        refreshCommissionUi(mAmountEt.getText().toString());
    }

    /**
     * Reads only amount, total, channel id and comment. Channel name, ISD, password and service
     * category keep whatever values they already had.
     */
    private void getDataFromMerchant(float mPayAmount) {
        mPayAmount = getIntent().getFloatExtra("add_money", 0.00f);
        String text = Float.toString(mPayAmount);
        mAmountEt.setText(text);
        Selection.setSelection(mAmountEt.getText(), mAmountEt.getText().length());
        mPayTotalAmount = getIntent().getStringExtra("total_money");
        mPayChannelId = getIntent().getIntExtra("chennelId", 0);
        mPayComment = getIntent().getStringExtra("comment");
        serviceCommissionListApi();
        refreshCommissionUi(mAmountEt.getText().toString());
    }

    /**
     * Wires the net banking panel. Tapping its drop arrow toggles the panel, and the open and
     * close hooks keep key 1 of mExpandState in step.
     */
    private void setUpNetBankingExpandView() {
        net_banking_header.move(500);
        net_banking_header.setExpanded(mExpandState.get(1));
        net_banking_header.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                netBankingPreOpenListener();
            }

            @Override
            public void onPreClose() {
                // Turns the arrow back from 180 to 0 degrees as the panel closes.
                createRotateAnimator(mNetBankingDropLayout, 180f, 0f).start();
                mExpandState.put(1, false);
            }
        });

        mNetBankingDropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(net_banking_header);
            }
        });
    }

    /**
     * Runs before net banking opens. It rotates the arrow to 180 degrees, records the open state,
     * collapses every other panel including cash deposit, and hides the mobile money limit error
     * that belongs to a collapsed panel.
     */
    private void netBankingPreOpenListener() {
        net_banking_header.initLayout();
        createRotateAnimator(mNetBankingDropLayout, 0f, 180f).start();
        mExpandState.put(1, true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }
        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Checks the card radio button, restores the remembered state, and makes a tap on the card
     * layout toggle this panel.
     */
    private void setUpCreditExpandableViewOption1() {
        creditDebitRadioButton.setChecked(true);
        credit_detail_header.move(500);
        credit_detail_header.setExpanded(mExpandState.get(0));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(credit_detail_header);
            }
        });

        credit_detail_header.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCreditCardPreOpenOption1();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    private void setUpCreditExpandableViewOption2() {
        creditDebitRadioButton.setChecked(true);
        credit_detail_header2.move(500);
        credit_detail_header2.setExpanded(mExpandState.get(4));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(credit_detail_header2);
            }
        });

        credit_detail_header2.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCreditCardPreOpenOption2();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(4, false);
            }
        });
    }

    private void setUpCreditExpandableViewOption3() {
        creditDebitRadioButton.setChecked(true);
        credit_detail_header3.move(500);
        credit_detail_header3.setExpanded(mExpandState.get(4));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(credit_detail_header3);
            }
        });

        credit_detail_header3.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCreditCardPreOpenOption3();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(5, false);
            }
        });
    }


    /**
     * Same wiring as the card options, with the open state kept under key 6.
     */
    private void setUpNigeriaBankOption() {
        creditDebitRadioButton.setChecked(true);
        nigeria_bank_debitxpandable_linear_layout.move(500);
        nigeria_bank_debitxpandable_linear_layout.setExpanded(mExpandState.get(6));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(nigeria_bank_debitxpandable_linear_layout);
            }
        });

        nigeria_bank_debitxpandable_linear_layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnNigeriaOption();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(6, false);
            }
        });
    }

    private void setUpFlutterUSDOption() {
        creditDebitRadioButton.setChecked(true);
        flutter_usd_expandable_linear_layout.move(500);
        flutter_usd_expandable_linear_layout.setExpanded(mExpandState.get(0));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(flutter_usd_expandable_linear_layout);
            }
        });

        flutter_usd_expandable_linear_layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnFlutterUSDOption();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    private void setUpFlutterEUROion() {
        creditDebitRadioButton.setChecked(true);
        flutter_EURO_expandable_linear_layout.move(500);
        flutter_EURO_expandable_linear_layout.setExpanded(mExpandState.get(0));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(flutter_EURO_expandable_linear_layout);
            }
        });

        flutter_EURO_expandable_linear_layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnFlutterEUROOtion();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    /**
     * Runs before card option 1 opens. It records key 0 as open and collapses every other panel so
     * only this one shows.
     */
    private void performActionOnCreditCardPreOpenOption1() {
        credit_detail_header.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(0, true);
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }
        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        // The mobile money limit error is hidden whenever another option takes over.
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Runs before card option 2 opens. It records key 4 as open and collapses all other panels,
     * including net banking and cash deposit.
     */
    private void performActionOnCreditCardPreOpenOption2() {
        credit_detail_header2.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(4, true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }
        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Runs before card option 3 opens. It records key 5 as open and collapses all other panels in
     * the same way.
     */
    private void performActionOnCreditCardPreOpenOption3() {
        credit_detail_header3.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(5, true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }
        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }


}
