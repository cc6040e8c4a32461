/*
 * Lists the settings entries (like, share, policy, about us) and routes each tap through the
 * single onClick handler. That handler logs an analytics event for all but the policy entry, then
 * hands off to PromotionUtil or ActivityNavigator. The like view is pointed at a page whose id
 * comes from a string resource, so the like entry can act on it.
 */
package com.pelvania.routermanager.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.facebook.share.widget.LikeView;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.ActivityNavigator;
import com.pelvania.routermanager.common.util.Analytics;
import com.pelvania.routermanager.common.util.PromotionUtil;
import com.pelvania.routermanager.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.settings);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void logPageView() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.likeView.setObjectIdAndType(getString(R.string.wifitools_facebook_address), LikeView.ObjectType.PAGE);
    }

    @Override
    protected void bindListeners() {
        binding.likeItem.setOnClickListener(this);
        binding.shareItem.setOnClickListener(this);
        binding.policyItem.setOnClickListener(this);
        binding.aboutUsItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so each bound item must carry the matching rl_setting_* id; any
        // other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.rl_setting_like:
                Analytics.getInstance().logEvent("click_setting_like_us");
                // Passes the like view configured in initViews, so likeUs works on that page
                // object.
                PromotionUtil.likeUs(this, binding.likeView);
                break;
            case R.id.rl_setting_share:
                Analytics.getInstance().logEvent("click_setting_share_us");
                PromotionUtil.shareApp(this);
                break;
            case R.id.rl_setting_policy:
                ActivityNavigator.openPolicy(this);
                break;
            case R.id.rl_setting_about_us:
                Analytics.getInstance().logEvent("click_aboutus");
                ActivityNavigator.openAboutUs(this);
                break;
            default:
                break;
        }
    }
}
