/*
 * Keeps references to the policy screen's toolbar binding and the WebView that shows its content.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_policy.xml.
 */
public class ActivityPolicyBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final WebView webView;

    public ActivityPolicyBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        // findViewById returns null if web_view is missing, and a wrong view type fails the cast
        // here.
        webView = (WebView) root.findViewById(R.id.web_view);
    }
}
