/*
 * Backs a mobile-number picker, showing each number in an item_money_method row, with a
 * select-mobile-number prompt first.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.GetMobileNoListResponse;

import java.util.ArrayList;

public class GetMobileNoListAdapter extends BaseAdapter {
    Context context;
    ArrayList<GetMobileNoListResponse.Result> spinnerMobileList;
    LayoutInflater mInflater;

    public GetMobileNoListAdapter(Context context, ArrayList<GetMobileNoListResponse.Result> spinnerMobileList) {
        this.context = context;
        this.spinnerMobileList = spinnerMobileList;
        mInflater = LayoutInflater.from(context);
        // The prompt entry carries only the prompt text, in its mobile number field.
        GetMobileNoListResponse.Result mResult = new GetMobileNoListResponse.Result();
        mResult.setMobileNo(context.getString(R.string.select_mobile_number));

        // With a non-empty list, the prompt goes into the caller's list at index 0, so real
        // numbers start at position 1.
        if (spinnerMobileList != null && spinnerMobileList.size() > 0) {
            spinnerMobileList.add(0, mResult);
        } else {
            ArrayList<GetMobileNoListResponse.Result> mTempList = new ArrayList<>();
            mTempList.add(mResult);
            // A null list is replaced by a new list holding just the prompt, so getCount returns 1
            // instead of failing.
            this.spinnerMobileList = spinnerMobileList != null ? spinnerMobileList : mTempList;
        }
    }

    @Override
    public int getCount() {
        return spinnerMobileList.size();
    }

    @Override
    public Object getItem(int i) {
        return spinnerMobileList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call; convertView is not reused.
        convertView = mInflater.inflate(R.layout.item_money_method, null);
        TextView textView = convertView.findViewById(R.id.textView_name);
        textView.setText(spinnerMobileList.get(position).getMobileNo());
        return convertView;
    }
}
