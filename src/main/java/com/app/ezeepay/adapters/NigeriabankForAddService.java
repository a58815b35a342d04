/*
 * Spinner adapter over Nigerian banks whose row 0 is a placeholder named by the
 * select_nigeria_bank string, and every row, placeholder included, shows its entry's name.
 */
package com.app.ezeepay.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.NigeriaBankListModel.Result;

import java.util.ArrayList;
import java.util.List;

public class NigeriabankForAddService extends BaseAdapter {
    Context mContext;
    List<Result> mResult;
    LayoutInflater mInflater;

    public NigeriabankForAddService(Context mContext, List<Result> mResult) {
        this.mContext = mContext;
        this.mResult = mResult;
        this.mInflater = LayoutInflater.from(mContext);

        Result nigeriaBanks = new Result();
        nigeriaBanks.setName(this.mContext.getString(R.string.select_nigeria_bank));

        // For a non-empty list, the placeholder is inserted into the caller's own list object, so
        // 3 banks become 4 entries with the first bank at index 1. A null or empty list is
        // replaced by a fresh list holding only the placeholder, which leaves the caller's list
        // untouched.
        if (mResult != null && mResult.size() > 0) {
            this.mResult.add(0, nigeriaBanks);
        } else {
            this.mResult = new ArrayList<>();
            this.mResult.add(nigeriaBanks);
        }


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

        textView_name.setText(mResult.get(position).getName());


        return view;
    }

}
