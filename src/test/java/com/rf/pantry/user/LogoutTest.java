/*
 * Checks logout from the category screen end to end. With a saved user, the logout menu item must
 * raise a confirmation dialog showing logout_msg. Confirming it must clear the saved user id,
 * start the login screen and finish the category activity.
 */
package com.rf.pantry.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.rf.pantry.user.activity.CategoryActivity_;
import com.rf.pantry.user.activity.LoginActivity_;
import com.rf.pantry.user.utility.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogoutTest extends PantryTestBase {

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        logIn("1", "Aina", "aina@pantry.example");
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertEquals(activity.getString(R.string.logout_msg), awaitDialogMessage());

        // clickDialogButton idles the main looper afterwards, so the button handler's effects are
        // visible to the asserts below.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(AppPreferences.getUserId(activity));
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
