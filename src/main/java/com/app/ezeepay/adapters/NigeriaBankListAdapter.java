/*
 * Lists Nigerian banks by name in a ListView, and a tap on a row passes the bank's name and row
 * index to a NigeriaBankInterface callback. filterList swaps the shown list for another, and every
 * other method then reads the new one. Row views are reused through a ViewHolder stored in each
 * view's tag.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.interfaces.NigeriaBankInterface;
import com.app.ezeepay.model.NigeriaBankListModel;

import java.util.ArrayList;

public class NigeriaBankListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<NigeriaBankListModel.Result> nigeriArryList;
    private NigeriaBankInterface mCallback;

    public NigeriaBankListAdapter(Context context, ArrayList<NigeriaBankListModel.Result> nigeriyArryList, NigeriaBankInterface iActivity) {
        this.mContext = context;
        nigeriArryList = nigeriyArryList;
        mCallback = iActivity;


    }

    @Override
    public int getCount() {
        return nigeriArryList.size();
    }

    @Override
    public Object getItem(int i) {
        return nigeriArryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        // The holder is built only when no view is offered for reuse, which spares recycled rows
        // the findViewById calls.
        if (view == null) {
            view = mInflater.inflate(R.layout.nigeria_bank_layout, null);
            holder = new ViewHolder();
            holder.linParent = view.findViewById(R.id.linParent);
            holder.textCountryCode = view.findViewById(R.id.isd_country_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textCountryCode.setText(nigeriArryList.get(position).getName());
        // The bank name is kept as the row's tag, and the click handler reads it back from the
        // tapped view.
        holder.linParent.setTag(nigeriArryList.get(position).getName());
        holder.textCountryCode.setTag(nigeriArryList.get(position).getName());
        // A new listener is attached on every bind because it captures this call's position. That
        // index refers to the shown list, which after filtering may differ from the full one.
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String text = (String) arg0.getTag();
                mCallback.isNigeriaBankInterface(text, position);

            }
        });
        return view;
    }

    private static class ViewHolder {
        LinearLayout linParent;
        TextView textCountryCode;
    }


    public void filterList(ArrayList<NigeriaBankListModel.Result> filterList) {
        // The new list is used by reference, not copied.
        nigeriArryList = filterList;
        notifyDataSetChanged();
    }


}
