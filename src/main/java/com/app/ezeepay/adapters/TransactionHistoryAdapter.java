/*
 * Binds a flat list of transaction records to a RecyclerView, where a record whose data type is 1
 * becomes a header row showing its row label and every other record becomes a detail row. For a
 * detail row, onBindViewHolder first fills the fields every row shares. It then picks a currency
 * code from the record's country into the shared fields currency and commChargeBal, and dispatches
 * on the transaction code to one or more of three helpers, each of which switches on the record's
 * type info. The helpers write into the same recycled views, so when two run for one row the later
 * call wins for any view both touch, and their call order is part of the result. The user id
 * stored under prefUserId in preferences decides whether some wallet-to-wallet records read as
 * received or sent.
 */
package com.app.ezeepay.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.TransactionHistoryResponseBean;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values compared with getTransactionTypeInfo() in updateAddedData; 1 and 2 are the only type
     * infos that helper writes anything for.
     */
    private static final int ADDED_BY_CARD = 1;
    private static final int ADDED_BY_MOBILEMONEY = 2;
    /**
     * Type info value handled by paidDataUpdate alone; dataReceivedUpdate and updateAddedData have
     * no case for it.
     */
    private static final int PAID_BY_PAY_SERVICES = 4;
    public static final int RECEIVE = 3;
    private final Context mContext;
    private final List<TransactionHistoryResponseBean.ResultItem.TransactionListBean> mTransactionList;
    /**
     * Rewritten on every detail-row bind before any helper runs and then passed to the helpers as
     * arguments; every branch that sets them gives both the same code, so the two always match.
     */
    private String currency = "";
    private String commChargeBal = "";
    /**
     * Type infos 5, 6 and 7 have cases in both dataReceivedUpdate and paidDataUpdate, while 8 has
     * a case only in paidDataUpdate.
     */
    private static final int EWALLET_TO_EWALLET_TRANSACTIONS_PAYMONEY = 5;
    private static final int EWALLET_TO_EWALLET_TRANSACTIONS_MAKE_PAYMENT_REQUEST = 6;
    private static final int EWALLET_TO_EWALLET_TRANSACTIONS_MERCHANT_PAYMENT = 7;
    private static final int EWALLT_TO_BANK_TRANSACTIONS = 8;

    /**
     * View types returned by getItemViewType; they share numbers with the type info constants, but
     * the two sets are compared against different values, so they never clash.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_CHILD = 2;

    /**
     * The adapter keeps the caller's list object itself, so later changes the caller makes to that
     * list are what getItemCount and the binds see, and the caller must notify the adapter after
     * changing it.
     */
    public TransactionHistoryAdapter(Context context, List<TransactionHistoryResponseBean.ResultItem.TransactionListBean> resultItemList) {
        mContext = context;
        mTransactionList = resultItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself;
        // getItemViewType only ever returns TYPE_HEADER or TYPE_CHILD, so the default branch is
        // not reached through this adapter's own types.
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(mContext).inflate(R.layout.row_transaction_header, parent, false);
                return new ParentTypeDataObjectHolder(view);
            case TYPE_CHILD:
                view = LayoutInflater.from(mContext).inflate(R.layout.row_transaction_child, parent, false);
                return new ChildTypeDataObjectHolder(view);
            default:
                return null;
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Uses the view type the holder was created with, so the cast below always matches the
        // layout that was inflated for it.
        final int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_HEADER:
                final ParentTypeDataObjectHolder parentTypeDataObjectHolder = (ParentTypeDataObjectHolder) holder;
                // A header row shows only the record's row label; none of the detail-row helpers
                // run for it.
                parentTypeDataObjectHolder.headerYearMonthTv.setText(mTransactionList.get(holder.getAdapterPosition()).getRowLabel());
                break;

            case TYPE_CHILD:
                final ChildTypeDataObjectHolder childTypeDataObjectHolder = (ChildTypeDataObjectHolder) holder;
                // Applied on every bind, not just at creation, so a recycled holder gets the same
                // typeface as a new one.
                Utility.setFontIconTypeFace(mContext, childTypeDataObjectHolder.currencySymbolTv);

                childTypeDataObjectHolder.txnAmountTv.setText(mTransactionList.get(holder.getAdapterPosition()).getTransactionAmount());
                String walletTransactionId = mTransactionList.get(holder.getAdapterPosition()).getWalletTransactionId();

                // Default transaction id line; updateAddedData replaces it for ADDED_BY_CARD, and
                // paidDataUpdate replaces it for type infos 7 and 8, because those helpers run
                // after this line.
                childTypeDataObjectHolder.txnId.setText(mContext.getString(R.string.wallet_transaction_xliff) + " " + walletTransactionId);

                // Formatted once here and passed to each helper, so every helper works with the
                // same date string.
                String date = Utility.parseDateToddMMyyyy(mTransactionList.get(position).getCreatedDate());
                childTypeDataObjectHolder.txnTime.setText(date);
                try {
                    // The holder constructor hides this view, and it is made visible again on
                    // every detail bind; any exception here is swallowed so the rest of the row
                    // still binds.
                    childTypeDataObjectHolder.transactionProviderName.setVisibility(View.VISIBLE);
                    childTypeDataObjectHolder.transactionProviderName.setText("" + mTransactionList.get(holder.getAdapterPosition()).getServiceName());
                } catch (Exception ignored) {
                }

                // Country "CM" or "CG" gives XAF; null or any other code, for example "SN", gives
                // XOF. Because every branch writes both fields, a row never inherits the previous
                // row's currency unless this block throws, in which case the values from the last
                // bind stay.
                try {
                    if (mTransactionList.get(holder.getAdapterPosition()).getTxnCountry() == null) {
                        currency = "XOF";
                        commChargeBal = "XOF";
                    } else if (mTransactionList.get(holder.getAdapterPosition()).getTxnCountry().equals("CM") ||
                            mTransactionList.get(holder.getAdapterPosition()).getTxnCountry().equals("CG")) {
                        currency = "XAF";
                        commChargeBal = "XAF";
                    } else {
                        currency = "XOF";
                        commChargeBal = "XOF";
                    }
                } catch (Exception ignored) {
                }


                // Transaction codes other than 1 to 4 call no helper, so title, sign, from/to,
                // commission and status keep whatever the layout or an earlier bind of this
                // recycled view left there.
                int transactionType = mTransactionList.get(holder.getAdapterPosition()).getTransactionCode();
                switch (transactionType) {
                    case 1:
                        // Code 1 runs the paid helper and then the added helper. For type info 1,
                        // paidDataUpdate matches no case and only writes commission, comment and
                        // status, which updateAddedData then rewrites along with everything else.
                        // For type info 4, paidDataUpdate sets "-XOF", the sent title and the "to"
                        // account, and updateAddedData changes nothing.
                        paidDataUpdate(holder, childTypeDataObjectHolder, position, date, currency,
                                mTransactionList.get(holder.getAdapterPosition()).getTransactionCode(), commChargeBal);
                        updateAddedData(holder, childTypeDataObjectHolder, position, date, currency, commChargeBal);
                        break;
                    case 2://Received money
                        // Code 2 runs only the received helper, so bankTxnId is always hidden for
                        // these rows.
                        dataReceivedUpdate(holder, childTypeDataObjectHolder, position, date, currency, commChargeBal);
                        break;
                    case 3:
                        // For code 3 with a type info other than 1 or 2, updateAddedData writes
                        // nothing, so commission and status are left as the view last had them.
                        updateAddedData(holder, childTypeDataObjectHolder, position, date, currency, commChargeBal);
                        break;
                    case 4:
                        // For code 4 the received, paid and added helpers run, in that order.
                        // Types 5, 6 and 7 are handled by both the received and paid helpers, so
                        // the paid helper runs only when this user is not the receiver; a received
                        // row keeps its "+" sign, received title and "from" number.
                        // dataReceivedUpdate hides bankTxnId first, and paidDataUpdate may show it
                        // again for types 5 and 8.
                        dataReceivedUpdate(holder, childTypeDataObjectHolder, position, date, currency, commChargeBal);
                        // getInt falls back to 0 when no id is stored, so with no stored id a
                        // record whose receiver id is 0 counts as received and skips the paid
                        // helper.
                        if (PrefrenceUtil.getInstance(mContext).getInt("prefUserId", 0) != mTransactionList.get(position).getReceiverId()) {
                            paidDataUpdate(holder, childTypeDataObjectHolder, position, date, currency,
                                    mTransactionList.get(holder.getAdapterPosition()).getTransactionCode(), commChargeBal);
                        }
                        updateAddedData(holder, childTypeDataObjectHolder, position, date, currency, commChargeBal);
                        break;

                }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateAddedData(RecyclerView.ViewHolder holder, ChildTypeDataObjectHolder childTypeDataObjectHolder,
                                 int position, String date, String currency, String commChargeBal) {
        // Writes a top-up row only for type info 1 or 2; any other value leaves every view
        // untouched, including commission and status.
        int transactionTypeInfo = mTransactionList.get(position).getTransactionTypeInfo();
        switch (transactionTypeInfo) {
            case ADDED_BY_CARD://Add money from card
                // Overwrites the wallet transaction label set in onBindViewHolder with the bank
                // transaction label; the id value itself is still the wallet transaction id.
                childTypeDataObjectHolder.txnId.setText(mContext.getString(R.string.bank_transaction_xliff) + " " +
                        mTransactionList.get(holder.getAdapterPosition()).getWalletTransactionId());

                childTypeDataObjectHolder.mCommsnTv.setText(mTransactionList.get(holder.getAdapterPosition()).getCommisionAmount());
                childTypeDataObjectHolder.currencySymbolTv.setText("+ " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);

                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_added_to_ewallet));
                // Hidden explicitly because a recycled view may still show the provider line set
                // by the mobile money branch below.
                childTypeDataObjectHolder.bankTxnId.setVisibility(View.GONE);
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.card) + " " +
                        mTransactionList.get(holder.getAdapterPosition()).getAccountNo());


                String comments = mTransactionList.get(holder.getAdapterPosition()).getComments();
                // A null or empty comment hides the comment line; otherwise its text is shown.
                // This same rule is repeated in each helper.
                if (null == comments || comments.isEmpty()) {
                    childTypeDataObjectHolder.commentTv.setVisibility(View.GONE);
                } else {
                    childTypeDataObjectHolder.commentTv.setVisibility(View.VISIBLE);
                    childTypeDataObjectHolder.commentTv.setText(comments);
                }
                // Status 1 is green completed, 2 yellow pending, 3 red rejected, 4 yellow under
                // process and 5 red "Failed"; any other value leaves the status text and color as
                // they were before this bind.
                int transactionStatus2 = mTransactionList.get(holder.getAdapterPosition()).getTransactionStatus();
                switch (transactionStatus2) {
                    case 1:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.green_color));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_completed));
                        break;
                    case 2:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_pending));
                        break;
                    case 3:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_rejected));
                        break;
                    case 4:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_under_process));
                        break;
                    case 5:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                        childTypeDataObjectHolder.txnStatus.setText("Failed");
                        break;
                }
                break;
            // The provider name is written into bankTxnId here, and the line is made visible.
            case ADDED_BY_MOBILEMONEY:
                childTypeDataObjectHolder.mCommsnTv.setText(mTransactionList.get(holder.getAdapterPosition()).getCommisionAmount());
                childTypeDataObjectHolder.currencySymbolTv.setText("+ " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_added_to_ewallet));
                // Unlike the card branch, this keeps the wallet transaction id line from
                // onBindViewHolder and labels the account number with "from".
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.from) + " " + mTransactionList.get(holder.getAdapterPosition()).getAccountNo());
                childTypeDataObjectHolder.bankTxnId.setText(mContext.getString(R.string.provider_name) + ":" + mTransactionList.get(holder.getAdapterPosition()).getServiceName());
                childTypeDataObjectHolder.bankTxnId.setVisibility(View.VISIBLE);
                String comments1 = mTransactionList.get(holder.getAdapterPosition()).getComments();
                if (null == comments1 || comments1.isEmpty()) {
                    childTypeDataObjectHolder.commentTv.setVisibility(View.GONE);
                } else {
                    childTypeDataObjectHolder.commentTv.setVisibility(View.VISIBLE);
                    childTypeDataObjectHolder.commentTv.setText(comments1);
                }

                // Same status-to-text and color mapping as the card branch; unmatched values leave
                // the previous status in place.
                int transactionStatus1 = mTransactionList.get(position).getTransactionStatus();
                switch (transactionStatus1) {
                    case 1:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.green_color));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_completed));
                        break;
                    case 2:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_pending));
                        break;
                    case 3:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_rejected));
                        break;
                    case 4:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                        childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_under_process));
                        break;
                    case 5:
                        childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                        childTypeDataObjectHolder.txnStatus.setText("Failed");
                        break;
                }
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void dataReceivedUpdate(RecyclerView.ViewHolder holder, ChildTypeDataObjectHolder childTypeDataObjectHolder,
                                    int position, String date, String currency, String commChargeBal) {
        // For type infos 5, 6 and 7, writes a "+ " sign, the payment-received title and the
        // sender's mobile number. For any type info it then writes commission, hides bankTxnId and
        // applies the comment and status rules.
        int transactionTypeInfo = mTransactionList.get(position).getTransactionTypeInfo();
        switch (transactionTypeInfo) {
            case EWALLET_TO_EWALLET_TRANSACTIONS_PAYMONEY: // Receive Pay Money From
                childTypeDataObjectHolder.currencySymbolTv.setText("+ " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_payment_received));
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.from) + " " + mTransactionList.get(holder.getAdapterPosition()).getFromMobileNo());
                break;
            case EWALLET_TO_EWALLET_TRANSACTIONS_MAKE_PAYMENT_REQUEST:
                childTypeDataObjectHolder.currencySymbolTv.setText("+ " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_payment_received));
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.from) + " " + mTransactionList.get(holder.getAdapterPosition()).getFromMobileNo());
                break;
            case EWALLET_TO_EWALLET_TRANSACTIONS_MERCHANT_PAYMENT://Merchant payment
                childTypeDataObjectHolder.currencySymbolTv.setText("+ " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_payment_received));
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.from) + " " + mTransactionList.get(holder.getAdapterPosition()).getFromMobileNo());
                break;
        }
        // The code from here down runs for every type info, including ones the switch above does
        // not match.
        childTypeDataObjectHolder.mCommsnTv.setText(mTransactionList.get(holder.getAdapterPosition()).getCommisionAmount());
        childTypeDataObjectHolder.bankTxnId.setVisibility(View.GONE);
        childTypeDataObjectHolder.commentTv.setVisibility(View.GONE);
        // The comment line was just hidden, and this check shows it again only when there is
        // non-empty text.
        String comments = mTransactionList.get(position).getComments();
        if (comments == null || comments.isEmpty()) {
            childTypeDataObjectHolder.commentTv.setVisibility(View.GONE);
        } else {
            childTypeDataObjectHolder.commentTv.setVisibility(View.VISIBLE);
            childTypeDataObjectHolder.commentTv.setText(comments);
        }
        // Status mapping as in the other helpers; values outside 1 to 5 leave the status view
        // unchanged.
        int transactionStatus = mTransactionList.get(holder.getAdapterPosition()).getTransactionStatus();
        switch (transactionStatus) {
            case 1:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.green_color));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_completed));
                break;
            case 2:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_pending));
                break;
            case 3:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_rejected));
                break;
            case 4:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_under_process));
                break;
            case 5:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                childTypeDataObjectHolder.txnStatus.setText("Failed");
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    private void paidDataUpdate(RecyclerView.ViewHolder holder, ChildTypeDataObjectHolder childTypeDataObjectHolder,
                                int position, String date, String currency, int transactionCode, String commChargeBal) {
        // Writes a sent-style row for type infos 4, 5, 6, 7 and 8, each with a "+ " commission
        // sign. It then always writes commission, comment and status, so even an unmatched type
        // info updates those three views.
        int transactionTypeInfo = mTransactionList.get(holder.getAdapterPosition()).getTransactionTypeInfo();
        String opr;
        switch (transactionTypeInfo) {
            case PAID_BY_PAY_SERVICES:
                // No space after the sign here, giving for example "-XOF", while types 6, 7 and 8
                // give "- XOF".
                childTypeDataObjectHolder.currencySymbolTv.setText("-" + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_walt_cash_sent));
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.to) + " " + mTransactionList.get(holder.getAdapterPosition()).getAccountNo());
                // The provider text is written into bankTxnId but the line is kept hidden when the
                // transaction code is 1; for any other code, visibility is left as earlier calls
                // set it.
                if (1 == transactionCode) {
                    childTypeDataObjectHolder.bankTxnId.setVisibility(View.GONE);
                    childTypeDataObjectHolder.bankTxnId.setText(mContext.getString(R.string.provider_name) + ":" + mTransactionList.get(holder.getAdapterPosition()).getServiceName());
                }
                break;
            case EWALLET_TO_EWALLET_TRANSACTIONS_PAYMONEY:
                // The receiving user sees the amount as credited
                opr = "-";
                // In onBindViewHolder's code 4 case, this helper runs only when the stored id
                // differs from the receiver id, so the "+" branch below can be reached only from
                // code 1 rows.
                int userId = PrefrenceUtil.getInstance(mContext).getInt("prefUserId", 0);
                if (userId == mTransactionList.get(position).getReceiverId()) {
                    opr = "+";
                }
                // The sign is joined with no space, giving for example "+XAF" or "-XAF".
                childTypeDataObjectHolder.currencySymbolTv.setText(opr + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_walt_cash_sent));
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.to) + " " + mTransactionList.get(holder.getAdapterPosition()).getToMobileNo());
                // bankTxnId is reused here to show the sent label, and it is made visible.
                childTypeDataObjectHolder.bankTxnId.setText(mContext.getString(R.string.label_walt_cash_sent));
                childTypeDataObjectHolder.bankTxnId.setVisibility(View.VISIBLE);
                break;
            case EWALLET_TO_EWALLET_TRANSACTIONS_MAKE_PAYMENT_REQUEST:
                childTypeDataObjectHolder.currencySymbolTv.setText("- " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_walt_cash_sent));
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.to) + " " + mTransactionList.get(holder.getAdapterPosition()).getToMobileNo());
                childTypeDataObjectHolder.bankTxnId.setVisibility(View.GONE);
                break;
            case EWALLET_TO_EWALLET_TRANSACTIONS_MERCHANT_PAYMENT:
                childTypeDataObjectHolder.currencySymbolTv.setText("- " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_walt_cash_sent));
                childTypeDataObjectHolder.bankTxnId.setVisibility(View.GONE);
                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.to) + " " + mTransactionList.get(holder.getAdapterPosition()).getToMobileNo());
                // Replaces the wallet transaction line from onBindViewHolder with a different
                // label for merchant payments.
                childTypeDataObjectHolder.txnId.setText(mContext.getString(R.string.label_wallet_txn_id) + " " + mTransactionList.get(holder.getAdapterPosition()).getWalletTransactionId());

                break;
            case EWALLT_TO_BANK_TRANSACTIONS:
                childTypeDataObjectHolder.currencySymbolTv.setText("- " + currency);
                childTypeDataObjectHolder.commChargeBalTv.setText("+ " + commChargeBal);
                childTypeDataObjectHolder.txnTitleTv.setText(mContext.getString(R.string.label_walt_cash_sent));
                // The label and the bank transaction id are joined with no separator.
                childTypeDataObjectHolder.txnId.setText(mContext.getString(R.string.bank_txn_id) + mTransactionList.get(holder.getAdapterPosition()).getBankTransactionId());

                childTypeDataObjectHolder.fromToMobNo.setText(mContext.getString(R.string.label_acc_no) + " " + mTransactionList.get(holder.getAdapterPosition()).getAccountNo());
                // bankTxnId here shows the service name, and both it and the account line are
                // forced visible.
                childTypeDataObjectHolder.bankTxnId.setText("" + mTransactionList.get(holder.getAdapterPosition()).getServiceName());
                childTypeDataObjectHolder.bankTxnId.setVisibility(View.VISIBLE);
                // The only place in the adapter that sets fromToMobNo's visibility.
                childTypeDataObjectHolder.fromToMobNo.setVisibility(View.VISIBLE);
                break;
        }

        // The commission and comment steps run after the switch, whatever the type info.
        childTypeDataObjectHolder.mCommsnTv.setText(mTransactionList.get(holder.getAdapterPosition()).getCommisionAmount());

        String comments = mTransactionList.get(holder.getAdapterPosition()).getComments();
        if (comments == null || comments.isEmpty()) {
            childTypeDataObjectHolder.commentTv.setVisibility(View.GONE);
        } else {
            childTypeDataObjectHolder.commentTv.setVisibility(View.VISIBLE);
            childTypeDataObjectHolder.commentTv.setText(comments);
        }
        // Status is read by position here, while the case 1 line below reads it again by adapter
        // position and does not use the result.
        int statusType = mTransactionList.get(position).getTransactionStatus();
        switch (statusType) {
            case 1:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.green_color));
                mTransactionList.get(holder.getAdapterPosition()).getTransactionStatus();
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_completed));
                break;
            case 2:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_pending));
                break;
            case 3:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_rejected));
                break;
            case 4:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.color_yellow_feb50f));
                childTypeDataObjectHolder.txnStatus.setText(mContext.getString(R.string.lbl_under_process));
                break;
            case 5:
                childTypeDataObjectHolder.txnStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
                childTypeDataObjectHolder.txnStatus.setText("Failed");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with headers and detail rows counted alike.
        return mTransactionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only data type 1 yields a header; any other value, for example 0 or 2, yields a detail
        // row.
        if (mTransactionList.get(position).getDataType() == 1)
            return TYPE_HEADER;
        else return TYPE_CHILD;
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns RecyclerView.NO_ID, so rows have no stable
        // ids.
        return super.getItemId(position);
    }

    /**
     * Holder for header rows, with just the label view.
     */
    static class ParentTypeDataObjectHolder extends RecyclerView.ViewHolder {
        private final TextView headerYearMonthTv;

        /**
         * Looks up the header label once at creation so that binds only set text.
         */
        ParentTypeDataObjectHolder(View view) {
            super(view);
            headerYearMonthTv = view.findViewById(R.id.row_transaction_header_tv);
        }
    }

    /**
     * Holds the views of one transaction row. The field named commChargeBalTv is bound to the view with id
     * commChargeBal, and every helper gives it "+ " and the currency code.
     */
    static class ChildTypeDataObjectHolder extends RecyclerView.ViewHolder {
        TextView txnTitleTv, transactionProviderName;
        TextView currencySymbolTv, bankTxnId;
        TextView txnAmountTv, commentTv, txnId, txnTime;
        TextView fromToMobNo;
        TextView txnStatus, mCommsnTv,commChargeBalTv;

        /**
         * Looks up every detail view once, so that the helpers can write to them on each bind
         * without further lookups.
         */
        ChildTypeDataObjectHolder(View view) {
            super(view);
            txnTitleTv = view.findViewById(R.id.transaction_child_txn_title_tv);
            transactionProviderName = view.findViewById(R.id.transaction_child_txn_service_name);
            currencySymbolTv = view.findViewById(R.id.transaction_child_currency_symbol_tv);
            bankTxnId = view.findViewById(R.id.transaction_child_txn_bank_id);
            fromToMobNo = view.findViewById(R.id.transaction_child_txn_from_to_tv);
            txnAmountTv = view.findViewById(R.id.transaction_child_txn_amount_tv);
            commentTv = view.findViewById(R.id.transaction_child_comment_tv);
            txnId = view.findViewById(R.id.transaction_child_txn_id_tv);
            txnTime = view.findViewById(R.id.transaction_child_txn_time_tv);
            txnStatus = view.findViewById(R.id.transaction_child_txn_status);
            mCommsnTv = view.findViewById(R.id.transaction_child_txn_commision_tv_value);
            commChargeBalTv = view.findViewById(R.id.commChargeBal);
            // Starts hidden; onBindViewHolder sets it visible each time it binds a detail row.
            transactionProviderName.setVisibility(View.GONE);

        }
    }
}
