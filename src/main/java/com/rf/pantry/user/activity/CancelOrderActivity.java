/*
 * Shows one ordered item and lets the user cancel it after confirming in a dialog.
 * AndroidAnnotations injects the intent extras, the views and the REST client, and populateViews
 * fills the views once they exist. The cancel button opens the confirmation dialog, whose positive
 * listener calls cancelOrderRequest on a background thread. That method shows a progress dialog
 * and sends the cancel call; on code 100 it broadcasts a local "order-notification" and finishes,
 * and otherwise it shows the server's message. A connectivity receiver, registered from onStart to
 * onStop, disables the cancel button while offline.
 */
package com.rf.pantry.user.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rf.pantry.user.R;
import com.rf.pantry.user.misc.DefaultValues;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.utility.NetworkChangeReceiver;
import com.rf.pantry.user.webservice.MenuRestClient;
import com.rf.pantry.user.webservice.MyResponseErrorHandlerBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.item_info)
public class CancelOrderActivity extends AppCompatActivity{
    @Extra String itemName;
    @Extra String orderNumber;
   @Extra String orderId;
   @Extra String note;

    @ViewById(R.id.btn_cancel) Button cancelButton;
    @ViewById(R.id.frame_label)
     FrameLayout progressContainer;
    @ViewById(R.id.tv_user_name)
    TextView noteView;
    @ViewById(R.id.tv_number)
    TextView orderNumberView;
    @ViewById(R.id.tv_item_desc)
    TextView itemNameView;

    @RestService MenuRestClient restClient;
    @Bean MyResponseErrorHandlerBean errorHandler;

    /**
     * Built with the activity itself, so the listener can reach cancelButton and
     * progressContainer; registered in onStart and unregistered in onStop.
     */
    NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(new CancelNetworkListener(this));
    /**
     * Set only by showProgress(true); showProgress(false) returns early while it is still null.
     */
    ProgressDialog progressDialog;

    @AfterViews
    void populateViews(){
        setupActionBar();
        orderNumberView.setText(orderNumber);
        itemNameView.setText(itemName);
        // The note shows only when getDefault() returns 99 and a note extra was passed; in every
        // other case the view is GONE, so it takes no space.
        if(DefaultValues.getDefault() == 99 && note != null) {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(note);
        }else {
            noteView.setVisibility(View.GONE);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("My Meal");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Click(R.id.btn_cancel)
    void onCancelClicked(){
        showCancelDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; super is still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void showCancelDialog(){
        // The dialog is built not cancelable, so BACK and outside taps don't close it; only YUP!
        // (sends the cancel) or NO (dismisses) do.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Cancel Item");
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        // set dialog message
        alertDialogBuilder
                .setMessage(R.string.cancel_desc)
                .setCancelable(false)
                .setPositiveButton("YUP!", new CancelDialogYesListener(this)
                )
                .setNegativeButton("NO",
                        new CancelDialogNoListener(this));

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @UiThread
    void showProgress(boolean visible){
        if(visible) {
            // Indeterminate dialog with no title; the reference is kept so the later false call
            // can dismiss it.
            progressDialog = ProgressDialog.show(this, null, "Cancelling order, please wait...",  true);
        }else{
            if(progressDialog == null)
                return;
            progressDialog.dismiss();
        }
    }

    @Background
    void cancelOrderRequest(){
        AppLogger.logDebug("ItemInfoActivity", "id: "+orderId);
        AppLogger.logDebug("ItemInfoActivity", "no: "+orderNumber);
        AppLogger.logDebug("ItemInfoActivity", "item: "+itemName);

        // showProgress is @UiThread, so this posts the dialog to the main thread while this
        // background thread blocks on the REST call.
        showProgress(true);
        Response response;
        // With getDefault() equal to 99 the cancelOrderSuper endpoint gets the order id plus "1";
        // otherwise cancelOrder gets the id alone.
        if(DefaultValues.getDefault() == 99)
            response = restClient.cancelOrderSuper(orderId,"1");
        else
            response = restClient.cancelOrder(orderId);

        // The dialog is dismissed before the response is checked, so it also clears when the
        // response is null, which shows no message at all.
        showProgress(false);
        if(response != null){
            AppLogger.logDebug("ItemInfoActivity", ""+response.code);
            if(response.code == 100){
                // Receivers registered in this process for "order-notification" get the extra
                // "action" set to 2.
                Intent intent = new Intent("order-notification");
                intent.putExtra("action", 2);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                showToast("Successfully cancelled");
                finish();
            }else {
                // Any code other than 100 shows the server's message text in a dialog with no
                // title.
                showError(response.message);
            }
        }
    }
    /**
     * Uses the application context, so the toast stays valid after finish() closes this activity
     * right after the call.
     */
    void showToast(final String message){
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

    }

    @UiThread
    void showError(String message){
        DateUtils.showMessageDialog(this, null, message);
    }

    @UiThread
    void returnToCategories(){
        // Opens the categories, then this screen finishes.
        CategoryActivity_.intentBuilder(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration must stay paired with the unregister in onStop; unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(networkReceiver);
    }
}
