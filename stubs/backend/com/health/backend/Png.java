/*
 * Draws small images as PNG bytes in memory: plain fills a seed-coloured picture with a lighter
 * middle band, captcha paints boxes in cycling red, green and blue over a faint striped
 * background, and encode writes unfiltered 8-bit RGB rows, deflated, into IHDR, IDAT and IEND
 * chunks with CRC-32s.
 */
package com.health.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in backend (see Backend): small PNG pictures drawn without any graphics
 * library (banners, covers, avatars and the captcha).
 */
final class Png {
    private static final int[] CAPTCHA_COLORS = {0xE53935, 0x43A047, 0x1E88E5};

    private Png() {
    }

    /** A picture in a soft colour picked by the seed, with a lighter band across it. */
    static byte[] plain(int w, int h, int seed) {
        int base = 0x808080 | (seed & 0x7f7f7f);
        int light = 0xc0c0c0 | (seed & 0x3f3f3f);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) rgb[y * w + x] = y > h / 3 && y < h * 2 / 3 ? light : base;
        return encode(w, h, rgb);
    }

    /** A light picture with the boxes (x, y, size) in red, green and blue. */
    static byte[] captcha(int w, int h, List<int[]> boxes) {
        int[] rgb = new int[w * h];
        for (int i = 0; i < rgb.length; i++) rgb[i] = (i / w + i % w) % 16 < 2 ? 0xdddddd : 0xf4f4f4;
        for (int i = 0; i < boxes.size(); i++) {
            int[] b = boxes.get(i);
            for (int y = b[1]; y < Math.min(h, b[1] + b[2]); y++) {
                for (int x = b[0]; x < Math.min(w, b[0] + b[2]); x++) rgb[y * w + x] = CAPTCHA_COLORS[i % CAPTCHA_COLORS.length];
            }
        }
        return encode(w, h, rgb);
    }

    private static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int p = rgb[y * w + x];
                        z.write(p >> 16 & 0xff);
                        z.write(p >> 8 & 0xff);
                        z.write(p & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
