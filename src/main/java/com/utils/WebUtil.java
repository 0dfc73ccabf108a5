/*
 * Keeps a local copy of the app's web pages current. It gets the pages as a full zip or a binary
 * patch over HTTP, or copies a zip from the assets, then unpacks it into a private directory and
 * checks every file against a manifest. It also turns page URLs into file URLs inside that
 * directory. Every route ends in handletoUnzip, which unzips and verifies with bounded retries,
 * stores the version and keeps the zip as the base for the next patch. The steps share instance
 * fields (version, isFullDownload, the MD5 pair, the callback), so only one update should run at a
 * time.
 */
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.health.base.model.WebStepEnum;
import com.health.manage.R;
import com.health.manage.WorkApp;

import io.bitdisk.tools.BsApk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebUtil {
    /**
     * Single instance; the static paths below are set only by the first singleton call, and later
     * contexts are ignored.
     */
    private static WebUtil util;
    private static String path;//缓存根路径
    private static String zipPath;
    private static String cacheZipPath;
    private static String webPath;//解压之后,有效文件的根路径
    private static String patchPath;
    /**
     * Both this and verificationPath are reset to null by checkRootPath when the web directory is
     * missing, and set to webPath when it exists.
     */
    private String unZipRootPath;//实际解压之后到达的根路径
    private String verificationPath;//实际查找验证文档的路径
    /**
     * Receives progress and errors through showToView; each download or copy call replaces it, so
     * status goes only to the latest caller.
     */
    private WebUtilCallBack webUtilCallBack;
    /**
     * version, versioncode and files are parsed from the header line of verification.txt by
     * checkAllFile and cleared by deleteAllFile.
     */
    public String version = "";
    public String versioncode = "";
    public int files = 0;
    public static int defaultVersionCode = 120;//默认包的版本号


    /**
     * Expected MD5 of the patch file and of the zip rebuilt from it; downloadPackage clears both.
     */
    public String partMd5 = "";
    public String fullMd5 = "";

    /**
     * Read by deleteOldDataAndUnzip and upZipFile: when true the web directory is wiped before
     * unzipping, and existing files are skipped instead of replaced.
     */
    private Boolean isFullDownload;//用来标记是否全量/增量下载 true=全量
    /**
     * Built on the thread that creates the singleton, so status callbacks run on that thread's
     * Looper; that thread must have one.
     */
    private Handler handler = new Handler();

    private int retryCount = 0;//解压失败重试次数
    private int checkCount = 0;//校验失败重试次数

    private Context context;

    private WebUtil() {

    }

    /**
     * Probes any bundle left from an earlier run: it finds the root, then reads only the manifest
     * header so that version and versioncode are filled before any download starts.
     */
    private WebUtil(Context context) {
        this.context = context;
        checkRootPath(webPath);
        checkAllFile(true);
    }

    /**
     * Not synchronized; the null check and the path set-up assume the first call happens on one
     * thread.
     */
    public static WebUtil singleton(Context context) {
        if (util == null) {
            path = context.getDir("webHtml", Context.MODE_PRIVATE).getAbsolutePath();
            zipPath = path + "/web.zip";
            cacheZipPath = path + "/webcache.zip";
            webPath = path + "/" + "web" + "/";
            patchPath = path + "/" + "patch.patch";
            util = new WebUtil(context);

        }
        return util;
    }

    public String getZipPath() {
        return cacheZipPath;
    }

    /**
     * The checkPath argument only decides whether a root is set; the root is always webPath, which
     * keeps its trailing slash so manifest names can be appended directly.
     */
    private void checkRootPath(String checkPath) {
        //在检查webPath目录是否存在
        File file = new File(checkPath);
        unZipRootPath = null;
        verificationPath = null;
        if (file.exists() && file.isDirectory()) {
            unZipRootPath = webPath;
            verificationPath = unZipRootPath;
        }
    }

    public String getUrl(String url) {
        if (url.startsWith("http") || url.startsWith("www.")) {
            //在线页面
        } else {
            if (url.startsWith("file://")) {
                return url;
            } else {
                url = "file://" + unZipRootPath + "/" + url;
            }
        }
        return url;
    }

    /**
     * Whether a page is the app's own: a local file (the downloaded bundle, the app's assets), or
     * an https page on the domain that the web views get the session cookies for. Only these may
     * command the app through the JS bridge.
     */
    public boolean isOwnPage(String url) {
        // A null url yields false rather than an exception.
        Uri uri = url == null ? null : Uri.parse(url);
        // && binds tighter than ||, so any file URL passes whatever its host is. An https URL
        // passes only when it has a host and that host, with a dot put in front, ends with the
        // value StringUtils.getDomain gives for the same URL.
        return uri != null && ("file".equals(uri.getScheme()) || "https".equals(uri.getScheme())
                && uri.getHost() != null && ("." + uri.getHost()).endsWith(StringUtils.getDomain(url)));
    }

    /**
     * 删除所有标记版本的内容
     */
    public void deleteAllFile() {
        // Removes the downloaded zip, the patch, the unpacked pages and the cached base zip, then
        // clears the version fields. The next update can then only be a full download, because no
        // patch base is left.
        deleteFile(zipPath);
        deleteFile(patchPath);
        deleteDirectory(webPath);
        deleteFile(cacheZipPath);
        version = "";
        versioncode = "";
        // Also clears the version recorded app-wide, so the stored version matches the empty
        // directory.
        WorkApp.setCacheSourceVersion("");

    }


    /**
     * 描述:直接下载web.zip压缩包
     *
     * @param info
     * @param isFullDownLoad 是否全部下载
     */
    public synchronized void downloadPackage(String info, Boolean isFullDownLoad, WebUtilCallBack callBack) {
        // The synchronized lock covers only this set-up; the transfer itself runs later on an
        // OkHttp thread after the method returns.
        webUtilCallBack = callBack;
        isFullDownload = isFullDownLoad;

        // Clearing both hashes keeps an earlier patch request's values from lingering after a full
        // download.
        partMd5 = "";
        fullMd5 = "";
        downloadFile(info);
    }


    /**
     * 描述:下载增量补丁包,与缓存的压缩包合成web.zip
     */
    public synchronized void downloadPartPackage(String info, String partMd5, String fullMd5, WebUtilCallBack webUtilCallBack) {
        this.webUtilCallBack = webUtilCallBack;
        // Set to true even for a patch: the rebuilt web.zip is a whole package, so the old pages
        // are wiped before it is unpacked.
        isFullDownload = true;
        this.partMd5 = partMd5;
        this.fullMd5 = fullMd5;
        downloadPartFile(info);

    }


    private void downloadPartFile(String url) {
        // A fresh client per call, with 60-second connect, write and read timeouts.
        OkHttpClient.Builder okhttpBulder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);
        Request request = new Request.Builder().url(url).build();
        Call call = okhttpBulder.build().newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not on the
        // Handler's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure also deletes the cached base zip, so a retry has to be a full
                // download.
                deleteAllFile();
                showToView(WebStepEnum.WEBSTEP_DOWNERROR, "", "", "", 0);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean isSuceess = false;
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len;
                FileOutputStream fos = null;
                File file = null;
                try {
                    is = response.body().byteStream();
                    // The percentage is the share of bytes written so far; for example, 1,048,576
                    // of 4,194,304 bytes gives 25.
                    long total = response.body().contentLength();

                    // The patch always lands at patchPath and overwrites any earlier one.
                    file = new File(patchPath);

                    fos = new FileOutputStream(file);
                    long sum = 0;
                    String filesize = CMFileUtils.formatFileSize(total);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;

                        String readsize = CMFileUtils.formatFileSize(sum);
                        showToView(WebStepEnum.WEBSTEP_DOWNING, "", filesize, readsize, (int) (sum * 1.0f / total * 100));
                    }
                    fos.flush();
                    //下载完成
                    isSuceess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteAllFile();
                    showToView(WebStepEnum.WEBSTEP_DOWNERROR, "", "", "", 0);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
                // After a write failure the catch block has already cleaned up and reported, so it
                // only returns here.
                if (!isSuceess) {
                    return; //下载失败
                }
                String newFileMd5 = MD5Util.getFileMD5(file);
                // Checked before patching, so a damaged patch is never applied to the cached base.
                // On a mismatch everything is deleted, and only a full download can follow.
                if (!newFileMd5.equals(partMd5)) {
                    //错误,重新下载
                    deleteAllFile();
                    showToView(WebStepEnum.WEBSTEP_DOWNERROR, "", "", "", 0);
                    return;
                }
                //把zip与patch处理一下
                String oldPath = zipPath;//合成后的文件
                String newPath = cacheZipPath;//缓存的旧文件
                String patch = patchPath;//补丁


                // The arguments are the cached base zip, the web.zip path and the patch file, in
                // that order. The result is then read back from web.zip, and its MD5 must equal
                // fullMd5 before anything is unpacked.
                BsApk.patch(newPath, oldPath, patch);
                String newFullMd5 = MD5Util.getFileMD5(new File(oldPath));
                if (!newFullMd5.equals(fullMd5)) {
                    //错误,重新下载
                    deleteAllFile();
                    showToView(WebStepEnum.WEBSTEP_DOWNERROR, "", "", "", 0);
                    return;
                }


                // Unzipping and verifying happen on a new thread, which frees the OkHttp callback
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handletoUnzip();
                    }
                }).start();
            }
        });
    }

    /**
     * 复制文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public boolean copyFile(String oldPath, String newPath) {
        // Returns false, without throwing, when the source is missing, is not a regular file,
        // cannot be read, or when any I/O error occurs. Any existing target file is overwritten.
        try {
            File file = new File(oldPath);
            //文件不存在、不是文件、不可读
            if (!file.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!file.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!file.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            //fileInputStream 读取流、fileOutputStream 写入流
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {

                //字节流存储
                byte[] buffer = new byte[1024];
                int byteread = 0;
                while ((byteread = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteread);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {//捕获异常
            e.printStackTrace();
            return false;
        }
    }

    private void downloadFile(String url) {
        // Same flow as downloadPartFile, but the body is the whole package written to zipPath and
        // no hash is checked.
        OkHttpClient.Builder okhttpBulder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);
        Request request = new Request.Builder().url(url).build();
        Call call = okhttpBulder.build().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deleteAllFile();
                showToView(WebStepEnum.WEBSTEP_DOWNERROR, "", "", "", 0);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean isSuceess = false;
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx reply goes through the catch path as a download error, so an error
                    // page is never saved as web.zip.
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: " + response.code());
                    }
                    long total = response.body().contentLength();

                    File file = new File(zipPath);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    String filesize = CMFileUtils.formatFileSize(total);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;

                        String readsize = CMFileUtils.formatFileSize(sum);
                        showToView(WebStepEnum.WEBSTEP_DOWNING, "", filesize, readsize, (int) (sum * 1.0f / total * 100));
                    }
                    fos.flush();
                    //下载完成
                    isSuceess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteAllFile();
                    showToView(WebStepEnum.WEBSTEP_DOWNERROR, "", "", "", 0);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
                if (!isSuceess) {
                    return; //下载失败
                }
                // Only a complete write gets here; the unpack then runs off the OkHttp thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handletoUnzip();
                    }
                }).start();
            }
        });
    }

    /**
     * 描述:将web.zip解压到指定目录并校验，然后保存一份拷贝。
     */
    private void handletoUnzip() {
        // Resets the verification retry budget for this package; unzipAndCheckFlow increments it
        // on each failed pass.
        checkCount = 0;
        unzipAndCheckFlow();
        //保存一份拷贝
        WorkApp.setCacheSourceVersion(version);
        // The copy must come before the delete, or the next patch would have no base.
        copyFile(zipPath, cacheZipPath);
        deleteDir(new File(zipPath));

    }

    /**
     * 描述:(一旦解压就检验，如果失败则清空重来。)
     */
    private void unzipAndCheckFlow() {
        boolean isSuceess = false;
        retryCount = 0;
        // Up to three unpack attempts, for example: fail, fail, then succeed on the third.
        while (!isSuceess && retryCount < 3) {
            isSuceess = deleteOldDataAndUnzip();
            if (!isSuceess) {
                retryCount++;
            }
        }
        // When all three fail, the files are cleared and an unzip error is reported; verification
        // is skipped.
        if (!isSuceess) {
            deleteAllFile();
            showToView(WebStepEnum.WEBSTEP_UNZIPINGERROR, "", "", "", 0);
        }
        if (isSuceess) {
            //检查根目录
            checkRootPath(webPath);

            // A full manifest check; it sets version and files and reports success itself.
            isSuceess = checkAllFile(false);
            if (!isSuceess) {
                checkCount++;
                // checkCount survives the recursion while retryCount is reset by it. So there are
                // at most three verification passes, each able to make up to three unpack
                // attempts; the third failed pass reports a verify error.
                if (checkCount < 3) {//校验超过3次,则认为是错误
                    unzipAndCheckFlow();
                } else {
                    //最多尝试3次
                    showToView(WebStepEnum.WEBSTEP_VERIFIERROR, "", files + "", "0", 0);
                    deleteAllFile();
                }
            }

        }


    }

    /**
     * 描述:复制assets目录下的zip到zipPath中。
     *
     * @param
     * @return
     */
    public void copyAssetToData(WebUtilCallBack webUtilCallBack) {
        // The asset zip counts as a full package, so the old pages are wiped before it is
        // unpacked.
        this.webUtilCallBack = webUtilCallBack;
        isFullDownload = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                copyIng();

            }
        }).start();

    }

    private void copyIng() {
        boolean isSuceess = false;
        // Removes the current pages before the copy starts, so an app left with no bundle shows
        // nothing until the unpack finishes.
        deleteDirectory(webPath);

        try {
            //以zipPath为保存名。
            OutputStream os = new FileOutputStream(zipPath);
            // The bundled default package is copied over zipPath, and handletoUnzip then treats it
            // like a download.
            InputStream in = context.getAssets().open("default_res.zip");
            CMFileUtils.formatFileSize(in.available());
            byte[] buffer = new byte[1024];

            int len = in.read(buffer);
            int sum = 0;

            while (len > 0) {
                os.write(buffer, 0, len);
                len = in.read(buffer);
                sum += len;
                CMFileUtils.formatFileSize(sum);

            }
            os.flush();
            in.close();
            os.close();
            isSuceess = true;
        } catch (Exception e) {
            // A failed copy clears all files and reports a copy error, and no unzip is attempted.
            deleteAllFile();
            showToView(WebStepEnum.WEBSTEP_COPYERROR, "", "", "", 0);
        }
        if (isSuceess) {
            handletoUnzip();
        }

    }

    /**
     * 描述:全量时删除已存在的,然后解压。
     */
    private boolean deleteOldDataAndUnzip() {
        // A full package replaces the whole directory. Otherwise the unzip writes over the
        // existing tree, and upZipFile deletes and rewrites each file that already exists.
        if (isFullDownload) {
            deleteDirectory(webPath);
        }
        boolean isSuceess = upZipFile(new File(zipPath), webPath);
        return isSuceess;

    }

    /**
     * 获取zip包内所有文件解压出来的大小
     *
     * @param path
     * @return
     */
    private static long getZipSize(String path) {
        // Sums the uncompressed sizes that the zip's entries declare. An IOException returns what
        // was summed up to that point, which is 0 when the file cannot be opened.
        long result = 0;
        try (ZipFile zipFile = new ZipFile(path)) {
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                result += ((ZipEntry) entries.nextElement()).getSize();
            }
        } catch (IOException e) {

        }
        return result;
    }

    /**
     * 功能:解压的方法
     * param zipFile 要解压的文件
     * param folderPath解压到哪里的路径
     * return 是否解压成功
     */
    @SuppressWarnings("unchecked")
    private boolean upZipFile(File zipFile, String folderPath) {

        //目标目录
        File desDir = new File(folderPath);
        // mkdir creates only the last level; the parent is the directory that getDir made.
        if (!desDir.exists()) {
            desDir.mkdir();
        }


        try (ZipFile zf = new ZipFile(zipFile)) {

            Enumeration entries = zf.entries();
            // Sized from zipPath, the same file every caller passes as zipFile. A size of zero
            // makes the percentage division below throw, and the catch turns that into a failed
            // unzip.
            long size = getZipSize(zipPath);
            String filesize = CMFileUtils.formatFileSize(size);
            byte[] buf = new byte[1024];

            long sum = 0;
            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                if (ze.isDirectory()) {
                    String dirPath = folderPath + ze.getName();

                    // Directory names are reinterpreted: the characters are turned back into
                    // ISO-8859-1 bytes and decoded as GB2312. The containment check runs on the
                    // converted path.
                    String fileName = new String(dirPath.getBytes("8859_1"), "GB2312");
                    File f = new File(fileName);
                    // Any entry whose canonical path falls outside the target directory aborts the
                    // whole unzip, which then returns false.
                    if (!isInsideDir(desDir, f)) {
                        throw new IOException("zip entry outside target dir: " + ze.getName());
                    }
                    f.mkdirs();


                } else {
                    // The check uses the raw entry name joined to the target directory.
                    // getRealFileName then builds the same location and creates its parent
                    // directories.
                    if (!isInsideDir(desDir, new File(folderPath, ze.getName()))) {
                        throw new IOException("zip entry outside target dir: " + ze.getName());
                    }
                    File f1 = getRealFileName(folderPath, ze.getName());//获取文件

                    // In full mode the directory was just wiped, so an existing file can only come
                    // from an earlier entry with the same name; that first copy is kept. In
                    // incremental mode the old file is deleted and written again.
                    if (f1.exists()) {
                        if (isFullDownload) {
                            continue;
                        } else {

                            f1.delete();

                        }
                    }

                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(f1));
                         InputStream is = new BufferedInputStream(zf.getInputStream(ze))) {
                        int readLen = 0;
                        while ((readLen = is.read(buf, 0, 1024)) != -1) {
                            sum += readLen;
                            // Progress is measured across the whole archive, not per file; for
                            // example, 512,000 of 2,048,000 bytes gives 25.
                            int des = (int) (sum * 100 / size);
                            String filesizesum = CMFileUtils.formatFileSize(sum);

                            showToView(WebStepEnum.WEBSTEP_UNZIPING, "", filesize, filesizesum, des);
                            os.write(buf, 0, readLen);


                        }
                        Log.e("tag", "************* 解压中。。。。" + f1.getAbsolutePath() + "  " + f1.getName());

                        os.flush();
                    }


                }
            }
            return true;
        } catch (Exception e) {
            // Any error, including a rejected entry, gives false; files already written stay until
            // the next attempt clears or overwrites them.
            return false;
        }
    }


    /**
     * Canonical paths resolve ".." and symbolic links first. The separator in the prefix test
     * keeps a sibling such as ".../web2" from counting as inside ".../web".
     */
    private boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(base) || targetPath.startsWith(base + File.separator);
    }

    /**
     * Works depth first, removing children before the parent, because File.delete fails on a
     * directory that is not empty. A plain file is simply deleted.
     */
    private void deleteDir(File dir) {
        if (!dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                dir.delete();
            }
            for (int i = 0; i < files.length; i++) {
                deleteDir(files[i]);
            }

        }
        dir.delete();
    }

    /**
     * 功能:获取真实的文件名
     * 判断是否包含两层目录,是就根据情况生成相应的文件夹
     * return File
     * param absPath
     * param out
     */
    private File getRealFileName(String absPath, String out) {
        File ret = null;
        // The name is split on "/" and every part but the last is created as a directory. For
        // example, "css/app.css" under ".../web/" creates ".../web/css/" and returns the file
        // "app.css" inside it. absPath must end with "/", as webPath does.
        String[] dirs = out.split("/");
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                absPath = absPath + dirs[i] + "/";
                File dir = new File(absPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                    Log.d("getRealFileName", "create dir = " + absPath + "/" + dirs[i]);
                }
            }
            ret = new File(absPath, dirs[dirs.length - 1]);
            Log.d("upZipFile", "2ret = " + ret);
            return ret;
        } else {
            ret = new File(absPath, out);
            return ret;
        }
    }

    /**
     * Returns false when the path is not an existing directory. The first subdirectory that cannot
     * be removed stops the loop; failed file deletions do not.
     */
    private boolean deleteDirectory(String path) {
        String fileSeparator = File.separator;
        // 如果path不以文件分隔符结尾，自动添加文件分隔符
        if (!path.endsWith(fileSeparator)) {
            path = path + fileSeparator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + path + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                deleteFile(files[i].getAbsolutePath());
            } else if (files[i].isDirectory()) { // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
            }

            if (!flag)
                break;
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }

        // 删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + path + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when an existing regular file was removed; a missing path or a directory gives
     * false.
     */
    private boolean deleteFile(String sPath) {
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + sPath + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + sPath + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + sPath + "不存在！");
            return false;
        }
    }

    /**
     * 描述:校验资源包
     *
     * @return true 表示成功
     */
    public Boolean checkAllFile(Boolean verVerifi) {
        // verVerifi set to true only reads the header to fill the version fields, as the
        // constructor does. When false, every listed file is checked. The log is cleared first so
        // that an upload holds only this run.
        WorkApp.transferLog.clear();
        Boolean isSuceess = true;
        // verificationPath keeps its trailing slash from webPath, so the manifest sits at the
        // bundle root.
        String verification = verificationPath + "verification.txt";
        WorkApp.transferLog.add("校验文件,verificationPath=" + verificationPath);
        WorkApp.transferLog.add("校验文件,unZipRootPath=" + unZipRootPath);
        WorkApp.transferLog.add("校验文件,verification=" + verification);
        File file = new File(verification);

        if (!file.exists() || !file.isFile()) {
            // A missing manifest is logged and uploaded only during a real check; the quiet probe
            // at start-up, when no bundle may exist yet, just returns false.
            if (!verVerifi) {
                WorkApp.transferLog.add("校验文件不存在,路径是=" + verification);
                String webFiles = getAllPath(webPath, "");
                WorkApp.transferLog.add("校验文件本地路径=" + webFiles);
                MethodUtils.uploadLogStr("verification", "WebUtil");
            }

            return false;
        }
        //清除之前的结果
        int verifiCount = 0;
        version = "";
        versioncode = "";
        files = 0;
        List<String> result = getVerificationFileString(verification);
        for (int i = 0; i < result.size(); i++) {
            String line = result.get(i);
            String[] lineInfo = line.split(" ");
            // The header holds three space-separated fields, each with its value after ':'. For
            // example, "a:2.1 b:125 c:40" gives version "2.1", versioncode "125" and files 40.
            if (i == 0) {//version versioncode files
                version = lineInfo[0];
                versioncode = lineInfo[1];
                version = version.split(":")[1];
                versioncode = versioncode.split(":")[1];
                files = new Integer(lineInfo[2].split(":")[1]);
                if (verVerifi) {//如果只是取版本号,则直接终止。
                    break;
                }
            } else {//其他

                // Each further line reads "name size md5", split on single spaces; the first line
                // that fails ends the check.
                verifiCount++;
                if (lineInfo.length < 3) {
                    isSuceess = false;
                    WorkApp.transferLog.add("校验文件不正确==" + line);
                    break;
                }
                //文件名  文件大小  文件MD5
                String fileName = lineInfo[0];
                String fileSize = lineInfo[1];
                String md5 = lineInfo[2].toLowerCase();

                String md5CurMes = unZipRootPath + fileName;
                // Guards the percentage below against a header that declares zero files.
                if (files == 0) {
                    isSuceess = false;
                    WorkApp.transferLog.add("files=0");

                    break;
                }
                int d = verifiCount * 100 / files;
                showToView(WebStepEnum.WEBSTEP_VERIFI, "", files + MethodUtils.getString(R.string.res_filecount), verifiCount + "", d);
                File fileTemp = new File(unZipRootPath, fileName);
                if (!fileTemp.exists()) {// 文件不存在
                    Log.e("tag", "校验文件不存在" + fileName);
                    isSuceess = false;
                    WorkApp.transferLog.add("校验文件不存在" + fileName);
                    WorkApp.transferLog.add("校验文件不存在" + md5CurMes);
                    break;
                }
                long length = fileTemp.length();
                String currentMd5 = getFileMD5(fileTemp).toLowerCase();
                // The declared size is parsed as an int and compared with the real length. Both
                // hashes are lower-cased, so the manifest's case does not matter.
                if (new Integer(fileSize) != length || !currentMd5.equals(md5)) {// 大小或md5校验失败
                    isSuceess = false;
                    WorkApp.transferLog.add("校验文件文件不对" + fileName + ":fileSize=" + fileSize + ",fileMd5=" + md5 + ",本地fileSize=" + length + ",本地md5=" + currentMd5);
                    Log.e("tag", "校验文件文件不对" + fileName + ":fileSize=" + fileSize + ",fileMd5=" + md5 + ",本地fileSize=" + length + ",本地md5=" + currentMd5);
                    break;
                }
            }
        }
        // On failure the full file listing of the web directory goes into the log before it is
        // uploaded, to show what was actually unpacked.
        if (!isSuceess) {
            String webFiles = getAllPath(webPath, "");
            WorkApp.transferLog.add("校验文件本地路径=" + webFiles);
            MethodUtils.uploadLogStr("verification", "WebUtil");


        } else {//成功

            // Only a fully matching bundle (or the header probe) sends the refresh broadcast and
            // records the version app-wide.
            context.sendBroadcast(new Intent("com.ywy.health.refreshweb"));
            WorkApp.setCacheSourceVersion(version);
            showToView(WebStepEnum.WEBSTEP_SUCCESS, "", files + "", verifiCount + "", 0);
        }
        return isSuceess;
    }


    private List<String> getVerificationFileString(String file) {


        // Lines are read in the platform's default charset. An IOException is printed and the
        // lines read so far are returned, which may be none.
        List<String> result = new ArrayList<>();
        BufferedReader reader = null;
        try (FileInputStream is = new FileInputStream(file)) {
            // 获取BufferedReader对象
            reader = new BufferedReader(new InputStreamReader(is));

            String line = reader.readLine();
            while (line != null) {
                result.add(line);
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 描述:获取文件的MD5值(小写)
     * file
     *
     * @return String
     */
    public static String getFileMD5(File file) {
        // Returns null for a path that is not a regular file, or when reading or hashing fails;
        // otherwise it returns 32 lowercase hex digits.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest = null;
        byte buffer[] = new byte[1024];
        int len;
        try (FileInputStream in = new FileInputStream(file)) {
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // A null or empty array gives null, not "".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The mask turns a signed byte into 0–255, and short results get a leading zero: byte
            // -1 becomes "ff" and byte 10 becomes "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }




    /**
     * 描述:发送消息到自己view上
     */
    private void showToView(final WebStepEnum step, final String productName, final String cur, final String des, final int progress) {
        // With no callback set, nothing is posted; this is the case for the constructor's own
        // check.
        if (webUtilCallBack != null) {
            // Posting keeps the callback off worker threads and keeps the order of calls, and any
            // exception the callback throws is dropped so that it cannot stop the update.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        webUtilCallBack.updateStatus(step, productName, cur, des, progress);
                    } catch (Exception e) {//忽略回调中的异常

                    }
                }
            });

        }

    }


    /**
     * Builds the listing by passing the text along through the recursion: each entry is one
     * "path;" line, and a missing or non-directory root gives "notexit".
     */
    private String getAllPath(String path, String result) {
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            result = "notexit";
        } else {//是文件夹
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File thisFile = files[i];
                String thisPath = thisFile.getAbsolutePath();
                result = result + thisPath + ";" + "\n";
                // An entry whose path contains "__MACOSX" is still listed, but its contents are
                // not walked.
                if(thisPath.contains("__MACOSX")){
                    //跳过__MACOSX目录
                    continue;
                }

                if(thisFile.isFile()){
                    continue;
                }

                if(thisFile.isDirectory()){

                    result = getAllPath(thisFile.getAbsolutePath(), result);
                }


            }

        }
        return result;
    }
}
