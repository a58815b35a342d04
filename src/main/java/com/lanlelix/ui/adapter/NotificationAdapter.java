/*
 * Shows a list of notification records in a RecyclerView, one data-binding row per item.
 * onCreateViewHolder inflates layout_notification_child into a holder. onBindViewHolder looks up
 * the item at the position and passes it to bindRow, which writes the title, the text and a
 * formatted creation date into the row. The list is held by reference, so the count and the rows
 * follow whatever the caller's list holds when the RecyclerView next binds.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;
import com.lanlelix.databinding.LayoutNotificationChildBinding;
import com.lanlelix.ui.model.NotificationResponse;
import com.lanlelix.utils.Utils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    Context context;
    /**
     * The list is stored as given and not copied, and getItemCount and onBindViewHolder both read
     * it, so changes the owner makes need a notify call before they show.
     */
    private final List<NotificationResponse.Result.DataList> itemModelList;

    public NotificationAdapter(Context context,List<NotificationResponse.Result.DataList> itemModelList) {
        this.context=context;
        this.itemModelList = itemModelList;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LayoutNotificationChildBinding itemViewBinding;

        public NotificationViewHolder(LayoutNotificationChildBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
        }

        @Override
        public void onClick(View view) {


        }

        /**
         * The row index is passed but not read here. Each bind overwrites all three text views, so
         * a recycled holder never keeps text from an earlier item.
         */
        public void bindRow(NotificationResponse.Result.DataList itemModel, int row) {

                itemViewBinding.notificationId.setText(itemModel.getTitle());
                itemViewBinding.notificationText.setText(itemModel.getNotificationText());
                itemViewBinding.notificationDate.setText(Utils.dateFormater(itemModel.getCreatedAt()));

        }
    }



    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout params of the XML root are applied.
        LayoutNotificationChildBinding itemViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_notification_child, parent, false);
        return new NotificationAdapter.NotificationViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        final NotificationResponse.Result.DataList itemModel = itemModelList.get(position);
        holder.bindRow(itemModel, position);
    }

    @Override
    public int getItemCount() {
        return itemModelList.size();
    }
}
