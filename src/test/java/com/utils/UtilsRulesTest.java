/*
 * Robolectric tests of the static helpers in WorkApp, MD5Util, MethodUtils and ApkDownloadUtil.
 * They check that the logged-in user is stored and cleared, that digests match known values, that
 * the signed device id file is accepted or refused, how phone numbers and page counts are judged,
 * and how an APK download that is cut off midway fails, using a local HttpServer.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.Gson;
import com.health.base.model.db.UserModel;
import com.health.manage.UICallBackDao;
import com.health.manage.WorkApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The utilities the login, the stored user, the device id and the web bundle check rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void theLoggedInUserSurvivesAsJsonAndSetUserMeNullClearsIt() {
        UserModel user = new Gson().fromJson("{\"userId\":\"u7\",\"phone\":\"13800138000\",\"customNickname\":\"Ann\","
                + "\"isHasExp\":0,\"isAgency\":true,\"city\":{\"cityCode\":\"110100\",\"cityName\":\"Beijing\"}}", UserModel.class);
        // setUserMe writes the user under the key user_alldata; reading it back through getDao
        // shows the nested city object is kept.
        WorkApp.setUserMe(user);
        UserModel stored = WorkApp.getShare().getDao("user_alldata", UserModel.class);
        assertEquals("u7", stored.getUserId());
        assertEquals("13800138000", stored.getPhone());
        assertEquals("Ann", stored.getCustomNickname());
        assertEquals(0, stored.getIsHasExp());
        assertTrue(stored.isAgency());
        assertEquals("Beijing", stored.getCity().getCityName());

        // After a null user the stored entry is gone, but getUserMe still returns a model, with an
        // empty userId and a null phone.
        WorkApp.setUserMe(null);
        assertNull(WorkApp.getShare().getDao("user_alldata", UserModel.class));
        assertEquals("", WorkApp.getUserMe().getUserId());
        assertNull(WorkApp.getUserMe().getPhone());
    }

    @Test
    public void digestsMatchKnownValues() throws Exception {
        // Standard MD5 test values: the empty string and "abc".
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5("abc"));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5Util.md5("中文"));
        File file = File.createTempFile("bundle", ".zip");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // A file holding the bytes "abc" has the same digest as the string "abc", and a missing
        // file gives the empty string instead of an exception.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.getFileMD5(file));
        assertEquals("", MD5Util.getFileMD5(new File(file.getPath() + ".missing")));
        // the login password digest
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", MethodUtils.string2Sha1AndUpper("abc"));
        assertEquals("6EA7CCDCF642953A24672D10B0D32CEF576E0329", MethodUtils.string2Sha1AndUpper("demo1234"));
    }

    @Test
    public void theDeviceIdFileIsReadBackAndATamperedOneIsRefused() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "bwuu.txt");
        // getUuid writes the id file to the root of external storage, which is why the file exists
        // right after the call.
        String id = WorkApp.getUuid();
        assertTrue(file.isFile());
        assertEquals(id, WorkApp.getLocalUUid());
        // a file signed by the same recipe (as an earlier install wrote it) wins over the id in memory
        write(file, "abc", sign("abc"));
        assertEquals("abc", WorkApp.getUuid());
        // another id under that signature, or a wrong signature, is refused; the id kept is written back
        write(file, "abd", sign("abc"));
        assertNull(WorkApp.getLocalUUid());
        write(file, "abc", sign("abd"));
        assertNull(WorkApp.getLocalUUid());
        // The refused file does not replace the id in memory; getUuid writes "abc" back, so the
        // file reads correctly again.
        assertEquals("abc", WorkApp.getUuid());
        assertEquals("abc", WorkApp.getLocalUUid());
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        assertTrue(MethodUtils.isMobile("13800138000"));
        assertTrue(MethodUtils.isMobile("19912345678"));
        assertFalse(MethodUtils.isMobile("12800138000"));
        assertFalse(MethodUtils.isMobile("23800138000"));
        assertFalse(MethodUtils.isMobile("1380013800"));
        assertFalse(MethodUtils.isMobile("138001380001"));
        assertFalse(MethodUtils.isMobile("1380013800a"));
        // A leading space is rejected, so the number is not trimmed before it is checked.
        assertFalse(MethodUtils.isMobile(" 13800138000"));
        assertFalse(MethodUtils.isMobile(null));
    }

    @Test
    public void totalPageRoundsUpAndIsZeroWithoutRowsOrSize() {
        // The first argument is the page size: 25 rows at 10 a page take ceil(25 / 10) = 3 pages,
        // 20 rows take exactly 2, and 1 row takes 1.
        assertEquals(3, MethodUtils.getTotalPage(10, 25));
        assertEquals(2, MethodUtils.getTotalPage(10, 20));
        assertEquals(1, MethodUtils.getTotalPage(10, 1));
        assertEquals(0, MethodUtils.getTotalPage(10, 0));
        // A page size of 0 gives 0 pages rather than a division by zero.
        assertEquals(0, MethodUtils.getTotalPage(0, 5));
    }

    /** J5's app download: a body cut off midway reports the failure and leaves no part of the file. */
    @Test
    public void anApkDownloadCutOffMidwayFailsAndKeepsNoPart() throws Exception {
        // Port 0 lets the system choose a free port; the URL below reads the chosen port back from
        // the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            // The header promises 100000 bytes, but only 10 are written before the exchange is
            // closed, so the body ends early.
            ex.sendResponseHeaders(200, 100000);
            ex.getResponseBody().write(new byte[10]);
            ex.close();
        });
        server.start();
        // Callbacks may arrive off the test thread while the loop below reads the size, so the
        // list is safe for concurrent use.
        List<String> heard = new CopyOnWriteArrayList<>();
        try {
            ApkDownloadUtil.singleton().downloadApk(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", new UICallBackDao() {
                        public void onFailure(String msg) { heard.add("failure"); }
                        public void onSuccess(long fileLength) { heard.add("success"); }
                        public void onFininsh() { }
                        public void download(boolean isDownload) { heard.add("download " + isDownload); }
                        public void onPermission() { }
                    });
            // Waits up to 20 seconds for two callbacks, idling the main looper so callbacks posted
            // to the main thread get to run.
            for (long end = System.currentTimeMillis() + 20000; heard.size() < 2 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped in finally with no delay, so the port is released even when the download
            // hangs.
            server.stop(0);
        }
        // The order matters: download false is reported before the failure, and onSuccess is never
        // called.
        assertEquals(Arrays.asList("download false", "failure"), heard);
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "update.apk").exists());
    }

    private static String sign(String id) {
        // The same signing the device id check uses: MD5 of "health" plus the Base64 of the id,
        // Build.SERIAL and "health".
        return MD5Util.md5("health" + Base64.getEncoder().encodeToString((id + Build.SERIAL + "health").getBytes()));
    }

    private static void write(File file, String id, String sign) throws Exception {
        // The id file is JSON with the id under value1 and its signature under value2.
        Files.write(file.toPath(), ("{\"value1\":\"" + id + "\",\"value2\":\"" + sign + "\"}").getBytes(StandardCharsets.UTF_8));
    }
}
