package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for fragment_router.xml.
 */
public class FragmentRouterBinding extends BindingBase {
    public final WebView webView;

    public FragmentRouterBinding(DataBindingComponent component, View root) {
        super(component, root);
        webView = (WebView) root.findViewById(R.id.web_view);
    }
}
