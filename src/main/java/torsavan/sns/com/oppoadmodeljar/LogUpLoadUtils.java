/*
 * Sends each line to two places: the local info log at once, and the stats server's /log path
 * through AdModel's queued report.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.util.Log;

/**
 * Logs a line and sends it to the stats server as well.
 */
public class LogUpLoadUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        AdModel.report("/log", "tag", tag, "msg", msg);
    }
}
