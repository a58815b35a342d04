/*
 * Shows a list of language names in an adapter view, one item_language_select row per string, and
 * getItem returns the name string itself.
 */
package com.app.ezeepay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;

import java.util.ArrayList;

public class SelectLanguageAdapter extends BaseAdapter {
    ArrayList<String> languageList = new ArrayList<>();
    private Activity mActivity;
    private LayoutInflater mInflater;

    public SelectLanguageAdapter(Activity activity, ArrayList<String> languageList) {
        mActivity = activity;
        this.languageList = languageList;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        return languageList.size();
    }

    @Override
    public Object getItem(int position) {
        return languageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, and validateView then fills it in.
        View view = mInflater.inflate(R.layout.item_language_select, null);
        return validateView((TextView) view.findViewById(R.id.textView_name), view, position);
    }

    /**
     * Sets the row's text to the language at this position and also stores that same string as the
     * view's tag. Code holding only the view can then read the chosen language from the tag.
     */
    private View validateView(TextView textView, View view, int position) {

        textView.setText((languageList.get(position)));
        view.setTag(languageList.get(position));

        return view;
    }
}
