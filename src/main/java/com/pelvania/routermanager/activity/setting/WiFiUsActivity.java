/*
 * Shows three promotional cards built from one shared card layout, each filled in initViews with
 * its own background, logo, title and introduction text. All three card roots share this activity
 * as click listener. onClick tells them apart by view id, logs a click event and asks
 * PromotionUtil to open the matching app. A show_wifius_page event is logged as the page view.
 */
package com.pelvania.routermanager.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.Analytics;
import com.pelvania.routermanager.common.util.PromotionUtil;
import com.pelvania.routermanager.databinding.ActivityWifiusFamilyBinding;

public class WiFiUsActivity extends BaseActivity<ActivityWifiusFamilyBinding> implements View.OnClickListener {

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_wifi_us);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifius_family;
    }

    @Override
    protected void logPageView() {
        Analytics.getInstance().logEvent("show_wifius_page");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each card binding exposes the same four views, so the block, speed and analyzer groups
        // differ only in the resources passed.
        binding.blockCard.cardBackground.setBackgroundResource(R.drawable.block_people_bg);
        binding.blockCard.logoImage.setImageResource(R.drawable.block_round_logo);
        binding.blockCard.titleText.setText(getString(R.string.block_wifi_thief));
        binding.blockCard.introText.setText(getString(R.string.block_introduction));
        binding.speedCard.cardBackground.setBackgroundResource(R.drawable.speed_background);
        binding.speedCard.logoImage.setImageResource(R.drawable.fast_round_logo);
        binding.speedCard.titleText.setText(getString(R.string.speed_test));
        binding.speedCard.introText.setText(getString(R.string.speed_introduction));
        binding.analyzerCard.cardBackground.setBackgroundResource(R.drawable.analyzer_background);
        binding.analyzerCard.logoImage.setImageResource(R.drawable.analyzer_round_logo);
        binding.analyzerCard.titleText.setText(getString(R.string.wifi_analyzer));
        binding.analyzerCard.introText.setText(getString(R.string.analyzer_introduction));
    }

    @Override
    protected void bindListeners() {
        // The listener goes on each card's root view, whose id onClick then matches against
        // block_card, speed_card and analyzer_card.
        binding.blockCard.getRoot().setOnClickListener(this);
        binding.speedCard.getRoot().setOnClickListener(this);
        binding.analyzerCard.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so a click from a view with any other id is ignored. Each
        // case logs before opening, so the event is recorded even if opening throws.
        switch (v.getId()) {
            case R.id.block_card:
                Analytics.getInstance().logEvent("click_recommend_block");
                PromotionUtil.openBlockApp(this);
                break;
            case R.id.speed_card:
                Analytics.getInstance().logEvent("click_recommend_speed");
                PromotionUtil.openSpeedTestApp(this);
                break;
            case R.id.analyzer_card:
                Analytics.getInstance().logEvent("click_recommend_analyzer");
                PromotionUtil.openAnalyzerApp(this);
                break;
        }
    }
}
