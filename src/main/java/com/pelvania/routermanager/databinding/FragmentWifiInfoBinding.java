/*
 * Binds the Wi-Fi info page by looking up fifteen views once in the constructor. They are an ad
 * container and its layout, a check hint and button, two LineChart graphs, the speed test and
 * signal optimizing entries, three readout texts, a signal icon and three circle views. No values
 * are bound; code outside the binding fills and styles these views.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for fragment_wifiinfo.xml.
 */
public class FragmentWifiInfoBinding extends BindingBase {
    public final FrameLayout adContainer;
    public final View adLayout;
    public final TextView checkHintText;
    /**
     * Typed TextView although its id is btn_check, so the layout must declare it as a TextView or
     * a subclass such as Button.
     */
    public final TextView checkButton;
    public final LineChart signalChart;
    public final LineChart speedChart;
    /**
     * These entries are plain Views, so only generic View calls such as click listeners and
     * visibility are available without a cast.
     */
    public final View speedTestLayout;
    public final View optimizeSignalLayout;
    public final TextView downloadSpeedText;
    public final TextView uploadSpeedText;
    public final TextView signalStrengthText;
    public final ImageView signalIcon;
    public final View signalCircle;
    public final View innerDarkCircle;
    public final View outerDarkCircle;

    public FragmentWifiInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Casts are checked only at runtime. A layout that changes a view's type makes
        // construction throw ClassCastException, while a missing id leaves the field null.
        adContainer = (FrameLayout) root.findViewById(R.id.ad_container);
        adLayout = root.findViewById(R.id.ad_layout);
        checkHintText = (TextView) root.findViewById(R.id.check_hint_text);
        checkButton = (TextView) root.findViewById(R.id.btn_check);
        signalChart = (LineChart) root.findViewById(R.id.signal_chart);
        speedChart = (LineChart) root.findViewById(R.id.speed_chart);
        // Field names do not match the ids here; ll_speed_test and ll_optimize_signal are the
        // names to look for when editing the layout.
        speedTestLayout = root.findViewById(R.id.ll_speed_test);
        optimizeSignalLayout = root.findViewById(R.id.ll_optimize_signal);
        downloadSpeedText = (TextView) root.findViewById(R.id.download_speed_text);
        uploadSpeedText = (TextView) root.findViewById(R.id.upload_speed_text);
        signalStrengthText = (TextView) root.findViewById(R.id.signal_strength_text);
        signalIcon = (ImageView) root.findViewById(R.id.signal_icon);
        signalCircle = root.findViewById(R.id.signal_circle);
        innerDarkCircle = root.findViewById(R.id.inner_dark_circle);
        outerDarkCircle = root.findViewById(R.id.outer_dark_circle);
    }
}
