/*
 * Lets an implementer supply a Bitmap on demand through getBitmap.
 */
package com.renvato.telvavex.match.interface2;

import android.graphics.Bitmap;

public interface ShareBitmap {
    Bitmap getBitmap();
}
