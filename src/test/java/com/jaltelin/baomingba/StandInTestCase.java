package com.jaltelin.baomingba;

import android.app.Activity;
import android.content.Intent;

import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.data.session.DebugConfigStore;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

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

    protected BackendStandIn server;

    @Before
    public void startStandIn() throws Exception {
        server = BackendStandIn.start();
        pointAt(server);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    public static void pointAt(BackendStandIn server) {
        ContactInfo custom = new ContactInfo(true, "http://127.0.0.1:" + server.port() + "/j/");
        custom.setPhone("127.0.0.1");
        custom.setEmail(String.valueOf(server.port()));
        DebugConfigStore.getInstance(RuntimeEnvironment.getApplication()).setServerSettings(custom);
        HttpClient.reset();
    }

    /** Runs the main looper until the condition holds: network results come back on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }
}
