/*
 * Lists default router logins read from a raw CSV resource. initData parses the file on the thread
 * pool into ListItem rows, then passes them to onItemsLoaded on the main thread. onItemsLoaded
 * refills the ArrayAdapter that setupViews attached to the list, so setupViews must have run by
 * then. Each row shows the maker as its first line and a login string built from the user name and
 * password as its second.
 */
package com.pelvania.routermanager.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.data.model.ListItem;
import com.pelvania.routermanager.databinding.FragmentPasswordBinding;
import com.pelvania.routermanager.fragment.base.BaseFragment;
import com.pelvania.routermanager.fragment.callback.ItemListListener;
import com.pelvania.utils.Logger;
import com.pelvania.utils.ThreadPool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Default logins of common router makers, read from res/raw/router_passwords.csv
 * (maker,user name,password a line).
 */
public class PasswordFragment extends BaseFragment<FragmentPasswordBinding> implements ItemListListener {
    private ArrayAdapter<ListItem> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Passing text1 as the field id lets super.getView recycle rows and fill text1 with
        // toString. The override then replaces that text with the maker and fills text2, which the
        // base adapter leaves alone.
        adapter = new ArrayAdapter<ListItem>(activity, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ListItem item = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.maker);
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        getString(R.string.router_login, item.userName, item.password));
                return row;
            }
        };
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ListItem> items = new ArrayList<>();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            activity.getResources().openRawResource(R.raw.router_passwords), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // The limit -1 keeps trailing empty fields, so "Maker,admin," yields three
                        // parts with an empty password. A blank line gives one part, and a value
                        // containing a comma gives four; both lines are dropped.
                        String[] parts = line.split(",", -1);
                        if (parts.length == 3) {
                            items.add(new ListItem(parts[0], parts[1], parts[2]));
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    Logger.error("PasswordFragment load exception", e);
                }
                // This runs whether or not reading failed, so after an IOException the lines
                // parsed so far are still shown, possibly none. The adapter may only change on the
                // main thread, hence the hop.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onItemsLoaded(items);
                    }
                });
            }
        });
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    public void onItemsLoaded(ArrayList<ListItem> items) {
        // Clearing first makes a repeated load replace the rows instead of appending duplicates.
        adapter.clear();
        adapter.addAll(items);
    }
}
