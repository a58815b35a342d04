/*
 * Shows saved payment requests as swipeable rows with a single-choice radio marker, and removes a
 * row from both the local database and the list when it is swiped left. mSelectedPos is the one
 * shared piece of selection state: row clicks toggle it, binding reads it to set each radio,
 * deletion shifts it, and getSelectedItem turns it back into the entry. A click that changes the
 * selection calls notifyDataSetChanged, so every row's radio is rebound from that index.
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
import com.app.ezeepay.db.DbManagerPayTrans;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.Utility;
import com.tr4android.recyclerviewslideitem.SwipeAdapter;
import com.tr4android.recyclerviewslideitem.SwipeConfiguration;

import java.util.List;

public class RecentListPayServicesAdapter extends SwipeAdapter {

    /**
     * Held by reference; onSwipe removes entries from this same list.
     */
    List<PaymentReq> mResultItems;
    /**
     * -1 means nothing is selected; otherwise it is the index of the selected row in mResultItems.
     */
    int mSelectedPos = -1;
    private Context mContext;

    public RecentListPayServicesAdapter(Context context, List<PaymentReq> resultItems) {
        mContext = context;
        mResultItems = resultItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateSwipeViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_list_pay_services, parent, true);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindSwipeViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // SwipeAdapter passes a plain RecyclerView.ViewHolder, so only this adapter's own holder
        // type is bound.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Any exception while binding is printed and leaves the row partly filled instead of
            // ending the bind.
            try {
                // A null or empty comment shows the NA label instead.
                if (mResultItems.get(position).getComment() != null && !mResultItems.get(position).getComment().isEmpty()) {
                    holder.mDesc.setText(mResultItems.get(position).getComment());
                } else {
                    holder.mDesc.setText(mContext.getString(R.string.lbl_na_caps));
                }
                holder.mCustomer.setText(mResultItems.get(position).getCustomer());
                holder.mChannel.setText(mResultItems.get(position).getChannel());
                // Set on every bind because holders are recycled and a reused radio may still be
                // checked from another row.
                if (mSelectedPos == position) {
                    holder.mRdoBtn.setChecked(true);
                } else {
                    holder.mRdoBtn.setChecked(false);
                }

                // show image using picasso
                Utility.showImageUsingPicasso(mContext
                        , mResultItems.get(position).getImage()
                        , R.drawable.default_user_profile
                        , holder.icon);
                holder.mAmount.setText(mContext.getString(R.string.ic_currency_symbol) + mResultItems.get(position).getAmount());
                holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the selection. getAdapterPosition gives the row's current index,
                        // which stays right after deletions shift rows. Example: row 2 is selected
                        // and row 4 is tapped, so mSelectedPos becomes 4 and the full refresh
                        // unchecks row 2.
                        if (holder.mRdoBtn.isChecked()) {
                            holder.mRdoBtn.setChecked(false);
                            mSelectedPos = -1;
                        } else {
                            holder.mRdoBtn.setChecked(true);
                            mSelectedPos = holder.getAdapterPosition();
                        }

                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        return mResultItems.size();
    }

    @Override
    public SwipeConfiguration onCreateSwipeConfiguration(Context context, int position) {

        // Only a left swipe is enabled. It shows the delete icon on red and cannot be undone, so
        // onSwipe runs the deletion at once.
        return new SwipeConfiguration.Builder(context)
                .setLeftBackgroundColorResource(R.color.red_color)
                .setRightBackgroundColorResource(R.color.red_color)
                .setDrawableResource(R.drawable.ic_delete_white)
                .setLeftUndoable(false)
                .setLeftDescription(R.string.action_delete)
                .setLeftUndoDescription(R.string.action_deleted)
                .setDescriptionTextColorResource(android.R.color.white)
                .setLeftSwipeBehaviour(SwipeConfiguration.SwipeBehaviour.NORMAL_SWIPE)
                .setRightSwipeBehaviour(SwipeConfiguration.SwipeBehaviour.NO_SWIPE)
                .build();
    }

    @Override
    public void onSwipe(int position, int direction) {
        // -1 is a left swipe
        if (direction == -1) {
            try {

                // The database delete runs first; if it throws, the remove below is skipped and
                // the list keeps the row.
                DbManagerPayTrans.instance(mContext).delete(mResultItems.get(position));
                // remove item
                mResultItems.remove(position);
                // The selection follows its row: it is cleared with the row, or moves up one when
                // a row above it goes.
                if (mSelectedPos == position) {
                    mSelectedPos = -1;
                } else if (mSelectedPos > position) {
                    // Example: with row 5 selected and row 2 deleted, the selection becomes 4 and
                    // still points at the same entry.
                    mSelectedPos--;
                }
                // notifyItemRemoved lets RecyclerView animate just this row out rather than
                // rebinding all rows.
                notifyItemRemoved(position);
                Lg.d("Deleted item at position ", position + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(List<PaymentReq> reqList) {
        // Replaces the list reference and rebinds every row; mSelectedPos is left as it was.
        mResultItems = reqList;
        notifyDataSetChanged();
    }

    public int getSelectedItemPosition() {
        return mSelectedPos;
    }

    /**
     * Returns null when nothing is selected.
     */
    public PaymentReq getSelectedItem() {
        if (mSelectedPos != -1) {
            return mResultItems.get(mSelectedPos);
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDesc, mCustomer, mChannel, mAmount;
        RadioButton mRdoBtn;
        LinearLayout mLayoutRdoBtn, mLayoutItem;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            mDesc = itemView.findViewById(R.id.tv_desc);
            mCustomer = itemView.findViewById(R.id.tv_customer);
            mChannel = itemView.findViewById(R.id.tv_channel);
            mAmount = itemView.findViewById(R.id.tv_amount);
            icon = itemView.findViewById(R.id.icon);
            mLayoutRdoBtn = itemView.findViewById(R.id.layout_rdoBtn);
            mLayoutItem = itemView.findViewById(R.id.layout_recent);
            mRdoBtn = itemView.findViewById(R.id.rdoBtn_selected);
            // The radio ignores taps so that clicks reach the row's layout, whose listener owns
            // the selection.
            mRdoBtn.setClickable(false);
        }
    }
}
