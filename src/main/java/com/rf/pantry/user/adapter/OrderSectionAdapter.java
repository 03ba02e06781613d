/*
 * Shows orders grouped into sections as one flat list of order rows and string separator rows. The
 * constructor copies every section list from the map into rows, in the map's iteration order, and
 * each lookup reads from rows. Order items use the row layout with only the number and item name
 * visible; any other item is shown as a separator string.
 */
package com.rf.pantry.user.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Order;
import com.rf.pantry.user.utility.AppLogger;

import java.util.ArrayList;

public class OrderSectionAdapter extends BaseAdapter {
    /**
     * Stored as given, but rows is built from it only once, so later changes to the map or its
     * lists do not reach the adapter.
     */
    ArrayMap<String, ArrayList<Object>> sections;
    ArrayList<Object> rows;
    private Context context;
    private LayoutInflater inflater;

    public OrderSectionAdapter(Context context, ArrayMap<String,ArrayList<Object>> sections){
        this.context = context;
        this.sections = sections;
        rows = new ArrayList<>();

        // Only the values become rows; the keys are logged but never shown, so each section's
        // separator string must already be inside its list.
        for (String key:sections.keySet()){
            AppLogger.logDebug("adapter",key);
            rows.addAll(sections.get(key));
        }

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only order rows respond to clicks; separator rows are disabled.
        return getItemViewType(position) == 0;
    }

    @Override
    public int getItemViewType(int position) {

        if(getItem(position) instanceof Order){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        // A recycled view is reused as is; with two view types, the list passes back only a view
        // of the same type.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.row_layout, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.list_seperator_layout, parent, false);
                    break;
            }
        }

        switch (type){

            // order item
            case 0:
                Order order = (Order) getItem(position);

                TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                TextView tvIndex = (TextView) convertView.findViewById(R.id.tv_index);
                TextView tvQuantity = (TextView) convertView.findViewById(R.id.tv_quantity);
                TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);

                tvIndex.setText(order.order_no);
                tvDesc.setText(order.order_item_name);

                tvQuantity.setVisibility(TextView.GONE);
                // Quantity and price are hidden on every bind, so a reused row never shows them.
                tvPrice.setVisibility(TextView.GONE);

                break;

            // section separator
            case 1:
                // Any item that is not an Order is cast to String, so the section lists may hold
                // only orders and strings.
                String s = (String) getItem(position);
                TextView tvSeperator = (TextView) convertView.findViewById(R.id.tv_seperator);
                tvSeperator.setText(s);
                break;
        }

        return convertView;
    }
}
