/*
 * Keeps references to every view of the speed test screen: the dial pointer, the ring, icon and
 * text for each of ping, download and upload, the result panel and the ad container. SpeedTestView
 * callbacks may arrive on a background thread, and Android lets views be changed only on the main
 * thread, so updates to these fields must be moved there first.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.pelvania.routermanager.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_speed_test.xml.
 */
public class ActivitySpeedTestBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final View banner;
    public final ImageView pointer;
    public final View testingView;
    /**
     * Ping, download and upload each have a ring and an icon, but only download and upload have a
     * label, so the three stages are not laid out alike.
     */
    public final ColorfulRingProgressView pingRing;
    public final ColorfulRingProgressView downloadRing;
    public final ColorfulRingProgressView uploadRing;
    public final ImageView pingIcon;
    public final ImageView downloadIcon;
    public final ImageView uploadIcon;
    public final TextView downloadLabel;
    public final TextView uploadLabel;
    public final TextView pingText;
    public final TextView downloadSpeedText;
    public final TextView uploadSpeedText;
    public final View resultPanel;
    public final View dashboard;
    /**
     * AdManager.loadAd takes a FrameLayout container, so ad_container is cast to that type.
     */
    public final FrameLayout adContainer;

    public ActivitySpeedTestBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        banner = root.findViewById(R.id.banner);
        pointer = (ImageView) root.findViewById(R.id.pointer);
        testingView = root.findViewById(R.id.testing_view);
        pingRing = (ColorfulRingProgressView) root.findViewById(R.id.ping_ring);
        downloadRing = (ColorfulRingProgressView) root.findViewById(R.id.download_ring);
        uploadRing = (ColorfulRingProgressView) root.findViewById(R.id.upload_ring);
        pingIcon = (ImageView) root.findViewById(R.id.ping_icon);
        downloadIcon = (ImageView) root.findViewById(R.id.download_icon);
        uploadIcon = (ImageView) root.findViewById(R.id.upload_icon);
        downloadLabel = (TextView) root.findViewById(R.id.download_label);
        uploadLabel = (TextView) root.findViewById(R.id.upload_label);
        pingText = (TextView) root.findViewById(R.id.ping_text);
        downloadSpeedText = (TextView) root.findViewById(R.id.download_speed_text);
        uploadSpeedText = (TextView) root.findViewById(R.id.upload_speed_text);
        resultPanel = root.findViewById(R.id.result_panel);
        dashboard = root.findViewById(R.id.dashboard);
        // As with every lookup here, a missing id gives null and a different view type throws
        // ClassCastException while the binding is built.
        adContainer = (FrameLayout) root.findViewById(R.id.ad_container);
    }
}
