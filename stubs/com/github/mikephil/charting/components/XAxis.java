// Stand-in for the MPAndroidChart library: only what this app calls.
package com.github.mikephil.charting.components;

public class XAxis {

    /** Ignored: axes are never drawn. */
    public void a(boolean enabled) {
    }
}
