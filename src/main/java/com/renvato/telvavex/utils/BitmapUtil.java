package com.renvato.telvavex.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Turns bitmaps into bytes, e.g. for share thumbnails.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * PNG bytes of the bitmap. With needRecycle the bitmap is recycled afterwards and must not be
     * drawn again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
