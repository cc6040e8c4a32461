// Stand-in for the sector progress view library: a plain ring with a progress arc.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Faint full ring with a solid arc from the top, clockwise, for the percent (0..100). */
public class ColorfulRingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context) {
        super(context);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float half = stroke / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x331E88E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
    }
}
