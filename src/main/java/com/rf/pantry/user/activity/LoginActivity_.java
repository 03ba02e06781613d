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

/**
 * Login screen. Field binding, the login click and the background and UI dispatch are layered over
 * LoginActivity.
 */
public final class LoginActivity_
    extends LoginActivity
    implements b.a.a.b.a_2, b.a.a.b.b_2
{

    private final b.a.a.b.c viewHelper = new b.a.a.b.c();

    public static LoginIntentBuilder intentBuilder(Context context) {
        return new LoginIntentBuilder(context);
    }

    private void initialize(Bundle savedInstanceState) {
        b.a.a.b.c.a((b.a.a.b.b_2) this);
        errorHandler = MyRestErrorHandler_ .getInstance_(this);
        loginClient = new LoginClient_(this);
        // Runs last, once both errorHandler and loginClient are assigned.
        applyErrorHandler();
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void a(b.a.a.b.a_2 finder) {
        usernameField = ((EditText) finder.a(R.id.et_email));
        passwordField = ((EditText) finder.a(R.id.et_pwd));
        progressFrame = ((FrameLayout) finder.a(R.id.frame_label));
        loginButton = ((Button) finder.a(R.id.btn_login));
        // loginButton is null if the layout has no btn_login. Then no click handler is attached
        // and validateAndLogin is never reached from here.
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
        // The superclass login call is wrapped in a task handed to b.a.a.b_2.a rather than run on
        // the caller's stack.
        b.a.a.b_2.a(new b.a.a.b_2.a_2("", 0L, "") {


            @Override
            public void a() {
                try {
                    LoginActivity_ .super.attemptLogin(email, password);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
void showProgress(final boolean isLoading) {
        b.a.a.d.a("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_ .super.showProgress(isLoading);
            }

        }
        , 0L);
    }

    @Override
void showError(final String error) {
        b.a.a.d.a("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_ .super.showError(error);
            }

        }
        , 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper is active only during initialize and super.onCreate. The previous helper is
        // restored before the layout is set.
        b.a.a.b.c previousViewHelper = b.a.a.b.c.a(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        b.a.a.b.c.a(previousViewHelper);
        setContentView(R.layout.login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fields are bound again after each setContentView variant.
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

    public static class LoginIntentBuilder
        extends b.a.a.a.a_2<LoginIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public LoginIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        /**
         * The launch order and the pre-JELLY_BEAN handling are the same as in the other intent
         * builders. requestCode only matters when a fragment or an Activity context starts it.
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

}
