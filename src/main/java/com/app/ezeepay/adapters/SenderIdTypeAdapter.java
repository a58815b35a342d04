/*
 * Fills a spinner with sender ID type descriptions, placing a prompt item built from the
 * sender_id_type string at position 0. Each entry's description is shown in an item_money_method
 * row.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.SenderIdTypeModel;

import java.util.ArrayList;

public class SenderIdTypeAdapter extends BaseAdapter {
    ArrayList<SenderIdTypeModel.Result> spinnerList;
    Context context;
    LayoutInflater mInflater;

    public SenderIdTypeAdapter(Context context, ArrayList<SenderIdTypeModel.Result> spinnerList) {
        this.context = context;
        this.spinnerList = spinnerList;
        mInflater = LayoutInflater.from(context);
        SenderIdTypeModel.Result result = new SenderIdTypeModel.Result();
        result.setDescription(context.getString(R.string.sender_id_type));
        // A non-empty list gets the prompt inserted at index 0 of the caller's own list, which
        // shifts the real types down by one. A null or empty list is replaced by a new list that
        // holds only the prompt.
        if (spinnerList != null && spinnerList.size() > 0) {
            spinnerList.add(0, result);
        } else {
            this.spinnerList = new ArrayList<>();
            this.spinnerList.add(result);
        }
    }

    @Override
    public int getCount() {
        return spinnerList.size();
    }

    @Override
    public Object getItem(int position) {
        return spinnerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_money_method, null);
        TextView textView = view.findViewById(R.id.textView_name);
        textView.setText(spinnerList.get(position).getDescription());
        return view;

    }

}
