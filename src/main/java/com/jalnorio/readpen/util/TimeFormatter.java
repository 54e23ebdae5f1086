/*
 * Returns the minute count as plain decimal text with no unit or padding, so 45 gives "45" and -3
 * gives "-3".
 */
package com.jalnorio.readpen.util;

/**
 * Formats study durations for display beside R.string.TIME_UNIT (minutes).
 */
public class TimeFormatter {

    public static CharSequence formatMinutes(int minutes) {
        return String.valueOf(minutes);
    }
}
