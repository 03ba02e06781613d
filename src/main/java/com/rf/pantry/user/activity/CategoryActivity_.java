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

/**
 * Extends MenuListActivity, binding its views by id and routing several calls through runnables
 * and a task.
 */
public final class CategoryActivity_ extends MenuListActivity implements b.a.a.b.a_2, b.a.a.b.b_2 {
    private final b.a.a.b.c injector = new b.a.a.b.c();

    public static CategoryIntentBuilder intentBuilder(Context context) {
        return new CategoryIntentBuilder(context);
    }

    /**
     * Assigned before super.onCreate so the superclass can use them; openAllOrders runs before any
     * view is bound.
     */
    private void initialize(Bundle bundle) {
        b.a.a.b.c.a((b.a.a.b.b_2) this);
        this.singleton = MySingleton_.getInstance_(this);
        this.restErrorHandler = MyRestErrorHandler_.getInstance_(this);
        this.restClient = new MenuRestClient_(this);
        this.openAllOrders();
    }

    // Entry points for the helper classes to reach the superclass implementations
    static void runConfirmLogout(CategoryActivity_ activity) {
        activity.superConfirmLogout();
    }

    static void runShowCategories(CategoryActivity_ activity, ArrayList<Category> arrayList) {
        activity.superShowCategories(arrayList);
    }

    static void runSetLoading(CategoryActivity_ activity, boolean z) {
        activity.superSetLoading(z);
    }

    static void runShowVersion(CategoryActivity_ activity) {
        activity.superShowVersion();
    }

    static void runOpenMyOrders(CategoryActivity_ activity) {
        activity.superOpenMyOrders();
    }

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }

    @Override
    public void a(b.a.a.b.a_2 views) {
        // Bound from the layout given to setContentView; openSchedule runs only after every field
        // is set.
        this.infoView = (TextView) views.a(R.id.tv_date);
        this.greetingView = (TextView) views.a(R.id.tv_name);
        this.versionView = (TextView) views.a(R.id.label);
        this.progressContainer = (FrameLayout) views.a(R.id.frame_label);
        this.listView = (ListView) views.a(R.id.listView);
        this.emptyView = (TextView) views.a(android.R.id.empty);
        this.swipeRefreshLayout = (SwipeRefreshLayout) views.a(R.id.refresh);
        this.openSchedule();
    }

    @Override
    void showCategories(ArrayList<Category> arrayList) {
        // These overrides wrap the call in a runnable holding this activity rather than running
        // the superclass body here.
        b.a.a.d.a("", new CategoryListRunnable(this, arrayList), 0L);
    }

    @Override
    void setLoading(boolean z) {
        b.a.a.d.a("", new CategoryLoadingRunnable(this, z), 0L);
    }

    @Override
    protected void confirmLogout() {
        b.a.a.d.a("", new CategoryRefreshRunnable(this), 0L);
    }

    @Override
    void openMyOrders() {
        // openMyOrders goes through CategoryCountdownTask instead of a runnable.
        b.a.a.b_2.a(new CategoryCountdownTask(this, "", 0L, ""));
    }

    @Override
    void showVersion() {
        b.a.a.d.a("", new CategoryReloadRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Own injector for initialize and super.onCreate, previous one restored, then the layout
        // is set.
        b.a.a.b.c previousInjector = b.a.a.b.c.a(this.injector);
        initialize(bundle);
        super.onCreate(bundle);
        b.a.a.b.c.a(previousInjector);
        setContentView(R.layout.main_activity);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Follows super.setContentView so lookups through a(int) use the new layout.
        this.injector.a((b.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.a((b.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.a((b.a.a.b.a_2) this);
    }

    public static class CategoryIntentBuilder extends b.a.a.a.a_2<CategoryIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CategoryIntentBuilder(Context context) {
            super(context, CategoryActivity_.class);
        }

        /**
         * Launch order: support fragment, platform fragment, Activity, plain context; overloads
         * taking an options Bundle are used only on API 16 and up.
         */
        @Override
        public b.a.a.a.e b(int i) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.b, i);
            } else if (this.fragment != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    this.fragment.startActivityForResult(this.b, i, this.c);
                } else {
                    this.fragment.startActivityForResult(this.b, i);
                }
            } else if (this.a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.a, this.b, i, this.c);
            } else if (Build.VERSION.SDK_INT >= 16) {
                this.a.startActivity(this.b, this.c);
            } else {
                // A plain context gets no result back, so the request code goes unused.
                this.a.startActivity(this.b);
            }
            return new b.a.a.a.e(this.a);
        }
    }

    /**
     * Direct calls to the superclass bodies, bypassing the overrides above.
     */
    private void superConfirmLogout() {
        super.confirmLogout();
    }

    private void superShowCategories(ArrayList<Category> arrayList) {
        super.showCategories(arrayList);
    }

    private void superSetLoading(boolean z) {
        super.setLoading(z);
    }

    private void superShowVersion() {
        super.showVersion();
    }

    private void superOpenMyOrders() {
        super.openMyOrders();
    }
}
