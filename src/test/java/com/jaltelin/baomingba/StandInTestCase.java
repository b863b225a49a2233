/*
 * Gives Robolectric UI tests a shared harness: before each test a BackendStandIn is started, and
 * the app's debug server setting and its HTTP and upload clients are pointed at the server's local
 * port; after each test the main looper is drained before the server stops. The static helpers
 * drive the app as a user would: launchToMain and launchLoggedIn walk the splash, guide, main and
 * login screens, next turns the last started intent into a live activity, and waitFor and idleMain
 * pump the paused main looper, where network results are delivered. The picture helpers (png,
 * pickFromGallery, crop) and the Media provider hand images to screens that expect a gallery or
 * camera result. Because the looper is paused, each tap needs idleMain or waitFor before its
 * effects can be asserted.
 */
package com.jaltelin.baomingba;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import java.util.ArrayList;
import android.provider.MediaStore;
import android.os.Bundle;
import android.net.Uri;
import android.database.MatrixCursor;
import android.database.Cursor;
import android.content.ContentValues;
import android.content.ContentProvider;
import android.os.Looper;
import java.io.FileOutputStream;
import java.io.File;
import com.jaltelin.infrastructure.IdRes;
import com.jaltelin.baomingba.component.imagepick.crop.NewCropImageActivity;
import android.widget.ListView;
import android.widget.ImageView;
import android.util.Base64;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.main.SplashActivity;
import com.jaltelin.baomingba.core.main.guide.GuideInActivity;
import com.jaltelin.baomingba.data.session.DebugConfigStore;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.upload.UploadManager;
import com.jaltelin.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the backend stand-in: the server setting that DebugConfigActivity
 * saves points at the stand-in, as a custom server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class StandInTestCase {

    /**
     * Protected so that subclasses can reach the running server; a fresh one is started for every
     * test.
     */
    protected BackendStandIn server;

    /**
     * The server is started before pointAt because pointAt reads its port to build the base URL.
     */
    @Before
    public void startStandIn() throws Exception {
        server = BackendStandIn.start();
        pointAt(server);
    }

    @After
    public void stopStandIn() {
        // Runs what the last taps posted, such as ButterKnife's click debouncer re-enabling clicks
        // (a static flag): left pending, it would swallow the next test's taps.
        idleMain();
        // The server is stopped only after the drain above, so the drained tasks still find it
        // running.
        server.stop();
    }

    public static void pointAt(BackendStandIn server) {
        ContactInfo custom = new ContactInfo(true, "http://127.0.0.1:" + server.port() + "/j/");
        custom.setPhone("127.0.0.1");
        custom.setEmail(String.valueOf(server.port()));
        DebugConfigStore.getInstance(RuntimeEnvironment.getApplication()).setServerSettings(custom);
        HttpClient.reset();
        UploadManager.reset();
    }

    /**
     * The start as a user makes it: the launcher, agree to the privacy policy, the guide of the
     * first launch, then the main screen.
     */
    public static MainActivity launchToMain() throws Exception {
        // setup() takes the splash through create, start and resume, which shows the privacy
        // SmartDialog; its positive button is tapped to agree.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Runs tasks posted with up to three seconds of delay. After that the guide must already
        // have been started, because next asserts a started intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        GuideInActivity guide = next(splash, GuideInActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        // Jumps to the last guide page without smooth scrolling, where to_explorer is tapped;
        // idleMain lets the pager settle first.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idleMain();
        guide.findViewById(R.id.to_explorer).performClick();
        MainActivity main = next(guide, MainActivity.class);
        // Runs another second of posted work, so the main screen's first loads have landed before
        // it is returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Taps a tab of the main screen; a tab behind the login gate opens LoginActivity. */
    public static void tapTab(MainActivity main, int index) {
        ((TabSwitcher) main.findViewById(R.id.tabSwitcher)).getTabWidget(index).performClick();
        // Drains the looper so that the click's results, such as a started LoginActivity, are in
        // place when the caller continues.
        idleMain();
    }

    /** Logs in on the login screen with phone and password, accepting the agreement first. */
    public static void typeLogin(LoginActivity login, String phone, String password) {
        login.findViewById(R.id.payment_protocol_checkbox).performClick();
        ((EditText) login.findViewById(R.id.user_phone_input)).setText(phone);
        ((EditText) login.findViewById(R.id.user_ps_input)).setText(password);
        // The login result is not waited for here; callers such as launchLoggedIn wait with
        // waitFinishing.
        login.findViewById(R.id.loginBtn).performClick();
    }

    /** Launches, opens the login gate from the Me tab and logs in as the seeded user. */
    public static MainActivity launchLoggedIn() throws Exception {
        MainActivity main = launchToMain();
        // Tab index 3 is behind the login gate, so this tap starts the LoginActivity that next
        // picks up.
        tapTab(main, 3);
        final LoginActivity login = next(main, LoginActivity.class);
        // These must match a user that BackendStandIn accepts, otherwise waitFinishing below runs
        // out of rounds and fails.
        typeLogin(login, "13800000000", "123456");
        // A successful login finishes its activity, so finishing marks the login as done. The
        // returned main screen is the one built earlier.
        waitFinishing(login);
        return main;
    }

    /** Runs the main looper until the condition holds: network results come back on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 2000 rounds with a 10 ms sleep each, about 20 seconds plus the time of the
        // drains, before the test fails.
        for (int i = 0; i < 2000; i++) {
            idleMain();
            // Boolean.TRUE.equals reads a null result as false instead of throwing on unboxing.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The sleep gives background threads, such as the HTTP client's, time to post their
            // results to the main looper.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Runs the main looper's due tasks as idleMainLooper() does, but ends after a few thousand: a task
     * that keeps posting itself for the same instant never lets idleMainLooper() return.
     */
    public static void idleMain() {
        // In paused looper mode, posted tasks wait until they are run here.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The cap is 5000 tasks; if it is reached, the looper may still be busy and the method
        // returns without idling.
        for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        // idleMainLooper is called only when nothing due is left, so a task that keeps reposting
        // itself cannot trap it.
        if (looper.isIdle()) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits until the activity finishes. */
    public static void waitFinishing(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing becomes true once the activity calls finish(), before it is
                // destroyed.
                return activity.isFinishing();
            }
        });
    }

    /** The first view under view whose text is exactly text. */
    public static View labelled(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so spanned text also matches,
        // but a partial match does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first with children in order; for a leaf view the loop ends at once, and
        // null is returned when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first list on screen under view. */
    public static ListView findList(View view) {
        // isShown needs the view and all its ancestors to be visible, so lists on hidden pages or
        // tabs are skipped.
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws ClassNotFoundException {
        // Takes the recorded started intent out of the shadow's record, so the same start is not
        // returned twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // The class comes from the intent's component, so an explicit intent is needed. expected
        // serves only the cast, and a mismatch surfaces as a ClassCastException at the caller.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on so that its extras reach the new activity, and setup() brings
        // the activity to resumed.
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A 1x1 PNG, as a picture on the phone. */
    public static File png(File file) throws Exception {
        // try-with-resources closes the stream even if the write throws; an existing file is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Flag 0 is Base64.DEFAULT.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        return file;
    }

    /** Chooses 图库 in the source dialog and hands the picker's result (one picture) back to host. */
    public static void pickFromGallery(Activity host) throws Exception {
        // The source dialog is the latest one shown, and IdRes.contentListView is its list of
        // sources.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(IdRes.contentListView);
        // Position 1 is tapped; the view passed is a fresh one from the adapter, since
        // performItemClick only needs some item view.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent picker = shadowOf(host).getNextStartedActivity();
        // The pick goes to the app's own multiple-pick action, which is asserted before a result
        // is faked for it.
        assertEquals("com.jaltelin.baomingba.ACTION_MULTIPLE_PICK", picker.getAction());
        String path = png(File.createTempFile("pick", ".png")).getAbsolutePath();
        // The picker's result carries the chosen paths as a String[] extra named all_path; here it
        // holds the one temp PNG.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{path}));
        idleMain();
    }

    /** Crops on the crop screen that host opened and hands its result back. */
    public static void crop(Activity host) throws Exception {
        // The crop screen is built from the intent that host started.
        final NewCropImageActivity crop = next(host, NewCropImageActivity.class);
        // The crop view gets its drawable only after the image has loaded, so Done is tapped only
        // after the drawable appears.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) crop.findViewById(R.id.crop_view)).getDrawable() != null;
            }
        });
        crop.findViewById(R.id.done).performClick();
        waitFinishing(crop);
        // Robolectric does not route a finished activity's result to its caller, so the crop's
        // result code and intent are handed to host by hand, matched by the intent that started
        // the crop.
        shadowOf(host).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idleMain();
    }

    /**
     * The device's media provider: the gallery's image rows (the DATA column), and the scan that Android makes
     * of a camera intent's file:// output (targetSdk 23), which keeps the file's uri.
     */
    public static class Media extends ContentProvider {
        /**
         * A test installs this provider under MediaStore.AUTHORITY and fills photos before any
         * screen queries it.
         */
        public final List<String> photos = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns only the DATA column, one row per entry of photos in the order they were
            // added. Projection, selection and sort order are ignored, and an empty list gives an
            // empty cursor.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String photo : photos) {
                rows.addRow(new Object[]{photo});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing and report no type, no Uri or zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
