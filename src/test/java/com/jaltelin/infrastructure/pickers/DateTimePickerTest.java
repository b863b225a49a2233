/*
 * Checks that DateTimePicker, confirmed without touching a wheel, hands back the time it was
 * opened with, cut to its 5-minute step and held at or after the earliest time. at builds exact
 * local times. confirmUnchanged shows the picker, records what each wheel displays, taps done, and
 * requires exactly one callback whose text matches the wheels. The test feeds three presets: 10:27
 * comes back as 10:25, 18:00 is kept, and one before the earliest bound comes back as that bound.
 */
package com.jaltelin.infrastructure.pickers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.jaltelin.infrastructure.IdRes;
import com.jaltelin.infrastructure.pickers.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest {

    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear drops the seconds and milliseconds of now, so only the given fields are set;
        // months are one-based here, so March is passed as 3 and stored as 2.
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTime();
    }

    /**
     * Confirming the picker unchanged gives the time it was opened with, on the wheel's 5-minute step;
     * the wheels show that time.
     */
    private static String confirmUnchanged(Activity activity, Date earliest, Date current) {
        final List<String> picked = new ArrayList<>();
        // As PublishFragment opens its begin-time picker.
        new DateTimePicker.Builder(activity).setCleanVisible(false).setCancelVisible(true).setInterval(5)
                .setTextSize(16).setMinDate(earliest).setCurrentDate(current)
                .setOnDatePickListener(new DateTimePicker.OnDateTimePickListener() {
                    @Override
                    public void onDateTimePicked(String dateTime) {
                        picked.add(dateTime);
                    }

                    @Override
                    public void onDateTimeClean() {
                    }
                })
                .build().show();
        // Runs pending main-thread work so the dialog and its wheels exist before they are read.
        ShadowLooper.idleMainLooper();
        ViewGroup wheels = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(IdRes.pickers);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < wheels.getChildCount(); i++) {
            // Only wheels are read; other children of the pickers group are skipped.
            if (wheels.getChildAt(i) instanceof WheelView) {
                shown.append(((WheelView) wheels.getChildAt(i)).getSelectedItem()).append(' ');
            }
        }
        ShadowDialog.getLatestDialog().findViewById(IdRes.done_btn).performClick();
        assertEquals(1, picked.size());
        // The picked text, with dashes and colons turned into spaces and cut to 16 characters,
        // must equal the wheel texts joined by spaces: 2030-03-07 10:25:00 becomes 2030 03 07 10
        // 25.
        assertEquals(picked.get(0).replaceAll("[-:]", " ").substring(0, 16), shown.toString().trim());
        return picked.get(0);
    }

    @Test
    public void confirmGivesThePresetTimeWithinTheEarliestBound() {
        // A started plain Activity hosts each dialog, and the same one is reused for all three
        // presets.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("2030-03-07 10:25:00",
                confirmUnchanged(activity, at(2030, 3, 7, 9, 35), at(2030, 3, 7, 10, 27)));
        assertEquals("2031-11-20 18:00:00",
                confirmUnchanged(activity, at(2030, 3, 7, 9, 35), at(2031, 11, 20, 18, 0)));
        // A preset before the earliest time opens on the earliest time.
        assertEquals("2030-03-07 09:35:00",
                confirmUnchanged(activity, at(2030, 3, 7, 9, 35), at(2029, 12, 1, 8, 0)));
    }
}
