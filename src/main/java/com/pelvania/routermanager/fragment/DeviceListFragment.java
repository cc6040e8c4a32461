/*
 * Shows the hosts that DeviceScanner finds, in a RecyclerView with an empty view. The scan runs
 * from onStart to onStop and reports through the HostListListener callbacks. On each found or lost
 * batch, the fragment hands the adapter the scanner's full host list and redraws; the batch lists
 * themselves go unused. HostAdapter starts from an empty list and shows whatever list it was last
 * given.
 */
package com.pelvania.routermanager.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.networkdiscovery.DeviceScanner;
import com.pelvania.networkdiscovery.model.HostInfo;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.databinding.FragmentDeviceListBinding;
import com.pelvania.routermanager.fragment.base.BaseFragment;
import com.pelvania.routermanager.fragment.callback.HostListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices tab: the hosts found on the Wi-Fi subnet, rescanned each time the fragment starts.
 */
public class DeviceListFragment extends BaseFragment<FragmentDeviceListBinding> implements HostListListener {

    /**
     * Created in setupViews; the scanner callbacks use it without a null check, so they rely on
     * setupViews having run first.
     */
    private HostAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Set before the adapter, since setAdapter applies the empty view rule at once.
        binding.recyclerView.setEmptyView(binding.emptyView);
        adapter = new HostAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Scanning follows visibility: each onStart begins a new scan with this fragment as
        // listener, and onStop ends it.
        DeviceScanner.getInstance().startScan(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DeviceScanner.getInstance().stopScan();
    }

    @Override
    public void onHostsFound(List<HostInfo> newHosts, List<HostInfo> allHosts) {
        // The adapter keeps the scanner's allHosts list by reference rather than a copy; newHosts
        // is not needed because every row is redrawn.
        adapter.hosts = allHosts;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHostsLost(List<HostInfo> lostHosts, List<HostInfo> allHosts) {
        adapter.hosts = allHosts;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {

    }

    @Override
    public void onScanFailed() {
        // No list arrives with a failure or completion, so these redraws only refresh the rows
        // from the list already held.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScanCompleted() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Static, so it keeps no reference to the fragment; each row is inflated from item_host and
     * shows one host's address and name.
     */
    static class HostAdapter extends RecyclerView.Adapter<HostAdapter.HostHolder> {

        private List<HostInfo> hosts = new ArrayList<>();

        @Override
        public HostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host, parent, false));
        }

        @Override
        public void onBindViewHolder(HostHolder holder, int position) {
            HostInfo host = hosts.get(position);
            holder.address.setText(host.getAddress());
            holder.name.setText(host.getName());
        }

        @Override
        public int getItemCount() {
            return hosts.size();
        }

        static class HostHolder extends RecyclerView.ViewHolder {
            final TextView address;
            final TextView name;

            HostHolder(View itemView) {
                super(itemView);
                address = (TextView) itemView.findViewById(R.id.host_address);
                name = (TextView) itemView.findViewById(R.id.host_name);
            }
        }
    }
}
