/*
 * Lists provider channels in a RecyclerView, one item_provider_channel card per entry showing the
 * service name and an icon. onBindViewHolder fills each card through setProductList. That method
 * also wires a click that reports the entry's wallet service id, name, category id and position to
 * the ChannelSelectionCallback given at construction.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.SelectProviderActivity;
import com.app.ezeepay.interfaces.ChannelSelectionCallback;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.utils.Utility;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectProviderAdapter extends RecyclerView.Adapter<SelectProviderAdapter.ViewHolder> {

    private Context mContext;
    private List<ChannelListResponse.ResultBeanX> mResultItems;
    private ChannelSelectionCallback mCallback;

    /**
     * The SelectProviderActivity serves as the Context for inflating rows and loading images, and
     * the callback may be null.
     */
    public SelectProviderAdapter(SelectProviderActivity context, List<ChannelListResponse.ResultBeanX> mResultItems, ChannelSelectionCallback mCallback) {
        this.mContext = context;
        this.mResultItems = mResultItems;
        this.mCallback = mCallback;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_provider_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setProductList(holder, position);
    }

    private void setProductList(final ViewHolder holder, final int position) {
        holder.name.setText(mResultItems.get(position).getServiceName());
        // Only URLs containing "http" are passed to Picasso, with default_merchant as its
        // placeholder. A null or other value skips the load and shows default_merchant.
        if (mResultItems.get(position).getImageUrl() != null && mResultItems.get(position).getImageUrl().contains("http")) {
            Utility.showImageUsingPicasso(mContext, mResultItems.get(position).getImageUrl(), R.drawable.default_merchant, holder.icon);
        } else {
            Glide.with(mContext).load(R.drawable.default_merchant).into(holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback the click does nothing. With one, the fields are read from
                // the list at click time, using the position captured when the row was bound.
                if (mCallback != null)
                    mCallback.onChannelSelected(
                            mResultItems.get(position).getWalletServiceId(),
                            mResultItems.get(position).getServiceName(),
                            mResultItems.get(position).getServiceCategoryId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultItems.size();
    }

    /**
     * Looks up the name and icon views once per inflated row, so rebinding needs no further
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_provider_name);
            icon = itemView.findViewById(R.id.img_provider);
        }

    }
}
