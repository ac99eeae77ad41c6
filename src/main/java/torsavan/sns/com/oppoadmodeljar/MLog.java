/*
 * Passes messages straight to the Android log at error or info level, keeping the caller's tag.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.util.Log;

public class MLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
