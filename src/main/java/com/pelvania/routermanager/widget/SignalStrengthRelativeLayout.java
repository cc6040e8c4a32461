/*
 * A relative layout for the signal-strength screen. Once inflated, it finds its list and
 * signal-strength children, disables the list, and returns itself and the list to callers. Both
 * presenter setters ignore their argument, so no presenter is kept.
 */
package com.pelvania.routermanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BasePresenter;
import com.pelvania.routermanager.activity.base.BaseView;
import com.pelvania.routermanager.activity.base.IncludeListView;
import com.pelvania.wifilist.mvp.base.presenter.Presenter;
import com.pelvania.wifilist.mvp.base.view.MvpView;

public class SignalStrengthRelativeLayout extends RelativeLayout implements BaseView, MvpView {

    SignalStrengthView signalView;
    IncludeListView listView;

    public SignalStrengthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The casts require these ids to name an IncludeListView and a SignalStrengthView among
        // the inflated children. A missing list id fails at setEnabled with a null reference.
        listView = (IncludeListView) findViewById(R.id.activity_signal_strength_lv_content);
        listView.setEnabled(false);
        signalView = (SignalStrengthView) findViewById(R.id.activity_signal_strength_view);
    }

    @Override
    public void setPresenter(Presenter presenter) {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    public View getView() {
        return this;
    }

    public IncludeListView getListView() {
        if (listView != null) {
            return listView;
        }
        return null;
    }
}
