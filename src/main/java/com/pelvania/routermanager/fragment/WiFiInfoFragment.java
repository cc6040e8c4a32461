/*
 * Shows live Wi-Fi signal and speed charts, an ad slot, and a check button whose texts depend on
 * speed-test state. BaseFragment.onCreateView builds the charts and creates the SignalState
 * presenter through setupViews. The presenter is started in onStart and stopped in onStop. Each
 * reading it delivers through onInfoLoaded is stored in speedInfo and drawn on the UI thread by
 * UpdateTask, which appends a point to each line. On every resume the hint and button texts are
 * rebuilt from the speed-test flags on WYRouterApplication and the last test time saved in
 * preferences for the current SSID.
 */
package com.pelvania.routermanager.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pelvania.adsdk.AdLoadListener;
import com.pelvania.adsdk.consts.WYADModel;
import com.pelvania.networklib.util.NetworkUtils;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.WYRouterApplication;
import com.pelvania.routermanager.databinding.FragmentWifiInfoBinding;
import com.pelvania.routermanager.activity.SignalStrengthActivity;
import com.pelvania.routermanager.data.bean.WiFiSpeedInfo;
import com.pelvania.routermanager.presenter.contract.WiFiInfoPresenter;
import com.pelvania.routermanager.presenter.SignalState;
import com.pelvania.routermanager.common.util.AdManager;
import com.pelvania.routermanager.common.util.ActivityNavigator;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.fragment.callback.WiFiInfoView;
import com.pelvania.routermanager.fragment.base.BaseFragment;
import com.pelvania.utils.PrefsManager;
import com.pelvania.utils.ToastUtil;
import com.pelvania.wifilist.WifiListLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi info fragment.
 */
public class WiFiInfoFragment extends BaseFragment<FragmentWifiInfoBinding> implements View.OnClickListener,WiFiInfoView {

    /**
     * Single line of the signal chart, seeded with 20 zero points; its colours are reset on each
     * reading to match the signal band.
     */
    private LineDataSet signalDataSet;
    private LineData signalData;

    /**
     * Point lists behind the three lines. Each starts with 20 zero points at x 0 to 19, so the
     * charts show a flat baseline before the first reading.
     */
    private List<Entry> signalEntries = new ArrayList<>();
    private List<Entry> downloadEntries = new ArrayList<>();
    private List<Entry> uploadEntries = new ArrayList<>();
    private LineDataSet downloadDataSet;
    private LineDataSet uploadDataSet;
    private LineData speedData;
    /**
     * X coordinate counters for new points. The seeding loops in initCharts leave both at 20, so
     * with the pre-increment the first reading is plotted at x 21.
     */
    private int signalIndex = 0;
    private int speedIndex = 0;
    /**
     * Latest reading, written by onInfoLoaded and read later by UpdateTask on the UI thread.
     */
    private WiFiSpeedInfo speedInfo;
    private WiFiInfoPresenter presenter;
    /**
     * Created on first use and reused, so every reading posts the same Runnable instance.
     */
    private UpdateTask updateTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifiinfo;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The presenter is created and given this view here, before any chart exists; start() is
        // only called from onStart, after onCreateView has run this method.
        presenter = new SignalState(activity);
        presenter.setView(this);
        initCharts();
        // Ad for the "home_page" placement goes into adContainer; adLayout is made visible only
        // when onAdLoaded fires.
        AdManager.getInstance().loadAd(activity, binding.adContainer, "home_page", WYADModel.WYAD_MODEL_LIGHT_MIDDLE, new AdLoadListener() {
            @Override
            public void onAdEvent(String pid, String mid, String posId) {

            }

            @Override
            public void onAdLoaded() {
                binding.adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {

            }
        });
    }


