/*
 * Binds the device list page: a CustomRecyclerView for the hosts and a TextView for the empty
 * state, both found once by id in the constructor.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.widget.CustomRecyclerView;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for fragment_device_list.xml.
 */
public class FragmentDeviceListBinding extends BindingBase {
    public final CustomRecyclerView recyclerView;
    /**
     * DeviceListFragment passes this view to recyclerView.setEmptyView before it sets the adapter.
     */
    public final TextView emptyView;

    public FragmentDeviceListBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = (CustomRecyclerView) root.findViewById(R.id.recycler_view);
        emptyView = (TextView) root.findViewById(R.id.empty_view);
    }
}
