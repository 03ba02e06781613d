/*
 * Thin wrappers over android.util.Log that drop null messages and write nothing at all whenever
 * DefaultValues.getDefault() returns 1.
 */
package com.rf.pantry.user.utility;

import android.util.Log;

import com.rf.pantry.user.misc.DefaultValues;

public class AppLogger {
    public static void logDebug(String tag, String msg)
    {
        // A null message returns early, so it never reaches Log.
        if (msg == null)
            return;
        if (DefaultValues.getDefault() != 1)
            Log.d(tag, msg);
    }

    public static void logError(String tag, String msg)
    {
        if (msg == null)
            return;
        if (DefaultValues.getDefault() != 1)
            Log.e(tag, msg);
    }
}
