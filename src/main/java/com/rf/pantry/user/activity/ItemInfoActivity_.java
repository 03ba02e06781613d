/*
 * Builds the cancel-order screen on CancelOrderActivity. In onCreate, viewHelper becomes the
 * current notifier while initialize and super.onCreate run. initialize sets errorHandler, reads
 * the intent extras, applies any saved state and creates restClient. Setting the item_info layout
 * then triggers onViewChanged, which binds views and listeners and calls populateViews. The order
 * number and item name survive re-creation through onSaveInstanceState, while setIntent re-reads
 * every extra. The static callSuper methods pair with the private super-forwarding methods at the
 * end, so queued work lands on the superclass code instead of on these overrides.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rf.pantry.user.R;
import com.rf.pantry.user.webservice.MenuRestClient_;
import com.rf.pantry.user.webservice.MyResponseErrorHandlerBean_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Screen for a single order item. Views are bound through viewHelper, and the overridden UI calls
 * hand the superclass work to UiThreadExecutor or BackgroundExecutor instead of running it inline.
 */
public final class ItemInfoActivity_
    extends CancelOrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's registration in initialize, because onCreate makes it the current
     * notifier first; each setContentView overload then calls notifyViewChanged on it, which leads
     * to onViewChanged.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * Entry point for starting this screen; the setters below store values under the same keys
     * that readExtras reads.
     */
    public static ItemInfoIntentBuilder intentBuilder(Context context) {
        return new ItemInfoIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate, so every field set here is in place when the superclass's
     * onCreate runs; savedInstanceState is null on a first launch.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorHandler = MyResponseErrorHandlerBean_ .getInstance_(this);
        readExtras();
        // Runs after readExtras, so saved "order_no" and "order_item" replace the intent
        // values on re-creation. orderId and note are never saved and always come from the intent.
        restoreState(savedInstanceState);
        restClient = new MenuRestClient_(this);
    }

    // Accessors used by the helper tasks and runnables to reach the superclass implementations.
    static void callSuperShowCancelDialog(ItemInfoActivity_ activity) {
        activity.superShowCancelDialog();
    }

    static void callSuperShowToast(ItemInfoActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperShowProgress(ItemInfoActivity_ activity, boolean show) {
        activity.superShowProgress(show);
    }

    /**
     * A null bundle is a first launch and leaves the intent values in place; otherwise both keys
     * are read, and a saved null overwrites an intent value with null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        orderNumber = savedInstanceState.getString("order_no");
        itemName = savedInstanceState.getString("order_item");
    }

    static void callSuperCancelOrderRequest(ItemInfoActivity_ activity) {
        activity.superCancelOrderRequest();
    }

    static void callSuperShowError(ItemInfoActivity_ activity, String message) {
        activity.superShowError(message);
    }

    /**
     * Sets a field only when its key is present, so a null bundle or a missing key keeps the
     * current value; after setIntent, an intent carrying only "order_id" changes orderId and
     * leaves the other three as they were.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("order_id")) {
                orderId = extras_.getString("order_id");
            }
            if (extras_.containsKey("order_no")) {
                orderNumber = extras_.getString("order_no");
            }
            if (extras_.containsKey("order_item")) {
                itemName = extras_.getString("order_item");
            }
            if (extras_.containsKey("order_user_name")) {
                // The "order_user_name" key, written by the builder's userName, fills note rather
                // than a name field.
                note = extras_.getString("order_user_name");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        progressContainer = ((FrameLayout) finder.internalFindViewById(R.id.frame_label));
        cancelButton = ((Button) finder.internalFindViewById(R.id.btn_cancel));
        noteView = ((TextView) finder.internalFindViewById(R.id.tv_user_name));
        orderNumberView = ((TextView) finder.internalFindViewById(R.id.tv_number));
        itemNameView = ((TextView) finder.internalFindViewById(R.id.tv_item_desc));
        View btnDone = finder.internalFindViewById(R.id.btn_done);
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new ItemInfoCancelClickListener(this));
        }
        if (btnDone != null) {
            btnDone.setOnClickListener(new ItemInfoDoneClickListener(this));
        }
        populateViews();
    }

    /**
     * The flag is captured as final for ItemInfoLoadingRunnable, queued with an empty id and zero
     * delay.
     */
    @Override
void showProgress(final boolean show) {
        UiThreadExecutor.runTask("", new ItemInfoLoadingRunnable(this, show), 0L);
    }

    @Override
void cancelOrderRequest() {
        // Unlike the other overrides, this goes through BackgroundExecutor with a task, not UiThreadExecutor
        // with a runnable.
        BackgroundExecutor.execute(new ItemInfoTask(this, "", 0L, ""));
    }

    /**
     * showError, showToast and showCancelDialog follow the same pattern through ItemInfoLoader,
     * ItemInfoMessageRunnable and ItemInfoRefresher respectively.
     */
    @Override
void showError(final String message) {
        UiThreadExecutor.runTask("", new ItemInfoLoader(this, message), 0L);
    }

    @Override
void showToast(final String message) {
        UiThreadExecutor.runTask("", new ItemInfoMessageRunnable(this, message), 0L);
    }

    @Override
void showCancelDialog() {
        UiThreadExecutor.runTask("", new ItemInfoRefresher(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back after
        // super.onCreate; registrations in between go to viewHelper.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Set after the helper is restored. The override below then binds the views through
        // onViewChanged(finder).
        setContentView(R.layout.item_info);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Both keys are always written, even when the value is null, so restoreState never falls
        // back to an intent value after re-creation.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("order_no", orderNumber);
        savedInstanceState.putString("order_item", itemName);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the views exist when onViewChanged looks them
        // up; each call rebinds every field and sets fresh click listeners.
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
        // Keys missing from the new intent keep their current field values.
        readExtras();
    }

    public static class ItemInfoIntentBuilder
        extends ActivityIntentBuilder<ItemInfoIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public ItemInfoIntentBuilder(Context context) {
            super(context, ItemInfoActivity_.class);
        }

        /**
         * Each setter stores one extra and returns the builder for chaining; the keys must stay
         * equal to those in readExtras, or the value never reaches its field.
         */
        public ItemInfoIntentBuilder orderId(String orderId) {
            super.extra("order_id", orderId);
            return this;
        }

        public ItemInfoIntentBuilder itemName(String orderItem) {
            super.extra("order_item", orderItem);
            return this;
        }

        public ItemInfoIntentBuilder orderNo(String orderNo) {
            super.extra("order_no", orderNo);
            return this;
        }

        public ItemInfoIntentBuilder userName(String orderUserName) {
            super.extra("order_user_name", orderUserName);
            return this;
        }

        /**
         * Starts the activity from the first non-null launcher: support fragment, then fragment,
         * then an Activity context. Below JELLY_BEAN the options bundle lastOptions is dropped. A
         * non-Activity context starts it without a result, so requestCode is ignored.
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
            // The returned starter wraps the builder's context whichever launch branch ran.
            return new PostActivityStarter(context);
        }

    }

    /**
     * Each forwarder calls super directly; going through this class's overrides would queue the
     * work again rather than run it.
     */
    private void superShowCancelDialog() {
        super.showCancelDialog();
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowProgress(boolean show) {
        super.showProgress(show);
    }

    private void superCancelOrderRequest() {
        super.cancelOrderRequest();
    }

    private void superShowError(String message) {
        super.showError(message);
    }

}
