/*
 * Builds country rows from a list of CountryCode and reports taps through GetCountryListInterface.
 * Each row's parent layout carries the ISD code as its tag, and the click listener reads that tag
 * back. A tap therefore reports the code of the row as currently bound, even on a recycled view.
 * filterList swaps the backing list, and from then on positions refer to the new list.
 */
package com.app.ezeepay.adapters;

import android.app.Activity;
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
import com.app.ezeepay.interfaces.GetCountryListInterface;
import com.app.ezeepay.model.CountryCode;

import java.util.ArrayList;

/**
 * Countries of the international gift voucher and TV recharge, with flag, name and ISD code.
 * Tapping a row reports its ISD code.
 */
public class GetCountryListAdapter extends BaseAdapter {
    private GetCountryListInterface mCallback;
    private ArrayList<CountryCode> mCountryCodeArrayList;
    private Activity mActivity;

    public GetCountryListAdapter(Activity activity, ArrayList<CountryCode> countryCodeArrayList, GetCountryListInterface callback) {
        this.mActivity = activity;
        this.mCountryCodeArrayList = countryCodeArrayList;
        this.mCallback = callback;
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
        // The id is the position, so it changes when the list is filtered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.isd_list_item, null);
            holder = new ViewHolder();
            holder.linParent = convertView.findViewById(R.id.linParent);
            holder.isdCode = convertView.findViewById(R.id.isd_code);
            holder.countryName = convertView.findViewById(R.id.isd_country_name);
            holder.countryFlag = convertView.findViewById(R.id.id_country_flag);
            // The holder is stored in the view's tag so a recycled view skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CountryCode countryCode = mCountryCodeArrayList.get(position);
        holder.isdCode.setText(countryCode.getIsdCode());
        holder.countryName.setText(countryCode.getName());
        // The tag is reset on every bind, which keeps a recycled row's click in step with its
        // shown country.
        holder.linParent.setTag(countryCode.getIsdCode());
        // A null or empty flag address shows app_icon. Otherwise the flag is loaded, with
        // ic_launcher shown on error.
        if (countryCode.getCountryFlag() == null || countryCode.getCountryFlag().isEmpty()) {
            holder.countryFlag.setImageResource(R.drawable.app_icon);
        } else {
            CustomPicasso.getInstance(mActivity).load(countryCode.getCountryFlag()).error(R.mipmap.ic_launcher).into(holder.countryFlag);
        }
        // A new listener is set on each bind and replaces the one from the row's previous use.
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.getCountryListCallInterface((String) v.getTag());
            }
        });
        return convertView;
    }

    /**
     * Shows the given (filtered) list in place of the current one.
     */
    public void filterList(ArrayList<CountryCode> filterdNames) {
        // The given list is used directly, not copied.
        this.mCountryCodeArrayList = filterdNames;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView isdCode;
        TextView countryName;
        ImageView countryFlag;
        LinearLayout linParent;
    }
}
