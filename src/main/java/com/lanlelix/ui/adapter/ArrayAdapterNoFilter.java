package com.lanlelix.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

/**
 * Suggestion list whose items are already the matches (address lookups): typing does not filter
 * them again.
 */
public class ArrayAdapterNoFilter extends ArrayAdapter<String> {

    private final Filter NO_FILTER = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.count = getCount();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // the items stay as the screen set them
        }
    };

    public ArrayAdapterNoFilter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public Filter getFilter() {
        return NO_FILTER;
    }
}
