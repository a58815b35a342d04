/*
 * Backs a list of country dialing codes for a mobile money screen, where each row shows a code, a
 * country name and a flag. Tapping a row hands the code and the row index to the
 * IsdMobileMoneyInterface callback. filterListForMobileMoney swaps the shown list for a filtered
 * one, and getCount, getItem and getView then all read the new list. Row views are recycled
 * through a ViewHolder kept in each view's tag.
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
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.model.CountryCode;

import java.util.ArrayList;

public class IsdAdapterForMobileMoney extends BaseAdapter {

    private Context mContext;
    /**
     * The list currently shown. It starts as the caller's own list object, so changes the caller
     * makes to it appear here after a data-set notification.
     */
    private ArrayList<CountryCode> mCountryCodeArrayList;
    private ArrayList<CountryCode> mOldcountryCodeArrayList;
    private IsdMobileMoneyInterface mCallback;

    public IsdAdapterForMobileMoney(Context context, ArrayList<CountryCode> mCCAL, IsdMobileMoneyInterface iActivity) {
        this.mContext = context;
        mCountryCodeArrayList = mCCAL;
        mCallback = iActivity;
        // A separate copy of the starting entries, which later filtering or changes to the
        // caller's list do not affect.
        mOldcountryCodeArrayList =new ArrayList<>();
        mOldcountryCodeArrayList.addAll(mCCAL);

    }

    @Override
    public int getCount() {
        return mCountryCodeArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCountryCodeArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids follow the current, possibly filtered, order.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        // A null view means no row is offered for reuse. The holder is built once and stored in
        // the tag, so recycled rows skip the findViewById lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.isd_list_item, null);
            holder = new ViewHolder();
            holder.linParent = view.findViewById(R.id.linParent);
            holder.txtTitle = view.findViewById(R.id.isd_code);
            holder.textCountryCode = view.findViewById(R.id.isd_country_name);
            holder.icon = view.findViewById(R.id.isd_drodown_arrow);
            holder.countryFlag = view.findViewById(R.id.id_country_flag);
            holder.bracketClose = view.findViewById(R.id.bracket_close);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.txtTitle.setText(mCountryCodeArrayList.get(position).getIsdCode());
        holder.textCountryCode.setText(mCountryCodeArrayList.get(position).getName());
        // The ISD code is stored as a tag so the click handler can read it back from the tapped
        // view.
        holder.linParent.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        holder.txtTitle.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        holder.textCountryCode.setTag(mCountryCodeArrayList.get(position).getIsdCode());
        holder.countryFlag.setTag(mCountryCodeArrayList.get(position).getCountryFlag());
        holder.bracketClose.setTag(mCountryCodeArrayList.get(position).getIsdCode());

        // An empty flag string falls back to the bundled app icon. Entries need a non-null flag
        // string here, because isEmpty is called on it directly.
        if (mCountryCodeArrayList.get(position).getCountryFlag().isEmpty()) {
            holder.countryFlag.setImageResource(R.drawable.app_icon);

        } else {
            CustomPicasso.getInstance(mContext).load(mCountryCodeArrayList.get(position).getCountryFlag())
                    .error(R.mipmap.ic_launcher)
                    .into(holder.countryFlag);

        }
        // The listener is set again on every bind because it captures this call's position.
        // Without this, a recycled row would report the index it had before.
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String pos = (String) arg0.getTag();
                // position indexes the list shown at bind time, which after filtering differs from
                // the index in the full list.
                mCallback.isdCallInterfaceForMobileMoney(pos, position);

            }


        });
        return view;
    }

    private static class ViewHolder {
        LinearLayout linParent;
        TextView txtTitle;
        TextView textCountryCode,bracketClose;
        TextView icon;
        ImageView countryFlag;
    }


    public void filterListForMobileMoney(ArrayList<CountryCode> filterList) {
        // The given list replaces the shown one by reference and is not copied.
        mCountryCodeArrayList = filterList;

        notifyDataSetChanged();

    }


}
