/*
 * Lets the user pick today or tomorrow, a time and one menu item, then schedules an order through
 * TimeScheduler or cancels an existing schedule. Picking a date calls setDateSelection, which
 * queues loadMenus for that date. showMenus turns the returned menus into radio buttons, and
 * onCheckedChanged records selectedIndex. The time dialog reports through onTimeSelected, which
 * stores hour and minute. The action button's label chooses between submitSchedule and
 * cancelSchedule, and updateActionBar sets that label based on whether an order id is stored in
 * preferences.
 */
package com.rf.pantry.user.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.rf.pantry.user.R;
import com.rf.pantry.user.StatusCallback;
import com.rf.pantry.user.misc.IndexLabels;
import com.rf.pantry.user.model.Menu;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.service.AlarmReceiver_;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.utility.TimeScheduler;
import com.rf.pantry.user.webservice.MenuRestClient;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@EActivity(R.layout.scheduler)
public class ScheduleOrderActivity extends AppCompatActivity implements StatusCallback, RadioGroup.OnCheckedChangeListener{
    /**
     * -1 means no time has been chosen yet. submitSchedule refuses until onTimeSelected sets it.
     */
    int hour = -1;
    /**
     * Has meaning only once hour is no longer -1; onTimeSelected sets both together.
     */
    int minute;
    @ViewById
    Button dateButton;
    @ViewById
    Button timeButton;
    @ViewById
    Button actionButton;
    @ViewById
    TextView statusText;
    @ViewById
    RadioGroup menuGroup;

    @RestService
    MenuRestClient restClient;
    /**
     * Null until the first successful load. Each later load replaces it along with the radio
     * buttons.
     */
    ArrayList<Menu> menus;
    /**
     * Position in menus of the checked radio button, or -1 while none is checked. Each successful
     * load resets it.
     */
    int selectedIndex = -1;

