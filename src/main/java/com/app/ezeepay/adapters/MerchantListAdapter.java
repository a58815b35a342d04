/*
 * RecyclerView adapter for a merchant list, where each row shows a merchant's name and profile
 * image and a tap reports the row's index to an IsdCallInterface. The list is a public field
 * holding the caller's own list object. Any change made to it must be followed by a notify call
 * before the RecyclerView shows it.
 */
package com.app.ezeepay.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.model.MerchantListModel;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;

public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.ViewHolder> {

    private Context mContext;
    public ArrayList<MerchantListModel> mMerchantListModelArrayList;
    private IsdCallInterface mIsdInterface;

    public MerchantListAdapter(Context context, ArrayList<MerchantListModel> countryList, IsdCallInterface iActivity) {
        mMerchantListModelArrayList = countryList;
        mIsdInterface = iActivity;
        mContext = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the row keep its XML layout
        // parameters, while RecyclerView adds the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.select_bank_adapter, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        viewHolder.merchant_name.setText(mMerchantListModelArrayList.get(position).getName());

        // The profile image URL and the default_merchant drawable are both handed to the shared
        // Picasso helper.
        Utility.showImageUsingPicasso(mContext, mMerchantListModelArrayList.get(position).getProfileImage(), R.drawable.default_merchant, viewHolder.merchant_icon);

        viewHolder.mParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsdInterface != null) {
                    // The index is sent as text, with 0 as the second argument. It is the position
                    // captured at bind time, so after inserts or removals rows must be rebound for
                    // taps to report current indexes. With a null callback, taps do nothing.
                    mIsdInterface.isdCallInterface("" + position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMerchantListModelArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView merchant_name;
        ImageView merchant_icon;
        LinearLayout mParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            merchant_name = itemView.findViewById(R.id.select_bank_adapter_name);
            merchant_icon = itemView.findViewById(R.id.select_bank_adapter_image);
            mParent = itemView.findViewById(R.id.select_bank_list_parent);
        }


    }


}
