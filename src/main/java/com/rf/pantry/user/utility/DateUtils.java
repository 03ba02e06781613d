/*
 * Builds date and time strings from the device clock with SimpleDateFormat, converts a
 * server-style timestamp to 12-hour display time, and shows a simple message dialog. Each call
 * creates its own formatter, so no formatter is shared between threads. Patterns with no explicit
 * locale use the device default locale.
 */
package com.rf.pantry.user.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getTodayDisplayDate() {
        Calendar cal = Calendar.getInstance();
        // The pattern gives a two-digit day, the short month name and a four-digit year, separated
        // by spaces.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        String dateNow = sdf.format(cal.getTime());
        return dateNow;
    }

    public static String formatTime12h(@NonNull String timeString) {
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdfOutput = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        // Stays empty if parsing fails, so callers get "" rather than an exception for bad input.
        String formattedTime = "";
        try {
            Date date = sdfInput.parse(timeString);
            // Only the time of day survives; for example an input ending in 14:05:09 comes out as
            // 02:05:09 PM, with the AM/PM marker in the default locale.
            formattedTime = sdfOutput.format(date);

        } catch (Exception ex) {
            Log.e("DateUtils", "Exception in formatTime12h(): " + ex.getMessage());
        }
        return formattedTime;
    }

    public static void showMessageDialog(Context context, String title, String message) {
        // A null message is replaced with a generic text, so the dialog never shows an empty body.
        if (message == null) {
            message = "Something went wrong.";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // Not cancelable, so back-press and outside taps do nothing and only the Ok button closes
        // it.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogDismissListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static String getTodayDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNow = sdf.format(cal.getTime());
        return dateNow;
    }

    public static String getTomorrowDate() {
        Calendar cal = Calendar.getInstance();
        // Adding to DAY_OF_YEAR lets Calendar roll the month and year over, so the last day of
        // December yields the first of January of the next year.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNow = sdf.format(tomorrow);
        return dateNow;
    }
}