    /**
     * If a speed test was requested and has not finished, the "check without speed" text is shown.
     * Otherwise both flags are cleared, and the hint depends on the last test time stored under
     * the current SSID. An empty SSID leaves the texts unchanged.
     */
    private void updateCheckButton(){
        // A requested test that has not finished takes priority, and then the flags are kept. They
        // are cleared only when no test is pending, for example when requested and finished are
        // both true.
        if (WYRouterApplication.speedTestRequested && !WYRouterApplication.speedTestFinished){
            binding.checkHintText.setText(getString(R.string.check_without_speed));
            binding.checkButton.setText(getString(R.string.check));
        } else {
            WYRouterApplication.speedTestRequested = false;
            WYRouterApplication.speedTestFinished = false;
            String ssid = NetworkUtils.getSsid(activity);
            if (!TextUtils.isEmpty(ssid)){
                // Last test time is keyed by SSID; the default 0 means no test has been saved for
                // this network.
                long lastTestSpeedTime = PrefsManager.getInstance().getLong(ssid,0L);
                if (lastTestSpeedTime == 0){
                    binding.checkHintText.setText(getString(R.string.check_first));
                    binding.checkButton.setText(getString(R.string.start_now));
                } else {
                    // One hour is 3,600,000 ms. A test 30 minutes ago gives 1,800,000, below the
                    // limit, so the check-again texts appear; a test 2 hours ago falls to the else
                    // branch.
                    if ((System.currentTimeMillis() - lastTestSpeedTime) < 60*60*1000){
                        binding.checkHintText.setText(getString(R.string.check_in_hour));
                        binding.checkButton.setText(getString(R.string.check_again));
                    } else {
                        binding.checkHintText.setText(getString(R.string.check_out_hour));
                        binding.checkButton.setText(getString(R.string.check));
                    }
                }
            }
        }
    }

    private void initCharts() {
        binding.signalChart.setTouchEnabled(false);
        binding.signalChart.getXAxis().a(false);
        binding.signalChart.getAxisLeft().a(false);
        binding.signalChart.getAxisRight().a(false);
        final YAxis leftYAxis = binding.signalChart.getAxisLeft();
        leftYAxis.b(110f);
        leftYAxis.a(0f);
        binding.signalChart.setLogEnabled(false);
        binding.signalChart.setDescription(null);
        // Loop leaves signalIndex at 20, the next x that updateSignal increments from.
        for (signalIndex = 0;signalIndex < 20; signalIndex ++){
            signalEntries.add(new Entry(signalIndex, 0));
        }
        signalDataSet = new LineDataSet(signalEntries,null);
        signalDataSet.b(1.5F);
        signalDataSet.a(false);
        signalDataSet.b(false);
        signalDataSet.b(ContextCompat.getColor(activity,R.color.colorPrimary));
        signalDataSet.c(ContextCompat.getColor(activity, R.color.black_87));
        signalDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        signalDataSet.c(true);
        signalDataSet.g(ContextCompat.getColor(activity,R.color.colorPrimary));
        signalData = new LineData(signalDataSet);
        binding.signalChart.setData(signalData);
        binding.signalChart.getLegend().a(false);
        binding.signalChart.invalidate();


        binding.speedChart.setTouchEnabled(false);
        binding.speedChart.getXAxis().a(false);
        binding.speedChart.getAxisLeft().a(false);
        binding.speedChart.getAxisRight().a(false);
        binding.speedChart.setLogEnabled(false);
        binding.speedChart.setDescription(null);
        binding.speedChart.getAxisLeft().a(0f);

        // Download and upload points share x 0 to 19 here, and later share each new x, so the two
        // lines stay aligned.
        for (speedIndex = 0;speedIndex < 20;speedIndex++){
            downloadEntries.add(new Entry(speedIndex, 0));
            uploadEntries.add(new Entry(speedIndex, 0));
        }

        downloadDataSet = new LineDataSet(downloadEntries,getString(R.string.wifi_download_speed));
        uploadDataSet = new LineDataSet(uploadEntries,getString(R.string.wifi_upload_speed));
        downloadDataSet.a(false);
        downloadDataSet.b(false);
        downloadDataSet.b(ContextCompat.getColor(activity, R.color.check_again_bg));
        downloadDataSet.c(ContextCompat.getColor(activity, R.color.black_87));
        downloadDataSet.c(true);
        downloadDataSet.g(ContextCompat.getColor(activity, R.color.check_again_bg));
        uploadDataSet.a(false);
        uploadDataSet.b(false);
        uploadDataSet.b(1.5F);
        downloadDataSet.b(1.5F);
        uploadDataSet.b(ContextCompat.getColor(activity, R.color.traffic_up));
        uploadDataSet.c(ContextCompat.getColor(activity, R.color.black_87));
        uploadDataSet.c(true);
        uploadDataSet.g(ContextCompat.getColor(activity, R.color.traffic_up));
        downloadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Both speed lines sit in one LineData, so they are drawn together on speedChart.
        speedData = new LineData(downloadDataSet, uploadDataSet);
        binding.speedChart.setData(speedData);
        binding.speedChart.getLegend().a(false);
        binding.speedChart.invalidate();
    }

