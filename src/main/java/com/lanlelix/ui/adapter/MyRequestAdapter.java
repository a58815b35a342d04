/*
 * Lists the user's loan requests in a RecyclerView, one request_child_layout row per entry.
 * bindRow fills the request number, the requested amount with currency, the formatted date and the
 * status text from Utils.requestStatus, then wires the clicks. The row starts RequestDetails for
 * the request GUID. The re-apply button, visible only for status 3, starts UploadDocuments with
 * the request's figures. The adapter keeps the caller's list reference, so the screen changes that
 * list and then notifies the adapter.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;
import com.lanlelix.databinding.RequestChildLayoutBinding;
import com.lanlelix.ui.activity.RequestDetails;
import com.lanlelix.ui.activity.UploadDocuments;
import com.lanlelix.ui.model.RequestedLoanListResponse;
import com.lanlelix.utils.Utils;

import java.util.List;

/**
 * The user's loan requests. A row opens the request's details; a rejected request shows
 * "Re-apply", which uploads new documents for the same request.
 */
public class MyRequestAdapter extends RecyclerView.Adapter<MyRequestAdapter.MyRequestViewHolder> {

    /**
     * Utils.requestStatus code of a rejected request.
     */
    private static final int STATUS_REJECTED = 3;

    Context context;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private final List<RequestedLoanListResponse.Result.DataList> itemModelList;

    public MyRequestAdapter(Context context, List<RequestedLoanListResponse.Result.DataList> itemModelList) {
        this.context = context;
        this.itemModelList = itemModelList;
    }

    public class MyRequestViewHolder extends RecyclerView.ViewHolder {

        private final RequestChildLayoutBinding itemViewBinding;

        public MyRequestViewHolder(RequestChildLayoutBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
        }

        public void bindRow(final RequestedLoanListResponse.Result.DataList itemModel) {
            itemViewBinding.loanId.setText("#" + itemModel.getRequestNumber());
            itemViewBinding.amount.setText(Utils.addCurrency(context, itemModel.getRequestedAmount()));
            itemViewBinding.loanDate.setText(Utils.dateFormater(itemModel.getCreatedAt()));
            itemViewBinding.status.setText(Utils.requestStatus(itemModel.getStatus()));
            // This is set on every bind so a recycled row does not keep the last request's
            // visibility. Status 3 maps to "Rejected" in Utils.requestStatus; any other value
            // hides the button.
            itemViewBinding.reApply.setVisibility(itemModel.getStatus() == STATUS_REJECTED ? View.VISIBLE : View.GONE);
            // The requested amount goes as a two-decimal string, e.g. 1250.5f becomes "1250.50".
            // The total payable stays a float, followed by the tenure, true and this request's
            // GUID. All values come from the itemModel captured at bind time.
            itemViewBinding.reApply.setOnClickListener(view -> UploadDocuments.startActivity(context,
                    Utils.decimalDigits(itemModel.getRequestedAmount()), itemModel.getTotalPayableAmount(),
                    itemModel.getTenure(), true, itemModel.getRequestGuid()));
            // The row click and the re-apply click both use the same request GUID, so details and
            // re-upload refer to one request.
            itemViewBinding.getRoot().setOnClickListener(view -> RequestDetails.startActivity(context, itemModel.getRequestGuid()));
        }
    }

    @Override
    public MyRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RequestChildLayoutBinding itemViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.request_child_layout, parent, false);
        return new MyRequestViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(MyRequestViewHolder holder, int position) {
        holder.bindRow(itemModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemModelList.size();
    }
}
