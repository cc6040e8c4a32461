/*
 * Links a presenter and its view both ways: attachView stores the view and hands it this
 * presenter.
 */
package com.pelvania.routermanager.activity.base;

/**
 * Holds the view a presenter drives.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
        view.setPresenter(this);
    }

    protected V getView() {
        return view;
    }
}
