/*
 * Helpers shared by the people tests. waitFor underlies every wait: it keeps advancing the main
 * looper and testing a condition, and the text, row, dialog and request waits each wrap one
 * condition around it. find and hasText walk a view tree depth first, while openMe and host build
 * the starting screen the tests click through.
 */
package com.jaltelin.baomingba.core.fans;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.model.PersonInfo1;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/** What the tests of fans, organisations and friends share: finding views and waiting for the stand-in. */
public abstract class PeopleTestCase extends StandInTestCase {

    /**
     * Runs the main looper, letting its clock move on by 50 ms a round, until the condition holds:
     * network results come back on it, and some screens post their updates with a delay.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // There are at most 2000 rounds of 50 ms looper time each, so a condition gets up to 100 s
        // of looper time, and the 10 ms sleeps add at least 20 s of real time, before the test
        // fails.
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Boolean.TRUE.equals counts a null result as not yet true.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The real sleep gives work on other threads, such as network replies, time to post
            // back to the looper.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Launches, logs in and opens the Me tab once it shows the seeded user's account. */
    public static MainActivity openMe() throws Exception {
        final MainActivity main = launchLoggedIn();
        // Tab index 3 is the Me tab; the wait below also needs the cached account to have user id
        // 10001 and the user's name to be on screen.
        tapTab(main, 3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PersonInfo1 account = AccountManager.getInstance().getAccountInfo();
                return account != null && "10001".equals(account.getUserId()) && hasText(main.getWindow().getDecorView(), "林晓雨");
            }
        });
        return main;
    }

    /** Hosts on the main screen a fragment that no screen of the app hosts, as the other job tests do. */
    public static <F extends android.support.v4.app.Fragment> F host(MainActivity main, F fragment) {
        // Adding the fragment to android.R.id.content places its view over the main screen's
        // content, and executePendingTransactions commits at once, so getView() is non-null when
        // this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        idleMain();
        return fragment;
    }

    /** The first view of the given type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The search is depth first with the parent checked before its children, so root itself is
        // returned when it matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean hasText(View view, String part) {
        // This matches a substring of any TextView's text, including buttons and edit texts, since
        // both extend TextView.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the activity's window shows the text. */
    public static void waitForText(final Activity activity, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(activity.getWindow().getDecorView(), part);
            }
        });
    }

    /** Waits until a row of the first list of the activity holds the text, wherever the list is scrolled. */
    public static void waitForRow(final Activity activity, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AdapterView<?> list = find(activity.getWindow().getDecorView(), AdapterView.class);
                // A missing list or adapter counts as not yet, so the wait keeps going until the
                // list appears.
                for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    // Each row is built fresh from the adapter with no recycled view, so rows
                    // scrolled out of sight are checked too.
                    if (hasText(list.getAdapter().getView(i, null, list), part)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Waits until the text view shows exactly the text. */
    public static void waitForExact(final TextView view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Waits until the latest dialog shows the text. */
    public static Dialog waitForDialog(final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog that is still showing counts, so an earlier dismissed dialog with
                // the same text does not end the wait.
                return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), part);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the stand-in got a request whose line contains the text. */
    public void waitForRequest(final String part) throws Exception {
        // This method is not static because it reads the server field.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains(part);
            }
        });
    }

    /** Taps row position of the first list in root, as a user would. */
    public static void tapRow(View root, int position) {
        AdapterView<?> list = find(root, AdapterView.class);
        // The position is passed as the id too, and this throws a NullPointerException if root
        // holds no AdapterView.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
