/*
 * Static helper that scales a sp value by the display's scaledDensity into whole pixels; 14sp at
 * 2.0 gives 28.
 */
package com.jaldalin.smweather.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * sp 转 px，按字体缩放比例四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
