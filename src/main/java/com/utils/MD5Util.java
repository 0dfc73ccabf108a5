/*
 * Computes MD5 digests of UTF-8 text or of a file's content, both rendered by toHex as lower-case
 * hex. Files are hashed in 8 KB chunks rather than read whole.
 */
package com.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes of text; "abc" gives "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // A null text also lands here, wrapped as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 of a file's content, or "" when the file cannot be read.
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Hash only the len bytes just read; the buffer tail may hold stale data.
                md.update(buffer, 0, len);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff yields 0 to 255 and %02x pads to two digits: byte 10 prints "0a", byte -1
            // prints "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
