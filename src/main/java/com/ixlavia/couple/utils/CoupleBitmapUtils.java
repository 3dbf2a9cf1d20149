/*
 * Blurs bitmaps with a separable box blur and writes bitmaps to files. doBlur copies the pixels
 * out, runs a horizontal pass into a second array and a vertical pass back into the first, then
 * writes the result into the bitmap. Both save methods share one JPEG writer at quality 80.
 */
package com.ixlavia.couple.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: a box blur and saving bitmaps as image files.
 */
public class CoupleBitmapUtils {

    private CoupleBitmapUtils() {
    }

    /**
     * Blurs the bitmap with a box blur of the given radius (two passes). With canReuseInBitmap the
     * source bitmap's pixels are changed, else a copy is blurred.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // The copy keeps the source's config, falling back to ARGB_8888 when it has none, and is
        // mutable so that setPixels works on it.
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : sentBitmap.getConfig(), true);
        // A radius of 0 or less returns the bitmap unblurred, which is still the copy when reuse
        // is off.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // A horizontal pass followed by a vertical one averages over a (2r+1) by (2r+1) square.
        // This costs about 2(2r+1) reads per pixel instead of (2r+1) squared.
        blurPass(pixels, out, w, h, radius, true);
        blurPass(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so edge pixels average fewer samples: with
                // radius 1, i = 0 covers k = 0 and 1, giving n = 2.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would go negative
                    // for alpha above 127.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Integer division truncates, so alphas of 255 and 0 average to 127.
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    public static void saveMapBitmap2File(Bitmap bitmap, File file) {
        save(bitmap, file, Bitmap.CompressFormat.JPEG);
    }

    public static void saveVideoThumbBitmap2File(Bitmap bitmap, File file) {
        save(bitmap, file, Bitmap.CompressFormat.JPEG);
    }

    private static void save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        // A null bitmap writes nothing, and no file is created.
        if (bitmap == null) return;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs isn't checked; if the folder can't be made, opening the stream
            // throws instead.
            parent.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(format, 80, stream);
        } catch (IOException e) {
            // Errors are printed and swallowed, so callers get no failure signal.
            e.printStackTrace();
        }
    }
}
