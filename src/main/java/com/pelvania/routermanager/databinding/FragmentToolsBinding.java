package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for fragment_tools.xml.
 */
public class FragmentToolsBinding extends BindingBase {
    public final View wifiDetailItem;

    public FragmentToolsBinding(DataBindingComponent component, View root) {
        super(component, root);
        wifiDetailItem = root.findViewById(R.id.wifi_detail_item);
    }
}
