// Stand-in for the ML Kit scanner library (com.maning.mlkitscanner): MNScanManager.startScan. In
// place of the camera it reads a picture file, decoding it with zxing core.
package com.maning.mlkitscanner.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public class MNScanManager {

    /** System property naming the picture file that is "seen" by the camera. */
    private static final String SCAN_IMAGE_PROPERTY = "health.scan.image";

    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_CANCEL = 2;
    private static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";

    private MNScanManager() {
    }

    /**
     * Decodes the barcode or QR code in the picture named by the system property
     * {@value #SCAN_IMAGE_PROPERTY}. The callback gets, on the main thread after this call has
     * returned, success with the text read, or a cancel when the property is unset, the file is
     * missing or unreadable, or it holds no code. The config describes the camera screen, which
     * the stand-in does not have.
     */
    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        String text = decode(System.getProperty(SCAN_IMAGE_PROPERTY));
        Intent data = new Intent();
        int resultCode;
        if (text != null) {
            ArrayList<String> results = new ArrayList<>();
            results.add(text);
            data.putStringArrayListExtra(INTENT_KEY_RESULT_SUCCESS, results);
            resultCode = RESULT_SUCCESS;
        } else {
            resultCode = RESULT_CANCEL;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onActivityResult(resultCode, data));
    }

    /** Returns the text of the first code found in the picture, or null. */
    private static String decode(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        // decodeStream over a stream opened here, not decodeFile: under Robolectric decodeFile's own
        // closing of the file needs java.io opened to reflection (--add-opens).
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
