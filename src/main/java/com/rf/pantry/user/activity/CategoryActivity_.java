/*
 * Extends MenuListActivity: it supplies the activity's dependencies, binds its views and runs its
 * work on the right threads, and it registers no broadcast receiver. onCreate makes its own
 * notifier current, initialize sets the singleton, error handler and REST client, the superclass
 * onCreate runs, the previous notifier is restored, and setContentView then fires onViewChanged.
 * loadCategories goes to BackgroundExecutor. The list, loading, logout and error methods post
 * runnables to the UI thread. Each helper calls a static run method, which reaches the superclass
 * body through a private wrapper.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Category;
import com.rf.pantry.user.model.MySingleton_;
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

public final class CategoryActivity_ extends MenuListActivity implements HasViews, OnViewChangedListener {
    /**
     * setContentView fires this notifier; onCreate makes it current only while initialize
     * registers this activity with it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Returns a builder that targets CategoryActivity_, which is the class LoginActivity starts
     * after a successful login.
     */
    public static CategoryIntentBuilder intentBuilder(Context context) {
        return new CategoryIntentBuilder(context);
    }

    /**
     * Assigned before super.onCreate so the superclass can use them; initRestClient runs before any
     * view is bound.
     */
    private void initialize(Bundle bundle) {
        // Registers with the notifier that onCreate has just made current, so the later
        // setContentView call binds this activity's views.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.singleton = MySingleton_.getInstance_(this);
        this.restErrorHandler = MyRestErrorHandler_.getInstance_(this);
        this.restClient = new MenuRestClient_(this);
        // Runs after restClient is assigned, so any setup it does sees the new client.
        this.initRestClient();
    }

    // Entry points for the helper classes to reach the superclass implementations
    static void runConfirmLogout(CategoryActivity_ activity) {
        activity.superConfirmLogout();
    }

    static void runShowCategories(CategoryActivity_ activity, ArrayList<Category> categories) {
        activity.superShowCategories(categories);
    }

    static void runSetLoading(CategoryActivity_ activity, boolean loading) {
        activity.superSetLoading(loading);
    }

    static void runShowError(CategoryActivity_ activity) {
        activity.superShowError();
    }

    static void runLoadCategories(CategoryActivity_ activity) {
        activity.superLoadCategories();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives the notifier its view lookup; an id that is not in the layout yields null, and a
        // view of the wrong type fails at the cast in onViewChanged.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Bound from the layout given to setContentView; initViews runs only after every field
        // is set.
        this.infoView = (TextView) views.internalFindViewById(R.id.tv_date);
        this.greetingView = (TextView) views.internalFindViewById(R.id.tv_name);
        this.versionView = (TextView) views.internalFindViewById(R.id.label);
        this.progressContainer = (FrameLayout) views.internalFindViewById(R.id.frame_label);
        this.listView = (ListView) views.internalFindViewById(R.id.listView);
        this.emptyView = (TextView) views.internalFindViewById(android.R.id.empty);
        this.swipeRefreshLayout = (SwipeRefreshLayout) views.internalFindViewById(R.id.refresh);
        this.initViews();
    }

    @Override
    void showCategories(ArrayList<Category> categories) {
        // Posted with no delay so the superclass fills the list on the UI thread, even when a
        // background load calls it.
        UiThreadExecutor.runTask("", new CategoryListRunnable(this, categories), 0L);
    }

    @Override
    void setLoading(boolean loading) {
        // The loading state changes through CategoryLoadingRunnable on the UI thread.
        UiThreadExecutor.runTask("", new CategoryLoadingRunnable(this, loading), 0L);
    }

    @Override
    public void confirmLogout() {
        // Public, so outside callers also get the superclass body run on the UI thread through
        // CategoryRefreshRunnable.
        UiThreadExecutor.runTask("", new CategoryRefreshRunnable(this), 0L);
    }

    @Override
    void loadCategories() {
        // loadCategories goes through CategoryCountdownTask instead of a runnable.
        BackgroundExecutor.execute(new CategoryCountdownTask(this, "", 0L, ""));
    }

    @Override
    void showError() {
        // The superclass error display runs on the UI thread through CategoryReloadRunnable.
        UiThreadExecutor.runTask("", new CategoryReloadRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The order matters: the own notifier is made current, initialize registers with it,
        // super.onCreate runs and the old notifier comes back; setContentView still binds the
        // views because it notifies this.injector directly.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The view fields are bound by this call, after super.onCreate has returned.
        setContentView(R.layout.main_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Follows super.setContentView so lookups through internalFindViewById use the new layout.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Every overload binds the views again, so a new content view refreshes the fields and
        // reruns initViews.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyViewChanged(this);
    }

    public static class CategoryIntentBuilder extends ActivityIntentBuilder<CategoryIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CategoryIntentBuilder(Context context) {
            super(context, CategoryActivity_.class);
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
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new PostActivityStarter(this.context);
        }
    }

    /**
     * The private wrappers call the superclass versions directly; calling the overrides would post
     * a new runnable again instead of doing the work.
     */
    private void superConfirmLogout() {
        super.confirmLogout();
    }

    private void superShowCategories(ArrayList<Category> categories) {
        super.showCategories(categories);
    }

    private void superSetLoading(boolean loading) {
        super.setLoading(loading);
    }

    private void superShowError() {
        super.showError();
    }

    private void superLoadCategories() {
        super.loadCategories();
    }
}
