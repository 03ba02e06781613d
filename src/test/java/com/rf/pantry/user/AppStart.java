/*
 * Robolectric run that boots the app the way a launcher would. It resolves the package's
 * MAIN/LAUNCHER activity and starts it, then advances the main looper one second so the splash
 * routes. It then starts whichever activity the splash asked for and prints that activity's class,
 * its action-bar title and its visible text views. PantryTestBase starts PantryServer before
 * start() runs; start(Intent) builds any activity named by an intent's component, and print walks
 * the content view depth-first.
 */
package com.rf.pantry.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as Android would, with the pantry stand-in running, and prints the screen that the
 * launcher activity routes to. Run by the README's start command; the normal test run leaves it out.
 */
public class AppStart extends PantryTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        // get(0) takes the first match and throws if the package declares no launcher activity.
        ResolveInfo launcher = context().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(context(), launcher.activityInfo.name);
        Activity splash = start(launch);
        // The splash screen routes after one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity is null if the splash has not routed yet, and start would then
        // fail on getComponent.
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        idle();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // forName plus asSubclass lets a component name taken from an intent drive buildActivity;
        // setup runs create, start, resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, e.g. an empty field with hint "Email"
            // prints "[Email]".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println(view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
