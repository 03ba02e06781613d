/*
 * Sets up the menu screen over MenuActivity. onCreate makes viewHelper the current notifier, runs
 * initialize and super.onCreate, and restores the old notifier. It then sets the main_activity
 * layout, so onViewChanged binds eight view fields and calls initViews. Display work is queued for
 * the UI thread through one named runnable per override, with confirmLogout going to
 * LoadDataRunnable and confirmOrder to LoadMenusRunnable. The static callSuper accessors lead into
 * private forwarders that call super directly, and setIntent refreshes only category.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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
import com.rf.pantry.user.model.Menu;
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

/**
 * Main menu screen. The category comes from the intent, views are bound through viewHelper, and
 * each UI and loading override is forwarded through UiThreadExecutor or BackgroundExecutor.
 */
public final class MenuActivity_
    extends MenuActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Current notifier only while initialize and super.onCreate run, so this activity's
     * registration lands on it; each setContentView overload fires it.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static MenuIntentBuilder intentBuilder(Context context) {
        return new MenuIntentBuilder(context);
    }

    /**
     * savedInstanceState is not read, and this class writes no saved state, so after re-creation
     * category again comes from the intent.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorHandler = MyRestErrorHandler_ .getInstance_(this);
        // Category is read before menuClient is created and before initRestClient runs.
        readCategoryExtra();
        menuClient = new MenuRestClient_(this);
        initRestClient();
    }

    // Accessors used by the helper tasks and runnables to reach the superclass implementations.
    static void callSuperConfirmLogout(MenuActivity_ activity) {
        activity.superConfirmLogout();
    }

    static void callSuperShowAlert(MenuActivity_ activity, Context context, String title, String message) {
        activity.superShowAlert(context, title, message);
    }

    static void callSuperShowItem(MenuActivity_ activity, Menu menu) {
        activity.superShowItem(menu);
    }

    static void callSuperShowLastUpdated(MenuActivity_ activity, String time) {
        activity.superShowLastUpdated(time);
    }

    static void callSuperShowMessage(MenuActivity_ activity, String title, String message) {
        activity.superShowMessage(title, message);
    }

    static void callSuperShowMenus(MenuActivity_ activity, ArrayList<Menu> items) {
        activity.superShowMenus(items);
    }

    static void callSuperShowProgress(MenuActivity_ activity, boolean show) {
        activity.superShowProgress(show);
    }

    static void callSuperPlaceOrder(MenuActivity_ activity) {
        activity.superPlaceOrder();
    }

    static void callSuperSetRefreshing(MenuActivity_ activity, boolean refreshing) {
        activity.superSetRefreshing(refreshing);
    }

    static void callSuperConfirmOrder(MenuActivity_ activity) {
        activity.superConfirmOrder();
    }

    static void callSuperLoadMenus(MenuActivity_ activity) {
        activity.superLoadMenus();
    }

    /**
     * A null bundle or missing key leaves category as it was, so a setIntent with no category
     * keeps the old one; a key holding null sets it to null.
     */
    private void readCategoryExtra() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= null) {
            // The cast throws ClassCastException if something other than a Category is stored
            // under "category". The key must match category().
            if (extras_.containsKey("category")) {
                category = ((Category) extras_.getSerializable("category"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
void showAlert(final Context context, final String title, final String message) {
        // The caller's context, title and message go to ShowErrorRunnable unchanged; the context
        // is not replaced by this activity.
        UiThreadExecutor.runTask("", new ShowErrorRunnable(this, context, title, message), 0L);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        infoView = ((TextView) finder.internalFindViewById(R.id.tv_date));
        greetingView = ((TextView) finder.internalFindViewById(R.id.tv_name));
        versionView = ((TextView) finder.internalFindViewById(R.id.label));
        progressContainer = ((FrameLayout) finder.internalFindViewById(R.id.frame_label));
        listView = ((ListView) finder.internalFindViewById(R.id.listView));
        lastUpdatedView = ((TextView) finder.internalFindViewById(R.id.tv_time));
        // The empty-state view uses the framework id android.R.id.empty, not an app id.
        emptyView = ((TextView) finder.internalFindViewById(android.R.id.empty));
        refreshLayout = ((SwipeRefreshLayout) finder.internalFindViewById(R.id.refresh));
        initViews();
    }

    @Override
void showItem(final Menu menu) {
        UiThreadExecutor.runTask("", new ShowItemRunnable(this, menu), 0L);
    }

    @Override
void showMessage(final String title, final String message) {
        UiThreadExecutor.runTask("", new ShowMessageRunnable(this, title, message), 0L);
    }

    @Override
void showMenus(final ArrayList<Menu> items) {
        // The list is passed to ShowMenusRunnable as received; the superclass showMenus sees it
        // only when that runnable runs.
        UiThreadExecutor.runTask("", new ShowMenusRunnable(this, items), 0L);
    }

    @Override
void setRefreshing(final boolean refreshing) {
        UiThreadExecutor.runTask("", new SetRefreshingRunnable(this, refreshing), 0L);
    }

    @Override
public void confirmLogout() {
        // The only public override here; queued as a LoadDataRunnable.
        UiThreadExecutor.runTask("", new LoadDataRunnable(this), 0L);
    }

    @Override
void showLastUpdated(final String time) {
        UiThreadExecutor.runTask("", new ShowLastUpdatedRunnable(this, time), 0L);
    }

    @Override
void showProgress(final boolean show) {
        // showProgress and setRefreshing pass their flags unchanged to ShowProgressRunnable and
        // SetRefreshingRunnable.
        UiThreadExecutor.runTask("", new ShowProgressRunnable(this, show), 0L);
    }

    @Override
void loadMenus() {
        // loadMenus and placeOrder run as tasks through BackgroundExecutor. The other overrides use
        // runnables through UiThreadExecutor.
        BackgroundExecutor.execute(new MenuLoadTask(this, "", 0L, ""));
    }

    @Override
void placeOrder() {
        // Queued on BackgroundExecutor as a MenuRefreshTask; RetryDialogListener reaches this path
        // by calling placeOrder on the activity.
        BackgroundExecutor.execute(new MenuRefreshTask(this, "", 0L, ""));
    }

    @Override
void confirmOrder() {
        // Queued on the UI thread as a LoadMenusRunnable.
        UiThreadExecutor.runTask("", new LoadMenusRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is saved so it can be restored once super.onCreate returns;
        // registrations made in between go to viewHelper.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Set after the notifier is restored; the override below notifies viewHelper, which runs
        // onViewChanged.
        setContentView(R.layout.main_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the views exist; every call rebinds all
        // eight fields and reruns initViews.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the category is re-read, and only if the new intent carries that key.
        readCategoryExtra();
    }

    public static class MenuIntentBuilder
        extends ActivityIntentBuilder<MenuIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MenuIntentBuilder(Context context) {
            super(context, MenuActivity_.class);
        }

        /**
         * Stored as a Serializable extra under "category", the key readCategoryExtra reads back
         * and casts to Category.
         */
        public MenuIntentBuilder category(Category category) {
            super.extra("category", category);
            return this;
        }

        /**
         * Same launch order as the other builders: support fragment without options, fragment with
         * options from JELLY_BEAN, an Activity context through ActivityCompat, or a plain start
         * that ignores requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
     * Each forwarder calls super directly; routing through the overrides above would queue the
     * work again instead of running it.
     */
    private void superConfirmLogout() {
        super.confirmLogout();
    }

    private void superShowAlert(Context context, String title, String message) {
        super.showAlert(context, title, message);
    }

    private void superShowItem(Menu menu) {
        super.showItem(menu);
    }

    private void superShowLastUpdated(String time) {
        super.showLastUpdated(time);
    }

    private void superShowMessage(String title, String message) {
        super.showMessage(title, message);
    }

    private void superShowMenus(ArrayList<Menu> items) {
        super.showMenus(items);
    }

    private void superShowProgress(boolean show) {
        super.showProgress(show);
    }

    private void superPlaceOrder() {
        super.placeOrder();
    }

    private void superSetRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    private void superConfirmOrder() {
        super.confirmOrder();
    }

    private void superLoadMenus() {
        super.loadMenus();
    }

}
