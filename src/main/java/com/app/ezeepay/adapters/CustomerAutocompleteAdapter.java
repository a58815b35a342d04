/*
 * Supplies customer-name suggestions for an autocomplete field from a list of WalletServicesEntity
 * items. It keeps the full list and the subset currently shown. The filter matches names by
 * case-insensitive prefix and publishResults swaps in the new subset. getCount, getItem and
 * getView read only that subset, and setData replaces both lists at once.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.ezeepay.db.model.WalletServicesEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomerAutocompleteAdapter extends ArrayAdapter<WalletServicesEntity> implements Filterable {

    Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // The text put into the input when a suggestion is picked is the customer name, not
            // the entity's toString.
            return ((WalletServicesEntity) (resultValue)).getCustomer();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults handles
            // as no match.
            if (constraint != null) {
                List<WalletServicesEntity> suggestions = new ArrayList<>();
                for (WalletServicesEntity item : mResultList) {
                    // Both sides are lowercased before the prefix test: typing jo matches John and
                    // JOSEPH but not Major.
                    if (item.getCustomer().toLowerCase()
                            .startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(item);
                    }
                }

                FilterResults filteredFinalResults = new FilterResults();
                filteredFinalResults.values = suggestions;
                filteredFinalResults.count = suggestions.size();

                return filteredFinalResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<WalletServicesEntity> filteredList = (List<WalletServicesEntity>) results.values;
            // When nothing matches, mResultListCurrent keeps the previous subset and the view is
            // told the data is invalid, rather than being given an empty list.
            if (results.count > 0) {
                mResultListCurrent = filteredList;
                notifyDataSetChanged();

            } else {
                notifyDataSetInvalidated();
            }
        }
    };

    /**
     * The full list the filter searches; filtering never changes it.
     */
    private List<WalletServicesEntity> mResultList;

    /**
     * The subset shown in the dropdown; it starts as the same list object as mResultList.
     */
    private List<WalletServicesEntity> mResultListCurrent;

    public CustomerAutocompleteAdapter(Context context, List<WalletServicesEntity> results) {
        // ArrayAdapter inflates simple_list_item_1, and getView then overwrites text1 with the
        // customer name.
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1);
        mResultList = results;
        mResultListCurrent = results;

    }

    @Override
    public int getCount() {
        return mResultListCurrent.size();
    }

    @Override
    public WalletServicesEntity getItem(int pos) {
        return mResultListCurrent.get(pos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        WalletServicesEntity item = getItem(position);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(item.getCustomer());
        return view;
    }

    /**
     * Points both lists at the new data, which drops any active filter result.
     */
    public void setData(List<WalletServicesEntity> list) {
        mResultList = list;
        mResultListCurrent = list;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

}
