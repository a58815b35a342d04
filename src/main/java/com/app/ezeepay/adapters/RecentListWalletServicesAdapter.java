/*
 * Lists recent wallet service entries with a single-choice radio marker: each row shows the
 * comment, customer and amount, and tapping a row selects or clears it. The chosen index lives in
 * mSelectedPos. Binding reads it back to check each radio, and getSelectedItem turns it into the
 * entry, or null when none is chosen.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.db.model.WalletServicesEntity;

import java.util.List;

public class RecentListWalletServicesAdapter extends RecyclerView.Adapter<RecentListWalletServicesAdapter.ViewHolder> {

    private List<WalletServicesEntity> mResultItems;
    /**
     * -1 means nothing is selected.
     */
    private int mSelectedPos = -1;
    private Context mContext;

    public RecentListWalletServicesAdapter(Context context, List<WalletServicesEntity> resultItems) {
        mContext = context;
        mResultItems = resultItems;
    }

    @Override
    public RecentListWalletServicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recent_list_wallet, parent, false);
        return new RecentListWalletServicesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecentListWalletServicesAdapter.ViewHolder holder, final int position) {

        try {

            // Null or empty comments fall back to the NA label.
            if (mResultItems.get(position).getComment() != null && !mResultItems.get(position).getComment().isEmpty()) {
                holder.mDesc.setText(mResultItems.get(position).getComment());
            } else {
                holder.mDesc.setText(mContext.getString(R.string.lbl_na_caps));
            }

            holder.mCustomer.setText(mResultItems.get(position).getCustomer());
            // Set again on each bind, since a recycled holder's radio may carry another row's
            // state.
            if (mSelectedPos == position) {
                holder.mRdoBtn.setChecked(true);
            } else {
                holder.mRdoBtn.setChecked(false);
            }
            holder.mAmount.setText(mContext.getString(R.string.ic_currency_symbol) + mResultItems.get(position).getAmount());

            // The whole row is clickable. The listener stores the position captured at bind time,
            // which stays current because each tap calls notifyDataSetChanged and rebinds all
            // rows. Example: with row 1 selected, tapping row 3 sets mSelectedPos to 3 and the
            // refresh unchecks row 1.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.mRdoBtn.isChecked()) {
                        holder.mRdoBtn.setChecked(false);
                        mSelectedPos = -1;

                    } else {
                        holder.mRdoBtn.setChecked(true);
                        mSelectedPos = position;
                    }

                    notifyDataSetChanged();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mResultItems.size();
    }

    public void setData(List<WalletServicesEntity> mResultList) {
        // Swaps in the new list and rebinds all rows without resetting mSelectedPos.
        mResultItems = mResultList;
        notifyDataSetChanged();
    }

    public int getSelectedItemPosition() {
        return mSelectedPos;
    }

    /**
     * Returns null when no row is selected.
     */
    public WalletServicesEntity getSelectedItem() {
        if (mSelectedPos != -1) {
            return mResultItems.get(mSelectedPos);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDesc, mCustomer, mAmount;
        RadioButton mRdoBtn;
        LinearLayout mLayoutRdoBtn;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            mDesc = itemView.findViewById(R.id.tv_desc);
            mCustomer = itemView.findViewById(R.id.tv_customer);
            mAmount = itemView.findViewById(R.id.tv_amount);
            mLayoutRdoBtn = itemView.findViewById(R.id.layout_rdoBtn);
            mRdoBtn = itemView.findViewById(R.id.rdoBtn_selected);
            // Taps on the radio are disabled so they reach the row's listener instead.
            mRdoBtn.setClickable(false);
        }
    }
}
