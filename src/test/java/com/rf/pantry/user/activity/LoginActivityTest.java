/*
 * Tests the login screen. submit fills the email and password fields and presses login, so each
 * test controls only the inputs. The cases cover a blank field caught before any request, the
 * server's rejection message, and a successful login that stores the user and opens categories.
 * They also cover connectivity changes, which show the progress frame and disable the login
 * button.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;
import com.rf.pantry.user.utility.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import pantry.PantryServer;

public class LoginActivityTest extends PantryTestBase {

    private LoginActivity_ activity;

    @Before
    public void openLogin() {
        activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    private void submit(String email, String password) {
        activity.usernameField.setText(email);
        activity.passwordField.setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void emptyFieldAsksForIt() {
        submit("aina@pantry.example", "");
        assertEquals(activity.getString(R.string.alert_required_field), awaitDialogMessage());
        // No ProgressDialog was shown, so the blank password was rejected before any request
        // started.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submit("aina@pantry.example", "wrong");
        assertEquals("Invalid email or password.", awaitDialogMessage());
        assertNull(AppPreferences.getUserId(activity));
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensCategories() {
        // The email carries surrounding spaces and must still log in as user 1.
        submit(" aina@pantry.example ", "aina123");
        await("login", activity::isFinishing);
        assertEquals("1", AppPreferences.getUserId(activity));
        assertEquals("Aina", AppPreferences.getUsername(activity));
        // lastQuery is PantryServer's record of the latest request query; the plain password must
        // not appear in it.
        assertFalse(PantryServer.lastQuery.contains("aina123"));
        assertEquals(CategoryActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void network(boolean connected) {
        // A null active network means no connection; otherwise a connected Wi-Fi NetworkInfo is
        // built.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // The broadcast, delivered by the idle below, makes the screen read the network state
        // again.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void networkStateShowsTheLabelAndTogglesLogin() {
        network(false);
        assertEquals(View.VISIBLE, activity.progressFrame.getVisibility());
        assertFalse(activity.loginButton.isEnabled());

        network(true);
        // Once connected, the frame becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.progressFrame.getVisibility());
        assertTrue(activity.loginButton.isEnabled());
    }
}
