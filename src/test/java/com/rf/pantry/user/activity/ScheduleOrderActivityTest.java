/*
 * Tests scheduling an order as user 1. pickDate opens the datePicker fragment, taps a row of its
 * list and waits until the radio group holds two newly built menu buttons. A checked menu plus a
 * time from the time picker let the set button schedule job 888 on SchedulerJobService_ and store
 * the menu id and time in AppPreferences. Pressing the button again cancels the job and clears the
 * saved menu id. Missing choices only produce a toast.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;
import com.rf.pantry.user.service.SchedulerJobService_;
import com.rf.pantry.user.utility.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ScheduleOrderActivityTest extends PantryTestBase {

    private ScheduleOrderActivity_ activity;

    @Before
    public void openScheduler() {
        logIn("1", "Aina", "aina@pantry.example");
        activity = Robolectric.buildActivity(ScheduleOrderActivity_.class).setup().get();
        // Runs any work that setup posted before the tests read the form.
        idle();
    }

    private Button button(int id) {
        return activity.findViewById(id);
    }

    private List<JobInfo> jobs() {
        return context().getSystemService(JobScheduler.class).getAllPendingJobs();
    }

    private RadioGroup pickDate(int row) {
        RadioGroup menus = activity.findViewById(R.id.radioGroupLayout);
        // Keeps the current first button so the wait can tell newly loaded menus from the old
        // ones.
        View shown = menus.getChildAt(0);
        button(R.id.btn_setDate).performClick();
        idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, row, row);
        // The count alone would already match the old menus, so the wait also needs the first
        // button to have changed.
        await("the menus", () -> menus.getChildCount() == 2 && menus.getChildAt(0) != shown);
        return menus;
    }

    @Test
    public void pickingADayLoadsItsMenus() {
        RadioGroup menus = pickDate(1);
        assertEquals("Tomorrow", button(R.id.btn_setDate).getText().toString());
        assertEquals("Nasi Lemak", ((RadioButton) menus.getChildAt(0)).getText().toString());
        assertEquals("Roti Canai", ((RadioButton) menus.getChildAt(1)).getText().toString());
    }

    @Test
    public void setSchedulesTheJobAndResetCancelsIt() {
        pickDate(1);
        // Picking the same day twice still passes, because every pick rebuilds the buttons; the
        // last pick's first menu is then checked.
        pickDate(0);
        ((RadioButton) pickDate(0).getChildAt(0)).setChecked(true);
        button(R.id.btn_setTime).performClick();
        idle();
        ((TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog()).updateTime(13, 30);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1:30PM", button(R.id.btn_setTime).getText().toString());

        button(R.id.btn_set).performClick();
        idle();
        // The pending job must have id 888 and target SchedulerJobService_, and the checked menu's
        // item_id and the time text are saved for it.
        assertEquals(888, jobs().get(0).getId());
        assertEquals(SchedulerJobService_.class.getName(), jobs().get(0).getService().getClassName());
        assertEquals(activity.menus.get(0).item_id, AppPreferences.getMenuOrderId(activity));
        assertEquals("1:30PM", AppPreferences.getMenuOrderTime(activity));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Time scheduled "));
        assertEquals("Reset Task", button(R.id.btn_set).getText().toString());
        assertEquals("Time scheduled at time 1:30PM", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());

        // The same button, now reading "Reset Task", cancels the job, clears the saved menu id and
        // goes back to "SET".
        button(R.id.btn_set).performClick();
        idle();
        assertTrue(jobs().isEmpty());
        assertNull(AppPreferences.getMenuOrderId(activity));
        assertEquals("SET", button(R.id.btn_set).getText().toString());
    }

    @Test
    public void errorShowsItsDialog() {
        // showError is called directly, and its message must appear in an alert dialog.
        activity.showError("Error", "Something went wrong!");
        assertEquals("Something went wrong!", awaitDialogMessage());
    }

    @Test
    public void setWithAChoiceMissingSchedulesNothing() {
        pickDate(0);
        // With no menu checked and no time set, set shows please_complete_form and schedules no
        // job.
        button(R.id.btn_set).performClick();
        assertEquals(activity.getString(R.string.please_complete_form), ShadowToast.getTextOfLatestToast());
        assertTrue(jobs().isEmpty());
    }
}
