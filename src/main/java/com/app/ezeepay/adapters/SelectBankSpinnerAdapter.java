/*
 * Feeds a spinner with bank names and always shows a select-bank prompt row at position 0, ahead
 * of the supplied banks. The constructor and setData both insert that prompt item. They put it
 * into the given list itself, or into a fresh list when the input is null or empty. getView then
 * writes each row's bank name into a newly inflated item_money_method layout.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.GetBankListResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectBankSpinnerAdapter extends BaseAdapter {
    private List<GetBankListResponse.ResultItem> mResult;
    private Context mContext;
    private LayoutInflater mInflater;

    public SelectBankSpinnerAdapter(Context context, List<GetBankListResponse.ResultItem> result) {
        mContext = context;
        mResult = result;
        mInflater = LayoutInflater.from(mContext);
        GetBankListResponse.ResultItem resultItem = new GetBankListResponse.ResultItem();
        resultItem.setBankName(context.getString(R.string.lbl_select_bank));
        // With a non-empty list, the prompt goes into the caller's own list at index 0, so that
        // list grows by one. With null or empty input, a new one-item list holds only the prompt,
        // so getCount is never zero.
        if (result != null && result.size() > 0) {
            mResult.add(0, resultItem);
        } else {
            mResult = new ArrayList<>();
            mResult.add(resultItem);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and does not use convertView.
        View view = mInflater.inflate(R.layout.item_money_method, null);
        TextView textView = view.findViewById(R.id.textView_name);
        textView.setText(mResult.get(position).getBankName());
        return view;

    }

    /**
     * Repeats the constructor's prompt insertion on the new list, then asks the spinner to redraw.
     */
    public void setData(List<GetBankListResponse.ResultItem> result) {
        mResult = result;
        GetBankListResponse.ResultItem resultItem = new GetBankListResponse.ResultItem();
        resultItem.setBankName(mContext.getString(R.string.lbl_select_bank));
        if (result != null && result.size() > 0) {
            mResult.add(0, resultItem);
        } else {
            mResult = new ArrayList<>();
            mResult.add(resultItem);
        }
        notifyDataSetChanged();
    }
}
