/*
 * Shows the result of a signal test. launch packs the test type, a retest flag and a speed into
 * the intent and sets a preference flag on a pool thread. onCreate hands these values to a
 * presenter attached to the result layout, then loads an ad into the container below it.
 */
package com.pelvania.routermanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelvania.adsdk.consts.WYADModel;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseBackActivity;
import com.pelvania.routermanager.common.util.AdManager;
import com.pelvania.routermanager.presenter.TestResultPresenter;
import com.pelvania.routermanager.widget.TestResultRelativeLayout;
import com.pelvania.utils.PrefsManager;
import com.pelvania.utils.ThreadPool;

public class TestResultActivity extends BaseBackActivity {

    private TestResultPresenter presenter;
    private TestResultRelativeLayout resultLayout;
    private String type;

    public static void launch(Context context, boolean isRetest, String type, double speed) {
        Intent intent = new Intent(context, TestResultActivity.class);
        // Android needs a new task when an activity is started from a context that is not an
        // activity, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        intent.putExtra("result_is_test", isRetest);
        intent.putExtra("raise_speed", speed);
        context.startActivity(intent);
        // The transition is overridden right after startActivity, so no animation plays.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        // The preference write runs on the pool rather than the caller's thread, and it happens on
        // every launch.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                PrefsManager.getInstance().putBoolean("save_to_result_path", true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set while the base class sets itself
        // up.
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);

        resultLayout = (TestResultRelativeLayout) findViewById(R.id.activity_test_result_layout);
        presenter = new TestResultPresenter();
        presenter.attachView(resultLayout);
        // When the extras are missing, the defaults are a speed of 0.0 and not a retest.
        double speed = getIntent().getDoubleExtra("raise_speed",0.0);
        boolean resultIsTest = getIntent().getBooleanExtra("result_is_test",false);
        presenter.showResult(type, resultIsTest, speed);
        AdManager.getInstance().loadAd(this, (FrameLayout)findViewById(R.id.fl_ad_container), "signal_result_page", WYADModel.WYAD_MODEL_LIGHT_MIDDLE);
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_result_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.signal;
    }

}
