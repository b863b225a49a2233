/*
 * Pins the text of sign-up countdowns and the five-minute rounding used for event start times.
 */
package com.jaltelin.baomingba.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateTimeUtilsTest {

    /** Sign-up countdowns: hours only when there are any, always two digits per part. */
    @Test
    public void countdownText() {
        // 3,723,000 ms is 1 h 2 min 3 s, so the hours part appears. 3,599 s is one second short of
        // an hour, so hours are dropped. 23 h keeps zero-padded minutes and seconds.
        assertEquals("01:02:03", DateTimeUtils.formatDuration((3600 + 120 + 3) * 1000L));
        assertEquals("59:59", DateTimeUtils.formatDuration(3599 * 1000L));
        assertEquals("23:00:00", DateTimeUtils.formatDuration(23 * 3600 * 1000L));
        // The welfare-event clock always shows hours.
        assertEquals("00:05:09", DateTimeUtils.formatDurationClock(309 * 1000L));
    }

    /** The publish screen starts an event on a five-minute mark. */
    @Test
    public void roundsDownToFiveMinutes() {
        Calendar c = Calendar.getInstance();
        // 10:09:42 becomes 10:05:00: the minutes are floored to a multiple of five and the seconds
        // are zeroed too.
        c.set(2024, Calendar.MARCH, 7, 10, 9, 42);
        c.setTime(DateTimeUtils.roundToFiveMinutes(c.getTime()));
        assertEquals(10, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, c.get(Calendar.MINUTE));
        assertEquals(0, c.get(Calendar.SECOND));
    }
}
