/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
 * reachable registry serves. Only the member the app calls.
 */
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class CropImage {

    private CropImage() {
    }

    /** A copy of bitmap in which everything outside the oval that fills it is transparent. */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The input bitmap stays usable here, unlike the library's version, which recycles it.
        return output;
    }
}
