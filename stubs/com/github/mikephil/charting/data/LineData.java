// Stand-in for the MPAndroidChart library: only what this app calls.
package com.github.mikephil.charting.data;

public class LineData {

    public final LineDataSet[] sets;

    public LineData(LineDataSet... sets) {
        this.sets = sets;
    }

    /** Nothing to recompute: the chart reads the data as it draws. */
    public void b() {
    }
}
