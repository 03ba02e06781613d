/*
 * Abstract base for the app's screens that writes a greeting, today's date and a version label
 * into views supplied by subclasses, sets up the action bar, and routes options-menu items to
 * logout, order and scheduler screens. From onStart to onStop a NetworkChangeReceiver is
 * registered, and its NetworkStateListener toggles progressContainer as connectivity changes.
 * Logout goes through a confirmation dialog whose buttons are LogoutClickListener and
 * DismissClickListener, each holding this activity. Subclasses must implement onItemClick and
 * onRefresh from the two listener interfaces.
 */
package com.rf.pantry.user;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rf.pantry.user.activity.AllOrdersActivity_;
import com.rf.pantry.user.activity.MyOrderActivity_;
import com.rf.pantry.user.activity.ScheduleOrderActivity_;
import com.rf.pantry.user.misc.DefaultValues;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.utility.NetworkChangeReceiver;

public abstract class BaseActivity
        extends AppCompatActivity
        implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    protected TextView infoView;
    protected TextView greetingView;
    protected TextView versionView;
    protected FrameLayout progressContainer;

    ActionBar actionBar;
    NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(new NetworkStateListener(this));

    /**
     * greetingView, infoView and versionView must be assigned before this runs, since both helpers
     * write to them without null checks.
     */
    protected void refresh(){
        showGreeting();
        showVersion();
    }
    protected void setupActionBar(String title, boolean displayHomeAsUp){
        // The result is used without a null check, so the activity's theme must supply an action
        // bar.
        actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
    }
    private void showGreeting(){
        greetingView.setText(getString(R.string.greeting, AppPreferences.getUsername(this)));
        infoView.setText(DateUtils.getTodayDisplayDate());
    }

    private void showVersion(){

        // Every branch shows the same version string; only the label changes with
        // DefaultValues.getDefault(): 0 uses development, 99 superuser, 88 prouser, and any other
        // value, such as 5, the plain version label.
        if(DefaultValues.getDefault() == 0){
            versionView.setText(getString(R.string.development, "1.8.1"));
        }else if(DefaultValues.getDefault()== 99){
            versionView.setText(getString(R.string.superuser,"1.8.1"));
        }else if(DefaultValues.getDefault()== 88){
            versionView.setText(getString(R.string.prouser,"1.8.1"));
        }else {
            versionView.setText(getString(R.string.version,"1.8.1"));
        }
    }
    public void confirmLogout(){

        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.logout);
        builder.setIcon(R.drawable.ic_exit_to_app_white_48dp);
        // The dialog is not cancelable, so back or an outside tap cannot close it; the user must
        // pick Yes, handled by LogoutClickListener, or No, handled by DismissClickListener.
        builder.setMessage(R.string.logout_msg).setCancelable(false)
                .setPositiveButton("Yes", new LogoutClickListener(this))
                .setNegativeButton("No", new DismissClickListener(this));

        // 3. Get the AlertDialog from create()
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void openMyOrders(){
        MyOrderActivity_.intentBuilder(this).start();
    }
    private void openAllOrders(){
        AllOrdersActivity_.intentBuilder(this).start();
    }
    private void openSchedule(){
        ScheduleOrderActivity_.intentBuilder(this).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            confirmLogout();
        } else if (item.getItemId() == R.id.action_myorder) {
            openMyOrders();
        } else  if (item.getItemId() == R.id.action_allorder) {
            // The all-orders and scheduler items act only when DefaultValues.getDefault() is 99;
            // for any other value the tap does nothing here.
            if(DefaultValues.getDefault()== 99){
                openAllOrders();
            }
        } else  if (item.getItemId() == R.id.action_scheduler) {
            if(DefaultValues.getDefault()== 99){
                openSchedule();
            }
        }else if(item.getItemId() == android.R.id.home) {
            finish();
        }
        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and removing in onStop keeps each unregisterReceiver call matched with
        // the registration made here.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop(){
        super.onStop();
        unregisterReceiver(networkReceiver);
    }
}
