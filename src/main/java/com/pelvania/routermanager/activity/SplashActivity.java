/*
 * Shows the splash layout with a transparent status bar, then after 2 seconds opens the main
 * screen and finishes itself. The device scanner is set up with the application context right
 * away, not after the delay.
 */
package com.pelvania.routermanager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.pelvania.networkdiscovery.DeviceScanner;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.ActivityNavigator;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected int getLayoutId() {
        // The status bar colour is set here, as a side effect of supplying the layout id.
        ToolbarHelper.setStatusBarColor(this, R.color.transparent);
        return R.layout.activity_splash;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A Handler built without a looper binds to the calling thread's looper, so the delayed
        // run comes back on that thread.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ActivityNavigator.openMain(SplashActivity.this);
                // Finishing removes the splash from the back stack, so going back from the main
                // screen does not return here.
                SplashActivity.this.finish();
            }
        }, 2000);
        DeviceScanner.getInstance().init(getApplicationContext());
    }

    @Override
    protected void loadData() {

    }
}
