/*
 * Stand-in for RoundedProgressBar (com.mackhartley:roundedprogressbar), which no reachable registry
 * serves: a horizontal bar with rounded ends that shows a percentage. Only the member the app calls.
 */
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double percentage;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours are fixed and no layout attributes are read here, unlike the library, which
        // styles the bar from them.
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(0x6a, 0x1b, 0x9a));
    }

    /** Shows progress (0 to 100; clamped). The stand-in does not animate. */
    public void setProgressPercentage(Number progress, boolean shouldAnimate) {
        percentage = Math.max(0.0, Math.min(100.0, progress.doubleValue()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.right = (float) (getWidth() * percentage / 100.0);
        if (rect.right > 0) canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
