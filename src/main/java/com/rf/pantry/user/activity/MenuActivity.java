/*
 * Shows the menu items of one category in a pull-to-refresh list and lets the user order one.
 * initViews wires the list and runs loadMenus, which fetches the category's menus through
 * menuClient and feeds them to showMenus and showLastUpdated; onRefresh, the pull-to-refresh
 * callback, repeats that fetch. A tap in order mode 0 stores the item in selectedMenu and opens
 * confirmOrder if stock remains. placeOrder sends the stored item for the stored user id, then
 * opens ItemInfoActivity_ or shows an alert. Both requests return their Response directly, so the
 * calling thread waits for them.
 */
package com.rf.pantry.user.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.BaseActivity;
import com.rf.pantry.user.R;
import com.rf.pantry.user.adapter.MenuItemAdapter;
import com.rf.pantry.user.misc.DefaultValues;
import com.rf.pantry.user.model.Category;
import com.rf.pantry.user.model.Menu;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.webservice.MenuRestClient;
import com.rf.pantry.user.webservice.MyRestErrorHandler;

import java.util.ArrayList;

public class MenuActivity
        extends BaseActivity implements AdapterView.OnItemLongClickListener {

    TextView emptyView;
    ListView listView;
    TextView lastUpdatedView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Set by onItemClick and read later by confirmOrder and placeOrder, so both act on the last
     * tapped item.
     */
    Menu selectedMenu;
    MyRestErrorHandler errorHandler;
    Category category;
    MenuRestClient menuClient;
    MenuItemAdapter menuAdapter;
    /**
     * Created by showProgress(true); showProgress(false) dismisses that same instance.
     */
    ProgressDialog progressDialog;

    void showMessage(String title, String message) {
        DateUtils.showMessageDialog(this, title, message);
    }

    void showItem(Menu menu) {
        DateUtils.showMessageDialog(this, "Item", menu.item_name);
    }

    void showMenus(ArrayList<Menu> menus) {
        // Both the list and the category's order mode are needed; if either is null the adapter is
        // removed and the list's empty view shows instead.
        if (menus != null && category.getOrder_mode() != null) {
            AppLogger.logDebug("MenuActivity", "order mode: " + category.getOrder_mode());
            // The adapter gets true only when the order mode parses to 1; a non-numeric mode
            // throws NumberFormatException here.
            menuAdapter = new MenuItemAdapter(getBaseContext(), menus,Integer.parseInt(category.getOrder_mode()) == 1);
            listView.setAdapter(menuAdapter);
            // Click listeners are attached only together with a real adapter, so onItemLongClick
            // can rely on menuAdapter being set.
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
        } else {
            listView.setAdapter(null);
        }
    }

    void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    void showLastUpdated(String lastUpdated) {
        // A null date hides the label rather than showing an empty one; otherwise the time is
        // reformatted to 12-hour form inside the last_updated string.
        if (lastUpdated == null) {
            lastUpdatedView.setVisibility(View.GONE);
        } else {
            String formattedDate = getString(R.string.last_updated, DateUtils.formatTime12h(lastUpdated));
            lastUpdatedView.setVisibility(View.VISIBLE);
            lastUpdatedView.setText(formattedDate);
        }
    }

    void showProgress(boolean show) {
        if (show) {
            // The four-argument show makes an untitled indeterminate dialog that cannot be
            // cancelled, so it stays until showProgress(false).
            progressDialog = ProgressDialog.show(this, null, "Placing order...", true);
        } else {
            progressDialog.dismiss();
        }
    }

    void initRestClient() {
        menuClient.setRestErrorHandler(errorHandler);
    }

    void loadMenus() {
        // The spinner is turned off right after the request, before the result is checked, so it
        // stops on every outcome including errors.
        setRefreshing(true);
        Response response = menuClient.getMenuList(category.getId(),"0");
        setRefreshing(false);

        ArrayList<Menu> menus;
        if (response != null) {
            // Only code 100 counts as success; any other code shows a generic error and leaves the
            // current list as it was.
            if (response.code != 100) {
                showMessage("Error","Something went wrong!");
                return;
            }
            showLastUpdated(response.result.latest_date);
            menus = response.result.menus;
        } else {
            // A missing response is shown as an empty list, so the user sees the empty view rather
            // than an error.
            menus = new ArrayList<>();
        }
        showMenus(menus);
    }

    void initViews() {
        setupActionBar("Menu", true);
        refresh();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);

        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(new RefreshScrollListener(this));

        // The first fetch runs only after the refresh listener and empty view are wired, so its
        // result lands in a ready list.
        loadMenus();
    }

    void placeOrder() {
        String uid = AppPreferences.getUserId(getApplicationContext());
        // Without a stored user id no request is made and the alert reads Invalid user.
        String message = uid == null ? "Invalid user" : null;
        if (uid != null) {

            AppLogger.logDebug("MenuActivity","uid: " + uid);
            AppLogger.logDebug("MenuActivity","uid: " + selectedMenu.item_id);
            AppLogger.logDebug("MenuActivity","uid: " + selectedMenu.item_name);
            showProgress(true);
            Response response = menuClient.placeOrder(uid,selectedMenu.item_id);
            showProgress(false);
            // Success needs both a response and code 100; it opens ItemInfoActivity_ with the
            // order number and id as strings plus the item name.
            if (response != null && response.code == 100) {
                AppLogger.logDebug("MenuActivity","order_id: " + response.result.order_id);
                AppLogger.logDebug("MenuActivity","order_no: " + response.result.order_no);
                ItemInfoActivity_.intentBuilder(this)
                        .orderNo(Integer.toString(response.result.order_no))
                        .orderId(Integer.toString(response.result.order_id))
                        .itemName(selectedMenu.item_name).start();
                return;
            }
            // A failed request leaves no response; the alert then shows its default text
            message = response == null ? null : response.message;
        }
        showAlert(this, "Error", message);
    }

    void showAlert(Context context, String title, String message) {
        // Callers may pass null, so the dialog never shows an empty message.
        if (message == null) {
            message = "Something went wrong.";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DismissDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    void confirmOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Order Item");
        // The item name is put into the order_confirmation string and the result is parsed as
        // HTML, so markup in that resource is rendered.
        builder.setMessage(Html.fromHtml(getString(R.string.order_confirmation,selectedMenu.item_name)))
                .setCancelable(false)
                .setPositiveButton("YUP!", new RetryDialogListener(this))
                .setNegativeButton("NO", new CloseDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu){
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // When DefaultValues.getDefault() returns 99, the item at index 1 of menu_main becomes
        // visible; menu_main must define at least two items or getItem throws.
        if (DefaultValues.getDefault() == 99) {
            menu.getItem(1).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedMenu = (Menu) parent.getItemAtPosition(position);
        // Only order mode 0 reacts to taps; in other modes the tapped item is stored and nothing
        // else happens.
        if (Integer.parseInt(category.getOrder_mode())== 0) {
            int max = Integer.parseInt(selectedMenu.item_quantity);
            int ordered = Integer.parseInt(selectedMenu.item_ordered);

            // Remaining stock is quantity minus ordered: quantity 5 with 3 ordered leaves 2 and
            // opens the confirmation, while 5 with 5 leaves 0 and shows the unavailable alert.
            if (max - ordered > 0) {
                AppLogger.logDebug("MenuACtivity","item order: " + ordered);
                confirmOrder();
            } else {
                showAlert(this, null, "This item is no longer available.");
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        showItem((Menu)menuAdapter.getItem(position));
        // Returning true consumes the long press so no click is delivered after it.
        return true;
    }

    @Override
    public void onRefresh() {
        loadMenus();
    }

}
