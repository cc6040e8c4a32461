package com.pelvania.routermanager.presenter.contract;

import com.pelvania.routermanager.activity.callback.TabPositionProvider;

/**
 * Presenter of the main screen.
 */
public interface MainPresenterContract {
    void attachView(TabPositionProvider view);
}
