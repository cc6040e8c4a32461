/*
 * Holds direct references to the views of the Wi-Fi detail screen, each looked up once by id when
 * the binding is built. These are a toolbar binding, the network name text, and nine label/value
 * rows. Each row is an included layout wrapped in its own WifiDetailItemBinding, so callers reach
 * a row's text through fields such as hostItem.value.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_wifi_detail.xml.
 */
public class ActivityWifiDetailBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final TextView wifiNameText;
    /**
     * All nine row fields wrap includes of the same item layout and differ only by include id. The
     * label and value ids repeat inside each row, so they must be looked up from the row's own
     * root, as the nested constructor does, not from the screen root.
     */
    public final WifiDetailItemBinding hostItem;
    public final WifiDetailItemBinding gatewayItem;
    public final WifiDetailItemBinding channelItem;
    public final WifiDetailItemBinding dns1Item;
    public final WifiDetailItemBinding dns2Item;
    public final WifiDetailItemBinding macItem;
    public final WifiDetailItemBinding subnetMaskItem;
    public final WifiDetailItemBinding broadcastItem;
    public final WifiDetailItemBinding frequencyItem;

    public ActivityWifiDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The include id must exist in this layout. The nested constructor calls findViewById on
        // the view it receives, so a missing id makes construction fail here.
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        wifiNameText = (TextView) root.findViewById(R.id.wifi_name_text);
        hostItem = new WifiDetailItemBinding(component, root.findViewById(R.id.host_item));
        gatewayItem = new WifiDetailItemBinding(component, root.findViewById(R.id.gateway_item));
        channelItem = new WifiDetailItemBinding(component, root.findViewById(R.id.channel_item));
        dns1Item = new WifiDetailItemBinding(component, root.findViewById(R.id.dns1_item));
        dns2Item = new WifiDetailItemBinding(component, root.findViewById(R.id.dns2_item));
        macItem = new WifiDetailItemBinding(component, root.findViewById(R.id.mac_item));
        subnetMaskItem = new WifiDetailItemBinding(component, root.findViewById(R.id.subnet_mask_item));
        broadcastItem = new WifiDetailItemBinding(component, root.findViewById(R.id.broadcast_item));
        frequencyItem = new WifiDetailItemBinding(component, root.findViewById(R.id.frequency_item));
    }
}
