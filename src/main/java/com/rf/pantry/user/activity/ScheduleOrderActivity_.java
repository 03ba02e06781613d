/*
 * Extends ScheduleOrderActivity with view binding, click wiring and thread dispatch. onCreate
 * installs this instance's notifier while initialize registers the activity on it and creates the
 * rest client, then restores the previous notifier and sets the scheduler layout. Each
 * setContentView then makes onViewChanged bind the buttons, radio group and status text, attach
 * click listeners and call updateActionBar. The display overrides post a task to the UI thread,
 * while loadMenus starts a background task carrying the requested date. Static callSuper helpers
 * with private super bridges expose the base implementations to other classes in the package.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Menu;

import java.util.ArrayList;

public final class ScheduleOrderActivity_
    extends ScheduleOrderActivity    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * The builder's intent targets this subclass, so the started screen gets its binding and
     * dispatch.
     */
    public static ScheduleOrderActivityBuilder intentBuilder(Context context) {
        return new ScheduleOrderActivityBuilder(context);
    }

    private void initialize(Bundle savedInstanceState) {
        // Must run while onCreate has viewBinder installed, so the later setContentView reaches
        // this listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The rest client is the only field injected here.
        restClient = new com.rf.pantry.user.webservice.MenuRestClient_(this);
    }

    // Let the dispatched tasks run the base implementations
    static void callSuperUpdateTimeButton(ScheduleOrderActivity_ activity) {
        activity.superUpdateTimeButton();
    }

    static void callSuperSetDateSelection(ScheduleOrderActivity_ activity, String message) {
        activity.superSetDateSelection(message);
    }

    static void callSuperShowError(ScheduleOrderActivity_ activity, String title, String message) {
        activity.superShowError(title, message);
    }

    static void callSuperShowMenus(ScheduleOrderActivity_ activity, ArrayList menus) {
        activity.superShowMenus(menus);
    }

    static void callSuperSetButtonsEnabled(ScheduleOrderActivity_ activity, boolean enabled) {
        activity.superSetButtonsEnabled(enabled);
    }

    static void callSuperLoadMenus(ScheduleOrderActivity_ activity, String checkDate) {
        activity.superLoadMenus(checkDate);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type fails at the caller's cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        dateButton = ((Button) finder.internalFindViewById(R.id.btn_setDate));
        timeButton = ((Button) finder.internalFindViewById(R.id.btn_setTime));
        actionButton = ((Button) finder.internalFindViewById(R.id.btn_set));
        menuGroup = ((RadioGroup) finder.internalFindViewById(R.id.radioGroupLayout));
        statusText = ((TextView) finder.internalFindViewById(R.id.tv_info));
        {
            View view = dateButton;
            // findViewById returns null when the layout lacks the id, so a listener is attached
            // only to buttons that exist; the same check guards each block below.
            if (view!= null) {
                view.setOnClickListener(new ScheduleOrderClickListener(this));
            }
        }
        {
            View view = timeButton;
            if (view!= null) {
                view.setOnClickListener(new ScheduleOrderDoneClickListener(this));
            }
        }
        {
            View view = actionButton;
            if (view!= null) {
                view.setOnClickListener(new ScheduleOrderViewClickListener(this));
            }
        }
        // Called last, once every view field and click listener is in place.
        updateActionBar();
    }

    @Override
    void showError(String title, String message) {
        // Title and message are captured in the task and shown on the UI thread, whatever thread
        // calls this.
        UiThreadExecutor.runTask("", new ScheduleOrderDialogRunnable(this, title, message), 0);
    }

    @Override
    void showMenus(ArrayList<Menu> menus) {
        UiThreadExecutor.runTask("", new ScheduleOrderListRunnable(this, menus), 0);
    }

    @Override
    void setButtonsEnabled(boolean enabled) {
        // Like the other display overrides here, this returns at once and the enabled flag is
        // applied later on the UI thread.
        UiThreadExecutor.runTask("", new ScheduleOrderLoadingRunnable(this, enabled), 0);
    }

    @Override
    void loadMenus(String checkDate) {
        // Runs on the background executor with an empty id and serial and zero delay; the
        // checkDate string travels inside the task.
        BackgroundExecutor.execute(new ScheduleRetryTask(this, "", 0, "", checkDate));
    }

    @Override
    void updateTimeButton() {
        UiThreadExecutor.runTask("", new ScheduleOrderReloadRunnable(this), 0);
    }

    @Override
    void setDateSelection(String message) {
        UiThreadExecutor.runTask("", new ScheduleOrderMessageRunnable(this, message), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same order as MyOrderActivity_: swap the notifier, inject, run the base onCreate,
        // restore, then set the scheduler layout, which triggers onViewChanged.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        setContentView(R.layout.scheduler);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the layout is set, so every call rebinds the fields and
        // listeners.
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

    public static class ScheduleOrderActivityBuilder
        extends ActivityIntentBuilder<ScheduleOrderActivityBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ScheduleOrderActivityBuilder(Context context) {
            super(context, ScheduleOrderActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same precedence as MyOrderActivity_'s builder: support fragment, platform fragment,
            // Activity, then a plain start with no result.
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
     * These private bridges make the super calls that the static callSuper helpers cannot make
     * from outside this class.
     */
    private void superUpdateTimeButton() {
        super.updateTimeButton();
    }

    private void superSetDateSelection(String selection) {
        super.setDateSelection(selection);
    }

    private void superShowError(String title, String message) {
        super.showError(title, message);
    }

    private void superShowMenus(ArrayList menus) {
        super.showMenus(menus);
    }

    private void superSetButtonsEnabled(boolean enabled) {
        super.setButtonsEnabled(enabled);
    }

    private void superLoadMenus(String date) {
        super.loadMenus(date);
    }

}
