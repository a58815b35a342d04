/*
 * Binds two parallel lists to RecyclerView rows: the name and the description at the same index
 * fill one row.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;

import java.util.ArrayList;

/**
 * Rows of the sign-up help table: a field name and what to enter in it.
 */
public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mNames;
    private ArrayList<String> mDescriptions;

    public HelpListAdapter(Context context, ArrayList<String> names, ArrayList<String> descriptions) {
        this.mContext = context;
        this.mNames = names;
        this.mDescriptions = descriptions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(mNames.get(position));
        // descriptions needs at least as many entries as names, because the row count comes from
        // names alone.
        holder.description.setText(mDescriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    /**
     * Looks up the two text views once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, description;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.help_item_name);
            description = itemView.findViewById(R.id.help_item_description);
        }
    }
}
