/*
 * Schedules a one-off daily trigger for a menu order at a given hour and minute. schedule works
 * out the next time that hour and minute occurs, then uses an exact AlarmManager alarm on devices
 * below Lollipop and a JobScheduler job otherwise. It then stores the order through AppPreferences
 * and posts a result message to SchedulerHandler, which shows it as a toast on the main thread.
 * The hour and minute fields are shared state that formatTime reads, so schedule has to set them
 * first.
 */
package com.rf.pantry.user.utility;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.rf.pantry.user.service.AlarmReceiver_;
import com.rf.pantry.user.service.SchedulerJobService_;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeScheduler {
    /**
     * -1 marks that schedule has not yet been called; formatTime is only called after schedule has
     * overwritten it.
     */
    int hour = -1;
    int minute;
    Handler handler;
    private Context context;

    public TimeScheduler(Context context) {
        this.context = context;
        // The main looper makes the toast appear on the UI thread no matter which thread calls
        // schedule.
        handler = new SchedulerHandler(this, Looper.getMainLooper());
    }

    private String formatTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Takes today's date and puts the stored hour and minute on it; "h:mma" then gives, for
        // hour 14 and minute 5, "2:05PM", with the marker in the default locale.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        String timeString = new SimpleDateFormat("h:mma").format(calendar.getTime());
        return timeString;
    }

    private String formatDuration(long millis) {
        AppLogger.logDebug("millis", millis + "millis");
        // Whole hours first, then total minutes reduced mod 60; for 5,400,000 ms this gives 1 hour
        // and 90 % 60 = 30 minutes, so "1 hours 30 minutes". Seconds are dropped.
        int hours = (int) (millis / (60 * 60 * 1000));
        int minutes = (int) (millis / (60 * 1000));
        minutes = minutes % 60;
        String duration = hours + " hours " + minutes + " minutes";
        return duration;
    }

    void showToast(String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void scheduleAlarm(long triggerTimeInMillis) {
        Intent intent = new Intent(context, AlarmReceiver_.class);
        // Request code 1 and FLAG_UPDATE_CURRENT reuse the same PendingIntent each time, so a new
        // alarm replaces the previous one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Takes an absolute wall-clock time in milliseconds, and RTC_WAKEUP wakes the device to
        // fire it.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTimeInMillis, pendingIntent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleJob(long triggerTimeInMillis) {
        AppLogger.logDebug("job", "schedule by job");
        ComponentName serviceName = new ComponentName(context, SchedulerJobService_.class);
        // A fixed job id, so scheduling again replaces any pending job with id 888.
        JobInfo.Builder builder = new JobInfo.Builder(888, serviceName);
        // schedule passes the relative delay here, not a clock time, so it is used directly as the
        // minimum latency.
        builder.setMinimumLatency(triggerTimeInMillis);
        // The job must run within 30 seconds after the earliest allowed time.
        builder.setOverrideDeadline(triggerTimeInMillis + 30000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresCharging(false);
        JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void schedule(String orderId, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        AppLogger.logDebug("Scheduler_info", "hour: " + hour);
        AppLogger.logDebug("Scheduler_info", "minute: " + minute);
        Calendar currentCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        // Only hour and minute are replaced; seconds and milliseconds keep their current values,
        // so the target shares the current second.
        targetCalendar.set(Calendar.HOUR_OF_DAY, hour);
        targetCalendar.set(Calendar.MINUTE, minute);
        long targetTime = targetCalendar.getTimeInMillis();
        //target time before current time
        if (targetCalendar.before(currentCalendar)) {
            //bump to next day
            targetTime += 86400000;
        }
        // Worked example: at 14:30:20 with a target of 9:00, the target 09:00:20 today is earlier,
        // so it moves to tomorrow and the delay is 18.5 hours, shown as "18 hours 30 minutes".
        long currentTime = currentCalendar.getTimeInMillis();
        long delay = targetTime - currentTime;
        // The alarm path needs the absolute targetTime, while the job path needs the relative
        // delay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            scheduleAlarm(targetTime);
        } else {
            scheduleJob(delay);
        }
        String msg;
        // The scheduling above has already happened even if this save fails; failure only changes
        // the toast text to the error message.
        boolean isSaved = AppPreferences.saveMenuOrder(context, orderId, formatTime(), hour, minute);
        if (isSaved) {
            msg = "Time scheduled " + formatDuration(delay) + " from now";
        } else {
            msg = "Error occurred";
        }
        // Sends through the handler rather than calling showToast directly, so the toast is shown
        // on the main thread.
        Message message = handler.obtainMessage();
        message.obj = msg;
        handler.sendMessage(message);
    }

    public void schedule(String orderId, Calendar calendar) {
        // Only the hour and minute of the Calendar are used; its date is ignored, and the next
        // occurrence is worked out from now.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        schedule(orderId, hour, minute);
    }
}
