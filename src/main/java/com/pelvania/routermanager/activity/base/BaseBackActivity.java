package com.pelvania.routermanager.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.pelvania.routermanager.R;

/**
 * A screen with a title and a back arrow in its toolbar. The content view is set in onCreate, so
 * subclasses can look up their views right after super.onCreate.
 */
public abstract class BaseBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getTitleResId());
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshView();
        afterViewCreated();
    }

    protected abstract int getLayoutId();

    protected int getTitleResId() {
        return 0;
    }

    public void refreshView() {
    }

    public void afterViewCreated() {
    }
}
