/*
 * Extends MyOrderActivity with view binding, field injection and thread dispatch. onCreate
 * installs this instance's notifier, and initialize injects the error handler, singleton and rest
 * client and registers a local receiver for order-notification broadcasts. onCreate then restores
 * the previous notifier and sets the layout. Each setContentView notifies viewBinder, so
 * onViewChanged binds the view fields and calls initViews. The UI-facing overrides post a task to
 * the UI thread and loadOrders starts a background task, while the static callSuper helpers,
 * through private super bridges, expose the base implementations to other classes in the package.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.rf.pantry.user.R;

import java.util.ArrayList;

public final class MyOrderActivity_
    extends MyOrderActivity    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private final IntentFilter orderFilter = new IntentFilter();
    private final BroadcastReceiver orderReceiver = new MyOrderReceiver(this);

    /**
     * The builder's intent targets MyOrderActivity_ itself, so the started screen gets this
     * binding and dispatch.
     */
    public static MyOrderActivityBuilder intentBuilder(Context context) {
        return new MyOrderActivityBuilder(context);
    }

    /**
     * Runs before super.onCreate, so the error handler, singleton and rest client are set before
     * the base class runs. No view is bound yet, so initRestClient must not touch views.
     */
    private void initialize(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate has just made that viewBinder, so
        // later setContentView calls reach this activity.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorHandler = com.rf.pantry.user.webservice.MyRestErrorHandler_.getInstance_(this);
        singleton = com.rf.pantry.user.model.MySingleton_.getInstance_(this);
        // The action is added before registration so the receiver matches order-notification
        // broadcasts.
        orderFilter.addAction("order-notification");
        restClient = new com.rf.pantry.user.webservice.MenuRestClient_(this);
        initRestClient();
        // LocalBroadcastManager delivers only broadcasts sent within this app's process; onDestroy
        // undoes this registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(orderReceiver, orderFilter);
    }

    // Let the dispatched tasks run the base implementations
    static void callSuperConfirmLogout(MyOrderActivity_ activity) {
        activity.superConfirmLogout();
    }

    static void callSuperShowOrders(MyOrderActivity_ activity, ArrayMap groupedOrders) {
        activity.superShowOrders(groupedOrders);
    }

    static void callSuperShowRefreshing(MyOrderActivity_ activity, boolean refreshing) {
        activity.superShowRefreshing(refreshing);
    }

    static void callSuperShowError(MyOrderActivity_ activity) {
        activity.superShowError();
    }

    static void callSuperLoadOrders(MyOrderActivity_ activity) {
        activity.superLoadOrders();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type fails with ClassCastException at the
        // caller's own cast, as in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    void showOrders(android.support.v4.util.ArrayMap<String, ArrayList<Object>> groupedOrders) {
        // Hands the grouped orders to a task run on the UI thread with zero delay, so callers such
        // as the background loadOrders need not be on it.
        UiThreadExecutor.runTask("", new MyOrderAdapterTask(this, groupedOrders), 0);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        infoView = ((TextView) finder.internalFindViewById(R.id.tv_date));
        greetingView = ((TextView) finder.internalFindViewById(R.id.tv_name));
        versionView = ((TextView) finder.internalFindViewById(R.id.label));
        progressContainer = ((FrameLayout) finder.internalFindViewById(R.id.frame_label));
        orderList = ((ListView) finder.internalFindViewById(R.id.listView));
        emptyView = ((TextView) finder.internalFindViewById(android.R.id.empty));
        swipeRefresh = ((SwipeRefreshLayout) finder.internalFindViewById(R.id.refresh));
        // initViews comes last because it relies on the fields bound above.
        initViews();
    }

    @Override
    void showRefreshing(boolean refreshing) {
        // Like showOrders, this override and those of confirmLogout and showError only post a task
        // to the UI thread and return at once.
        UiThreadExecutor.runTask("", new MyOrderProgressTask(this, refreshing), 0);
    }

    @Override
    public void confirmLogout() {
        UiThreadExecutor.runTask("", new MyOrderLoadTask(this), 0);
    }

    @Override
    void loadOrders() {
        // The base loadOrders runs on the background executor. It must not touch views directly
        // and should go through the UI-posting methods.
        BackgroundExecutor.execute(new MyOrderTimedTask(this, "", 0, ""));
    }

    @Override
    void showError() {
        UiThreadExecutor.runTask("", new MyOrderRetryTask(this), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back once initialize and super.onCreate
        // are done, leaving the global notifier as it was.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // Comes after the restore; it notifies viewBinder directly, so onViewChanged still runs.
        setContentView(R.layout.main_activity);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy to balance the registration in initialize, so the
        // receiver no longer holds this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderReceiver);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after the layout is set, so each call rebinds all view fields
        // and runs initViews again.
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    public static class MyOrderActivityBuilder
        extends ActivityIntentBuilder<MyOrderActivityBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MyOrderActivityBuilder(Context context) {
            super(context, MyOrderActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries a support fragment first, then a platform fragment, then an Activity context;
            // options are passed only on API 16 and later, where the overloads taking them exist.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // dropped and the activity is simply started.
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Java allows these super calls only inside this class, so these private bridges make them for
     * the static callSuper helpers.
     */
    private void superConfirmLogout() {
        super.confirmLogout();
    }

    private void superShowOrders(ArrayMap groupedOrders) {
        super.showOrders(groupedOrders);
    }

    private void superShowRefreshing(boolean refreshing) {
        super.showRefreshing(refreshing);
    }

    private void superShowError() {
        super.showError();
    }

    private void superLoadOrders() {
        super.loadOrders();
    }

}
