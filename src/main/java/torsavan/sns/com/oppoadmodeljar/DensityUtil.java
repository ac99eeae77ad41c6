/*
 * Turns dp into whole pixels at the display's density.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.content.Context;

public class DensityUtil {
    /**
     * dp to pixels at the display's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so adding 0.5 rounds: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
