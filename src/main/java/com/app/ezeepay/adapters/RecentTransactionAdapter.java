/*
 * Fills a row of recent payees whose label, image and click payload depend on the type given at
 * construction. Type 1 shows the payee's name, type 4 shows the service name with a profile image,
 * and any other type shows the service name with its image URL. Images load through Glide, with
 * the app icon when no image is set. A row forwards a string to the OnRecentPayeeClickListener
 * only when its entry has both a mobile number and a std code. That string is "std,mobile" for
 * type 1, "service,receiverId" for type 4 and the account number otherwise.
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
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.RecentReceiverResponse;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecentTransactionAdapter extends RecyclerView.Adapter<RecentTransactionAdapter.MyViewHolder> {
    /**
     * Set through setRecyclerClickListener; onClick calls it without a null check, so it must be
     * set before a clickable row is tapped.
     */
    private OnRecentPayeeClickListener onRecentPayeeClickListener;
    private List<RecentReceiverResponse.ResultBean> result;
    Context context;
    /**
     * Chooses the binding and the click payload: 1, 4, or any other value.
     */
    private int type;

    public RecentTransactionAdapter(Context context, List<RecentReceiverResponse.ResultBean> result, int type) {
        this.context = context;
        this.result = result;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.raw_recent_transaction, parent, false);
        return new RecentTransactionAdapter.MyViewHolder(itemView);
    }

    public void setRecyclerClickListener(OnRecentPayeeClickListener onRecentPayeeClickListener) {
        this.onRecentPayeeClickListener = onRecentPayeeClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binding is skipped while result is null.
        if (result != null) {
            bindRecentPayeeView(holder, position);
        }
    }

    private void bindRecentPayeeView(MyViewHolder holder, final int position) {

        // Types 1 and 4 get label and image from their own methods; every other type is handled
        // inline.
        if (type == 1) {
            bindViewForPayMoneyWallet(holder, position);
        } else if (type == 4) {
            bindViewForMerchant(holder, position);
        } else {
            // A null service name clears the text, so a recycled row does not keep an old label.
            if (result.get(position).getServiceName() != null) {
                holder.textView.setText("" + result.get(position).getServiceName());
            } else {
                holder.textView.setText("");
            }

            // Without an image URL the app icon is loaded, which also replaces any image a
            // recycled row still showed.
            if (result.get(position).getImageUrl() != null) {
                Glide.with(context).load(result.get(position).getImageUrl()).into(holder.imageView);
            } else {
                Glide.with(context).load(R.drawable.app_iconfr).into(holder.imageView);
            }
        }

        // The guard checks mobile number and std code for every type, including type 4 and others
        // whose payload uses other fields.
        if (result.get(position).getMobileNo() != null && !result.get(position).getMobileNo().isEmpty()
                && result.get(position).getStdCode() != null && !result.get(position).getStdCode().isEmpty()) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        onRecentPayeeClickListener.onRecentPayItemClick(result.get(position).getStdCode()
                                + "," + result.get(position).getMobileNo());
                    } else if (type == 4) {
                        onRecentPayeeClickListener.onRecentPayItemClick(result.get(position).getServiceName()
                                + "," + result.get(position).getReceiverId());
                    } else {
                        onRecentPayeeClickListener.onRecentPayItemClick("" + result.get(position).getAccountNo());
                    }

                }
            });

        } else {
            // Clears any listener left on a recycled holder, so this row does nothing when tapped.
            holder.linearLayout.setOnClickListener(null);
        }
    }

    /**
     * Type 4: service name as label and the profile image, with the app icon as fallback.
     */
    private void bindViewForMerchant(MyViewHolder holder, int position) {
        if (result.get(position).getServiceName() != null) {
            holder.textView.setText("" + result.get(position).getServiceName());
        } else {
            holder.textView.setText("");
        }

        if (result.get(position).getProfileImage() != null) {
            Glide.with(context).load(result.get(position).getProfileImage()).into(holder.imageView);
        } else {
            Glide.with(context).load(R.drawable.app_iconfr).into(holder.imageView);
        }
    }

    /**
     * Type 1: payee name as label and the profile image, with the app icon as fallback.
     */
    private void bindViewForPayMoneyWallet(MyViewHolder holder, int position) {
        if (result.get(position).getName() != null) {
            holder.textView.setText("" + result.get(position).getName());
        } else {
            holder.textView.setText("");
        }

        if (result.get(position).getProfileImage() != null) {
            Glide.with(context).load(result.get(position).getProfileImage()).into(holder.imageView);
        } else {
            Glide.with(context).load(R.drawable.app_iconfr).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Holds the label, circular image and clickable parent of one row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CircleImageView imageView;
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name_recent_transaction);
            imageView = itemView.findViewById(R.id.img_recent_transaction);
            linearLayout = itemView.findViewById(R.id.parent_recent_transaction);

        }
    }
}
