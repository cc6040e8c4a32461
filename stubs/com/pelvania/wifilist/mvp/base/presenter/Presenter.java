// Stand-in for the maker's Wi-Fi list library: the MVP presenter type.
package com.pelvania.wifilist.mvp.base.presenter;

public interface Presenter {
}
