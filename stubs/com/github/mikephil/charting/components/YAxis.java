// Stand-in for the MPAndroidChart library: only what this app calls.
package com.github.mikephil.charting.components;

public class YAxis {

    public float min;
    public float max = Float.NaN; // NaN: the chart uses the data's largest y

    /** Ignored: axes are never drawn. */
    public void a(boolean enabled) {
    }

    public void a(float min) {
        this.min = min;
    }

    public void b(float max) {
        this.max = max;
    }
}
