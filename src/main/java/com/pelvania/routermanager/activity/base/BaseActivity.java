/*
 * Gives each screen one fixed start-up order on top of a data-bound layout, and sends toolbar and
 * action-bar menu clicks through a single handler. onPreInit and parseIntent run before any view
 * exists. The binding and toolbar are set up next, and then logPageView, initViews, bindListeners
 * and loadData run in that order.
 */
package com.pelvania.routermanager.activity.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.common.util.ActivityNavigator;

/**
 * Inflates the binding, sets the toolbar up as the action bar and runs the subclass hooks in order.
 * Subclasses override the hooks they need; each has an empty default.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity
        implements Toolbar.OnMenuItemClickListener {

    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreInit();
        parseIntent();
        // DataBindingUtil.setContentView both sets the content and returns the binding, so binding
        // is still null during onPreInit and parseIntent and code there must not touch views.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // The title is applied only after setSupportActionBar, because getSupportActionBar
            // returns the bar installed here; a null getTitleText leaves the bar's current label
            // as it is.
            setSupportActionBar(toolbar);
            String title = getTitleText();
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
        }
        logPageView();
        initViews(savedInstanceState);
        bindListeners();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolbar();

    protected void onPreInit() {
    }

    protected void parseIntent() {
    }

    protected void logPageView() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void bindListeners() {
    }

    protected void loadData() {
    }

    protected String getTitleText() {
        return null;
    }

    public void showLoading() {
        setLoadingVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        setLoadingVisibility(View.GONE);
    }

    private void setLoadingVisibility(int visibility) {
        // A layout may have no view with the loading id; then showLoading and hideLoading do
        // nothing.
        View loading = findViewById(R.id.loading);
        if (loading != null) {
            loading.setVisibility(visibility);
        }
    }

    /**
     * Menu items of the action bar arrive here, so subclasses handle them in onMenuItemClick.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and feedback return true from onMenuItemClick and stop here; any other item goes on
        // to the superclass.
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.menu_feedback) {
            ActivityNavigator.openFeedback(this);
            return true;
        }
        return false;
    }
}
