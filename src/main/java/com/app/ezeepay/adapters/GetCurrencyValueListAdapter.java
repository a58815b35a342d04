/*
 * Lists currency values, showing each result's txtfinalAmt text in a currency_value_layout row.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.GetCurrencyValueListModel;

import java.util.List;

public class GetCurrencyValueListAdapter extends BaseAdapter {

    Context mContext;
    List<GetCurrencyValueListModel.ResultBean> mResult;
    LayoutInflater mInflater;

    public GetCurrencyValueListAdapter(Context mContext, List<GetCurrencyValueListModel.ResultBean> mResult) {
        this.mContext = mContext;
        this.mResult = mResult;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mResult.size();
    }

    @Override
    public Object getItem(int i) {
        return mResult.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates a fresh row on each call rather than reusing convertView.
        convertView = mInflater.inflate(R.layout.currency_value_layout, null);

        TextView textView = convertView.findViewById(R.id.textView_name);

        // No prompt row is added, so position i maps directly to mResult.get(i).
        textView.setText(mResult.get(i).getTxtfinalAmt());

        return convertView;
    }
}
