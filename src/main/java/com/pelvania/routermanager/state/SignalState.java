package com.pelvania.routermanager.state;

/**
 * Set once the result page's signal animation has finished.
 */
public class SignalState {
    public static boolean signalAnimationFinished;
}