    /**
     * Puts the chosen hour and minute on today's date for display. Hour 14, minute 5 gives
     * "2:05PM", and hour 9, minute 30 gives "9:30AM".
     */
    private String formatTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma");
        Date time = calendar.getTime();
        return dateFormat.format(time);
    }

    @Click
    void actionButtonClicked(View view) {
        Button button = ((Button) view);
        // setButtonsEnabled writes "SET", which is matched here ignoring case. Any other label,
        // such as "Reset Task", cancels.
        if ((button.getText().toString().equalsIgnoreCase("set"))) {
            submitSchedule();
        }
        else {
            cancelSchedule();
        }
    }

    /**
     * Below API 21 it cancels the AlarmManager alarm whose PendingIntent matches an AlarmReceiver_
     * broadcast with request code 1. From API 21 on it cancels the JobScheduler job with id 888.
     * In both cases the stored order is then cleared, and the date and time buttons are enabled
     * again with the SET label.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void cancelSchedule() {
        // cancel schedule
        if (Build.VERSION.SDK_INT < 21) {
            Intent alarmIntent = new Intent(this, AlarmReceiver_.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                    1,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.cancel(pendingIntent);
        }
        else {
            JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.cancel(888);
        }
        // Clearing the stored order id makes later updateActionBar calls show SET instead of Reset
        // Task.
        AppPreferences.saveMenuOrder(this, null, null, -1, -1);
        setButtonsEnabled(true);
    }

    private void submitSchedule() {
        // Besides a chosen time, menus must be loaded and an item checked. Any of the three
        // missing gives the same message.
        if (menus == null || hour == -1 || selectedIndex < 0) {
            Toast.makeText(this, R.string.please_complete_form, Toast.LENGTH_LONG).show();
            return;
        }
        Menu menu = menus.get(selectedIndex);
        // A menu entry without an item id is refused with its own message.
        if (menu.item_id == null) {
            Toast.makeText(this, R.string.please_select_item, Toast.LENGTH_LONG).show();
            return;
        }
        // call a new time scheduler
        new TimeScheduler(this).schedule(menus.get(selectedIndex).item_id, hour, minute);
        // The label and button state then come from the order id in preferences, not from the call
        // above.
        updateActionBar();
    }

    /**
     * Runs off the UI thread because getMenuList is a blocking call. A null result is ignored with
     * no message; only a code other than 100 shows the error dialog.
     */
    @Background
    void loadMenus(String date) {
        String itemType = "1";
        String orderType = "1";
        Response result = restClient.getMenuList(itemType, orderType, date);
        if (result != null) {
            if (result.code == 100) {
                // The reset happens before the new buttons exist, so an old index never points
                // into the new list.
                selectedIndex = -1;
                showMenus(result.result.menus);
            }
            else {
                showError("Error", "Something went wrong!");
            }
        }
    }

    @Click(R.id.btn_setDate)
    void showDatePicker() {
        // The fragment casts this activity to StatusCallback in onAttach, which is how the chosen
        // date comes back here.
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Click(R.id.btn_setTime)
    void showTimePicker() {
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.show(getSupportFragmentManager(), "timePicker");
    }

    @UiThread
    void updateTimeButton() {
        timeButton.setText(formatTime());
    }

    @UiThread
    void setButtonsEnabled(boolean enabled) {
        dateButton.setEnabled(enabled);
        timeButton.setEnabled(enabled);
        // Enabled means no schedule is active: date and time can be changed and the status line is
        // blank. Disabled shows the stored time after the prefix, or nothing after it when no time
        // is stored.
        if (enabled) {
            actionButton.setText("SET");
            statusText.setText("");
        }
        else {
            actionButton.setText("Reset Task");
            String menuOrderTime = AppPreferences.getMenuOrderTime(this);
            String time = (menuOrderTime == null) ? "" : menuOrderTime;
            statusText.setText("Time scheduled at time " + time);
        }
    }

    @UiThread
    void setDateSelection(String selection) {
        dateButton.setText(selection);
        // Only "today", in any letter case, selects today's date. Every other label, including
        // "Tomorrow", selects tomorrow's.
        String date = (selection.equalsIgnoreCase("today")) ?
                DateUtils.getTodayDate() :
                DateUtils.getTomorrowDate();
        loadMenus(date);
    }

    @UiThread
    void showMenus(ArrayList<Menu> menus) {
        this.menus = menus;
        // Old buttons are removed first, so repeated loads do not pile up. The new buttons get no
        // ids here, so onCheckedChanged works from indexOfChild instead of the id.
        menuGroup.removeAllViews();
        for (Menu menu : menus) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(menu.item_name);
            menuGroup.addView(radioButton);
        }
        // The listener is attached only after menus is set, so onCheckedChanged can count on menus
        // being non-null.
        menuGroup.setOnCheckedChangeListener(this);
    }

    @UiThread
    void showError(String title, String message) {
        DateUtils.showMessageDialog(this, title, message);
    }

    @UiThread
    void updateActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.scheduler);
        actionBar.setDisplayHomeAsUpEnabled(true);

        String orderId = AppPreferences.getMenuOrderId(this);
        AppLogger.logDebug("orderId", (orderId == null) ? "null" : orderId);
        // A stored order id means a schedule exists, so the buttons are locked and the label
        // offers a reset.
        if (orderId == null)
            setButtonsEnabled(true);
        else
            setButtonsEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The hour and minute come from TimePickerFragment.
     */
    @Override
    public void onTimeSelected(int hourOfDay, int minute) {
        this.hour = hourOfDay;
        this.minute = minute;
        AppLogger.logDebug("mytime", "hour:" + hourOfDay);
        AppLogger.logDebug("mytime", "minute:" + minute);
        updateTimeButton();
    }

    @Override
    public void onDateSelected(String date) {
        setDateSelection(date);
    }

    /**
     * With 3 menus, positions 1 to 3: position 1 gives p 0, q 1 and index 0. Position 2 gives
     * index 1. Position 3 gives p 1, q 0, so p > q forces index 2.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // map the radio button id back to its position in the menu list
        int position = group.indexOfChild(group.findViewById(checkedId)) + 1;
        int p = position/menus.size();
        int q = position % menus.size();
        // For positions 1 up to menus.size(), this always gives position minus 1.
        int index = q - 1;
        if (p > q)
            index = menus.size() - 1;
        selectedIndex = index;
        AppLogger.logDebug("index", "" + selectedIndex);
    }

    /**
     * The host activity must implement StatusCallback, or the cast in onAttach throws. The dialog
     * opens at the default hour and minute from IndexLabels in 12-hour mode. onTimeSet passes
     * hourOfDay, on the 0 to 23 scale, to onTimeSelected.
     */
    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        StatusCallback listener;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            listener = (StatusCallback)activity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            // Default time of the picker
            int hour = IndexLabels.defaultHour;
            int minute = IndexLabels.defaultMinute;

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Do something with the time chosen by the user
            listener.onTimeSelected(hourOfDay, minute);
        }
    }

    /**
     * The host activity must implement StatusCallback. Row clicks go through ScheduleDateListener
     * to onDateSelected.
     */
    public static class DatePickerFragment extends DialogFragment {

        StatusCallback listener;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            listener = (StatusCallback)activity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The rows come from R.array.today_or_tomorrow. ScheduleDateListener turns the index
            // of the clicked row into the label that is passed on.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Set date")
                .setItems(R.array.today_or_tomorrow, new ScheduleDateListener(this));
            return builder.create();
        }

    }
}
