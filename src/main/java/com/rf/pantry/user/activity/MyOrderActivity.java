/*
 * Shows the signed-in user's own orders, grouped into meal-type sections. initRestClient attaches
 * the error handler and starts the first load. loadOrders fetches orders by the stored user id,
 * groupOrdersByType sorts them into buckets by item_type, and showOrders puts a new
 * OrderSectionAdapter on the list. Pull-to-refresh and each "order-notification" broadcast run
 * loadOrders again on the same serial queue.
 */
package com.rf.pantry.user.activity;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.BaseActivity;
import com.rf.pantry.user.R;
import com.rf.pantry.user.adapter.OrderSectionAdapter;
import com.rf.pantry.user.misc.DefaultValues;
import com.rf.pantry.user.model.MySingleton;
import com.rf.pantry.user.model.Order;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.webservice.MenuRestClient;
import com.rf.pantry.user.webservice.MyRestErrorHandler;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

import java.util.ArrayList;

@EActivity(R.layout.main_activity)
public class MyOrderActivity extends BaseActivity {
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
     * Runs on the "myorders" serial queue, so reloads from pull-to-refresh, the broadcast and
     * initRestClient happen one after another. Without a stored user id nothing happens, and a null
     * response is ignored silently.
     */
    @Background(serial = "myorders")
    void loadOrders() {
        // The id comes from preferences. While none is stored, no request is made and the spinner
        // never shows.
        String uid = AppPreferences.getUserId(this);
        AppLogger.logDebug("MyOrderActivity", "uid: " + uid);
        if (uid != null) {
            showRefreshing(true);

            Response result = restClient.getOrderList(uid);

            // The spinner stops right after the call returns, before the result is checked, so it
            // also stops for a null response or a code other than 100.
            showRefreshing(false);
            if (result != null) {
                AppLogger.logDebug("MyOrderActivity", "code: " + result.code);
                if (result.code == 100) {
                    ArrayMap<String, ArrayList<Object>> groupedOrders = groupOrdersByType(result.result.orders);
                    showOrders(groupedOrders);
                } else {
                    showError();
                }
            }
        }
    }

    /**
     * Each map value starts with its section name, followed by its orders in response order.
     * Orders with item_type "1", "0", "1" give LUNCH -> ["LUNCH", o1, o3] and BREAKFAST ->
     * ["BREAKFAST", o2]. A null list gives an empty map. A non-numeric item_type makes parseInt
     * throw, which aborts the whole load.
     */
    private ArrayMap<String, ArrayList<Object>> groupOrdersByType(ArrayList<Order> orders) {
        ArrayMap<String, ArrayList<Object>> groupedOrders = new ArrayMap<String, ArrayList<Object>>();

        if (orders != null) {
            for (Order order : orders) {
                String itemType = getItemTypeName(Integer.parseInt(order.item_type));
                AppLogger.logDebug("adapter", itemType);
                if (groupedOrders.containsKey(itemType)) {
                    groupedOrders.get(itemType).add(order);
                } else {
                    ArrayList<Object> itemOrders = new ArrayList<Object>();
                    itemOrders.add(itemType);
                    itemOrders.add(order);
                    groupedOrders.put(itemType, itemOrders);
                }
            }
        }
        return groupedOrders;
    }

    /**
     * Codes 0 to 5 have names. Any other value, such as 7 or -1, falls through to "OTHERS", so all
     * unknown codes share one section.
     */
    private String getItemTypeName(int itemType) {
        String type = "OTHERS";
        switch (itemType) {
            case 0:
                type = "BREAKFAST";
                break;
            case 1:
                type = "LUNCH";
                break;
            case 2:
                type = "TEABREAK";
                break;
            case 3:
                type = "DINNER";
                break;
            case 4:
                type = "SUPPER";
                break;
            case 5:
                type = "ALLTIME";
                break;
        }
        return type;
    }

    @UiThread
    void showOrders(ArrayMap<String, ArrayList<Object>> groupedOrders) {
        // A new adapter for each load replaces the old list as a whole, so nothing needs clearing
        // between reloads.
        OrderSectionAdapter adapter = new OrderSectionAdapter(this, groupedOrders);
        orderList.setAdapter(adapter);
        orderList.setOnItemClickListener(this);
        // After each load, this replaces the OrderScrollListener set in initViews with a
        // ScheduleScrollListener.
        orderList.setOnScrollListener(new ScheduleScrollListener(this));
    }

    @UiThread
    void showRefreshing(boolean refreshing) {
        // When swipeRefresh is null, this does nothing instead of crashing.
        if (swipeRefresh == null)
            return;
        swipeRefresh.setRefreshing(refreshing);
    }

    @UiThread
    void initViews() {
        // Only sets up views. The first load is started by initRestClient, not here.
        setupActionBar("My Order", true);
        refresh();

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setEnabled(true);
        orderList.setEmptyView(emptyView);
        orderList.setOnScrollListener(new OrderScrollListener(this));

    }

    @Background
    void initRestClient() {
        restClient.setRestErrorHandler(errorHandler);
        // The handler is attached before the first loadOrders is queued, so the first request
        // already uses it.
        loadOrders();
    }

    /**
     * Every "order-notification" broadcast reloads the order list.
     */
    @Receiver(actions = "order-notification")
    protected void onOrderNotification() {
        loadOrders();
    }

    @UiThread
    void showError() {
        DateUtils.showMessageDialog(this, "Error", "Something went wrong!");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Item 0 is always hidden. Items 1 and 2 are made visible only when
        // DefaultValues.getDefault() returns 99; otherwise they keep the state they have in
        // menu_main.
        MenuItem item = menu.getItem(0);
        item.setVisible(false);
        int departmentId = DefaultValues.getDefault();
        if (departmentId == 99) {
            item = menu.getItem(1);
            item.setVisible(true);
            item = menu.getItem(2);
            item.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long rowId) {
        // The clicked order is not stored; this list changes only by reloading.
        Order order = (Order)parent.getItemAtPosition(position);

        ItemInfoActivity_
                .intentBuilder(this)
                .orderNo(order.order_no)
                .itemName(order.order_item_name)
                .orderId(order.order_id)
                .userName(order.order_user_name)
                .start();
    }

    @Override
    public void onRefresh() {
        // The reload waits behind any load already running on the "myorders" queue.
        loadOrders();
    }
}
