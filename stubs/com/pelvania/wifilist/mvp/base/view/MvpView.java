// Stand-in for the maker's Wi-Fi list library: the MVP view type.
package com.pelvania.wifilist.mvp.base.view;

import com.pelvania.wifilist.mvp.base.presenter.Presenter;

public interface MvpView {
    void setPresenter(Presenter presenter);
}
