/*
 * Autocomplete adapter that suggests payment entries by customer name. It keeps the full list,
 * which the filter searches, and a current list, which getCount, getItem and getView read.
 * publishResults swaps the current list for the matches. The platform runs performFiltering off
 * the main thread and publishResults on it, and setData resets both lists to a new one.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.ezeepay.payement_api.PaymentReq;

import java.util.ArrayList;
import java.util.List;

public class PayContactAutocompleteAdapter extends ArrayAdapter<PaymentReq> implements Filterable {
    private List<PaymentReq> mResultList;
    private List<PaymentReq> mResultListCurrent;

    public PayContactAutocompleteAdapter(Context context, List<PaymentReq> resultList) {
        // No items go to the superclass. The count and items come from the overrides below, and
        // the superclass only inflates the simple_list_item_1 row.
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1);
        this.mResultList = resultList;
        mResultListCurrent = resultList;
    }

    @Override
    public int getCount() {
        return mResultListCurrent.size();
    }

    @Override
    public PaymentReq getItem(int pos) {
        return mResultListCurrent.get(pos);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        PaymentReq resultBean = getItem(position);
        TextView textView = row.findViewById(android.R.id.text1);
        // The row text is replaced with the customer, so the row shows that value instead of the
        // object's toString.
        textView.setText(resultBean.getCustomer());

        return row;

    }

    /** Returns a Filter which keeps each entry whose customer begins with the entered text */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            if (charSequence != null) {
                List<PaymentReq> filterList = new ArrayList<>();

                // Matching runs over the full list, so deleting characters widens the results
                // again. For example, "jo" keeps "John" and "joan" but not "Ajo". Each entry needs
                // a non-null customer.
                for (PaymentReq resultBean : mResultList) {
                    if (resultBean.getCustomer().toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                        filterList.add(resultBean);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                filterResults.count = filterList.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults treats
                // as no match.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<PaymentReq> filterList = (List) results.values;

            if (results != null && results.count > 0) {
                mResultListCurrent = filterList;
                notifyDataSetChanged();


            } else {
                // With no match, the current list stays as it was, and the dropdown is told its
                // data is no longer valid.
                notifyDataSetInvalidated();
            }
        }

        /** Returns the string value of the currently-selected item when the dropdown menu value is clicked */
        @Override
        public String convertResultToString(Object o) {
            return ((PaymentReq) o).getCustomer();
        }
    };

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    // set data...
    public void setData(List<PaymentReq> resultList) {
        this.mResultList = resultList;
        mResultListCurrent = resultList;
        notifyDataSetChanged();
    }

}
