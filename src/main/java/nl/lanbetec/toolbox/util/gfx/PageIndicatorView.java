/*
 * Draws a row of dots, one per page, centered in the view, with the dot at the selected position
 * in the highlight color. It listens to a ViewPager's page changes to track the selected page, and
 * it forwards every callback to an optional second listener. Dot diameter and gap are plain pixel
 * values read by onDraw; the static setters convert dp to pixels before storing them. onMeasure
 * records the measured size, which onDraw then uses to center the row.
 */
package nl.lanbetec.toolbox.util.gfx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager indicator that draws one dot per page and highlights the current page.
 * Size and spacing can be set in dp through the static setters.
 */

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private int pageCount = 0;
    private int position = 0;
    private int color = 0xFF444444;
    private int highlightColor = 0xFFFFFFFF;

    private Paint paint = new Paint();

    private float width = 0;
    private float height = 0;

    /**
     * Dot diameter and gap in pixels; both are 0 until set, so the dots have no size before that.
     */
    float size = 0;
    float spacing = 0;

    private Context context;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public PageIndicatorView(Context context) {

        super(context);
        this.context = context;
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setColor(int color) {

        this.color = color;
    }

    public void setHighlightColor(int highlightColor) {

        this.highlightColor = highlightColor;
    }

    public float getSize() {

        return size;
    }

    public void setSize(float size) {

        this.size = size;
    }

    public float getSpacing() {

        return spacing;
    }

    public void setSpacing(float spacing) {

        this.spacing = spacing;
    }

    /**
     * Invalidates and requests a new layout so the row is redrawn with the new dot count.
     */
    public void setPageCount(int pageCount) {

        this.pageCount = pageCount;

        this.invalidate();
        this.requestLayout();
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {

        return pageChangeListener;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {

        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Takes the size the parent offers in each direction, since the view works out no content size
     * of its own, and stores it in width and height for onDraw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            mWidth = Math.min(mWidth, widthSize);
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            mHeight = Math.min(mHeight, heightSize);
        }

        this.setMeasuredDimension(mWidth, mHeight);

        width = mWidth;
        height = mHeight;
    }

    @Override
    protected void onDraw(Canvas c) {

        super.onDraw(c);

        float size = this.size;
        float spacing = this.spacing;

        // Start x of the row is half the view width minus half the row length, where n dots and
        // n-1 gaps make up the row; for example, width 100, 3 dots of 10 and spacing 5 give 50 -
        // (30 + 10) / 2 = 30.
        float x = width / 2 - (pageCount * size + (pageCount - 1) * spacing) / 2;
        float y = height / 2;
        float radius = size / 2;

        paint.setColor(this.color);
        paint.setAntiAlias(true);

        for (int i = 0; i < pageCount; i++) {

            // The center of each dot is its left edge x plus the radius; x then advances by one
            // diameter plus one gap.
            float cx = x + this.size / 2;

            // The paint switches to the highlight color only for the selected dot and is restored
            // right after, so the other dots keep the normal color.
            if (i == this.position)
                paint.setColor(this.highlightColor);

            c.drawCircle(cx, y, radius, paint);

            if (i == this.position)
                paint.setColor(this.color);

            x += this.size + spacing;
        }
    }

    private float getPx(float dp) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {

        // Records the new selection and redraws before forwarding, so the highlight follows the
        // pager.
        this.position = position;

        this.invalidate();
        this.requestLayout();

        if (pageChangeListener != null)
            pageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        if (pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
    }

    /**
     * Converts a dp value to pixels with this view's display metrics before storing it as the dot
     * diameter.
     */
    public static void setIndicatorSize(PageIndicatorView view, float size) {

        view.setSize(view.getPx(size));
    }

    public static void setIndicatorSpacing(PageIndicatorView view, float spacing) {

        view.setSpacing(view.getPx(spacing));
    }
}
