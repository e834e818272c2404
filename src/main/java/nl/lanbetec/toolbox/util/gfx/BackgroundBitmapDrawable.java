/*
 * Draws its bitmap through a matrix that is computed when the bounds change. By default the bitmap
 * is scaled to cover the bounds and centered, cropping the overflow. draw fills white first, then
 * paints the bitmap through that matrix.
 */
package nl.lanbetec.toolbox.util.gfx;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * Bitmap drawable that scales its bitmap to cover the bounds, centered, on a white background.
 */
public class BackgroundBitmapDrawable extends BitmapDrawable {

    private Matrix mMatrix = new Matrix();

    private int moldHeight;

    boolean simpleMapping = false;

    public BackgroundBitmapDrawable(Resources res, Bitmap bitmap) {

        super(res, bitmap);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {

        // Only recompute when the bounds grow taller than before
        if (bounds.height() > moldHeight) {
            moldHeight = bounds.height();
            Bitmap bitmap = getBitmap();
            float scale;
            float dx = 0;
            float dy = 0;
            RectF source = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // simpleMapping is false by default; when true, the whole bitmap is fitted inside the
            // bounds and centered, leaving white margins.
            if (simpleMapping) {
                RectF dest = new RectF(bounds);
                mMatrix.setRectToRect(source, dest, Matrix.ScaleToFit.CENTER);
            } else {
                float srcWidth = source.width();
                float srcHeight = source.height();
                float dstWidth = bounds.width();
                float dstHeight = bounds.height();

                // Compares aspect ratios without dividing: a 200x100 bitmap in 100x100 bounds
                // gives 20000 > 10000, so the height sets scale 1 and dx = (100 - 200) / 2 = -50,
                // cropping 50 px from each side.
                if (srcWidth * dstHeight > dstWidth * srcHeight) {
                    scale = dstHeight / srcHeight;
                    dx = (dstWidth - srcWidth * scale) * 0.5f;
                } else {
                    scale = dstWidth / srcWidth;
                    dy = (dstHeight - srcHeight * scale) * 0.5f;
                }
                mMatrix.setScale(scale, scale);
                mMatrix.postTranslate(dx, dy);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {

        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(getBitmap(), mMatrix, null);
    }
}
