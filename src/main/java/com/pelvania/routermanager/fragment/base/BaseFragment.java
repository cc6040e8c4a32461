/*
 * Base for data-bound fragments that keeps one binding and root view for the fragment's lifetime.
 * The first onCreateView inflates the subclass layout and runs initData, setupViews and bindEvents
 * in that order. Later calls reuse the same root after detaching it from its old parent.
 */
package com.pelvania.routermanager.fragment.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvania.routermanager.activity.base.BaseActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    protected BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            // Host activity must be a BaseActivity, or the cast throws ClassCastException.
            activity = (BaseActivity)getActivity();
        }
        // Setup hooks run once per fragment instance; a recreated view reuses the binding, so the
        // hooks must not expect to run again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initData();
            setupViews(savedInstanceState);
            bindEvents();
        }
        // the cached root view may still be attached to the previous container
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    /**
     * Layout inflated with DataBindingUtil; its generated binding type must match T.
     */
    protected abstract int getLayoutId();

    protected abstract void setupViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void bindEvents();
}
