/*
 * Shows a static about page whose only dynamic content is the app's version name. The version name
 * is read from the package manager for this app's own package and written into the version text as
 * the localized label, a colon and the version.
 */
package com.pelvania.routermanager.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_about_us);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void logPageView() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        try {
            // Flag 0 asks for no extra package info, since only versionName is read.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionText.setText(getString(R.string.version_info) + ":" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
