package com.pelvania.routermanager.activity.base;

/**
 * A view driven by a BasePresenter; the presenter hands itself over when it attaches.
 */
public interface BaseView {
    void setPresenter(BasePresenter presenter);
}
