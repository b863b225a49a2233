/*
 * Checks app start-up under Robolectric: the privacy-consent dialog on the splash screen, the
 * start-up config requests, the version gate, and logging in from the Me tab. Tests either build
 * SplashActivity themselves or use the base test case's launch helpers. They press buttons on the
 * latest SmartDialog and then check three things: the consent flag in UserPrefs, the fake server's
 * request log, and the activity Robolectric recorded as started next. The shared hasText helper
 * searches a view tree for a piece of text.
 */
package com.jaltelin.baomingba.core.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Launch with privacy consent and start-up config, the guide and logging in. */
public class StartTest extends StandInTestCase {

    @Test
    public void launchAgreesLoadsStartupConfigAndReachesMainThroughGuide() throws Exception {
        MainActivity main = launchToMain();

        // Consent is stored under KEY_APP_SECRET_AGREE only once the user agrees; the exit test
        // below checks that the flag stays false.
        assertTrue(UserPrefs.getInstance().getBoolean("KEY_APP_SECRET_AGREE"));
        String requests = server.requests().toString();
        assertTrue(requests, requests.contains("GET /j/is_version_supported"));
        assertTrue(requests, requests.contains("GET /j/app_start_picture"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitOnPrivacyDialogClosesWithoutConsent() {
        // The privacy dialog is shown during setup, so right after building the screen it is the
        // latest dialog, and its NEGATIVE button is the exit.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.NEGATIVE).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(UserPrefs.getInstance().getBoolean("KEY_APP_SECRET_AGREE"));
        // With no next activity recorded, exiting neither went on to the guide nor reached the
        // main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unsupportedVersionStopsAtTheUpdateDialog() throws Exception {
        // With the seed, the version check reports the app as unsupported, so once consent is
        // given (POSITIVE) the splash shows the update dialog instead of moving on.
        server.seed("GET is_version_supported", "{\"isSupported\": false, \"url\": \"\", \"id\": \"2.0\"}");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不再支持");
            }
        });
        // Runs the main looper for three seconds so any delayed navigation would already have
        // fired before the test checks that none was started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginFromTheMeTabWithTheSeededUser() throws Exception {
        launchLoggedIn();

        assertTrue(UserPrefs.getInstance().isLoggedIn());
        // The login body carries the seeded phone number as username.
        assertEquals("13800000000", server.posted("login").getString("username"));
    }

    @Test
    public void loginErrorsShowTheServerMessageOrTheBannedDialog() throws Exception {
        MainActivity main = launchToMain();
        // Tab 3 is the Me tab; tapping it before logging in leads to LoginActivity.
        tapTab(main, 3);
        LoginActivity login = next(main, LoginActivity.class);

        // A wrong password gets the server's message as a toast and leaves the user logged out.
        typeLogin(login, "13800000000", "wrong");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.getInstance().isLoggedIn());

        // The next attempt gets errCode 152, which the screen shows as a dialog rather than a
        // toast; the typed fields are kept, so only the button is pressed again.
        server.seed("POST login", "{\"errCode\": 152, \"errMsg\": \"账号已被封禁\"}");
        login.findViewById(com.jaltelin.baomingba.R.id.loginBtn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁止登录");
            }
        });
        assertFalse(UserPrefs.getInstance().isLoggedIn());
    }

    /**
     * Depth-first search for any TextView containing part; String.valueOf turns null text into
     * "null" instead of throwing. The helper is package-visible so other tests in the package can
     * call it.
     */
    static boolean hasText(View view, String part) {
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
}
