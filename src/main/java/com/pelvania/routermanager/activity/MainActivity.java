/*
 * Hosts the home screen: a toolbar with a navigation drawer, plus a three-page ViewPager linked to
 * a TabLayout. onCreate creates a MainPresenter and attaches this activity as its view. The
 * layout, title, toolbar, views and listeners come from the base-class hooks overridden below.
 * Drawer item taps only store a pending action code in a shared field and close the drawer; the
 * drawer listener reads that field when the drawer closes and opens the chosen screen. Back must
 * be pressed twice within two seconds to leave.
 */
package com.pelvania.routermanager.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.databinding.ActivityMainBinding;
import com.pelvania.routermanager.activity.callback.TabPositionProvider;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.adapter.MainPagerAdapter;
import com.pelvania.routermanager.presenter.MainPresenter;
import com.pelvania.routermanager.presenter.contract.MainPresenterContract;
import com.pelvania.routermanager.common.util.ActivityNavigator;
import com.pelvania.routermanager.common.util.Analytics;
import com.pelvania.routermanager.common.util.AppRater;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.fragment.DeviceListFragment;
import com.pelvania.routermanager.fragment.ToolsFragment;
import com.pelvania.routermanager.fragment.WiFiInfoFragment;
import com.pelvania.utils.Logger;
import com.pelvania.utils.ToastUtil;
import com.pelvania.wifilist.WifiListLauncher;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding>
        implements TabLayout.OnTabSelectedListener, TabPositionProvider{

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 puts
     * the first press far outside the two-second window, so it always shows the hint.
     */
    private long lastBackPressTime = 0;
    private MainPagerAdapter pagerAdapter;
    private MainPresenterContract presenter;
    /**
     * Code of the screen to open once the drawer closes: 0 means none, 1 the router manager, 2
     * openWifiUs and 3 settings. The drawer item listener sets it and onDrawerClosed reads it and
     * resets it.
     */
    private int pendingDrawerAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created only after super.onCreate returns, and it is held through its
        // contract interface.
        presenter = new MainPresenter();
        presenter.attachView(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Intentionally does not save the instance state.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupDrawer();
        setupViewPager();
    }

    @Override
    protected void bindListeners() {
        // Registers this activity so that tab changes reach onTabSelected, onTabUnselected and
        // onTabReselected below.
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    /**
     * The fragment and title lists are parallel: the title at index i labels the fragment at index
     * i. Adding a page means adding to both lists in the same position.
     */
    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WiFiInfoFragment());
        fragments.add(new DeviceListFragment());
        fragments.add(new ToolsFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_wifi));
        titles.add(getString(R.string.tab_device));
        titles.add(getString(R.string.tab_tools));

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With three pages, a limit of 3 reaches every other page from any position. All three
        // fragments therefore stay alive instead of being rebuilt when the user swipes away and
        // back.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void setupDrawer() {
        // Passing null removes the default tint, so the menu icons show in their own colours.
        binding.navigationView.setItemIconTintList(null);

        ColorStateList colorStateList = ContextCompat.getColorStateList(getApplicationContext(),
                R.color.navigation_menu_item_color);
        binding.navigationView.setItemTextColor(colorStateList);

        // The toggle ties the toolbar's drawer icon to the drawer's open and close events.
        // syncState sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbarLayout.toolbar, R.string.sliding_open, R.string.sliding_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();


        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Analytics.getInstance().logEvent("open_drawer");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Analytics.getInstance().logEvent("close_drawer");
                // Open the page chosen in the drawer once it has closed
                switch (pendingDrawerAction) {
                    case 1:
                        pendingDrawerAction = 0;
                        ActivityNavigator.openRouterManager(MainActivity.this);
                        break;
                    case 2:
                        pendingDrawerAction = 0;
                        ActivityNavigator.openWifiUs(MainActivity.this);
                        break;
                    case 3:
                        pendingDrawerAction = 0;
                        ActivityNavigator.openSettings(MainActivity.this);
                        break;
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Rate us acts at once, while the other three items only store a pending code.
                // Unknown ids change nothing. Every path closes the drawer and reports the item as
                // handled.
                switch (item.getItemId()) {
                    case R.id.menu_rate_us:
                        Analytics.getInstance().logEvent("click_sliding_rateus");
                        AppRater.rateUs(MainActivity.this);
                        break;
                    case R.id.menu_wifi_us:
                        Analytics.getInstance().logEvent("click_sliding_wifius");
                        pendingDrawerAction = 2;
                        break;
                    case R.id.menu_router_manager:
                        Analytics.getInstance().logEvent("click_sliding_router_manager");
                        pendingDrawerAction = 1;
                        break;
                    case R.id.menu_setting:
                        Analytics.getInstance().logEvent("click_sliding_setting");
                        pendingDrawerAction = 3;
                        break;
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    /**
     * Handles toolbar menu clicks; any id not listed here goes to the base class, and its result
     * is returned.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_wifi_list:
                Analytics.getInstance().logEvent("click_wifi");
                WifiListLauncher.getInstance().launch(this);
                break;
            case R.id.menu_help:
                Analytics.getInstance().logEvent("click_help");
                ActivityNavigator.openHelp(this);
                break;
            default:
                handled = super.onMenuItemClick(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        try {
            // Example: a press at 10,000 ms shows the hint and stores 10,000. A second press at
            // 11,500 gives 1,500, which is under 2,000, so super.onBackPressed runs. A press at
            // 12,500 instead gives 2,500, so the hint shows again and the window restarts from
            // there.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                // show hint
                ToastUtil.show(R.string.exit_tip);
            }
        } catch (Exception e) {
            // Any exception thrown while handling back is logged and swallowed, so the press is
            // lost rather than crashing the activity.
            Logger.error("MainActivity onBackPressed() exception", e);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Runs whenever any tab loses selection and updates the toolbar through ToolbarHelper with
        // a false flag.
        ToolbarHelper.updateToolbar(this, binding.toolbarLayout.toolbar, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public int getCurrentTabPosition() {
        // The pager index follows the order in setupViewPager, so 0, 1 and 2 map to the three
        // fragments as added there.
        return binding.viewPager.getCurrentItem();
    }

}
