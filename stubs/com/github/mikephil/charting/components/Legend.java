// Stand-in for the MPAndroidChart library: only what this app calls.
package com.github.mikephil.charting.components;

public class Legend {

    /** Ignored: the legend is never drawn. */
    public void a(boolean enabled) {
    }
}
