package com.pelvania.routermanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BasePresenter;
import com.pelvania.routermanager.widget.TestResultRelativeLayout;

/**
 * Fills the result page for a test type and starts its animation.
 */
public class TestResultPresenter extends BasePresenter<TestResultRelativeLayout> {

    /**
     * For "signal", speed is the measured signal percent.
     */
    public void showResult(final String type, boolean isRetest, Double speed) {
        final TestResultRelativeLayout view = getView();
        view.setType(type);
        if (TextUtils.equals(type, "signal")) {
            Context context = view.getContext();
            int percent = speed.intValue();
            view.showSignalPage();
            view.setFinishHints(context.getString(R.string.signal_check_done),
                    context.getString(R.string.signal_check_strength, percent));
            // Same levels as the WiFi tab: above 80 good, above 20 fair, else weak.
            int hint;
            if (percent > 80) {
                hint = R.string.signal_hint_good;
            } else if (percent > 20) {
                hint = R.string.signal_hint_fair;
            } else {
                hint = R.string.signal_hint_weak;
            }
            view.setResultHint(context.getString(hint));
            // The animation reads view sizes, so it starts once the page has been laid out.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.onPageSelected(type);
                }
            });
        }
    }
}
