/*
 * Binds FeedBackTypeModel items to spinner rows, each showing the type's name. BaseAdapter's
 * getDropDownView calls getView, so the open list uses the same row layout.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.model.FeedBackTypeModel;

import java.util.ArrayList;

/**
 * Spinner adapter showing one feedback type name per row, in list order.
 */
public class FeedbackAdapter extends BaseAdapter {

    private ArrayList<FeedBackTypeModel> mTypes;
    private LayoutInflater mInflater;

    public FeedbackAdapter(Context context, ArrayList<FeedBackTypeModel> types) {
        mTypes = types;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the feedback type id, so the id the spinner reports for a selection is
        // that type's id.
        return mTypes.get(position).getFeedbackTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its view, and its text is replaced below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_feedback_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView_name)).setText(mTypes.get(position).getTypeName());
        return convertView;
    }
}
