/*
 * Lists countries with their ISD code, name and flag for a code picker. Rows are recycled through
 * a ViewHolder stored in the row tag. Each bind sets the row's tag to the country's ISD code, so
 * the click handler can pass that code and the row position to IsdCallInterface. filterList swaps
 * the displayed list, while mOldcountryCodeArrayList holds a copy of the starting list.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.CustomPicasso;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.model.CountryCode;

import java.util.ArrayList;

public class IsdAdapter extends BaseAdapter {
    private IsdCallInterface mCallback;

    /**
     * mCountryCodeArrayList is what the rows show and can be replaced by filterList;
     * mOldcountryCodeArrayList is a separate list filled once in the constructor.
     */
    private ArrayList<CountryCode> mCountryCodeArrayList, mOldcountryCodeArrayList;
    private Context mContext;

    public IsdAdapter(Context mContext, ArrayList<CountryCode> mCountryCodeArrayList, IsdCallInterface mInterface) {
        this.mContext = mContext;
        this.mCountryCodeArrayList = mCountryCodeArrayList;
        this.mCallback = mInterface;
        mOldcountryCodeArrayList = new ArrayList<>();
        // Copies the entries into a new list, so filterList calls and later additions or removals
        // on the passed list do not change this copy.
        mOldcountryCodeArrayList.addAll(mCountryCodeArrayList);
    }

    @Override
    public int getCount() {
        return mCountryCodeArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCountryCodeArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, which shifts when filterList replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Views are inflated and cached only for a new row; a recycled row supplies its holder
        // from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.isd_list_item, null);
            holder = new ViewHolder();

            holder.linParent = convertView.findViewById(R.id.linParent);
            holder.txtTitle = convertView.findViewById(R.id.isd_code);
            holder.textCountryCode = (TextView) convertView
                    .findViewById(R.id.isd_country_name);

            // icon holds the dropdown arrow view, which binding leaves unchanged.
            holder.icon = convertView.findViewById(R.id.isd_drodown_arrow);
            holder.countryFlag = convertView.findViewById(R.id.id_country_flag);
            holder.bracketClose = convertView.findViewById(R.id.bracket_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtTitle.setText(mCountryCodeArrayList.get(position).getIsdCode());
        holder.textCountryCode.setText(mCountryCodeArrayList.get(position).getName());
        // The click handler reads linParent's tag, so it carries the ISD code; the other tags hold
        // the same code or the flag address.
        holder.linParent.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        holder.txtTitle.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        holder.textCountryCode.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        holder.countryFlag.setTag(mCountryCodeArrayList.get(position).getCountryFlag());
        holder.bracketClose.setTag(mCountryCodeArrayList.get(position).getIsdCode());

        /*
         * Load image using Picasso
         * */
        if (mCountryCodeArrayList.get(position).getCountryFlag().isEmpty()) {
            // An empty flag address shows the app icon; otherwise the flag is loaded from its
            // address, with the launcher icon shown if loading fails.
            holder.countryFlag.setImageResource(R.drawable.app_icon);
        } else {
            CustomPicasso.getInstance(mContext).load(mCountryCodeArrayList.get(position).getCountryFlag()).error(R.mipmap.ic_launcher).into(holder.countryFlag);
        }

        holder.linParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String mString = (String) v.getTag();
                // Passes the tapped country's ISD code and its position in the list currently
                // shown; after filtering, that position differs from its place in the full list.
                mCallback.isdCallInterface(mString, position);

            }
        });

        return convertView;
    }

    public void filterList(ArrayList<CountryCode> filterdNames) {
        // Keeps the passed list reference and redraws, so getCount and getItem now read from it.
        this.mCountryCodeArrayList = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, so binding a recycled row needs no lookups.
     */
    private static class ViewHolder {
        TextView txtTitle;
        TextView icon;
        TextView textCountryCode;
        TextView bracketClose;
        ImageView countryFlag;
        LinearLayout linParent;
    }
}
