/*
 * Keeps references to the main screen's drawer, toolbar, tabs, pager and navigation menu, found
 * once from the root view.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_main.xml.
 */
public class ActivityMainBinding extends BindingBase {
    public final DrawerLayout drawerLayout;
    public final ToolbarLayoutBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final NavigationView navigationView;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root itself is taken as the drawer, so activity_main.xml must have a DrawerLayout as
        // its top view or this cast throws.
        drawerLayout = (DrawerLayout) root;
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
        // Like the other lookups, this is null if the layout lacks the id, so a missing view shows
        // up only when it is first used.
        navigationView = (NavigationView) root.findViewById(R.id.navigation_view);
    }
}
