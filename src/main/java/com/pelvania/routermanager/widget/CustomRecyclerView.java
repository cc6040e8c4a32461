/*
 * A RecyclerView that swaps visibility with a separate empty view according to its adapter's item
 * count. setAdapter moves one shared data observer onto the new adapter and runs its check at
 * once. After that, the check runs whenever the adapter reports a full data change. Call
 * setEmptyView before setAdapter, because the check does nothing while no empty view is set.
 */
package com.pelvania.routermanager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.pelvania.networklib.util.NetworkUtil;

public class CustomRecyclerView extends RecyclerView {

    // Shows the empty view (only while online) when the adapter has no items
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    // An empty adapter while offline changes neither view, so both keep their
                    // earlier visibility.
                    if(NetworkUtil.isNetworkAvailable(getContext())){
                        emptyView.setVisibility(View.VISIBLE);
                        CustomRecyclerView.this.setVisibility(View.GONE);
                    }

                } else {
                    emptyView.setVisibility(View.GONE);
                    CustomRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private View emptyView;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the previous adapter, so only the current one toggles the views.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        dataObserver.onChanged();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }
}
