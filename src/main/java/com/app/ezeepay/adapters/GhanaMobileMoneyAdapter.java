/*
 * Lists mobile money providers by name and image, using the isd_list_item row layout with its
 * bracket and arrow views hidden. A ViewHolder keeps each row's views, so recycled rows skip
 * findViewById. Tapping a row sends the provider name, read from the row's tag, and the row
 * position to the GhanaMOMOInterface callback. filterList swaps the shown list, so positions then
 * refer to the filtered list.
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
import com.app.ezeepay.interfaces.GhanaMOMOInterface;
import com.app.ezeepay.model.GhanaMobileMoneyResponse;

import java.util.ArrayList;

public class GhanaMobileMoneyAdapter extends BaseAdapter {
    /**
     * Receives the tapped provider's name and position.
     */
    private GhanaMOMOInterface mCallback;

    private Context mContext;
    private ArrayList<GhanaMobileMoneyResponse.Result> ghanaArryList;

    public GhanaMobileMoneyAdapter(Context mContext, ArrayList<GhanaMobileMoneyResponse.Result> ghanaArryList, GhanaMOMOInterface mInterface) {
        this.mContext = mContext;
        this.ghanaArryList = ghanaArryList;
        this.mCallback = mInterface;
    }

    @Override
    public int getCount() {
        return ghanaArryList.size();
    }

    @Override
    public Object getItem(int position) {
        return ghanaArryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, which changes when filterList replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a new row is inflated and given a holder; a recycled row brings its holder in its
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.isd_list_item, null);
            holder = new ViewHolder();

            holder.countryFlag = convertView.findViewById(R.id.id_country_flag);
            holder.linParent = convertView.findViewById(R.id.linParent);
            holder.bracket_close = convertView.findViewById(R.id.bracket_close);
            holder.start_bracket = convertView.findViewById(R.id.start_bracket);
            holder.isd_drodown_arrow = convertView.findViewById(R.id.isd_drodown_arrow);
            holder.textCountryCode = convertView.findViewById(R.id.isd_country_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textCountryCode.setText(ghanaArryList.get(position).getName());
        // The click handler reads linParent's tag, so it must hold the name for the row's current
        // position.
        holder.linParent.setTag(ghanaArryList.get(position).getName());
        holder.textCountryCode.setTag(ghanaArryList.get(position).getName());
        holder.countryFlag.setTag(ghanaArryList.get(position).getCountryFlag());

        // These views are part of the row layout and are hidden on every bind, recycled rows
        // included.
        holder.start_bracket.setVisibility(View.GONE);
        holder.bracket_close.setVisibility(View.GONE);
        holder.isd_drodown_arrow.setVisibility(View.GONE);

        /*
         * Load image using Picasso
         * */
        if (ghanaArryList.get(position).getCountryFlag().isEmpty()) {
            // An empty image address shows the app icon directly; otherwise the image is loaded
            // from its address, falling back to the launcher icon if loading fails.
            holder.countryFlag.setImageResource(R.drawable.app_icon);
        } else {
            CustomPicasso.getInstance(mContext).load(ghanaArryList.get(position).getCountryFlag()).error(R.mipmap.ic_launcher).into(holder.countryFlag);
        }

        holder.linParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String mString = (String) v.getTag();
                // position is the one captured when this row was last bound.
                mCallback.isGhanaInterface(mString, position);

            }
        });

        return convertView;
    }

    public void filterList(ArrayList<GhanaMobileMoneyResponse.Result> filterdNames) {
        // Keeps the passed list reference rather than a copy, so later changes to that list show
        // up here.
        this.ghanaArryList = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * Caches one row's views and is stored as the row's tag.
     */
    private static class ViewHolder {
        TextView textCountryCode;
        TextView isd_drodown_arrow;
        TextView bracket_close;
        TextView start_bracket;
        ImageView countryFlag;
        LinearLayout linParent;
    }
}
