/*
 * Shows notifications in a RecyclerView through data binding, each row giving the creation time,
 * title, alert message and an optional image loaded by Glide. The list is held by reference and
 * must not be null, since getItemCount reads its size.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.databinding.RowNotificationBinding;
import com.app.ezeepay.model.NotificationListResponse;
import com.app.ezeepay.utils.Utility;
import com.bumptech.glide.Glide;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {


    /**
     * Overwritten on each onCreateViewHolder, so it refers only to the last inflated row.
     */
    RowNotificationBinding binding;

    Context context;

    List<NotificationListResponse.Result> result;
    public NotificationListAdapter(Context context, List<NotificationListResponse.Result> result) {
        this.context = context;
        this.result = result;

    }

    @Override
    public NotificationListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.row_notification,parent,false);
        return new NotificationListAdapter.MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The holder's own binding is used rather than the field, so the data lands in the row
        // being bound.
        RowNotificationBinding binding = holder.binding;
        // The created date is parsed as UTC with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS and shown
        // as dd/MM/yyyy hh:mm a.
        binding.time.setText("" + Utility.parseDateTimeUtc(result.get(position).getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS","dd/MM/yyyy hh:mm a"));

        // The empty-string prefix turns the values into text, so a null title or message shows as
        // the word null.
        binding.title.setText(""+result.get(position).getTitle());
        binding.description.setText(""+result.get(position).getAlterMessage());

        // With a null image URL, nothing is loaded, and img is cleared.
        if(result !=null && result.get(position) !=null && result.get(position).getImageUrl()!=null)
        {
            Glide.with(context).load(result.get(position).getImageUrl()).into(binding.img);

        }
        else
        {
            // Rows are recycled, so without clearing, a reused row could keep or later receive an
            // earlier notification's image.
            Glide.with(context).clear(binding.img);
            binding.img.setImageDrawable(null);
        }




    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowNotificationBinding binding;
        public MyViewHolder(RowNotificationBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;

        }

    }


}
