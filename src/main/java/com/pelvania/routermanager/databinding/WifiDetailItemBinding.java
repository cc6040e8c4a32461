package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for the included layout wifi_detail_item.xml.
 */
public class WifiDetailItemBinding extends BindingBase {
    public final TextView label;
    public final TextView value;

    public WifiDetailItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        label = (TextView) root.findViewById(R.id.label);
        value = (TextView) root.findViewById(R.id.value);
    }
}
