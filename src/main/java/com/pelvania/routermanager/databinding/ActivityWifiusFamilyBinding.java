/*
 * Binds the family screen's shared toolbar and three cards that come from one card layout. Each
 * card is wrapped in a WifiusCardBinding built from its include root while this binding is
 * constructed.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_wifius_family.xml.
 */
public class ActivityWifiusFamilyBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final WifiusCardBinding blockCard;
    public final WifiusCardBinding speedCard;
    public final WifiusCardBinding analyzerCard;

    public ActivityWifiusFamilyBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        // The cards differ only by include id. Searching from each include root keeps the card
        // layout's repeated inner ids from all resolving to the first card.
        blockCard = new WifiusCardBinding(component, root.findViewById(R.id.block_card));
        speedCard = new WifiusCardBinding(component, root.findViewById(R.id.speed_card));
        analyzerCard = new WifiusCardBinding(component, root.findViewById(R.id.analyzer_card));
    }
}
