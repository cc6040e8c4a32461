package com.pelvania.routermanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;

import com.pelvania.networklib.util.WifiUtil;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.WYRouterApplication;
import com.pelvania.routermanager.activity.TestResultActivity;
import com.pelvania.routermanager.activity.base.BasePresenter;
import com.pelvania.routermanager.common.util.ActivityNavigator;
import com.pelvania.routermanager.common.util.ChannelUtil;
import com.pelvania.routermanager.widget.SignalStrengthRelativeLayout;

/**
 * Runs the signal check: a few steps, each reading the current Wi-Fi connection and adding a row
 * to the layout's list, then the result page (or, in check-all mode, the speed test).
 */
public class SignalStrengthPresenter extends BasePresenter<SignalStrengthRelativeLayout> {

    private static final int STEP_COUNT = 4;
    private static final long STEP_DELAY = 700;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean checkAll;
    private ArrayAdapter<String> adapter;
    private int step;
    private int signalPercent;

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            if (step < STEP_COUNT) {
                adapter.add(readStep(step++));
                handler.postDelayed(this, STEP_DELAY);
            } else {
                finishCheck();
            }
        }
    };

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    @Override
    public void attachView(SignalStrengthRelativeLayout view) {
        super.attachView(view);
        adapter = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1);
        view.getListView().setAdapter(adapter);
        step = 0;
        handler.postDelayed(stepTask, STEP_DELAY);
    }

    /**
     * Stops the check and leaves without a result page.
     */
    public void handleBack() {
        handler.removeCallbacksAndMessages(null);
        getActivity().finish();
    }

    // Each step takes a fresh reading of the connection and returns its row text.
    private String readStep(int index) {
        Context context = getView().getContext();
        WifiInfo info = WifiUtil.getConnectionInfo(context);
        switch (index) {
            case 0:
                signalPercent = WifiManager.calculateSignalLevel(info.getRssi(), 101);
                return context.getString(R.string.signal_check_strength, signalPercent);
            case 1:
                return context.getString(R.string.signal_check_link_speed, info.getLinkSpeed());
            case 2:
                return context.getString(R.string.signal_check_frequency, info.getFrequency());
            default:
                return context.getString(R.string.signal_check_channel, ChannelUtil.frequencyToChannel(info.getFrequency()));
        }
    }

    private void finishCheck() {
        Activity activity = getActivity();
        if (checkAll) {
            WYRouterApplication.speedTestRequested = true;
            WYRouterApplication.speedTestFinished = false;
            ActivityNavigator.openSpeedTest(activity, true);
        } else {
            TestResultActivity.launch(activity, false, "signal", signalPercent);
        }
        activity.finish();
    }

    // The layout is inflated by the signal activity, so its context is that activity.
    private Activity getActivity() {
        return (Activity) getView().getContext();
    }
}
