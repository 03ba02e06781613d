/*
 * Extends AllOrdersActivity: it supplies the activity's dependencies, binds its views and moves
 * its work onto the right threads. onCreate makes its own view notifier current, then initialize
 * sets the singleton, error handler and REST client and registers a local broadcast receiver. The
 * superclass onCreate runs next, the previous notifier is restored, and setContentView fires
 * onViewChanged to bind the views and call initViews. The overridden work methods post helper
 * tasks to BackgroundExecutor or UiThreadExecutor. Each task calls a static run method, which
 * reaches the superclass body through a private wrapper.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.R;
import com.rf.pantry.user.model.MySingleton_;
import com.rf.pantry.user.model.Order;
import com.rf.pantry.user.webservice.MenuRestClient_;
import com.rf.pantry.user.webservice.MyRestErrorHandler_;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllOrdersActivity_ extends AllOrdersActivity implements HasViews, OnViewChangedListener {
    /**
     * setContentView fires this notifier; onCreate makes it current only while initialize
     * registers this activity with it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final IntentFilter filter = new IntentFilter();
    /**
     * Registered with LocalBroadcastManager in initialize and unregistered in onDestroy, so it
     * listens for the whole time between create and destroy.
     */
    private final BroadcastReceiver orderReceiver = new AllOrdersReceiver(this);

    /**
     * Returns a builder whose target is AllOrdersActivity_, so the launched activity gets the
     * setup done here.
     */
    public static AllOrdersIntentBuilder intentBuilder(Context context) {
        return new AllOrdersIntentBuilder(context);
    }

    /**
     * Fields are set here, before super.onCreate, so the superclass sees them during its own
     * onCreate; initRestClient runs before any view is bound.
     */
    private void initialize(Bundle bundle) {
        // Registers with the notifier that onCreate has just made current, so the later
        // setContentView call reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.singleton = MySingleton_.getInstance_(this);
        this.errorHandler = MyRestErrorHandler_.getInstance_(this);
        // The action is added before the receiver is registered below, because registration uses
        // this filter.
        this.filter.addAction("order-notification");
        this.restClient = new MenuRestClient_(this);
        // Runs after restClient is assigned, so any setup it does sees the new client.
        this.initRestClient();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.orderReceiver, this.filter);
    }

    // Entry points for the helper classes to reach the superclass implementations
    static void runConfirmLogout(AllOrdersActivity_ activity) {
        activity.superConfirmLogout();
    }

    static void runLoadCategoryOrders(AllOrdersActivity_ activity, String categoryId, String categoryName) {
        activity.superLoadCategoryOrders(categoryId, categoryName);
    }

    static void runShowCategoryOrders(AllOrdersActivity_ activity, ArrayList<Order> orders, String categoryName) {
        activity.superShowCategoryOrders(orders, categoryName);
    }

    static void runShowRefreshing(AllOrdersActivity_ activity, boolean refreshing) {
        activity.superShowRefreshing(refreshing);
    }

    static void runShowError(AllOrdersActivity_ activity) {
        activity.superShowError();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Every view field is bound before initViews runs, so initViews can rely on all of them;
        // an id missing from the layout leaves its field null.
        this.infoView = (TextView) views.internalFindViewById(R.id.tv_date);
        this.greetingView = (TextView) views.internalFindViewById(R.id.tv_name);
        this.versionView = (TextView) views.internalFindViewById(R.id.label);
        this.progressContainer = (FrameLayout) views.internalFindViewById(R.id.frame_label);
        this.orderList = (ListView) views.internalFindViewById(R.id.listView);
        this.swipeRefresh = (SwipeRefreshLayout) views.internalFindViewById(R.id.refresh);
        this.emptyView = (TextView) views.internalFindViewById(android.R.id.empty);
        this.initViews();
    }

    @Override
    void loadCategoryOrders(String categoryId, String categoryName) {
        // Hands the load, with "orderlist" and the two arguments, to AllOrdersTimedTask on
        // BackgroundExecutor, so the superclass body runs off the UI thread through
        // runLoadCategoryOrders.
        BackgroundExecutor.execute(new AllOrdersTimedTask(this, "", 0L, "orderlist", categoryId, categoryName));
    }

    @Override
    void showCategoryOrders(ArrayList<Order> orders, String categoryName) {
        // Posted with no delay so the superclass list update runs on the UI thread, even when the
        // background load calls it.
        UiThreadExecutor.runTask("", new AllOrdersListTask(this, orders, categoryName), 0L);
    }

    @Override
    void showRefreshing(boolean refreshing) {
        UiThreadExecutor.runTask("", new AllOrdersProgressTask(this, refreshing), 0L);
    }

    @Override
    public void confirmLogout() {
        // Public, so outside callers also get the superclass body run on the UI thread through
        // AllOrdersLoadTask.
        UiThreadExecutor.runTask("", new AllOrdersLoadTask(this), 0L);
    }

    @Override
    void showError() {
        UiThreadExecutor.runTask("", new AllOrdersRetryTask(this), 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The order matters: the own notifier is made current, initialize registers with it,
        // super.onCreate runs and the old notifier comes back; binding still fires later because
        // setContentView notifies this.injector directly.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The view fields are bound by this call, after super.onCreate has returned.
        setContentView(R.layout.main_activity);
    }

    @Override
    public void onDestroy() {
        // Balances the registration in initialize before super.onDestroy runs, so
        // LocalBroadcastManager no longer holds this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.orderReceiver);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is set, so lookups through internalFindViewById see the new view tree.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Each setContentView overload binds the views again, so replacing the layout refreshes
        // every view field and reruns initViews.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyViewChanged(this);
    }

    public static class AllOrdersIntentBuilder extends ActivityIntentBuilder<AllOrdersIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AllOrdersIntentBuilder(Context context) {
            super(context, AllOrdersActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The first available caller starts the intent and gets the result: support fragment,
            // then platform fragment, then an Activity context, then any context.
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                // The overload that takes an options bundle exists only from API 16, so older
                // devices drop lastOptions.
                if (Build.VERSION.SDK_INT >= 16) {
                    this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    this.fragment.startActivityForResult(this.intent, requestCode);
                }
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                // A non-Activity context cannot receive context result, so the request code has no
                // effect here.
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new PostActivityStarter(this.context);
        }
    }

    /**
     * The private wrappers call the superclass versions directly; calling the overrides would post
     * a new task again instead of doing the work.
     */
    private void superConfirmLogout() {
        super.confirmLogout();
    }

    private void superLoadCategoryOrders(String categoryId, String categoryName) {
        super.loadCategoryOrders(categoryId, categoryName);
    }

    private void superShowCategoryOrders(ArrayList<Order> orders, String categoryName) {
        super.showCategoryOrders(orders, categoryName);
    }

    private void superShowRefreshing(boolean refreshing) {
        super.showRefreshing(refreshing);
    }

    private void superShowError() {
        super.showError();
    }
}
