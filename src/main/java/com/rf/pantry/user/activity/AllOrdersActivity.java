/*
 * Shows the orders of every category in one list, split into sections. initViews sets up the list
 * and pull-to-refresh, then loadOrders resets one shared OrderAdapter and queues a
 * loadCategoryOrders task for each category in the singleton. These tasks use the "allorders"
 * serial queue, so the requests run one after another. Each successful response goes to
 * showCategoryOrders, which appends a header and that category's orders. Clicking an order keeps
 * it in selectedOrder and opens ItemInfoActivity_; AllOrdersReceiver later calls
 * removeSelectedOrder to drop that row.
 */
package com.rf.pantry.user.activity;

import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.BaseActivity;
import com.rf.pantry.user.R;
import com.rf.pantry.user.adapter.OrderAdapter;
import com.rf.pantry.user.model.Category;
import com.rf.pantry.user.model.MySingleton;
import com.rf.pantry.user.model.Order;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.webservice.MenuRestClient;
import com.rf.pantry.user.webservice.MyRestErrorHandler;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

import java.util.ArrayList;

@EActivity(R.layout.main_activity)
public class AllOrdersActivity extends BaseActivity {
    @Bean
    MySingleton singleton;
    @ViewById
    TextView emptyView;

    @ViewById
    SwipeRefreshLayout swipeRefresh;
    @RestService
    MenuRestClient restClient;
    @Bean
    MyRestErrorHandler errorHandler;
    @ViewById
    ListView orderList;

    /**
     * The last clicked order. removeSelectedOrder removes it from the list once, then clears it.
     */
    Order selectedOrder;
    /**
     * loadOrders creates this once and reuses it. Each reload clears it and then refills it one
     * section at a time.
     */
    OrderAdapter adapter;

    /**
     * Runs on the UI thread and only queues work, so it returns before any data arrives. With null
     * categories nothing is requested and the list keeps showing emptyView.
     */
    private void loadOrders() {
        if (adapter == null) {
            adapter = new OrderAdapter(this);
        }
        else {
            adapter.clear();
        }
        ArrayList<Category> menuCategories = singleton.categories;
        if (menuCategories != null) {
            // With two categories, two tasks are queued. The serial tag makes the second start
            // only after the first finishes, so sections arrive in this order.
            for (Category category : menuCategories)
                loadCategoryOrders(category.getId(), category.getName());
        }
    }

    @Background(serial = "allorders")
    void loadCategoryOrders(String categoryId, String categoryName) {
        // The spinner is turned on before the blocking call and off right after it, before the
        // result is checked. With several categories it flashes once per request.
        showRefreshing(true);

        Response result = restClient.getFullOrderList(categoryId);
        Log.d("allorders", String.valueOf(result));

        showRefreshing(false);
        // A null result shows nothing. Only a non-null response with a code other than 100 opens
        // the error dialog.
        if (result != null) {
            if (result.code == 100) {
                showCategoryOrders(result.result.orders, categoryName);
            }
            else {
                showError();
            }
        }
    }

    @UiThread
    void showCategoryOrders(ArrayList<Order> orders, String categoryName) {
        // A null or empty list adds no header, so empty categories never appear. For "Snacks" with
        // two orders the adapter gets ["Snacks", order1, order2]: the String is the section header
        // and the rest are Order rows.
        if (orders != null && orders.size() > 0) {
            ArrayList<Object> items = new ArrayList<Object>();
            items.add(categoryName);
            items.addAll(orders);
            adapter.addItems(items);

            // The adapter is first put on the list here, when the first category with orders
            // arrives, not in loadOrders.
            orderList.setAdapter(adapter);
            orderList.setOnItemClickListener(this);
        }
    }

    @UiThread
    void showRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @UiThread
    protected void removeSelectedOrder() {
        if (selectedOrder != null) {
            adapter.removeOrder(selectedOrder);
            selectedOrder = null;
        }
    }

    /**
     * Only sets the error handler. Loading starts in initViews.
     */
    @Background
    void initRestClient() {
        restClient.setRestErrorHandler(errorHandler);
    }

    @UiThread
    void initViews() {
        setupActionBar("All Orders", true);
        refresh();

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setEnabled(true);
        orderList.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.divider_height));
        // ListView shows emptyView while it has no adapter or an empty one, which also covers the
        // time before the first result.
        orderList.setEmptyView(emptyView);
        orderList.setOnScrollListener(new ListScrollListener(this));

        loadOrders();
    }

    @UiThread
    void showError() {
        DateUtils.showMessageDialog(getBaseContext(), "Error", "Something went wrong!");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_super, menu);
        final MenuItem searchItem = menu.findItem(R.id.menu_search);
        // If the menu item has no action view, search is null and no query listener is attached.
        // The expand listener is set either way.
        SearchView search = (SearchView) MenuItemCompat.getActionView(searchItem);
        MenuItemCompat.setOnActionExpandListener(searchItem, new SearchExpandListener(this));
        MenuItemCompat.setActionView(searchItem, search);
        if (search != null) {
            search.setOnQueryTextListener(new SearchQueryListener(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long rowId) {
        // Kept so that removeSelectedOrder can later remove this exact row from the adapter.
        selectedOrder = (Order)parent.getItemAtPosition(position);

        ItemInfoActivity_
                .intentBuilder(this)
                .orderNo(selectedOrder.order_no)
                .itemName(selectedOrder.order_item_name)
                .orderId(selectedOrder.order_id)
                .userName(selectedOrder.order_user_name)
                .start();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.clear();
        }
        loadOrders();
    }
}
