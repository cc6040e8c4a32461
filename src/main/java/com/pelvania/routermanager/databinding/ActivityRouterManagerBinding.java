/*
 * Keeps references to the router manager screen's toolbar binding and the tab row and pager that a
 * pager adapter fills.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_router_manager.xml.
 */
public class ActivityRouterManagerBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityRouterManagerBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        // The tab row and the pager are looked up separately; linking them to each other is left
        // to the screen.
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
    }
}
