/*
 * Converts dp to whole pixels.
 */
package common.common.utils.display;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(int dp) {
        // Uses the system density and rounds: 10 dp at density 2.75 gives 27.5, returned as 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
