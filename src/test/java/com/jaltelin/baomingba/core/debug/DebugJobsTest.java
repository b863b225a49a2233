package com.jaltelin.baomingba.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.data.session.DebugConfigStore;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The developer screens, entered by an explicit intent (no code of the app starts them). */
public class DebugJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        // A throwaway CouponJobsTest instance is made only to run its debounce reset.
        new CouponJobsTest().enableClicks();
    }

    private DebugConfigActivity openConfig() throws Exception {
        // setup() takes the dispatch screen through create, start and resume so its buttons
        // respond to clicks.
        DebugDispatchActivity dispatch = Robolectric.buildActivity(DebugDispatchActivity.class).setup().get();
        dispatch.findViewById(R.id.server_config).performClick();
        return next(dispatch, DebugConfigActivity.class);
    }

    @Test
    public void switchToACustomServerThatHttpClientThenUses() throws Exception {
        // The store is given a server whose URL differs from the custom one, so the value saved
        // afterwards can only come from apply.
        DebugConfigStore store = DebugConfigStore.getInstance(RuntimeEnvironment.getApplication());
        store.setServerSettings(new ContactInfo(false, "https://api.server.example"));
        DebugConfigActivity config = openConfig();

        config.findViewById(R.id.custom_radio).performClick();
        ((EditText) config.findViewById(R.id.custom_host_input)).setText("127.0.0.1");
        ((EditText) config.findViewById(R.id.custom_port_input)).setText(String.valueOf(server.port()));
        config.findViewById(R.id.apply).performClick();
        // The screen then ends the process (System.exit) a second later to restart the app: that
        // step is not run here, and HttpClient.reset() below stands for the restart.
        config.findViewById(R.id.custom_radio).getHandler().removeCallbacksAndMessages(null);

        assertEquals("切换成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:" + server.port() + "/j/", store.getServerSettings().getName());
        HttpClient.reset();
        launchToMain();
        // The version check sent at launch shows that the rebuilt client uses the new base URL.
        assertTrue(server.requests().toString().contains("GET /j/is_version_supported"));
    }

    @Test
    public void theSavedServerIsShownAndABlankPortKeepsIt() throws Exception {
        DebugConfigActivity config = openConfig();
        // The saved custom server is shown checked, with its host and port.
        assertTrue(((android.widget.RadioButton) config.findViewById(R.id.custom_radio)).isChecked());
        assertEquals("127.0.0.1", ((EditText) config.findViewById(R.id.custom_host_input)).getText().toString());
        ((EditText) config.findViewById(R.id.custom_port_input)).setText("");
        // The cleared port is idled through the main looper so any listeners on the field have run
        // before apply reads it.
        idleMain();
        config.findViewById(R.id.apply).performClick();

        assertEquals("端口不能为空", ShadowToast.getTextOfLatestToast());
        // The refused apply leaves the saved port as it was.
        assertEquals(String.valueOf(server.port()), DebugConfigStore.getInstance(config).getServerSettings().getEmail());
    }

    /**
     * Passes as long as addRow returns without an exception; there is no assertion.
     */
    @Test
    public void testScreenAddRowEndsTheTransactionItBegan() {
        // Created only: the image task it posts loads from a fixed host once the screen is shown.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).create().get();
        // What the addRow button runs (a debounced click on a detached view would stay pending).
        // Ending the account database's transaction instead threw IllegalStateException here.
        test.addRow();
    }
}
