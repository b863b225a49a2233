/*
 * Drives SmartDialog through SmartDialogBuilder under Robolectric and checks that each button or
 * list row reaches the listener it was given, along with the action, or the position and text, it
 * belongs to. Every listener made by record appends a "name:ACTION" string to the shared calls
 * list, so one assertEquals on calls.toString() checks both which listener ran and how many times.
 * A dialog closes after a press unless autoDismiss(false) was set.
 */
package com.jaltelin.baomingba.component.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.infrastructure.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartDialogTest {

    /**
     * Filled by every listener made with record and cleared between the dialogs of the first test,
     * so each assertion sees only the latest press; JUnit makes a new instance per test, so each
     * test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Joins the name and the action it was called with, e.g. record("positive") pressed on the
     * positive button adds "positive:POSITIVE".
     */
    private DialogClickListener record(final String name) {
        return new DialogClickListener() {
            @Override
            public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
                calls.add(name + ":" + action);
            }
        };
    }

    /** Built as ResponseFactory's bind-phone prompt: message, "去绑定" and "取消" with their listeners. */
    @Test
    public void eachButtonReachesItsOwnListenerAndClosesTheDialog() {
        // setup() runs the activity through create, start and resume, so the dialogs have a window
        // to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SmartDialog dialog = new SmartDialogBuilder(activity).setMessage("请绑定手机")
                .setPositiveText("去绑定").setPositiveListener(record("positive"))
                .setNegativeText("取消").setNegativeListener(record("negative"))
                .show();
        TextView positive = (TextView) dialog.findViewById(IdRes.positive_button);
        TextView negative = (TextView) dialog.findViewById(IdRes.negative_button);
        assertEquals("请绑定手机", ((TextView) dialog.findViewById(IdRes.content)).getText().toString());
        assertEquals("去绑定", positive.getText().toString());
        assertEquals("取消", negative.getText().toString());

        // With auto dismiss left at its default, the click both runs the listener and closes the
        // dialog; a one-element list shows the negative listener did not also run.
        positive.performClick();
        assertEquals("[positive:POSITIVE]", calls.toString());
        assertFalse(dialog.isShowing());

        calls.clear();
        // A new dialog is built because the first one is already closed.
        dialog = new SmartDialogBuilder(activity).setMessage("删除?")
                .setPositiveText("确定").setPositiveListener(record("positive"))
                .setNegativeText("取消").setNegativeListener(record("negative"))
                .show();
        dialog.findViewById(IdRes.negative_button).performClick();
        assertEquals("[negative:NEGATIVE]", calls.toString());
        assertFalse(dialog.isShowing());

        // autoDismiss(false): the press is reported, the dialog stays for the callback to close
        calls.clear();
        dialog = new SmartDialogBuilder(activity).setPositiveText("确定")
                .setPositiveListener(record("positive")).autoDismiss(false).show();
        dialog.findViewById(IdRes.positive_button).performClick();
        assertEquals("[positive:POSITIVE]", calls.toString());
        assertTrue(dialog.isShowing());
        // With no negative text set, the dialog holds no view with the negative button id at all,
        // so the lookup gives null rather than a hidden view.
        assertNull(dialog.findViewById(IdRes.negative_button));
    }

    /** Built as ImagePickerManager's source dialog: items and an items callback, no buttons. */
    @Test
    public void tappedRowReportsItsPositionAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();
        SmartDialog dialog = new SmartDialogBuilder(activity)
                .items("拍照", "图库")
                .itemsCallback(new DialogSelectionListener() {
                    @Override
                    public void onSelection(SmartDialog d, View itemView, int position, CharSequence text) {
                        picked.add(position + ":" + text);
                    }
                })
                .show();
        // Runs the pending main-looper tasks before the list is read.
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) dialog.findViewById(IdRes.contentListView);
        assertEquals(2, list.getAdapter().getCount());
        // The row is built straight from the adapter, since the list has not been laid out;
        // position 1 is the second item, so the callback must get 1 and that item's text.
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);

        assertEquals("[1:图库]", picked.toString());
        // A row tap closes the dialog just as a button press does.
        assertFalse(dialog.isShowing());
    }
}
