/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
 * which no reachable registry serves. Only the members the app calls: it shows the image with the
 * crop window (the largest centred square, drawn as a rectangle or an oval) and crops to it off the
 * main thread.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class CropImageView extends FrameLayout {

    public enum CropShape { RECTANGLE, OVAL }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean showProgressBar = true;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        invalidate();
    }

    /** Crops to the window, scales to reqWidth x reqHeight and reports to the listener on the main thread. */
    public void getCroppedImageAsync(final int reqWidth, final int reqHeight) {
        final Bitmap source = bitmap;
        if (source == null) return;
        if (showProgressBar) progressBar.setVisibility(View.VISIBLE);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int side = Math.min(source.getWidth(), source.getHeight());
            // Always the centred square: this view has no crop window the user can drag or resize,
            // unlike the library's.
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            // Stretches to exactly reqWidth x reqHeight, unlike the library, whose two-size call
            // resizes inside those bounds and keeps the aspect ratio.
            final Bitmap cropped = Bitmap.createScaledBitmap(square, reqWidth, reqHeight, true);
            main.post(() -> {
                progressBar.setVisibility(View.GONE);
                if (listener != null) listener.onCropImageComplete(this, new CropResult(cropped));
            });
        }).start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        // The window over the shown image: where the centred square of the bitmap is drawn.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * scale;
        RectF frame = new RectF((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        // Only a plain outline here, unlike the library, which also dims the area outside the
        // window and draws handles.
        if (cropShape == CropShape.OVAL) canvas.drawOval(frame, framePaint);
        else canvas.drawRect(frame, framePaint);
    }
}
