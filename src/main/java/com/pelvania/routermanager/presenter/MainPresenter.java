package com.pelvania.routermanager.presenter;

import com.pelvania.routermanager.activity.callback.TabPositionProvider;
import com.pelvania.routermanager.presenter.contract.MainPresenterContract;

/**
 * Presenter of the main screen; it keeps the screen that reports the visible tab.
 */
public class MainPresenter implements MainPresenterContract {
    private TabPositionProvider view;

    @Override
    public void attachView(TabPositionProvider view) {
        this.view = view;
    }
}
