package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_help.xml.
 */
public class ActivityHelpBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;

    public ActivityHelpBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
    }
}
