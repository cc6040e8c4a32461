package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for the included layout toolbar_layout.xml.
 */
public class ToolbarLayoutBinding extends BindingBase {
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    }
}
