/*
 * Shows the help screen, whose content comes entirely from the activity_help layout, with the
 * title from the tittle_help string. It logs a show_help_page analytics event as the page view and
 * sets up no views or listeners.
 */
package com.pelvania.routermanager.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.Analytics;
import com.pelvania.routermanager.databinding.ActivityHelpBinding;

public class HelpActivity extends BaseActivity<ActivityHelpBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tittle_help);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void logPageView() {
        Analytics.getInstance().logEvent("show_help_page");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void bindListeners() {

    }
}
