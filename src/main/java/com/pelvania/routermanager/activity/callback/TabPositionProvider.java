package com.pelvania.routermanager.activity.callback;

/**
 * Tells which tab of a tabbed screen is showing.
 */
public interface TabPositionProvider {
    int getCurrentTabPosition();
}
