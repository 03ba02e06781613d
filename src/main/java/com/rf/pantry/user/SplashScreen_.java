package com.rf.pantry.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class SplashScreen_
    extends SplashScreen
    implements b.a.a.b.a_2, b.a.a.b.b_2
{

    private final b.a.a.b.c presenter = new b.a.a.b.c();

    private void bindCallbacks(Bundle savedInstanceState) {
        b.a.a.b.c.a((b.a.a.b.b_2) this);
    }

    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException at the caller.
     */
    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(b.a.a.b.a_2 views) {
        // logoView must be set before proceed, because routing uses it for the login transition.
        logoView = ((ImageView) views.a(R.id.logo));
        proceed();
    }

    @Override
    void routeToNextScreen() {
        // Hands the parent routing to b.a.a.d.a as a Runnable with 1000L instead of running it
        // directly.
        b.a.a.d.a("", new Runnable() {

            public void run() {
                SplashScreen_.super.routeToNextScreen();
            }

        }
        , 1000L);
    }

    public void onCreate(Bundle savedInstanceState) {
        // presenter is passed in before callbacks bind and super.onCreate runs, and the previous
        // value is passed back afterwards.
        b.a.a.b.c previousUiPresenter = b.a.a.b.c.a(presenter);
        bindCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        b.a.a.b.c.a(previousUiPresenter);
        setContentView(R.layout.splash);
    }

    /**
     * Each overload calls presenter.a only after super has installed the layout.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        presenter.a((b.a.a.b.a_2) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        presenter.a((b.a.a.b.a_2) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        presenter.a((b.a.a.b.a_2) this);
    }

}
