/*
 * Writes one message to the Android info log, always under the tag LogHelper.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import android.util.Log;

public class LogHelper {
    public static void printI(String msg) {
        Log.i("LogHelper", msg);
    }
}
