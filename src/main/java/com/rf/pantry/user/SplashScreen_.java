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

    private final OnViewChangedNotifier presenter = new OnViewChangedNotifier();

    private void bindCallbacks(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
        // presenter is passed in before callbacks bind and super.onCreate runs, and the previous
        // value is passed back afterwards.
        OnViewChangedNotifier previousUiPresenter = OnViewChangedNotifier.replaceNotifier(presenter);
        bindCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousUiPresenter);
        setContentView(R.layout.splash);
    }

    /**
     * Each overload calls presenter.a only after super has installed the layout.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        presenter.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        presenter.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        presenter.notifyViewChanged((HasViews) this);
    }

}
