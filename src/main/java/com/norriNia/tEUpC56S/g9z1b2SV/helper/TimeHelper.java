/*
 * Formats the current time, or the current time shifted by a Calendar field amount, with a decoded
 * date pattern in the default locale, and compares two numeric time strings.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import android.text.TextUtils;

import com.cynos.sdk.boot.StringFog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings("ALL")
public class TimeHelper {

    /**
     * 获得当前时间
     */
    public static String getCurrTime() {
        SimpleDateFormat format = new SimpleDateFormat(StringFog.decode(""),
                Locale.getDefault());
        return format.format(System.currentTimeMillis());
    }

    /**
     * 获得缺省的增加时间的时间
     *
     * @param type  类型
     * @param value 增加的数量
     */
    public static String getNewTimeout(int type, int value) {
        Calendar calendar = Calendar.getInstance();
        // type is a Calendar field constant such as Calendar.DAY_OF_MONTH, and a negative value
        // moves the time backwards.
        calendar.add(type, value);
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decode(""),
                Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 比较两个时间的大小
     */
    public static int compareTime(String time1, String time2) {
        // Returns -1 for empty or non-digit input, 1 when time1 is larger, 0 when they are equal
        // and 2 when it is smaller; for example 20 against 3 compares as numbers and gives 1.
        int result = -1;
        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)
                || !TextUtils.isDigitsOnly(time1) || !TextUtils.isDigitsOnly(time2)) {
            return result;
        }
        if (Long.valueOf(time1) > Long.valueOf(time2)) {
            result = 1;
        } else if (Long.valueOf(time1).equals(Long.valueOf(time2))) {
            result = 0;
        } else {
            result = 2;
        }
        return result;
    }

}
