/*
 * Lists the transactions of a loan in a RecyclerView, one layout_loan_details_child row each.
 * onBindViewHolder fetches the transaction at the position, and bindRow fills the row with a
 * formatted date, the amount with currency, an EMI label and a status badge. It also sets the
 * lastRow view, whose visibility depends only on whether the row is first. The list is read by
 * reference on every bind and count.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;
import com.lanlelix.databinding.LayoutLoanDetailsChildBinding;
import com.lanlelix.ui.model.LoanDetailsModel;
import com.lanlelix.utils.Utils;

import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.LoanDetailsViewHolder> {

    Context context;
    private final List<LoanDetailsModel.Result.Transactions> itemModelList;

    public TransactionsAdapter(Context context,List<LoanDetailsModel.Result.Transactions> itemModelList) {
        this.context=context;
        this.itemModelList = itemModelList;
    }

    public class LoanDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LayoutLoanDetailsChildBinding itemViewBinding;

        public LoanDetailsViewHolder(LayoutLoanDetailsChildBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Every text field and lastRow visibility are rewritten on each bind. Badge visibility is
         * changed only for the cases handled below.
         */
        public void bindRow(LoanDetailsModel.Result.Transactions itemModel, int row) {

                itemViewBinding.transactionDate.setText(Utils.dateFormater(itemModel.getCreatedAt()));
                itemViewBinding.transactionAmount.setText(Utils.addCurrency(context,itemModel.getAmount()));
                // An EMI number of 0 marks a credit row and shows the amount_credited string. Any
                // other number builds the label instead: EMI number 3 gives "3  EMI | " followed
                // by the result of Utils.paymentOption for the payment method.
                if(itemModel.getEminumber()==0){
                    itemViewBinding.emiNumber.setText(Utils.getString(R.string.amount_credited));
                }else {
                    itemViewBinding.emiNumber.setText(itemModel.getEminumber()+"  EMI | "+Utils.paymentOption(itemModel.getPaymentMethod()));
                }


                // Statuses 1, 2 and 3 each show exactly one badge (sucess, failed and processing
                // in that order) and hide the other two. With any other status code the three
                // badges keep the visibility that the recycled view last had.
                switch (itemModel.getStatus()){
                    case 1:
                        itemViewBinding.sucess.setVisibility(View.VISIBLE);
                        itemViewBinding.failed.setVisibility(View.GONE);
                        itemViewBinding.processing.setVisibility(View.GONE);
                        break;
                    case 2:
                        itemViewBinding.sucess.setVisibility(View.GONE);
                        itemViewBinding.failed.setVisibility(View.VISIBLE);
                        itemViewBinding.processing.setVisibility(View.GONE);
                        break;
                    case 3:
                        itemViewBinding.sucess.setVisibility(View.GONE);
                        itemViewBinding.failed.setVisibility(View.GONE);
                        itemViewBinding.processing.setVisibility(View.VISIBLE);
                        break;

                }
            // Only row 0 hides lastRow. Other rows show it, so a recycled view does not keep
            // the visibility from an earlier bind.
            if(row==0){
                itemViewBinding.lastRow.setVisibility(View.GONE);
            }else {
                itemViewBinding.lastRow.setVisibility(View.VISIBLE);
            }
        }
    }



    @Override
    public LoanDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, and attachToRoot is false because RecyclerView
        // adds the row itself.
        LayoutLoanDetailsChildBinding itemViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_loan_details_child, parent, false);
        return new LoanDetailsViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(LoanDetailsViewHolder holder, int position) {
        // The position is passed along so bindRow can treat row 0 differently.
        final LoanDetailsModel.Result.Transactions itemModel = itemModelList.get(position);
        holder.bindRow(itemModel, position);
    }

    @Override
    public int getItemCount() {
        return itemModelList.size();
    }
}
