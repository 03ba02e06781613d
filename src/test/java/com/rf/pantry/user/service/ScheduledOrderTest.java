/*
 * Drives the scheduled-order path against the in-memory PantryServer. A menu order saved in
 * AppPreferences is handed to SchedulerJobService_ or AlarmReceiver_. The test then reads back the
 * notification shown, the saved order id and the server's changed state. Each test logs in as user
 * 1 first.
 */
package com.rf.pantry.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.utility.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import pantry.PantryServer;

public class ScheduledOrderTest extends PantryTestBase {

    @Before
    public void logInAina() {
        logIn("1", "Aina", "aina@pantry.example");
    }

    /** Waits for notification 7092, takes it away and gives its text. */
    private static String awaitNotification() {
        NotificationManager manager = context().getSystemService(NotificationManager.class);
        // Polls until the shadow manager holds notification 7092, the single id under which both
        // the success text and the refusal text are expected.
        await("the notification", () -> shadowOf(manager).getNotification(7092) != null);
        CharSequence text = shadowOf(manager).getNotification(7092).extras.getCharSequence(Notification.EXTRA_TEXT);
        // Cancelling matters in the alarm test, which waits twice: without it the second wait
        // would return the first text at once.
        manager.cancel(7092);
        return text.toString();
    }

    private static void runJob(String itemId) {
        // Saves the order the service reads back and places; the item id picks the outcome, since
        // 11 is accepted and 12 refused by the seeded server.
        AppPreferences.saveMenuOrder(context(), itemId, "1:30PM", 13, 30);
        SchedulerJobService_ service = Robolectric.buildService(SchedulerJobService_.class).create().bind().get();
        // Job id 888 matches the id that the alarm test later finds as the pending retry.
        service.onStartJob(new JobParameters(null, null, 888, null, null, null, 0, false, false, false, null, null, null));
    }

    @Test
    public void jobPlacesTheSavedOrderAndNotifies() {
        runJob("11");
        assertEquals("Your order is placed.", awaitNotification());
        assertNull(AppPreferences.getMenuOrderId(context()));
        // The stub raises item_ordered by one for each accepted order, so this checks the job's
        // single order on the server's state.
        assertEquals("2", PantryServer.find("menus", "item_id", "11").get("item_ordered").asText());
    }

    @Test
    public void refusedJobKeepsTheSavedOrderAndNotifies() {
        runJob("12");
        assertEquals("Sorry, Roti Canai is sold out.", awaitNotification());
        // A refusal leaves the id saved, so a later run can try the same item again.
        assertEquals("12", AppPreferences.getMenuOrderId(context()));
    }

    @Test
    public void alarmPlacesTheOrderAndRetriesARefusalAMinuteLater() {
        AppPreferences.saveMenuOrder(context(), "11", "1:30PM", 13, 30);
        new AlarmReceiver_().onReceive(context(), new Intent(context(), AlarmReceiver_.class));
        assertEquals("Your order is placed.", awaitNotification());
        assertNull(AppPreferences.getMenuOrderId(context()));

        AppPreferences.saveMenuOrder(context(), "12", "1:30PM", 13, 30);
        new AlarmReceiver_().onReceive(context(), new Intent(context(), AlarmReceiver_.class));
        assertEquals("Sorry, Roti Canai is sold out.", awaitNotification());
        JobInfo retry = context().getSystemService(JobScheduler.class).getPendingJob(888);
        // Accepts a window around 60000 ms rather than one exact latency, so the retry need only
        // be about a minute away.
        assertTrue(retry.getMinLatencyMillis() > 55000 && retry.getMinLatencyMillis() < 61000);
        assertEquals("12", AppPreferences.getMenuOrderId(context()));
    }
}
