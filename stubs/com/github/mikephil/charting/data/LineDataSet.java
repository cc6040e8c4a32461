// Stand-in for the MPAndroidChart library: only what this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    public enum Mode { HORIZONTAL_BEZIER, CUBIC_BEZIER }

    public final List<Entry> entries; // the caller's list, not a copy
    public float lineWidth = 1f;
    public int color = 0xFF8CEAFF, fillColor = 0xFF8CEAFF;
    public boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    /** Line width in dp. */
    public void b(float width) {
        lineWidth = width;
    }

    public void b(int color) {
        this.color = color;
    }

    public void c(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void g(int fillColor) {
        this.fillColor = fillColor;
    }

    public void t() {
        entries.remove(0);
    }

    public void d(Entry entry) {
        entries.add(entry);
    }

    // Circles, values and labels are never drawn; lines are always straight.
    public void a(boolean drawCircles) {
    }

    public void b(boolean drawValues) {
    }

    public void c(int valueTextColor) {
    }

    public void a(String label) {
    }

    public void setMode(Mode mode) {
    }
}
