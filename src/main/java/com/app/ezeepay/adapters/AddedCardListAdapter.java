/*
 * Backs a list or spinner of saved cards, showing each card number in an item_money_method row,
 * with a prompt row first.
 */
package com.app.ezeepay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.AddedCardListResponse;

import java.util.List;

public class AddedCardListAdapter extends BaseAdapter {
    public boolean mLoading;
    List<AddedCardListResponse.Result> result;
    private Activity mActivity;
    private LayoutInflater mInflater;

    public AddedCardListAdapter(Activity mActivity, List<AddedCardListResponse.Result> result) {
        this.mActivity = mActivity;
        this.result = result;
        mInflater = LayoutInflater.from(mActivity);
        // The prompt entry holds only the select-a-card text. It is inserted at index 0 of the
        // caller's own list, so that list grows by one and real cards start at position 1.
        AddedCardListResponse.Result mResult = new AddedCardListResponse.Result();
        mResult.setCardNo(this.mActivity.getString(R.string.select_a_card));
        result.add(0, mResult);

    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int i) {
        return result.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call; convertView is not reused.
        convertView = mInflater.inflate(R.layout.item_money_method, null);

        TextView textView = convertView.findViewById(R.id.textView_name);
        // Position 0 is the prompt entry; every other row shows its card number.
        if (i == 0) {
            textView.setText(result.get(i).getCardNo());
        } else {
            textView.setText("" + result.get(i).getCardNo());
        }

        return convertView;
    }
}
