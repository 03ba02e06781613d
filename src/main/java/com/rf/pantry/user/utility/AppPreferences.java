/*
 * Keeps the signed-in user and the current scheduled menu order in one SharedPreferences file
 * named "my_preferences", written with synchronous commit so each save reports success as a
 * boolean. TimeScheduler saves the menu order and relies on that result to pick its toast text.
 * Getters return null when a key was never written or after clearPreferences.
 */
package com.rf.pantry.user.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.rf.pantry.user.model.User;

public class AppPreferences {
    /**
     * Removes every key in the file, including the stored menu order as well as the user.
     */
    public static boolean clearPreferences(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        return editor.commit();
    }

    public static boolean saveUser(Context context, User user) {
        // A user missing any of the three fields is rejected before anything is written, so the
        // stored user is never left half replaced.
        if (user == null || user.id == null || user.username == null || user.email == null)
            return false;
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", user.id);
        editor.putString("username", user.username);
        editor.putString("email", user.email);
        return editor.commit();
    }

    public static boolean saveMenuOrder(Context context, String id, String time, int hour, int minute) {
        // Opens the same file name as getPreferences, so the getters below read back what this
        // writes; the hour and minute are stored as ints next to the display time.
        SharedPreferences preferences = context.getSharedPreferences("my_preferences", Context.MODE_APPEND);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("menuorderid", id);
        editor.putString("menuordertime", time);
        editor.putInt("menuorderhour", hour);
        editor.putInt("menuorderminute", minute);
        return editor.commit();
    }

    public static String getMenuOrderId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("menuorderid", null);
    }

    public static String getMenuOrderTime(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("menuordertime", null);
    }

    /**
     * The one place most methods get the file from, so every key written here lives in the same
     * preferences file.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("uid", null);
    }

    public static String getUsername(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("username", null);
    }
}
