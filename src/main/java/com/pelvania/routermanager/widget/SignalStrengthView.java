/*
 * Draws an animated signal gauge: a filled circle and a ring, a gradient arc that grows to 270
 * degrees in 600 ms and then spins once per 1200 ms, a center disc, and four ripple wedges that
 * open over 800 ms and then pulse every 2000 ms. Each frame, update recomputes the radii from the
 * measured width and the animation state from the wall clock. The draw methods then paint from
 * back to front, sharing one Paint and one Path that are reset before each use.
 */
package com.pelvania.routermanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.pelvania.routermanager.R;

public class SignalStrengthView extends View {
    protected int width;
    protected int height;

    protected boolean animating;

    protected Paint paint = new Paint();
    protected Path path = new Path();

    float arcSweep;
    float sweepAngle;
    float rotation;
    float introProgress;
    float pulseProgress;

    float introDuration = 800f;
    float pulseDuration = 2000f;

    int outerRadius;
    int arcRadius;
    int ringRadius;
    int innerRadius;
    int centerRadius;

    SweepGradient sweepGradient;
    RectF arcBounds;
    RectF rippleBounds;

    long sweepStartTime;
    long introStartTime;

    public SignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        update();
        drawBackground(canvas);
        drawRing(canvas);
        drawInnerCircle(canvas);
        drawSweep(canvas);
        drawCenter(canvas);
        drawRipples(canvas);
        // While animating is false, it schedules the next draw after 16 ms, so the view keeps
        // redrawing itself.
        if (!animating) {
            postInvalidateDelayed(16);
        }
    }

    private void update() {
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Radii scale with width only. For example, width 360 gives outer 120, arc 100, ring 83,
        // inner 81 and center 60 after integer division.
        outerRadius = (width * 240 / 360) / 2;
        arcRadius = outerRadius * 108 / 129;
        ringRadius = outerRadius * 90 / 129;
        innerRadius = ringRadius - 2;
        centerRadius = outerRadius * 65 / 129;

        long now = System.currentTimeMillis();
        if (sweepAngle < 270f) {
            if (sweepStartTime == 0) {
                sweepStartTime = now;
            }
            // The arc grows linearly, so 300 ms gives 135 degrees. Resetting the start time once
            // the arc reaches 270 lets the rotation phase count from zero.
            sweepAngle = (now - sweepStartTime) / 600f * 270f;
            if (sweepAngle >= 270f) {
                sweepStartTime = 0;
            }
        } else {
            if (sweepStartTime == 0) {
                sweepStartTime = now;
            }
            // Rotation repeats every 1200 ms, so 300 ms into a cycle gives 90 degrees.
            rotation = ((now - sweepStartTime) % 1200) * 360 / 1200f;
        }

        if (introStartTime == 0) {
            introStartTime = now;
        }
        // Before 800 ms, the intro progress is the elapsed fraction: 400 ms gives 0.5 and a 40
        // degree wedge. After that, the wedge stays at 80 degrees and the pulse cycles, so 1800 ms
        // gives a pulse of 0.5.
        float offset = now - introStartTime;
        if (offset < introDuration) {
            introProgress = offset / introDuration;
        } else {
            introProgress = 1f;
            pulseProgress = ((offset - introDuration) % pulseDuration) / pulseDuration;
        }
        arcSweep = 80f * introProgress;
    }

    private void drawBackground(Canvas canvas) {
        paint.reset();
        paint.setColor(Color.parseColor("#00ffffff"));
        paint.setAntiAlias(true);
        paint.setAlpha(18);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height / 2, outerRadius, paint);
    }

    private void drawRing(Canvas canvas) {
        paint.reset();
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#58ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, height / 2, ringRadius, paint);
    }

    private void drawInnerCircle(Canvas canvas) {
        paint.reset();
        paint.setColor(Color.parseColor("#40ffffff"));
        paint.setAlpha(35);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height / 2, innerRadius, paint);
    }

    private void drawSweep(Canvas canvas) {
        paint.reset();
        path.reset();
        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The gradient and the arc bounds are built from the first frame's size and then reused,
        // so later size changes do not move them.
        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(width / 2, height / 2, new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}, null);
        }
        paint.setShader(sweepGradient);
        if (arcBounds == null) {
            arcBounds = new RectF(width / 2 - arcRadius, height / 2 - arcRadius, width / 2 + arcRadius, height / 2 + arcRadius);
        }
        path.addArc(arcBounds, 0, sweepAngle);
        // Rotating the canvas turns both the path and the shader, so the gradient stays aligned
        // with the arc, which starts at 0 degrees.
        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private void drawCenter(Canvas canvas) {
        paint.reset();
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height / 2, centerRadius, paint);
    }

    private void drawRipples(Canvas canvas) {
        int count = 4;
        for (int i = 0; i < count; i++) {
            drawRipple(canvas, pulseProgress, i);
        }
    }

    private void drawRipple(Canvas canvas, float progress, int i) {
        // This is integer math: with a center radius of 60, base is 60 * 48 / 65 = 44, then 44 / 4
        // = 11. Ripple i shrinks from base * (i + 1) to base * i as progress goes from 0 to 1. Its
        // alpha rises by up to 63 over (3 - i) * 255 / 4, so ripple 0 is the most opaque.
        float base = centerRadius * 48 / 65 / 4;
        float radius = base * (i + 1) - base * progress;
        if (rippleBounds == null) {
            rippleBounds = new RectF();
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (255 * progress / 4 + (3 - i) * 255 / 4));
        // The bounds sit base * 2 below the view center. The wedge is centered on 270 degrees,
        // which points straight up on an Android canvas.
        rippleBounds.set(width / 2 - radius,
                height / 2 - radius + base * 2, width / 2 + radius,
                height / 2 + radius + base * 2);
        canvas.drawArc(rippleBounds, 270 - arcSweep / 2, arcSweep, true, paint);
    }
}
