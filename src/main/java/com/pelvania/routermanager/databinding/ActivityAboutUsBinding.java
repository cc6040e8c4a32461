/*
 * Keeps direct references to the about screen's views, looked up once from the root so callers
 * skip repeated findViewById calls.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_about_us.xml.
 */
public class ActivityAboutUsBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final TextView versionText;

    public ActivityAboutUsBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        // findViewById returns null when the layout has no version_text, and versionText is then
        // null.
        versionText = (TextView) root.findViewById(R.id.version_text);
    }
}
