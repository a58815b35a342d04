/*
 * Binds a list of payment requests to rows that show the requester's phone number, amount, name,
 * comments and creation time, each with Pay and Reject buttons. Both buttons open a confirmation
 * dialog through DialogUtil, and only its OK button reaches the PayRejectCallback, with the row
 * position, a flag that is true for pay and false for reject, and an amount. For pay that amount
 * is the charge rate plus the request amount; for reject it is the rate alone. The list, callback
 * and rate are fixed at construction and read on every bind and click.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.interfaces.PayRejectCallback;
import com.app.ezeepay.model.ViewPaymentRequestResponseBean;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Utility;

import java.util.List;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held as the caller passed it. Rows read from it by position, so it must still hold an entry
     * at each position a listener was bound with.
     */
    private List<ViewPaymentRequestResponseBean.ResultEntity.PaymentRequestsEntity> mPaymentRequestList;
    /**
     * May be null; both OK handlers check it and then send nothing.
     */
    private PayRejectCallback mPayRejectCallback;
    /**
     * Charge shown in the pay confirmation and added to the request amount when payment is
     * confirmed.
     */
    private double mRate;
    private Boolean requestAuth;

    public PaymentRequestAdapter(Context context, List<ViewPaymentRequestResponseBean.ResultEntity.PaymentRequestsEntity> paymentReqList
            , PayRejectCallback rejectCallback, double rate, Boolean requestAuthPreference) {
        mContext = context;
        mPaymentRequestList = paymentReqList;
        mPayRejectCallback = rejectCallback;
        mRate = rate;
        requestAuth = requestAuthPreference;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.payment_request_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, position);
    }

    /**
     * Fills every view of the row from the entry at position, then sets both button listeners
     * again, so a recycled holder never keeps the listeners of its previous row.
     */
    private void bindView(ViewHolder holder, int position) {
        holder.payment_request_phone_number.setText(
                mPaymentRequestList.get(position).getStdCode()
                        + " " + mPaymentRequestList.get(position).getMobileNo()
        );

        Utility.setFontIconTypeFace(mContext, holder.payment_request_amount);
        holder.payment_request_amount.setText(
                mContext.getString(R.string.ic_currency_symbol) + " "
                        + mPaymentRequestList.get(position).getAmount()
        );
        holder.payment_request_name.setText(
                mPaymentRequestList.get(position).getFirstName()
                        + " " + mPaymentRequestList.get(position).getLastName());

        // Concatenating with "" makes a String of whatever getComments returns, so a null comment
        // appears as the text null.
        holder.payment_request_description.setText(
                "" + mPaymentRequestList.get(position).getComments());

        // Reads the created time in the form yyyy-MM-dd'T'HH:mm:ss and rewrites it as hour:minute
        // AM/PM, day, short month and year; the output pattern keeps its trailing space.
        String parsedDate = Utility.parseDateTimeUtc("" + mPaymentRequestList.get(position).getCreatedDate(),
                "yyyy-MM-dd'T'HH:mm:ss"
                , "hh:mm a, dd MMM yyyy ");

        holder.payment_request_time.setText(parsedDate);

        setOnClickOnRejectPaymentBttn(holder.payment_request_reject, position);
        acceptPaymentOnClickListener(holder.payment_request_pay, position);
    }

    @Override
    public int getItemCount() {
        return mPaymentRequestList.size();
    }

    /**
     * Asks for confirmation and reports the payment of the request, amount plus charge.
     */
    private void acceptPaymentOnClickListener(final TextView view, final int adapterPosition) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Closes any open soft keyboard before the dialog appears.
                Utility.hideKeyboard(mContext);
                // The message joins the request amount, the requester's full name, and the rate
                // followed by the currency symbol and the charge label.
                String msgValue = view1.getResources().getString(R.string.you_sure_to_pay_)
                        + mPaymentRequestList.get(adapterPosition).getAmount() + " " +
                        view1.getResources().getString(R.string.to) +
                        mPaymentRequestList.get(adapterPosition).getFirstName() + " " +
                        mPaymentRequestList.get(adapterPosition).getLastName() + " " +
                        view1.getResources().getString(R.string.txt_with) + mRate + " " +
                        view1.getResources().getString(R.string.ic_currency_symbol) +
                        " " + view1.getResources().getString(R.string.charge);

                DialogUtil.showAlertDialogWithCallbackAndText(mContext,
                        msgValue,
                        new OkCancelCallback() {
                            @Override
                            public void onOkClicked() {
                                if (mPayRejectCallback != null) {
                                    // The amount string is trimmed before parsing, so padded text
                                    // such as " 100.50 " works: with mRate 2.0 the callback gets
                                    // 102.5. Text that is not a number makes Double.parseDouble
                                    // throw NumberFormatException here.
                                    mPayRejectCallback.payRejectClicked(adapterPosition, true, mRate + Double.parseDouble(mPaymentRequestList.get(adapterPosition).getAmount().trim()) );
                                }
                            }

                            // Cancel sends nothing to the callback.
                            @Override
                            public void onCancelClicked() {

                            }
                        },
                        mContext.getString(R.string.label_pay),
                        mContext.getString(R.string.cancel));
            }
        });
    }

    /**
     * Follows the same dialog flow as the pay button but with the reject message; on OK the
     * callback gets false and mRate without the request amount.
     */
    private void setOnClickOnRejectPaymentBttn(final TextView view, final int adapterPosition) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Utility.hideKeyboard(mContext);
                DialogUtil.showAlertDialogWithCallbackAndText(mContext,
                        mContext.getString(R.string.alert_msg_reject_payment),
                        new OkCancelCallback() {
                            @Override
                            public void onOkClicked() {
                                if (mPayRejectCallback != null) {
                                    mPayRejectCallback.payRejectClicked(adapterPosition, false, mRate);
                                }
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        },
                        mContext.getString(R.string.label_reject),
                        mContext.getString(R.string.cancel));
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView payment_request_reject;
        TextView payment_request_pay;
        TextView payment_request_amount;
        TextView payment_request_phone_number;
        TextView payment_request_name;
        TextView payment_request_description;
        TextView payment_request_time;
        LinearLayout parent_;

        ViewHolder(View itemView) {
            super(itemView);
            payment_request_reject = itemView.findViewById(R.id.payment_request_reject);
            payment_request_pay = itemView.findViewById(R.id.payment_request_pay);
            payment_request_amount = itemView.findViewById(R.id.payment_request_amount);
            payment_request_phone_number = itemView.findViewById(R.id.payment_request_phone_number);
            payment_request_name = itemView.findViewById(R.id.payment_request_name);
            payment_request_description = itemView.findViewById(R.id.payment_request_description);
            payment_request_time = itemView.findViewById(R.id.payment_request_time);
            parent_ = itemView.findViewById(R.id.payment_request_parent);
        }
    }
}
