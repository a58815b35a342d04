/*
 * Lists the user's loans in a RecyclerView, one layout_home_child row per list entry.
 * onBindViewHolder hands the entry at the position to bindRow. bindRow writes the loan number, the
 * amount with currency, the formatted creation date and the status text through Utils, then wires
 * two clicks. Tapping the row starts LoanDetails for the loan's GUID. The pay button is shown only
 * when getLoanTermBalance is above zero and starts EzipayPaymentReciept for the same GUID with the
 * wallet payment method. The constructor's context starts both activities and resolves the
 * currency string.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;
import com.lanlelix.databinding.LayoutHomeChildBinding;
import com.lanlelix.ui.activity.EzipayPaymentReciept;
import com.lanlelix.ui.activity.LoanDetails;
import com.lanlelix.ui.model.GetLoanListResponse;
import com.lanlelix.utils.Utils;

import java.util.List;

/**
 * The user's loans. A row opens the loan's details; "Pay" (shown while EMIs remain) pays the next
 * EMI from the wallet.
 */
public class MyLoansAdapter extends RecyclerView.Adapter<MyLoansAdapter.MyLoansViewHolder> {

    /**
     * EzipayPaymentReciept's payment method for the wallet (1 is card).
     */
    private static final int PAY_BY_EZIPAY = 2;

    Context context;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private final List<GetLoanListResponse.Result.DataList> itemModelList;

    public MyLoansAdapter(Context context, List<GetLoanListResponse.Result.DataList> itemModelList) {
        this.context = context;
        this.itemModelList = itemModelList;
    }

    public class MyLoansViewHolder extends RecyclerView.ViewHolder {

        private final LayoutHomeChildBinding itemViewBinding;

        public MyLoansViewHolder(LayoutHomeChildBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
        }

        public void bindRow(final GetLoanListResponse.Result.DataList itemModel) {
            // A null loan number shows as "#null", since string concatenation turns null into that
            // text.
            itemViewBinding.loanId.setText("#" + itemModel.getLoanNumber());
            itemViewBinding.amount.setText(Utils.addCurrency(context, itemModel.getLoanAmount()));
            itemViewBinding.loanDate.setText(Utils.dateFormater(itemModel.getCreatedAt()));
            itemViewBinding.loanStatus.setText(Utils.loanStatus(itemModel.getStatusId()));
            // This is set on every bind because recycled holders would otherwise keep a previous
            // loan's visibility. GONE also frees the button's space. Example: a term balance of 0
            // hides the button and 3 shows it.
            itemViewBinding.payNow.setVisibility(itemModel.getLoanTermBalance() > 0 ? View.VISIBLE : View.GONE);
            // Both click lambdas capture this bind's itemModel, so a recycled row opens the loan
            // it currently shows.
            itemViewBinding.payNow.setOnClickListener(view ->
                    EzipayPaymentReciept.startActivity(context, itemModel.getLoanGuid(), PAY_BY_EZIPAY));
            itemViewBinding.getRoot().setOnClickListener(view -> LoanDetails.startActivity(context, itemModel.getLoanGuid()));
        }
    }

    @Override
    public MyLoansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutHomeChildBinding itemViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_home_child, parent, false);
        return new MyLoansViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(MyLoansViewHolder holder, int position) {
        holder.bindRow(itemModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemModelList.size();
    }
}
