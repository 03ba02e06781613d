/*
 * Sets up the login screen over LoginActivity. onCreate makes viewHelper the current notifier and
 * runs initialize, which creates errorHandler and loginClient and then calls applyErrorHandler. It
 * then runs super.onCreate, restores the old notifier and sets the login layout, which triggers
 * onViewChanged. A click on the login button calls validateAndLogin. attemptLogin hands the
 * superclass login to BackgroundExecutor, while showProgress and showError post their superclass
 * calls to UiThreadExecutor. No intent extras or saved state are read.
 */
package com.rf.pantry.user.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rf.pantry.user.R;
import com.rf.pantry.user.webservice.LoginClient_;
import com.rf.pantry.user.webservice.MyRestErrorHandler_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Current notifier only during initialize and super.onCreate, so this activity registers on
     * it; the setContentView overloads fire it.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static LoginIntentBuilder intentBuilder(Context context) {
        return new LoginIntentBuilder(context);
    }

    /**
     * applyErrorHandler runs only once both errorHandler and loginClient are assigned.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorHandler = MyRestErrorHandler_ .getInstance_(this);
        loginClient = new LoginClient_(this);
        applyErrorHandler();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup yields null if the login layout lacks that id; the button listener is
        // attached only when btn_login exists.
        usernameField = ((EditText) finder.internalFindViewById(R.id.et_email));
        passwordField = ((EditText) finder.internalFindViewById(R.id.et_pwd));
        progressFrame = ((FrameLayout) finder.internalFindViewById(R.id.frame_label));
        loginButton = ((Button) finder.internalFindViewById(R.id.btn_login));
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    validateAndLogin();
                }

            }
            );
        }
    }

    @Override
void attemptLogin(final String email, final String password) {
        // The superclass login call is wrapped in a task handed to BackgroundExecutor rather than run on
        // the caller's stack.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // LoginActivity_.super reaches the superclass method from inside the anonymous
                    // task; a plain attemptLogin call would hit this override and queue another
                    // task.
                    LoginActivity_ .super.attemptLogin(email, password);
                } catch (Throwable e) {
                    // Any throwable, errors included, is handed to the default uncaught-exception
                    // handler with the worker thread, as if it had escaped the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
void showProgress(final boolean isLoading) {
        // The final parameter is captured by the anonymous runnable; the same pattern serves
        // showError below.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_ .super.showProgress(isLoading);
            }

        }
        , 0L);
    }

    @Override
void showError(final String error) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_ .super.showError(error);
            }

        }
        , 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once super.onCreate returns.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Set after the notifier swap, so the override below notifies viewHelper and binds the
        // views.
        setContentView(R.layout.login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static class LoginIntentBuilder
        extends ActivityIntentBuilder<LoginIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public LoginIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        /**
         * Launch order is support fragment, then fragment, then an Activity context with a result,
         * else a plain startActivity that ignores requestCode; lastOptions goes along on every
         * branch except the support fragment one and the pre-JELLY_BEAN fragment and context
         * calls.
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
            // Built on the builder's context whichever branch ran.
            return new PostActivityStarter(context);
        }

    }

}
