// Stand-in for the MPAndroidChart library: only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Draws only the lines and fills; no axes, legend or description. */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void h() {
        invalidate();
    }

    /**
     * Ignored in this stub; in MPAndroidChart this turns touch gestures such as dragging and
     * zooming on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Ignored in this stub; in MPAndroidChart this turns the chart's debug logging on or off.
     */
    public void setLogEnabled(boolean enabled) {
    }

    /**
     * The description is dropped here, whereas MPAndroidChart draws its text on the chart.
     */
    public void setDescription(Description description) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float yMin = axisLeft.min, yMax = axisLeft.max;
        if (Float.isNaN(yMax)) {
            // No maximum set: scale to the data.
            yMax = yMin;
            for (LineDataSet set : data.sets) {
                for (Entry e : set.entries) {
                    yMax = Math.max(yMax, e.y);
                }
            }
        }
        float w = getWidth(), h = getHeight();
        float yScale = h / (yMax > yMin ? yMax - yMin : 1f);
        for (LineDataSet set : data.sets) {
            float xMin = set.entries.get(0).x;
            float xScale = w / Math.max(set.entries.get(set.entries.size() - 1).x - xMin, 1f);
            path.reset();
            path.moveTo(0, h - (set.entries.get(0).y - yMin) * yScale);
            for (Entry e : set.entries) {
                path.lineTo((e.x - xMin) * xScale, h - (e.y - yMin) * yScale);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * getResources().getDisplayMetrics().density);
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
            if (set.drawFilled) {
                // Close the line down to the bottom edge.
                path.lineTo(w, h);
                path.lineTo(0, h);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(85);
                canvas.drawPath(path, paint);
            }
        }
    }
}
