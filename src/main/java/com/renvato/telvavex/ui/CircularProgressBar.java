/*
 * Draws a progress ring: a full track circle with a coloured arc over it whose sweep matches a
 * stored percentage. setProgress clamps the value and only redraws when it changes. onMeasure asks
 * for 48dp unless the parent imposes a size. onDraw fits the largest circle that fits inside the
 * padding and the stroke.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

/**
 * A ring that fills clockwise from the top by a percentage (0 to 100), over a pale full ring.
 */
public class CircularProgressBar extends View {

    /**
     * Full scale of the ring; setProgress clamps to 0..MAX and onDraw divides by it.
     */
    public static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 0, which draws only the track.
     */
    private int progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = ScreenUtils.dpToPx(context, 3);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.score_home));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * @param progress percent shown; values outside 0..100 are clamped
     */
    public void setProgress(int progress) {
        // 150 becomes 100 and -5 becomes 0. An unchanged value skips invalidate, so repeated calls
        // with the same value do not redraw.
        int clamped = Math.max(0, Math.min(MAX, progress));
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize gives 48dp when the spec is unspecified, the smaller of 48dp and the limit
        // under AT_MOST, and the exact size under EXACTLY.
        int preferred = ScreenUtils.dpToPxInt(getContext(), 48);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke width on every
        // side to keep the ring from being clipped at the view's edge.
        float half = progressPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // Keep the ring round and centred when the view is not square.
        float size = Math.min(right - left, bottom - top);
        // Padding plus stroke can leave no room at all, in which case nothing is drawn.
        if (size <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (progress > 0) {
            // -90 degrees is the top of the circle. Progress 25 sweeps 360 * 25 / 100 = 90
            // degrees, ending at the right-hand side.
            canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        }
    }
}
