/*
 * Shows a two-page tabbed screen: the first page is a RouterFragment and the second a
 * PasswordFragment. The layout, title and toolbar come through base-class hooks. The activity
 * keeps the options menu it inflates, so the tab callbacks can show that menu's first item only
 * while page 0 is selected. The refresh action reaches the router page through the pager adapter,
 * and getCurrentTabPosition reports the pager's current index for TabPositionProvider.
 */
package com.pelvania.routermanager.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.databinding.ActivityRouterManagerBinding;
import com.pelvania.routermanager.activity.callback.TabPositionProvider;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.adapter.MainPagerAdapter;
import com.pelvania.routermanager.common.util.Analytics;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.fragment.PasswordFragment;
import com.pelvania.routermanager.fragment.RouterFragment;
import com.pelvania.wifilist.WifiListLauncher;

import java.util.ArrayList;
import java.util.List;

public class RouterManagerActivity extends BaseActivity<ActivityRouterManagerBinding> implements TabLayout.OnTabSelectedListener, TabPositionProvider {

    private MainPagerAdapter pagerAdapter;

    /**
     * Set in onCreateOptionsMenu and null before then; both tab callbacks check for null so that
     * tab events arriving before the menu exists do nothing.
     */
    private Menu optionsMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_manager;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupViewPager();
    }

    @Override
    protected void bindListeners() {
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_router_manager);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        RouterFragment routerFragment = new RouterFragment();
        // The router fragment is attached to this activity before it goes to the adapter; the
        // password fragment gets no such call.
        routerFragment.attach(this);
        fragments.add(routerFragment);
        fragments.add(new PasswordFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_router));
        titles.add(getString(R.string.tab_password));

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);

        // No offscreen page limit is set here, so the pager keeps its default retention for these
        // two pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.toolbar_menu_router_manager, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_wifi_list:
                Analytics.getInstance().logEvent("click_wifi");
                WifiListLauncher.getInstance().launch(this);
                break;

            // The cast relies on index 0 holding the RouterFragment built in setupViewPager.
            // Reordering the pages there would make this cast fail at run time.
            case R.id.menu_refresh:
                Analytics.getInstance().logEvent("click_refresh");
                ((RouterFragment) pagerAdapter.getItem(0)).refresh();
                break;

            default:
                handled = super.onMenuItemClick(item);
                break;
        }
        return handled;
    }

    @Override
    public int getCurrentTabPosition() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shows the first item of the inflated menu when page 0 becomes selected. onTabUnselected
        // hides it again, so it is visible only while the router page is current.
        if (tab.getPosition() == 0 && optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(true);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Updates the toolbar whenever any tab loses selection, before the menu item is hidden
        // when page 0 is left.
        ToolbarHelper.updateToolbar(this, binding.toolbarLayout.toolbar, false);

        if (tab.getPosition() == 0 && optionsMenu != null){
            optionsMenu.getItem(0).setVisible(false);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
