package com.jaltelin.baomingba.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.webview.BMBWebView;
import com.jaltelin.baomingba.component.webview.ImageJsBridge;
import com.jaltelin.baomingba.core.account.AboutActivity;
import com.jaltelin.baomingba.core.account.SettingsActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Jobs M1 (scan and be routed), M2 (an image full screen) and M3 (a web page in the app). */
public class UtilityJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        new CouponJobsTest().enableClicks();
    }

    static final String EVENT_LINK = "https://m.signup.example/event/abcdefghij12";

    private BMBCaptureActivity openScanner() throws Exception {
        MainActivity main = launchLoggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tapTab(main, 1);
        main.findViewById(R.id.scan_wrapper).performClick();
        return next(main, BMBCaptureActivity.class);
    }

    public static boolean hasText(View view, String part) {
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

    static String dialogShows(String part) {
        ShadowLooper.idleMainLooper();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (hasText(dialog.getWindow().getDecorView(), part)) {
                return part;
            }
        }
        return null;
    }

    @Test
    public void scanAnEventCodeOpensTheEvent() throws Exception {
        BMBCaptureActivity capture = openScanner();
        capture.onDecoded(EVENT_LINK);

        Intent detail = shadowOf(capture).getNextStartedActivity();
        assertEquals(EventDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("abcdefghij12", detail.getStringExtra("INTENT_EVENT_ID"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void scannedTextAndUnknownLinksAreShownNotOpened() throws Exception {
        BMBCaptureActivity capture = openScanner();
        capture.onDecoded("WIFI:S:cafe;P:12345678;;");
        assertEquals("WIFI:S:cafe;P:12345678;;", dialogShows("WIFI:S:cafe;P:12345678;;"));
        assertNull(shadowOf(capture).getNextStartedActivity());

        BMBCaptureActivity again = org.robolectric.Robolectric.buildActivity(BMBCaptureActivity.class).setup().get();
        again.onDecoded("http://unknown.invalid/pay");
        assertNotNull(dialogShows("可能存在风险"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aGalleryImageWithoutACodeSaysSo() throws Exception {
        final BMBCaptureActivity capture = openScanner();
        capture.b();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals("com.jaltelin.baomingba.ACTION_MULTIPLE_PICK", pick.getAction());

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{file.getAbsolutePath()}));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShows("图片中未识别到二维码") != null;
            }
        });
        assertNull(shadowOf(capture).getNextStartedActivity());
    }

    private WebViewActivity openPrivacyPolicy() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.settings_wrapper).performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.about_wrapper).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        ShadowLooper.idleMainLooper();
        about.findViewById(R.id.privacy_policy_wrapper).performClick();
        return next(about, WebViewActivity.class);
    }

    static BMBWebView webView(View view) {
        if (view instanceof BMBWebView) {
            return (BMBWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BMBWebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void readAPageInTheAppAndFollowAnAppLink() throws Exception {
        WebViewActivity page = openPrivacyPolicy();
        WebView web = webView(page.getWindow().getDecorView());

        assertEquals("报名吧隐私政策", String.valueOf(page.getTitle()));
        assertEquals("file:///android_asset/html/privacy.html", shadowOf(web).getLastLoadedUrl());
        // A link to an event inside the page opens the event in the app; others load in the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, EVENT_LINK));
        assertEquals(EventDetailPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.invalid/faq"));
    }

    @Test
    public void anImageOfAPageOpensFullScreen() throws Exception {
        WebViewActivity page = openPrivacyPolicy();
        WebView web = webView(page.getWindow().getDecorView());
        ImageJsBridge bridge = (ImageJsBridge) shadowOf(web).getJavascriptInterface("imageHandler");
        bridge.openImage("{\"index\": 1, \"srcList\": [\"file:///android_asset/a.png\", \"file:///android_asset/b.png\"]}");
        ImageManageActivity images = next(page, ImageManageActivity.class);

        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) images.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
