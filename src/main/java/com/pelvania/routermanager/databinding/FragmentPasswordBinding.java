package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ListView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for fragment_password.xml.
 */
public class FragmentPasswordBinding extends BindingBase {
    public final ListView listView;

    public FragmentPasswordBinding(DataBindingComponent component, View root) {
        super(component, root);
        listView = (ListView) root.findViewById(R.id.list_view);
    }
}
