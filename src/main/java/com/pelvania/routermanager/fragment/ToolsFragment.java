/*
 * Tools tab whose one action opens the Wi-Fi detail screen when its entry is tapped. The layout
 * binds no data, so setupViews and initData have nothing to do.
 */
package com.pelvania.routermanager.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.common.util.ActivityNavigator;
import com.pelvania.routermanager.databinding.FragmentToolsBinding;
import com.pelvania.routermanager.fragment.base.BaseFragment;

/**
 * The tools tab: entries for the tool screens that have no other way in.
 */
public class ToolsFragment extends BaseFragment<FragmentToolsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvents() {
        binding.wifiDetailItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched from the hosting activity held by the base fragment.
                ActivityNavigator.openWifiDetail(activity);
            }
        });
    }
}
