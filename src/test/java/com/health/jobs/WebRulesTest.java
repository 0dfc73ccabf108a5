/*
 * Each test opens the store tab through storeTab, takes its topmost BaseWebFragment, and drives it
 * either with JSON commands sent through bridge or by calling the page's WebViewClient directly.
 * The scanner test makes the app's scanner read a PNG whose path scanPicture puts in the system
 * property health.scan.image. Results are read back from the last evaluated script, the latest
 * toast, the last loaded URL, the next started intent or the latest dialog.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebViewClient;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.health.base.fragment.BaseWebFragment;
import com.health.manage.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** J38 checks: the scanners' answers, the error page, links to the pay apps. */
public class WebRulesTest extends WebPageTest {

    @After
    public void noScanPicture() {
        // Runs after every test, passing or failing, so a picture set by scanPicture never reaches
        // a scan in another test.
        System.clearProperty("health.scan.image");
    }

    /** scanCode hands any code to the page; scanCard only a barcode starting with YWY, else a toast. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannersAnswerThePage() throws Exception {
        BaseWebFragment page = page(storeTab());
        // The camera permission is granted before any scan command, so this test never goes
        // through a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scanPicture(BarcodeFormat.QR_CODE, "HEALTH-ABC123");
        bridge(page, "{'cmd':'scanCode','cbn':'scanned'}");
        // The command's cbn names the JavaScript function that gets the answer, and the scanned
        // text goes in as a quoted string: cbn 'scanned' with HEALTH-ABC123 gives
        // javascript:scanned("HEALTH-ABC123");.
        waitFor("the code", () -> "javascript:scanned(\"HEALTH-ABC123\");".equals(js(page)));
        // scanCard gets a one-dimensional CODE_128 barcode, and its text starts with YWY, so the
        // card is accepted.
        scanPicture(BarcodeFormat.CODE_128, "YWY20240001");
        bridge(page, "{'cmd':'scanCard','cbn':'card'}");
        waitFor("the card", () -> "javascript:card(\"YWY20240001\");".equals(js(page)));
        // Same barcode kind, but the text starts with ABC instead of YWY, so the answer is a toast
        // and no script.
        scanPicture(BarcodeFormat.CODE_128, "ABC20240001");
        bridge(page, "{'cmd':'scanCard','cbn':'card'}");
        waitFor("the refusal", () -> "该条形码不正确".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty("health.scan.image"); // nothing in sight: the scan is cancelled
        bridge(page, "{'cmd':'scanCode','cbn':'scanned'}");
        waitFor("the cancel", () -> "取消扫码".equals(ShadowToast.getTextOfLatestToast()));
        // ScriptLog keeps every evaluated script, and only the code and the card ran one; the
        // refusal and the cancel add none.
        assertEquals(2, scripts(page).size());
    }

    /** A page the engine cannot find gives way to assets/404.html; an unsupported scheme does not. */
    @Test
    public void missingPageShowsTheErrorPage() {
        Activity store = storeTab();
        bridge(page(store), "{'cmd':'openPath','param':{'path':'/wellbing/missing.html'}}");
        // The checks below run on the page opened by openPath, not on the store page.
        BaseWebFragment page = page(follow(store));
        String url = url(page);
        WebViewClient engine = shadowOf(page.webView).getWebViewClient();
        // An unsupported scheme must leave the WebView where it was, so the next line compares
        // against the URL taken before the error.
        engine.onReceivedError(page.webView, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "unsupported", url);
        assertEquals(url, url(page));
        engine.onReceivedError(page.webView, WebViewClient.ERROR_FILE_NOT_FOUND, "not found", url);
        assertEquals("file:///android_asset/404.html", url(page));
        assertEquals(app.getString(R.string.error_html), text(page.getView(), R.id.toolbar_title));
    }

    /** Alipay and WeChat pay links open their apps (with no WeChat a dialog says so); others load in place. */
    @Test
    public void payLinksOpenTheirApps() {
        Activity store = storeTab();
        BaseWebFragment page = page(store);
        WebViewClient engine = shadowOf(page.webView).getWebViewClient();
        // Each pay link must be taken over (true) and passed on as an ACTION_VIEW intent whose
        // data is the link itself.
        for (String link : new String[]{"alipays://platformapi/startapp?appId=20000067", "weixin://wap/pay?prepayid=wx1"}) {
            assertTrue(engine.shouldOverrideUrlLoading(page.webView, link));
            // getNextStartedActivity hands out started intents in order, so each loop pass reads
            // the intent its own link started.
            Intent opened = shadowOf(store).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link, opened.getDataString());
        }
        // From here Robolectric's startActivity fails for an intent that no registered activity
        // handles, and nothing handles weixin:, so the app shows its no-WeChat dialog.
        shadowOf(app).checkActivities(true);
        engine.shouldOverrideUrlLoading(page.webView, "weixin://wap/pay?prepayid=wx2");
        assertEquals(app.getString(R.string.string_nofind_wx),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_content));
        // An ordinary https link is loaded in the same WebView; only the loaded URL is checked,
        // not the return value.
        engine.shouldOverrideUrlLoading(page.webView, "https://shop.example/item/1");
        assertEquals("https://shop.example/item/1", url(page));
    }

    /** Makes the scanner stand-in see a picture of this code. */
    private void scanPicture(BarcodeFormat format, String content) throws Exception {
        // A QR code is drawn square at 300 by 300; a one-dimensional barcode is 300 wide and 120
        // tall.
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 120);
        int width = matrix.getWidth();
        int[] pixels = new int[width * matrix.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are laid out row by row: with width 300, index 601 is x = 601 % 300 = 1 and y
            // = 601 / 300 = 2.
            pixels[i] = matrix.get(i % width, i / width) ? Color.BLACK : Color.WHITE;
        }
        // The file is named after its content, so every code scanned in a test gets its own
        // picture.
        File file = new File(app.getCacheDir(), content + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, matrix.getHeight(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scanner reads this path when the app scans; clearing the property leaves it no
        // picture, and the scan is cancelled.
        System.setProperty("health.scan.image", file.getPath());
    }
}
