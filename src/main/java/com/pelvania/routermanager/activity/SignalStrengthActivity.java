/*
 * Opens the signal strength screen and hands it to a SignalStrengthPresenter along with a
 * check-all flag carried in the launch Intent. start builds that Intent. onCreate reads the flag
 * back, finds the layout's SignalStrengthRelativeLayout and attaches it to the presenter. Both
 * back presses and refreshView go to the presenter's handleBack.
 */
package com.pelvania.routermanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseBackActivity;
import com.pelvania.routermanager.presenter.SignalStrengthPresenter;
import com.pelvania.routermanager.widget.SignalStrengthRelativeLayout;

/**
 * Entry activity for the signal strength check.
 */
public class SignalStrengthActivity extends BaseBackActivity {

    SignalStrengthPresenter presenter;
    private boolean checkAll;

    /**
     * Both branches target this activity; only a non-Activity context adds FLAG_ACTIVITY_NEW_TASK,
     * which Android needs to start an activity from outside an activity. The flag is stored under
     * "ischeckall", the key onCreate reads.
     */
    public static void start(Context context, boolean checkAll) {
        Intent intent;
        if (context instanceof Activity) {
            intent = new Intent(context, SignalStrengthActivity.class);
        } else {
            intent = new Intent(context, SignalStrengthActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("ischeckall", checkAll);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as false, so the check-all mode is off unless start set it.
        checkAll = getIntent().getBooleanExtra("ischeckall", false);
        SignalStrengthRelativeLayout signalLayout = (SignalStrengthRelativeLayout) findViewById(R.id.activity_signal_strength_main_view);

        presenter = new SignalStrengthPresenter();
        presenter.setCheckAll(checkAll);
        presenter.attachView(signalLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signal_strength_main_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.signal_strength;
    }
    @Override
    public void refreshView() {
        super.refreshView();
        // presenter is assigned only in onCreate, so this check skips the call if refreshView runs
        // before that.
        if(presenter != null) {
            presenter.handleBack();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity here; the
        // outcome is left entirely to the presenter's handleBack.
        if(presenter != null) {
            presenter.handleBack();
        }
    }


}
