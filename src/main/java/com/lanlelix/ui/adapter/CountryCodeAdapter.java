/*
 * Shows a RecyclerView list of countries, one layout_countrycode row per entry of the list given
 * to the constructor. onCreateViewHolder wraps a freshly inflated binding in a
 * CountryCodeViewHolder, and onBindViewHolder passes the entry at the position to bindRow, which
 * writes the name and ISD code and sets the row's click handler. A tap reports the row index and
 * that entry's ISD code to the listener. The adapter keeps the caller's list reference rather than
 * a copy, so the screen changes that list and then calls a notify method.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;
import com.lanlelix.databinding.LayoutCountrycodeBinding;
import com.lanlelix.ui.common.callbacks.RecyclerItemClickListener;
import com.lanlelix.ui.model.IsdCodeResponse;

import java.util.List;

/**
 * Countries with their ISD codes; tapping a row hands its ISD code to the listener.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder> {

    Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private final List<IsdCodeResponse.ResultBean.DataListBean> itemModelList;
    private final RecyclerItemClickListener<IsdCodeResponse> listener;

    public CountryCodeAdapter(Context context, List<IsdCodeResponse.ResultBean.DataListBean> itemModelList,
                              RecyclerItemClickListener<IsdCodeResponse> listener) {
        this.context = context;
        this.itemModelList = itemModelList;
        this.listener = listener;
    }

    public class CountryCodeViewHolder extends RecyclerView.ViewHolder {

        private final LayoutCountrycodeBinding itemViewBinding;

        public CountryCodeViewHolder(LayoutCountrycodeBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
        }

        public void bindRow(final IsdCodeResponse.ResultBean.DataListBean itemModel, final int row) {
            itemViewBinding.countryName.setText(itemModel.getName());
            itemViewBinding.isdCode.setText(itemModel.getIsdCode());
            // setOnClickListener replaces the handler set by any earlier bind of this recycled
            // holder, so the tap reports the entry and position from the latest bind.
            itemViewBinding.getRoot().setOnClickListener(view -> listener.onItemClick(row, itemModel.getIsdCode()));
        }
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutCountrycodeBinding itemViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_countrycode, parent, false);
        return new CountryCodeViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, int position) {
        holder.bindRow(itemModelList.get(position), position);
    }

    /**
     * The list is null while the codes have not arrived yet.
     */
    @Override
    public int getItemCount() {
        return itemModelList == null ? 0 : itemModelList.size();
    }
}
