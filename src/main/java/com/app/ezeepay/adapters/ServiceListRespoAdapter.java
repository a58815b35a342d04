/*
 * Lists operator service names in an adapter view and passes the tapped service's name and row
 * position to a ServiceDataInterface. Rows reuse views through a ViewHolder kept in the row's tag.
 * filterList points the adapter at a different list, such as a filtered subset, and then redraws.
 * A separate copy of the constructor's list is kept alongside the shown one.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.interfaces.ServiceDataInterface;
import com.app.ezeepay.model.ServiceData;

import java.util.ArrayList;

public class ServiceListRespoAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ServiceData> mServiceDataArrayList;
    private ServiceDataInterface mCallback;
    /**
     * Filled once from the constructor's list and left unchanged by filterList.
     */
    private ArrayList<ServiceData> mOldServiceDataArrayList;

    public ServiceListRespoAdapter(Context context, ArrayList<ServiceData> serviceDataArrayList, ServiceDataInterface callback) {
        mContext = context;
        mServiceDataArrayList = serviceDataArrayList;
        mCallback = callback;
        mOldServiceDataArrayList = new ArrayList<>();
        mOldServiceDataArrayList.addAll(serviceDataArrayList);
    }

    @Override
    public int getCount() {
        return mServiceDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mServiceDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions within the list currently shown, so they shift after filterList.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a fresh row is inflated and has its views looked up, while a recycled one reads its
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.operator_list, null);

            viewHolder = new ViewHolder();
            viewHolder.serviceName = convertView.findViewById(R.id.service_name_list);
            viewHolder.linParent = convertView.findViewById(R.id.linParent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.serviceName.setText(mServiceDataArrayList.get(position).getService());
        // Both views carry the service name as their tag, and the click handler reads it from
        // linParent.
        viewHolder.linParent.setTag(mServiceDataArrayList.get(position).getService());
        viewHolder.serviceName.setTag(mServiceDataArrayList.get(position).getService());

        // A new listener is set on each bind, replacing the one from the row's previous position,
        // so the callback gets this row's name and position.
        viewHolder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String serviceCompenyName = (String) view.getTag();
                mCallback.serviceDataCallInterface(serviceCompenyName, position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        TextView serviceName;
        LinearLayout linParent;
    }


    public void filterList(ArrayList<ServiceData> serviceDataArrayList) {
        mServiceDataArrayList = serviceDataArrayList;
        notifyDataSetChanged();
    }


}
