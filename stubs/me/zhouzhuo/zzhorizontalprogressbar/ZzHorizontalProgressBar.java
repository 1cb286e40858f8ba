// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar), which is not served:
// a plain horizontal bar, a rounded track with the filled part drawn over it in another colour.
// Only the members the app calls.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private static final int TRACK_COLOR = 0x4DFFFFFF;
    private static final int PROGRESS_COLOR = 0xFFFF8900;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours are fixed here; the XML attributes the library reads for colours are ignored.
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public int getMax() {
        return max;
    }

    /** Values below 0 count as 0. May be called from any thread. */
    public void setMax(int max) {
        this.max = Math.max(0, max);
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Kept as given; drawn clamped to [0, max]. May be called from any thread. */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        float fraction = max == 0 ? 0f : Math.max(0, Math.min(progress, max)) / (float) max;
        if (fraction > 0f) {
            rect.set(left, top, left + (right - left) * fraction, bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
