/*
 * Base for Robolectric tests that share one main looper with the app. await is the core helper: it
 * idles the looper, checks a condition and sleeps briefly, which gives results posted back from
 * background threads a chance to land. awaitDialogMessage and the activity tests build on it.
 * logIn writes a user straight into AppPreferences, so screens that need a signed-in user can open
 * without the login flow.
 */
package com.rf.pantry.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.model.Order;
import com.rf.pantry.user.model.User;
import com.rf.pantry.user.utility.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pantry.PantryServer;

/**
 * Starts the pantry stand-in with its seeded state before each test, and waits for work that the
 * app hands to background threads and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PantryTestBase {

    @Before
    public void startPantryServer() throws Exception {
        // JUnit runs superclass @Before methods before a subclass's own, so subclass setup can
        // already rely on the server.
        PantryServer.start();
    }

    protected static Context context() {
        // The Robolectric application; the helpers use it for preferences and the package manager.
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is taken once, and the condition is checked before each timeout assert, so
        // a condition that turns true on the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // Sleeping gives background threads time to post the results that the next idle
                // delivers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interruption into a test failure instead of looping on.
                throw new AssertionError(e);
            }
        }
    }

    /** The rows of an order list as shown: section titles as they are, orders by their number. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Every row that is not an Order is cast to String, so a header of another type throws
            // ClassCastException.
            rows.add(row instanceof Order ? ((Order) row).order_no : (String) row);
        }
        return rows;
    }

    /** Saves a seeded user as a successful login would. */
    protected static void logIn(String id, String username, String email) {
        User user = new User();
        user.id = id;
        user.username = username;
        user.email = email;
        AppPreferences.saveUser(context(), user);
    }

    public static void idle() {
        // Runs only tasks already due on the main looper without moving the clock, so delayed work
        // needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an alert dialog other than a progress dialog and gives its message. */
    protected static String awaitDialogMessage() {
        // ProgressDialog is itself an AlertDialog, so it is excluded to skip a loading spinner;
        // isShowing rules out an earlier dialog that was dismissed.
        await("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a button of the latest alert dialog, as DialogInterface.BUTTON_POSITIVE. */
    protected static void clickDialogButton(int which) {
        // Throws NullPointerException if no alert dialog has been shown yet; the idle below lets
        // the click's handler run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }
}
