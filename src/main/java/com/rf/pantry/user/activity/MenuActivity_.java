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

/**
 * Main menu screen. The category comes from the intent, views are bound through viewHelper, and
 * each UI and loading override is forwarded through b.a.a.d.a or b.a.a.b_2.a.
 */
public final class MenuActivity_
    extends MenuActivity
    implements b.a.a.b.a_2, b.a.a.b.b_2
{

    private final b.a.a.b.c viewHelper = new b.a.a.b.c();

    public static MenuIntentBuilder intentBuilder(Context context) {
        return new MenuIntentBuilder(context);
    }

    private void initialize(Bundle savedInstanceState) {
        b.a.a.b.c.a((b.a.a.b.b_2) this);
        errorHandler = MyRestErrorHandler_ .getInstance_(this);
        // Category is read before menuClient is created and before openAllOrders runs.
        readCategoryExtra();
        menuClient = new MenuRestClient_(this);
        // Called from initialize, before super.onCreate and before any layout or view field
        // exists.
        openAllOrders();
    }

    // Accessors used by the helper tasks and runnables to reach the superclass implementations.
    static void callSuperLoadData(MenuActivity_ activity) {
        activity.superLoadData();
    }

    static void callSuperShowAlert(MenuActivity_ activity, Context context, String appVersion, String message) {
        activity.superShowAlert(context, appVersion, message);
    }

    static void callSuperShowItem(MenuActivity_ activity, Menu menu) {
        activity.superShowItem(menu);
    }

    static void callSuperShowLastUpdated(MenuActivity_ activity, String time) {
        activity.superShowLastUpdated(time);
    }

    static void callSuperShowMessage(MenuActivity_ activity, String message, String title) {
        activity.superShowMessage(message, title);
    }

    static void callSuperShowMenus(MenuActivity_ activity, ArrayList<Menu> items) {
        activity.superShowMenus(items);
    }

    static void callSuperShowProgress(MenuActivity_ activity, boolean show) {
        activity.superShowProgress(show);
    }

    static void callSuperShowVersion(MenuActivity_ activity) {
        activity.superShowVersion();
    }

    static void callSuperSetRefreshing(MenuActivity_ activity, boolean refreshing) {
        activity.superSetRefreshing(refreshing);
    }

    static void callSuperShowGreeting(MenuActivity_ activity) {
        activity.superShowGreeting();
    }

    static void callSuperOpenMyOrders(MenuActivity_ activity) {
        activity.superOpenMyOrders();
    }

    private void readCategoryExtra() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= null) {
            // The cast throws ClassCastException if something other than a Category is stored
            // under "category". The key must match setCategory.
            if (extras_.containsKey("category")) {
                category = ((Category) extras_.getSerializable("category"));
            }
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
void showAlert(final Context context, final String appVersion, final String message) {
        // Every UI override below wraps its call in a runnable that reaches the superclass through
        // the static callSuper accessors.
        b.a.a.d.a("", new S(this, context, appVersion, message), 0L);
    }

    @Override
    public void a(b.a.a.b.a_2 finder) {
        dateView = ((TextView) finder.a(R.id.tv_date));
        nameView = ((TextView) finder.a(R.id.tv_name));
        labelView = ((TextView) finder.a(R.id.label));
        frameLabel = ((FrameLayout) finder.a(R.id.frame_label));
        listView = ((ListView) finder.a(R.id.listView));
        lastUpdatedView = ((TextView) finder.a(R.id.tv_time));
        // emptyView uses the platform id android.R.id.empty, not an app id.
        emptyView = ((TextView) finder.a(android.R.id.empty));
        refreshLayout = ((SwipeRefreshLayout) finder.a(R.id.refresh));
        // Runs after all view fields are assigned, so anything it touches is already looked up.
        // Any field may be null if the layout lacks that id.
        openSchedule();
    }

    @Override
void showItem(final Menu menu) {
        b.a.a.d.a("", new ShowItemRunnable(this, menu), 0L);
    }

    @Override
void showMessage(final String message, final String title) {
        b.a.a.d.a("", new ShowMessageRunnable(this, message, title), 0L);
    }

    @Override
void showMenus(final ArrayList<Menu> items) {
        b.a.a.d.a("", new ShowMenusRunnable(this, items), 0L);
    }

    @Override
void setRefreshing(final boolean refreshing) {
        b.a.a.d.a("", new ShowProgressRunnable(this, refreshing), 0L);
    }

    @Override
protected void loadData() {
        b.a.a.d.a("", new LoadDataRunnable(this), 0L);
    }

    @Override
void showLastUpdated(final String time) {
        b.a.a.d.a("", new ShowLastUpdatedRunnable(this, time), 0L);
    }

    @Override
void showProgress(final boolean show) {
        b.a.a.d.a("", new SetRefreshingRunnable(this, show), 0L);
    }

    @Override
void openMyOrders() {
        // openMyOrders and showVersion run as tasks through b.a.a.b_2.a. The other overrides use
        // runnables through b.a.a.d.a.
        b.a.a.b_2.a(new MenuRefreshTask(this, "", 0L, ""));
    }

    @Override
void showVersion() {
        b.a.a.b_2.a(new MenuLoadTask(this, "", 0L, ""));
    }

    @Override
void showGreeting() {
        b.a.a.d.a("", new LoadMenusRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewHelper for initialize and super.onCreate only, then restores the previous
        // helper before setting the layout.
        b.a.a.b.c previousViewHelper = b.a.a.b.c.a(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        b.a.a.b.c.a(previousViewHelper);
        setContentView(R.layout.main_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinds all fields after every setContentView variant.
        viewHelper.a((b.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a((b.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a((b.a.a.b.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent without "category" leaves the previous category in place.
        readCategoryExtra();
    }

    public static class MenuIntentBuilder
        extends b.a.a.a.a_2<MenuIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MenuIntentBuilder(Context context) {
            super(context, MenuActivity_.class);
        }

        public MenuIntentBuilder setCategory(Category category) {
            super.a("category", category);
            return this;
        }

        /**
         * Same dispatch order as the other builders: support fragment, fragment, Activity context,
         * then a plain context without a result.
         */
        @Override
        public b.a.a.a.e b(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(b, requestCode, c);
                    } else {
                        fragment.startActivityForResult(b, requestCode);
                    }
                } else {
                    if (a instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            a.startActivity(b, c);
                        } else {
                            a.startActivity(b);
                        }
                    }
                }
            }
            return new b.a.a.a.e(a);
        }

    }

    private void superLoadData() {
        super.loadData();
    }

    private void superShowAlert(Context context, String appVersion, String message) {
        super.showAlert(context, appVersion, message);
    }

    private void superShowItem(Menu menu) {
        super.showItem(menu);
    }

    private void superShowLastUpdated(String time) {
        super.showLastUpdated(time);
    }

    private void superShowMessage(String message, String title) {
        super.showMessage(message, title);
    }

    private void superShowMenus(ArrayList<Menu> items) {
        super.showMenus(items);
    }

    private void superShowProgress(boolean show) {
        super.showProgress(show);
    }

    private void superShowVersion() {
        super.showVersion();
    }

    private void superSetRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    private void superShowGreeting() {
        super.showGreeting();
    }

    private void superOpenMyOrders() {
        super.openMyOrders();
    }

}