    @Override
    protected void bindEvents() {
        binding.checkButton.setOnClickListener(this);
        binding.speedTestLayout.setOnClickListener(this);
        binding.optimizeSignalLayout.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter runs only while the fragment is started: it is started here and stopped in
        // onStop.
        if (isAdded()){
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onInfoLoaded(WiFiSpeedInfo info) {
        speedInfo = info;
        if (null == updateTask){
            updateTask = new UpdateTask();
        }
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. Because UpdateTask reads speedInfo when it runs, a newer reading stored
        // before then is the one drawn.
        activity.runOnUiThread(updateTask);
    }

    /**
     * Draws the stored reading into both charts, speed first, then signal; a null speedInfo is
     * skipped.
     */
    class UpdateTask implements Runnable {
        @Override
        public void run() {
            if (null != speedInfo) {
                updateSpeed(speedInfo.downloadSpeed, speedInfo.uploadSpeed);
                updateSignal(speedInfo.signal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check:
                // Each handled view needs a Wi-Fi connection; without one it opens the Wi-Fi list,
                // shows a toast and returns before any screen is opened.
                if (!NetworkUtils.isWifiConnected(activity)){
                    WifiListLauncher.getInstance().launch(activity);
                    ToastUtil.show(getString(R.string.wifi_not_connected));
                    return;
                }
                // Same condition as updateCheckButton, so the action matches the text the button
                // shows: a pending test reopens the speed test with true; otherwise
                // SignalStrengthActivity starts with true.
                if (WYRouterApplication.speedTestRequested && !WYRouterApplication.speedTestFinished){
                    ActivityNavigator.openSpeedTest(activity,true);
                } else {
                    startSpeedTest();
                }
                break;

            case R.id.ll_speed_test:
                if (!NetworkUtils.isWifiConnected(activity)){
                    WifiListLauncher.getInstance().launch(activity);
                    ToastUtil.show(getString(R.string.wifi_not_connected));
                    return;
                }
                ActivityNavigator.openSpeedTest(activity,false);
                break;

            case R.id.ll_optimize_signal:
                if (!NetworkUtils.isWifiConnected(activity)){
                    WifiListLauncher.getInstance().launch(activity);
                    ToastUtil.show(getString(R.string.wifi_not_connected));
                    return;
                }
                SignalStrengthActivity.start(activity,false);
                break;
        }
    }

    private void startSpeedTest() {
        SignalStrengthActivity.start(activity,true);
    }

    /**
     * Band of the last reading: 0 above 80, 1 above 20 up to 80, 2 at 20 or below. It starts at 0,
     * so a first reading above 80 does not call updateSignalIcon.
     */
    private int signalLevel = 0;
    private void updateSignal(int signal){
        signalDataSet.t();
        // Example: signal 50 fails the first test and passes the second, so the line takes the
        // nornal_signal colour and band 1. The icon is redrawn only if the previous band differed.
        if (signal > 80){
            signalDataSet.b(ContextCompat.getColor(activity, R.color.colorPrimary));
            signalDataSet.g(ContextCompat.getColor(activity, R.color.colorPrimary));
            if (signalLevel != 0) {
                updateSignalIcon(0);
            }
            signalLevel = 0;
        } else if (signal > 20){
            signalDataSet.b(ContextCompat.getColor(activity, R.color.nornal_signal));
            signalDataSet.g(ContextCompat.getColor(activity, R.color.nornal_signal));
            if (signalLevel != 1) {
                updateSignalIcon(1);
            }
            signalLevel = 1;
        } else {
            signalDataSet.b(ContextCompat.getColor(activity, R.color.bad_signal));
            signalDataSet.g(ContextCompat.getColor(activity, R.color.bad_signal));
            if (signalLevel != 2) {
                updateSignalIcon(2);
            }
            signalLevel = 2;
        }
        // Pre-increment gives each new point the x one past the last one.
        signalDataSet.d(new Entry(++ signalIndex, signal));
        signalData.b();
        binding.signalChart.h();
        binding.signalChart.invalidate();
        // Label shows the raw value as a percentage; for example, 65 gives the wireless network
        // text followed by ":65%".
        binding.signalStrengthText.setText(getString(R.string.wireless_network) + ":" + signal + "%");
    }

    /**
     * Both lines get a point at the same x: download increments speedIndex and upload reuses it,
     * so the upload point must follow the download one. Speeds are cast to float for the chart,
     * while the text views show formatSpeed output of the original doubles.
     */
    private void updateSpeed(double download, double upload){
        downloadDataSet.t();
        downloadDataSet.d(new Entry(++speedIndex, (float) download));
        downloadDataSet.a(getString(R.string.wifi_download_speed)+ ":"+ ToolbarHelper.formatSpeed(download));
        uploadDataSet.t();
        uploadDataSet.d(new Entry(speedIndex, (float) upload));
        speedData.b();
        binding.speedChart.h();
        binding.speedChart.invalidate();
        binding.downloadSpeedText.setText(ToolbarHelper.formatSpeed(download));
        binding.uploadSpeedText.setText(ToolbarHelper.formatSpeed(upload));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts are rebuilt on every resume, so a return to this screen picks up changed flags and
        // a newly saved test time.
        updateCheckButton();
    }

    /**
     * Levels follow signalLevel: 0 good, 1 not good, and any other value gets the bad set. All
     * four views change together, so the icon and circles always agree.
     */
    private void updateSignalIcon(int level){
        if (0 == level){
            binding.signalIcon.setImageResource(R.drawable.icon_good_wifi);
            binding.signalCircle.setBackgroundResource(R.drawable.circle_bg_good);
            binding.innerDarkCircle.setBackgroundResource(R.drawable.circle_bg_good_dark);
            binding.outerDarkCircle.setBackgroundResource(R.drawable.circle_bg_good_dark);
        } else if (1 == level){
            binding.signalIcon.setImageResource(R.drawable.icon_not_good_wifi);
            binding.signalCircle.setBackgroundResource(R.drawable.circle_bg_not_good);
            binding.innerDarkCircle.setBackgroundResource(R.drawable.circle_bg_not_good_dark);
            binding.outerDarkCircle.setBackgroundResource(R.drawable.circle_bg_not_good_dark);
        } else {
            binding.signalIcon.setImageResource(R.drawable.icon_bad_wifi);
            binding.signalCircle.setBackgroundResource(R.drawable.circle_bg_bad);
            binding.innerDarkCircle.setBackgroundResource(R.drawable.circle_bg_bad_dark);
            binding.outerDarkCircle.setBackgroundResource(R.drawable.circle_bg_bad_dark);
        }
    }
}
