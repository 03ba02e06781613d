/*
 * List adapter for orders mixed with string section headers, searchable through a Filter. It keeps
 * two lists: allItems holds everything that was added, and items holds what is shown, which each
 * filter result replaces. addItems, removeOrder and clear change both lists and refresh the view.
 * getItemViewType splits rows into order rows and separator rows, so recycled views come back with
 * the matching layout.
 */
package com.rf.pantry.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Order;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * The rows on screen; publishResults swaps in a new list, so after filtering this list differs
     * from allItems.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * The full data set, which the filter always searches; only addItems, removeOrder and clear
     * change it.
     */
    private ArrayList<Object> allItems = new ArrayList<>();
    private OrderFilter filter;
    private LayoutInflater inflater;


    public OrderAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void clear(){
        items.clear();
        allItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Removing from both lists keeps the order from coming back when the filter is cleared;
     * matching uses Order.equals.
     */
    public void removeOrder(Order order){
        items.remove(order);
        allItems.remove(order);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<Object> orders){
        items.addAll(orders);
        allItems.addAll(orders);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {

        // Created on first request and reused afterwards.
        if (filter == null) {
            filter = new OrderFilter();
        }

        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
                TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);

                // Price and date are made visible on each bind because the row may be reused; the
                // price view holds the ordering user's name.
                tvPrice.setVisibility(TextView.VISIBLE);
                tvDate.setVisibility(TextView.VISIBLE);

                tvIndex.setText(order.order_no);
                tvDesc.setText(order.order_item_name);

                tvQuantity.setVisibility(TextView.GONE);

                tvPrice.setText(order.order_user_name);
                tvDate.setText(order.order_time);

                break;

            // section separator
            case 1:
                // Any item that is not an Order is cast to String, so the lists may hold only
                // orders and strings.
                String s = (String) getItem(position);
                TextView tvSeperator = (TextView) convertView.findViewById(R.id.tv_seperator);
                tvSeperator.setText(s);
                break;
        }

        return convertView;
    }

    private class OrderFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            // Non-empty text keeps an order if its user name, lowercased, contains the text, or if
            // its order number as stored contains it; "al" matches user "Alice", but "a1" does not
            // match number "A12". Separators are dropped, so filtered results have no headers.
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<Object> filteredItems = new ArrayList<>();

                for (int i = 0, l = allItems.size(); i < l; i++) {
                    Object obj = allItems.get(i);

                    if (obj instanceof Order) {
                        Order order = (Order) obj;
                        String orderNo = order.order_no;
                        String userName = order.order_user_name;

                        Log.d("order",userName);


                        if (userName.toLowerCase().contains(constraint) || orderNo.contains(constraint))
                            filteredItems.add(obj);
                    }
                }

                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                // Empty text restores the full list as a copy, so items and allItems stay two lists.
                synchronized (this) {
                    result.values = new ArrayList<>(allItems);
                    result.count = allItems.size();
                }
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread after performFiltering has run on a worker
            // thread; the list shown becomes the result list.
            items = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }

    }

}
