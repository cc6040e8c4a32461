/*
 * Single callback that receives a loaded list of ListItem entries.
 */
package com.pelvania.routermanager.fragment.callback;

import com.pelvania.routermanager.data.model.ListItem;

import java.util.ArrayList;

public interface ItemListListener {
    void onItemsLoaded(ArrayList<ListItem> items);
}
