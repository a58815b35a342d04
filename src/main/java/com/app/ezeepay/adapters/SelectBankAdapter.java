/*
 * Backs a list of bank channels for an AdapterView, with a select-bank placeholder entry always
 * first. Each row shows the channel's service name and, when it has an image URL, a logo loaded
 * with Glide.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.ChannelListResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectBankAdapter extends BaseAdapter {
    Context mContext;
    List<ChannelListResponse.ResultBeanX> channelArrayList;
    LayoutInflater mInflater;

    public SelectBankAdapter(Context context, List<ChannelListResponse.ResultBeanX> itemList) {
        mContext = context;
        channelArrayList = itemList;
        mInflater = LayoutInflater.from(mContext);
        // Placeholder entry; only its service name is set.
        ChannelListResponse.ResultBeanX bean = new ChannelListResponse.ResultBeanX();
        bean.setServiceName(context.getString(R.string.select_bank));

        // The placeholder goes into the caller's list at index 0, shifting real channels to index
        // 1 and up. A null or empty list is replaced by a new list holding only the placeholder.
        if (channelArrayList != null && channelArrayList.size() > 0)
            channelArrayList.add(0, bean);
        else {
            channelArrayList = new ArrayList<>();
            channelArrayList.add(bean);
        }
    }


    @Override
    public int getCount() {
        return channelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return channelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        convertView = mInflater.inflate(R.layout.item_money_method, null);
        TextView mTvName = convertView.findViewById(R.id.textView_name);
        ImageView mImgLogo = convertView.findViewById(R.id.imageView_logo);

        // A channel without an image URL leaves the logo view as the layout sets it.
        if (channelArrayList.get(position).getImageUrl() != null && !channelArrayList.get(position).getImageUrl().isEmpty()) {
            Glide.with(mContext).load(channelArrayList.get(position).getImageUrl()).into(mImgLogo);
        }
        mTvName.setText(channelArrayList.get(position).getServiceName());

        return convertView;
    }



}
