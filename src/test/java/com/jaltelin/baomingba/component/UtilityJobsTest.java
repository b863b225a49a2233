/*
 * Drives the app end to end on the BackendStandIn harness. A logged-in user feeds the scanner
 * decoded text or gallery images, manages comment photos full screen, and opens the in-app
 * privacy-policy page to check its link routing and its JavaScript image bridge. The tests chain
 * screens with next and hand activity results back by hand with receiveResult, because Robolectric
 * does not deliver them. Helpers write images (picture, save, a QR bitmap) to the cache dir and
 * search view trees for text (hasText, dialogShows) or for the app's BMBWebView.
 */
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
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.imagepick.ImagePickerActivity;
import com.jaltelin.baomingba.component.imagepick.PreviewPageActivity;
import com.jaltelin.baomingba.component.webview.BMBWebView;
import com.jaltelin.baomingba.component.webview.ImageJsBridge;
import com.jaltelin.baomingba.core.account.AboutActivity;
import com.jaltelin.baomingba.core.account.SettingsActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventJobsTest;
import com.jaltelin.baomingba.core.event.comment.AddCommentActivity;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/** Jobs of scanning and being routed, an image full screen and a web page in the app. */
public class UtilityJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        // Reuses CouponJobsTest's setup through a throwaway instance, so whatever that setup
        // enables also holds here before each test.
        new CouponJobsTest().enableClicks();
    }

    /**
     * Its last path segment, abcdefghij12, is the event id that the scanner and the web client
     * must extract.
     */
    static final String EVENT_LINK = "https://m.signup.example/event/abcdefghij12";

    private BMBCaptureActivity openScanner() throws Exception {
        MainActivity main = launchLoggedIn();
        // The camera permission is granted before the scanner opens, so no permission request
        // stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Tab 1 holds the scan entry.
        tapTab(main, 1);
        main.findViewById(R.id.scan_wrapper).performClick();
        return next(main, BMBCaptureActivity.class);
    }

    /**
     * Unlike labelled, this matches any TextView whose text contains part, searching depth-first.
     */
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

    /**
     * Drains the looper first, so dialogs shown by posted work are counted. It returns part when
     * any shown dialog's decor view contains it, else null, which fits assertNull, assertNotNull
     * and waitFor.
     */
    static String dialogShows(String part) {
        idleMain();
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
        // Camera decoding is skipped; the link is handed to onDecoded as if it had been scanned.
        capture.onDecoded(EVENT_LINK);

        Intent detail = shadowOf(capture).getNextStartedActivity();
        assertEquals(EventDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The id is taken from the link's last path segment.
        assertEquals("abcdefghij12", detail.getStringExtra("INTENT_EVENT_ID"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void scannedTextAndUnknownLinksAreShownNotOpened() throws Exception {
        BMBCaptureActivity capture = openScanner();
        // Plain text is shown in a dialog, and nothing is started.
        capture.onDecoded("WIFI:S:cafe;P:12345678;;");
        assertEquals("WIFI:S:cafe;P:12345678;;", dialogShows("WIFI:S:cafe;P:12345678;;"));
        assertNull(shadowOf(capture).getNextStartedActivity());

        // A second scanner is built directly, without login or tabs, for the unknown-link case.
        BMBCaptureActivity again = org.robolectric.Robolectric.buildActivity(BMBCaptureActivity.class).setup().get();
        again.onDecoded("http://unknown.invalid/pay");
        // A link from an unknown host brings up a risk warning instead of being opened.
        assertNotNull(dialogShows("可能存在风险"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aGalleryImageWithoutACodeSaysSo() throws Exception {
        final BMBCaptureActivity capture = openScanner();
        capture.pickFromAlbum();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals("com.jaltelin.baomingba.ACTION_MULTIPLE_PICK", pick.getAction());

        // A plain white bitmap has no code to find.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickPicture(capture, pick, blank, "blank.png");
        // The answer is not there right after the result is handed over, so the dialog is waited
        // for.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShows("图片中未识别到二维码") != null;
            }
        });
        assertNull(shadowOf(capture).getNextStartedActivity());
    }

    /**
     * Runs with Robolectric's native graphics, so the bitmap is compressed and read back with real
     * pixel data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryImageWithAnEventCodeOpensTheEvent() throws Exception {
        final BMBCaptureActivity capture = openScanner();
        capture.pickFromAlbum();
        Intent pick = shadowOf(capture).getNextStartedActivity();

        // A 400x400 bit matrix of EVENT_LINK, copied pixel by pixel: set bits become black, the
        // others white.
        BitMatrix code = new QRCodeWriter().encode(EVENT_LINK, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        pickPicture(capture, pick, image, "event-code.png");
        // The scanner finishes once it has read the code and started the event.
        waitFinishing(capture);
        Intent detail = shadowOf(capture).getNextStartedActivity();
        assertEquals(EventDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("abcdefghij12", detail.getStringExtra("INTENT_EVENT_ID"));
    }

    /** Hands the image back to the scanner as the gallery's pick. */
    private static void pickPicture(Activity capture, Intent pick, Bitmap image, String name) throws Exception {
        // The path is passed under all_path in a String[], as the app's picker returns it.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{save(image, name)}));
    }

    /**
     * A 120x80 PNG in one solid colour in the cache dir; returns its absolute path.
     */
    static String picture(String name) throws Exception {
        Bitmap image = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(40, 140, 90));
        return save(image, name + ".png");
    }

    /**
     * PNG is lossless, so the quality of 100 is ignored; a file with the same name is overwritten.
     */
    private static String save(Bitmap image, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The photos of a new comment full screen: save one to the gallery, delete one. */
    @Test
    public void saveAndDeleteAPhotoFullScreen() throws Exception {
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        detail.findViewById(R.id.add_comment).performClick();
        AddCommentActivity add = next(detail, AddCommentActivity.class);
        GridView grid = (GridView) add.findViewById(R.id.photoGrid);
        // Cell 0 is the add cell while the grid holds no photos.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        EventJobsTest.pick(1);
        // After the source choice in EventJobsTest.pick, the comment screen must have started the
        // gallery pick.
        Intent gallery = shadowOf(add).getNextStartedActivity();
        String first = picture("first");
        String second = picture("second");
        // Two photos come back, so the grid shows first, second and the add cell.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{first, second}));
        // Cell 0 is now the first photo, and tapping it opens the photo full screen.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent show = shadowOf(add).getNextStartedActivity();
        ImageManageActivity photos = org.robolectric.Robolectric.buildActivity(ImageManageActivity.class, show).setup().get();

        // The permission is granted before Save, so saving goes ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        photos.findViewById(R.id.save).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Saving is only done once this toast appears.
                return "二维码已保存到相册".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The first insert recorded by the shadow resolver is the new gallery entry.
        ShadowContentResolver.InsertStatement saved = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // Deletes the shown photo, the first one, then leaves; the full-screen result carries the
        // list that remains.
        shadowOf(photos).clickMenuItem(R.id.action_delete);
        photos.onBackPressed();
        shadowOf(add).receiveResult(show, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        // The comment keeps the second photo and the add cell.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(second, grid.getAdapter().getItem(0));
    }

    @Test
    public void pickACommentPhotoFromItsFullScreenPreview() throws Exception {
        // Mounted external storage with one 8 KB file in DCIM/Camera, returned by Media's query,
        // makes up a gallery of one photo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        String photo = new File(camera, "IMG_0001.jpg").getAbsolutePath();
        Files.write(Paths.get(photo), new byte[8 * 1024]);
        // setupContentProvider registers Media under the MediaStore authority and returns the
        // instance whose photos list is filled.
        org.robolectric.Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY).photos.add(photo);
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        detail.findViewById(R.id.add_comment).performClick();
        AddCommentActivity add = next(detail, AddCommentActivity.class);
        GridView grid = (GridView) add.findViewById(R.id.photoGrid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        EventJobsTest.pick(1);

        // The gallery pick is the app's own picker, found by its action.
        Intent gallery = shadowOf(add).getNextStartedActivity();
        // Resolved by the package manager from the intent's action, so the test follows whichever
        // activity the manifest declares for it.
        String picker = add.getPackageManager().resolveActivity(gallery, 0).activityInfo.name;
        final ImagePickerActivity images = (ImagePickerActivity) org.robolectric.Robolectric
                .buildActivity(Class.forName(picker).asSubclass(Activity.class), new Intent(gallery)).setup().get();
        final GridView shown = (GridView) images.findViewById(R.id.id_gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The images load in the background; there is one entry for the single row that
                // Media returns.
                return shown.getAdapter() != null && shown.getAdapter().getCount() == 1;
            }
        });
        shown.getAdapter().getView(0, null, shown).findViewById(R.id.id_item_image).performClick();
        Intent full = shadowOf(images).getNextStartedActivity();
        PreviewPageActivity preview = org.robolectric.Robolectric.buildActivity(PreviewPageActivity.class, full).setup().get();
        // The title shows position over total, so the only photo is 1/1.
        assertEquals("1/1", String.valueOf(preview.getTitle()));
        // check_wrapper ticks the photo, then selected_num ends the preview with the selection as
        // its result.
        preview.findViewById(R.id.check_wrapper).performClick();
        preview.findViewById(R.id.selected_num).performClick();

        // Results travel back by hand: first from the preview to the picker, then from the picker
        // to the comment screen.
        shadowOf(images).receiveResult(full, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(add).receiveResult(gallery, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());
        assertEquals(2, grid.getAdapter().getCount());
        // The picked photo comes first, followed by the add cell.
        assertEquals(photo, grid.getAdapter().getItem(0));
    }

    @Test
    public void savingAPhotoNeedsTheStoragePermission() throws Exception {
        WebViewActivity page = openPrivacyPolicy();
        // The object registered on the page under the name imageHandler, called here as page
        // script would call it.
        ImageJsBridge bridge = (ImageJsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("imageHandler");
        // A one-image list whose source is a local file path.
        bridge.openImage("{\"index\": 0, \"srcList\": [\"" + picture("page") + "\"]}");
        ImageManageActivity photos = next(page, ImageManageActivity.class);

        photos.findViewById(R.id.save).performClick();
        // Without the permission, Save shows this toast and asks for the permission.
        assertEquals("保存图片需要获得写入存储器权限", ShadowToast.getTextOfLatestToast());
        // Both permissions are denied under the request code that was actually used.
        photos.onRequestPermissionsResult(shadowOf(photos).getLastRequestedPermission().requestCode,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals("未授予权限", ShadowToast.getTextOfLatestToast());
        // Nothing was inserted into the media store.
        assertTrue(shadowOf(photos.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void aPageImageListWithNoImagesClosesTheFullScreen() throws Exception {
        WebViewActivity page = openPrivacyPolicy();
        ImageJsBridge bridge = (ImageJsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("imageHandler");
        // An empty srcList still starts the full screen, and the full screen finishes at once.
        bridge.openImage("{\"index\": 0, \"srcList\": []}");
        assertTrue(next(page, ImageManageActivity.class).isFinishing());
    }

    /**
     * Goes from the Me tab to Settings, About and the privacy policy; each idleMain lets the new
     * screen finish its setup before the next tap.
     */
    private WebViewActivity openPrivacyPolicy() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.settings_wrapper).performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        idleMain();
        settings.findViewById(R.id.about_wrapper).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        idleMain();
        about.findViewById(R.id.privacy_policy_wrapper).performClick();
        return next(about, WebViewActivity.class);
    }

    /**
     * Like findList but with no visibility check: returns the first BMBWebView depth-first, or
     * null.
     */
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
        // The page is loaded from the app's assets.
        assertEquals("file:///android_asset/html/privacy.html", shadowOf(web).getLastLoadedUrl());
        // A link to an event inside the page opens the event in the app; others load in the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, EVENT_LINK));
        // shouldOverrideUrlLoading returned true for EVENT_LINK and has started the detail screen
        // itself.
        assertEquals(EventDetailPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.invalid/faq"));
    }

    @Test
    public void anImageOfAPageOpensFullScreen() throws Exception {
        WebViewActivity page = openPrivacyPolicy();
        WebView web = webView(page.getWindow().getDecorView());
        ImageJsBridge bridge = (ImageJsBridge) shadowOf(web).getJavascriptInterface("imageHandler");
        // Index 1 of a two-image list.
        bridge.openImage("{\"index\": 1, \"srcList\": [\"file:///android_asset/a.png\", \"file:///android_asset/b.png\"]}");
        ImageManageActivity images = next(page, ImageManageActivity.class);

        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) images.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager holds both images and opens on the tapped one, at index 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
