/*
 * Adapter that draws one row layout for a mixed list of categories, menus or orders, and fills the
 * row according to each item's type. getView inflates a fresh row for every position and does not
 * reuse views. The optional hideQuantity flag replaces the menu quantity with a dash.
 */
package com.rf.pantry.user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rf.pantry.user.R;
import com.rf.pantry.user.misc.IndexLabels;
import com.rf.pantry.user.model.Category;
import com.rf.pantry.user.model.Menu;
import com.rf.pantry.user.model.Order;
import com.rf.pantry.user.utility.AppLogger;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<?> items;
    private boolean hideQuantity;

    /**
     * Leaves hideQuantity false, so menu rows show their ordered/quantity text.
     */
    public MenuItemAdapter(Context context, ArrayList<? extends Object> items) {
        this.context = context;
        this.items = items;
    }

    public MenuItemAdapter(Context context, ArrayList<?> items, boolean hideQuantity) {
        AppLogger.logDebug("MenuActivity", "" + hideQuantity);
        this.context = context;
        this.items = items;
        this.hideQuantity = hideQuantity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call, and the passed view is ignored.
        View rowView = inflater.inflate(R.layout.row_layout, viewGroup, false);

        TextView tvDesc = (TextView) rowView.findViewById(R.id.tv_desc);
        TextView tvIndex = (TextView) rowView.findViewById(R.id.tv_index);
        TextView tvQuantity = (TextView) rowView.findViewById(R.id.tv_quantity);
        TextView tvPrice = (TextView) rowView.findViewById(R.id.tv_price);

        // A category row shows only its name, centred; the index and quantity are hidden.
        if (items.get(i) instanceof Category) {
            tvIndex.setVisibility(TextView.GONE);
            tvDesc.setText(((Category) items.get(i)).getName());
            tvDesc.setGravity(Gravity.CENTER);

            tvQuantity.setVisibility(TextView.GONE);
        } else if (items.get(i) instanceof Menu) {
            // Position i also indexes IndexLabels.labels, so a menu row's position must be below
            // that array's length.
            Menu menu = (Menu) items.get(i);

            // creating quantity string
            String quantity = menu.item_ordered + "/" + menu.item_quantity;

            // setting item index
            tvIndex.setText(IndexLabels.labels[i]);

            // setting item name
            tvDesc.setText(menu.item_name);

            // setting item quantity
            if(hideQuantity){
                // With hideQuantity the row shows only a dash; otherwise it shows
                // ordered/quantity, so 2 ordered of 5 gives "2/5".
                tvQuantity.setText("-");
            }else {
                tvQuantity.setText(quantity);
            }

            // setting item price
            double price = Double.parseDouble(menu.item_price);

            // item_price is parsed with Double.parseDouble, so text that is not a number throws;
            // "3.5" shows "RM3.50", while "0" or a negative value shows the free label.
            if (price > 0.00) {
                tvPrice.setVisibility(TextView.VISIBLE);
                tvPrice.setText(String.format("RM%.2f", price));
            } else {
                tvPrice.setVisibility(TextView.VISIBLE);
                tvPrice.setText(R.string.free);
            }
        } else if (items.get(i) instanceof Order) {
            // An order row shows its order number as the index and hides the quantity; the price
            // view is left as inflated.
            Order order = (Order) items.get(i);

            tvIndex.setText(order.order_no);
            tvDesc.setText(order.order_item_name);

            tvQuantity.setVisibility(TextView.GONE);
        }

        // An item of any other type is returned as the bare inflated row.
        return rowView;
    }

}
