package com.rf.pantry.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashScreen_
    extends SplashScreen
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private void bindCallbacks(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException at the caller.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews views) {
        // logoView must be set before proceed, because routing uses it for the login transition.
        logoView = ((ImageView) views.internalFindViewById(R.id.logo));
        proceed();
    }

    @Override
    void routeToNextScreen() {
        // Hands the parent routing to UiThreadExecutor as a Runnable with 1000L instead of running it
        // directly.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                SplashScreen_.super.routeToNextScreen();
            }

        }
        , 1000L);
    }

    public void onCreate(Bundle savedInstanceState) {
        // viewBinder is passed in before callbacks bind and super.onCreate runs, and the previous
        // value is passed back afterwards.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        bindCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        setContentView(R.layout.splash);
    }

    /**
     * Each overload calls viewBinder.notifyViewChanged only after super has installed the layout.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

}
