/*
 * Backs a list of sender countries, each row showing an ISD code, a country name and a flag image.
 * A tapped row's ISD code and position go to a SenderMobileMoneyInterface. Rows are recycled
 * through a ViewHolder held in the row's tag, and filterList swaps in another list to replace the
 * shown entries. The constructor also keeps its own copy of the first list it was given.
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
import com.app.ezeepay.interfaces.SenderMobileMoneyInterface;
import com.app.ezeepay.model.SenderCountryCode;

import java.util.ArrayList;

public class SenderCountryMobileAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SenderCountryCode> mCountryCodeArrayList;
    private SenderMobileMoneyInterface mCallback;
    /**
     * A separate ArrayList filled with the constructor's entries, which filterList leaves as it
     * is.
     */
    private ArrayList<SenderCountryCode> mOldcountryCodeArrayList;

    public SenderCountryMobileAdapter(Context context, ArrayList<SenderCountryCode> senderCountryCodeArrayList, SenderMobileMoneyInterface callback) {
        mContext = context;
        mCountryCodeArrayList = senderCountryCodeArrayList;
        mCallback = callback;
        mOldcountryCodeArrayList = new ArrayList<>();
        mOldcountryCodeArrayList.addAll(senderCountryCodeArrayList);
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
        // The id is the row's position in the list currently shown, so it changes after
        // filterList.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Fetched on every getView call, though it is only used when there is no recycled row.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // views are looked up once into a ViewHolder stored as the tag. A recycled row just reads
        // that holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.isd_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.linParent = convertView.findViewById(R.id.linParent);
            viewHolder.txtTitle = convertView.findViewById(R.id.isd_code);
            viewHolder.textCountryCode = convertView.findViewById(R.id.isd_country_name);
            viewHolder.icon = convertView.findViewById(R.id.isd_drodown_arrow);
            viewHolder.countryFlag = convertView.findViewById(R.id.id_country_flag);
            viewHolder.bracketClose = convertView.findViewById(R.id.bracket_close);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txtTitle.setText(mCountryCodeArrayList.get(position).getIsdCode());
        viewHolder.textCountryCode.setText(mCountryCodeArrayList.get(position).getName());
        // Every row view is tagged with the ISD code, except the flag image, which carries the
        // flag URL.
        viewHolder.linParent.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        viewHolder.txtTitle.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        viewHolder.textCountryCode.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        viewHolder.countryFlag.setTag(mCountryCodeArrayList.get(position).getCountryFlag());
        viewHolder.bracketClose.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        // An empty flag string shows app_icon. Otherwise the URL is loaded through CustomPicasso,
        // with ic_launcher shown if the load fails.
        if (mCountryCodeArrayList.get(position).getCountryFlag().isEmpty())
            viewHolder.countryFlag.setImageResource(R.drawable.app_icon);
        else
            CustomPicasso.getInstance(mContext).load(mCountryCodeArrayList.get(position).getCountryFlag()).error(R.mipmap.ic_launcher).into(viewHolder.countryFlag);

        viewHolder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag read here is the ISD code set on linParent above. The position passed is
                // the one from the list shown at bind time, so after filterList it indexes the
                // filtered list.
                String serviceCompenyName = (String) view.getTag();
                mCallback.senderMobileMoney(serviceCompenyName, position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        TextView txtTitle;
        TextView textCountryCode;
        TextView icon;
        ImageView countryFlag;
        LinearLayout linParent;
        TextView bracketClose;
    }


    /**
     * Points the adapter at the given list itself rather than a copy, then redraws, so getCount,
     * getItem and clicks all use the new list.
     */
    public void filterList(ArrayList<SenderCountryCode> countryCodeArrayList) {
        mCountryCodeArrayList = countryCodeArrayList;
        notifyDataSetChanged();
    }


}
