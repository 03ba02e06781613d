/*
 * Checks that the splash screen's route depends on whether a user is saved. launch lets one second
 * of main-looper time pass so the splash's delayed route runs, then asserts that the splash is
 * finishing and returns the intent it started. One test covers both cases because logIn only
 * writes preferences, so a second, fresh splash sees the saved user.
 */
package com.rf.pantry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.rf.pantry.user.activity.CategoryActivity_;
import com.rf.pantry.user.activity.LoginActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends PantryTestBase {

    private static Intent launch(SplashScreen_ splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesToLoginWithoutSavedUserAndToCategoriesWithOne() {
        SplashScreen_ splash = Robolectric.buildActivity(SplashScreen_.class).setup().get();
        assertEquals(LoginActivity_.class.getName(), launch(splash).getComponent().getClassName());

        // Only preferences change here; a new splash must be built for it to read them.
        logIn("1", "Aina", "aina@pantry.example");
        splash = Robolectric.buildActivity(SplashScreen_.class).setup().get();
        assertEquals(CategoryActivity_.class.getName(), launch(splash).getComponent().getClassName());
    }
}
