package com.jaltelin.baomingba.core.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Jobs of signing up and signing in (B2-B6, B9), from the login screen the Me tab opens. */
public class AuthenticateJobsTest extends StandInTestCase {

    /** The login screen of the Me tab, with the agreement accepted. */
    static LoginActivity loginScreen() throws Exception {
        MainActivity main = launchToMain();
        tapTab(main, 3);
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.payment_protocol_checkbox).performClick();
        return login;
    }


    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the screen shows the view, as the next step of a flow. */
    static void waitForView(final android.app.Activity screen, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(id) != null && screen.findViewById(id).isShown();
            }
        });
    }

    /** Waits until the code was sent: the resend button counts down. */
    static void waitForCountdown(final android.app.Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screen.findViewById(R.id.cnt_down_wrapper).isEnabled();
            }
        });
    }

    static String captcha(InputPhoneFragment fragment) throws Exception {
        Field field = InputPhoneFragment.class.getDeclaredField("captchaCode");
        field.setAccessible(true);
        return (String) field.get(fragment);
    }

    /** Registers the phone from the login screen: picture code, SMS code, password. */
    public static RegisterActivity register(String number, String password) throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.register).performClick();
        final RegisterActivity register = next(login, RegisterActivity.class);
        InputPhoneFragment phone = (InputPhoneFragment) register.getSupportFragmentManager().findFragmentById(R.id.container);
        register.findViewById(R.id.agree_checkbox).performClick();
        type(register, R.id.user_phone_input, number);
        type(register, R.id.pic_code_input, captcha(phone));
        register.findViewById(R.id.cnt_down_wrapper).performClick();
        waitForCountdown(register);
        type(register, R.id.code_input, "520131");
        register.findViewById(R.id.validate_btn).performClick();
        waitForView(register, R.id.user_password_input);
        type(register, R.id.user_password_input, password);
        register.findViewById(R.id.complete_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        return register;
    }

    @Test
    public void b3RegisterWithPhoneCodesAndPassword() throws Exception {
        register("13911112222", "abc12345");

        assertEquals(4, server.posted("reg_phone").getString("imgCode").length());
        assertEquals("13911112222", server.posted("reg_phone").getString("phone"));
        assertEquals("520131", server.posted("reg_code").getString("code"));
        assertEquals("abc12345", server.posted("reg_pwd").getString("pwd"));
        assertTrue(UserPrefs.getInstance().isLoggedIn());
    }
}
