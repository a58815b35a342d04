/*
 * Spinner adapter for the products of a channel, where row 0 is a placeholder entry named by the
 * lbl_select_product string. Both constructors and setData add that placeholder, so getView shows
 * its name at position 0 and each real entry's product name after it. It can also ask a
 * PayServiceActivity host to show or hide its progress dialog according to the public mLoading
 * flag.
 */
package com.app.ezeepay.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.PayServiceActivity;
import com.app.ezeepay.model.ChannelListResponse;

import java.util.ArrayList;
import java.util.List;

public class IspBundlesSpinnerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;


    private List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    private Activity mActivity;
    /**
     * Read by showProgressDialog, so callers set it before making that call.
     */
    public boolean mLoading;


    public IspBundlesSpinnerAdapter(Activity mActivity, List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult) {
        this.mActivity = mActivity;
        this.mResult = mResult;
        this.mInflater = LayoutInflater.from(mActivity);

        ChannelListResponse.ResultBeanX.ChannelProductResponcesBean selectOperator = new ChannelListResponse.ResultBeanX.ChannelProductResponcesBean();
        selectOperator.setName(this.mActivity.getString(R.string.lbl_select_product));
        // The placeholder goes into the caller's list object itself, so that list grows by one.
        // With 3 products it holds 4, and index 1 is the first product.
        this.mResult.add(0, selectOperator);

    }

    public IspBundlesSpinnerAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.mResult = new ArrayList<>();
        this.mInflater = LayoutInflater.from(mActivity);

        ChannelListResponse.ResultBeanX.ChannelProductResponcesBean selectOperator = new ChannelListResponse.ResultBeanX.ChannelProductResponcesBean();
        selectOperator.setName(this.mActivity.getString(R.string.lbl_select_product));
        this.mResult.add(selectOperator);

    }

    @Override
    public int getCount() {
        return mResult.size();
    }

    @Override
    public Object getItem(int position) {
        return mResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {
        @SuppressLint("ViewHolder")
        View view = mInflater.inflate(R.layout.item_money_method, null);
        TextView textView_name = view.findViewById(R.id.textView_name);

        if (position == 0) {
            textView_name.setText(mResult.get(position).getName());
        } else {

            // Concatenating with an empty string turns the value into text, so a null product name
            // shows as the word null.
            textView_name.setText("" + mResult.get(position).getProductName());

        }


        return view;
    }

    public void setChannel(String channel) {
        channel.toLowerCase();

    }

    /**
     * To Showhide Progress Dialog
     */
    public void showProgressDialog() {
        // With any other host activity, this method does nothing.
        if (mActivity instanceof PayServiceActivity) {
            ((PayServiceActivity) mActivity).showHideProgressDialog(mLoading);
        }
    }

    public void setData(List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> channel_product_responces) {
        this.mResult = channel_product_responces;
        ChannelListResponse.ResultBeanX.ChannelProductResponcesBean selectOperator = new ChannelListResponse.ResultBeanX.ChannelProductResponcesBean();
        selectOperator.setName(this.mActivity.getString(R.string.lbl_select_product));
        // Each call inserts another placeholder at index 0 of the given list, so the list passed
        // in should not already hold one.
        this.mResult.add(0, selectOperator);
        notifyDataSetChanged();
    }

}
