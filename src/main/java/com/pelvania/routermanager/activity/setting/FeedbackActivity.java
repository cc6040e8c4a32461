package com.pelvania.routermanager.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.Analytics;
import com.pelvania.routermanager.common.util.FeedbackApi;
import com.pelvania.routermanager.data.model.FeedbackEntity;
import com.pelvania.routermanager.databinding.ActivityFeedbackBinding;
import com.pelvania.utils.AppInfoUtil;
import com.pelvania.utils.DeviceIdUtil;
import com.pelvania.utils.EmailUtil;
import com.pelvania.utils.JsonUtil;
import com.pelvania.utils.PrefsManager;
import com.pelvania.utils.ResponseUtil;
import com.pelvania.utils.SystemUtil;
import com.pelvania.utils.ThreadPool;
import com.pelvania.utils.ToastUtil;
import com.pelvania.wifilist.common.network.BaseResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    /**
     * Click counters for the two type items: an even count means the next click selects that item,
     * and an odd count means it deselects it.
     */
    int questionClicks;
    int suggestionClicks;
    /**
     * 0 means no type chosen, 1 question, 2 suggestion; it is read when the submit action is
     * clicked, not when the item is tapped.
     */
    int feedbackType = 0;
    /**
     * Set only by createActionView, so it stays null until initViews has run.
     */
    private TextView actionView;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_feedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void logPageView() {
        Analytics.getInstance().logEvent("show_feed_back");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The inflated action view is added at the right end of the toolbar.
        View actionBar = createActionView();
        if (actionBar != null) {
            binding.toolbarLayout.toolbar.addView(actionBar, new Toolbar.LayoutParams(Gravity.RIGHT));
        }

        // Enables the up and home display only when the activity has a support action bar.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }
    }

    protected View createActionView() {
        // Inflated without a parent, so layout params from the XML root are dropped; initViews
        // supplies Toolbar params with right gravity instead.
        actionView = (TextView) getLayoutInflater().inflate(R.layout.top_action_bar, null);
        return actionView;
    }

    @Override
    protected void bindListeners() {

        // Needs actionView from initViews. An empty message only shows a toast; otherwise the text
        // and the current feedbackType go to submitFeedback.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.feedbackInput.getText().toString())) {
                    ToastUtil.show(R.string.feedbackMessage);
                } else {
                    submitFeedback(binding.feedbackInput.getText().toString(), feedbackType);
                }
            }
        });

        // Clicking the same item again clears its selection
        binding.feedbackTypeLayout.questionItem.setOnClickListener(new View.OnClickListener() {
            // Trace: questionClicks 0 selects question (type 1) and becomes 1; a second click sees
            // 1, deselects (type 0) and becomes 2. If suggestion is picked in between, it resets
            // questionClicks to 0, so the next question click selects again.
            @Override
            public void onClick(View v) {
                // Selecting one item also clears the other item, radio and counter.
                if (questionClicks % 2 == 0) {
                    binding.feedbackTypeLayout.questionRadio.setImageResource(R.drawable.radio_selected);
                    binding.feedbackTypeLayout.suggestionRadio.setImageResource(R.drawable.radio_normal);
                    suggestionClicks = 0;
                    feedbackType = 1;
                } else {
                    binding.feedbackTypeLayout.questionRadio.setImageResource(R.drawable.radio_normal);
                    feedbackType = 0;
                }
                questionClicks++;
            }
        });

        binding.feedbackTypeLayout.suggestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the question item: an even suggestionClicks selects suggestion with
                // type 2 and zeroes questionClicks, and an odd one deselects and sets type 0.
                if (suggestionClicks % 2 == 0) {
                    binding.feedbackTypeLayout.suggestionRadio.setImageResource(R.drawable.radio_selected);
                    binding.feedbackTypeLayout.questionRadio.setImageResource(R.drawable.radio_normal);
                    questionClicks = 0;
                    feedbackType = 2;
                } else {
                    feedbackType = 0;
                    binding.feedbackTypeLayout.suggestionRadio.setImageResource(R.drawable.radio_normal);
                }
                suggestionClicks++;
            }
        });
    }

    private void submitFeedback(final String message, final int type) {
        // All work runs on a pool thread rather than the UI thread, because it sends an email and
        // waits on the synchronous FeedbackApi.submit call.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] email = {"feedback@mail.example"};
                    // Display metrics supply only the density; the resolution comes from
                    // SystemUtil.
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    FeedbackEntity feedback = new FeedbackEntity();
                    String udId = DeviceIdUtil.getUdId();
                    feedback.setUdId(udId);
                    feedback.setMessage(message);
                    feedback.setType(type);
                    feedback.setVersionCode(AppInfoUtil.getVersionCode());
                    feedback.setVersionName(AppInfoUtil.getVersionName());
                    feedback.setPackageName(AppInfoUtil.getPackageName());
                    feedback.setPhoneModel(Build.MODEL);
                    feedback.setProduct(Build.BRAND);
                    feedback.setBoard(Build.BOARD);
                    feedback.setAndroidVersion(Build.VERSION.RELEASE);
                    feedback.setTimeZone(TimeZone.getDefault().getDisplayName());
                    feedback.setCountry(Locale.getDefault().getCountry());
                    feedback.setResolution(SystemUtil.getScreenResolution(FeedbackActivity.this));
                    feedback.setDensity(metrics.density);
                    feedback.setRomId(Build.ID);
                    feedback.setRomManufacturer(Build.MANUFACTURER);
                    // Type 1 is labelled question; any other value, including 0 for no selection,
                    // is labelled suggestion.
                    String emailContent = "Type:" + (1 == type ? "question" : "suggestion")
                            + "\nUdId:" + udId
                            + "\nMessage:" + message
                            + "\nRomId:" + feedback.getRomId()
                            + "\nRomManufacturer:" + feedback.getRomManufacturer()
                            + "\nPhoneModel:" + feedback.getPhoneModel()
                            + "\nProduct:" + feedback.getProduct()
                            + "\nBoard:" + feedback.getBoard()
                            + "\nAndroidVersion:" + feedback.getAndroidVersion()
                            + "\nPackageName:" + feedback.getPackageName()
                            + "\nVersionName:" + feedback.getVersionName()
                            + "\nVersionCode:" + feedback.getVersionCode()
                            + "\nTimeZone:" + feedback.getTimeZone()
                            + "\nCountry:" + feedback.getCountry()
                            + "\nTotalMemory:" + feedback.getTotalMemory()
                            + "\nFreeMemory:" + feedback.getFreeMemory()
                            + "\nResolution:" + feedback.getResolution()
                            + "\nDensity:" + feedback.getDensity();
                    // The email is sent before the server call; if sending throws, the catch below
                    // caches the message and the server is not contacted.
                    EmailUtil.send(FeedbackActivity.this, email, "Feedback", emailContent);
                    // The new entity goes after every cached one, so the server receives older
                    // messages first; cached entries carry only message and udId.
                    List<FeedbackEntity> list = loadCachedFeedbacks();
                    list.add(feedback);
                    // Submit to the server
                    BaseResponseData response = JsonUtil.fromJson(FeedbackApi.submit(list), BaseResponseData.class);
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getCode()) && ResponseUtil.isSuccess(response.getCode())) {
                            // Success covers the cached messages too, so the whole cache is
                            // cleared.
                            PrefsManager.getInstance().putString("feedback", "");
                            return;
                        }
                    }
                    // Any other answer is a failure too: the message is cached below.
                    throw new IllegalStateException("feedback not accepted");
                } catch (Exception e) {
                    // Cache locally
                    String feedbackStr = PrefsManager.getInstance().getString("feedback", "");
                    if (!TextUtils.isEmpty(feedbackStr)) {
                        feedbackStr += "\u001E";
                        feedbackStr += message;
                        PrefsManager.getInstance().putString("feedback", feedbackStr);
                    } else {
                        PrefsManager.getInstance().putString("feedback", message);
                    }
                }
            }
        });
    }

    private List<FeedbackEntity> loadCachedFeedbacks() {
        String feedbackStr = PrefsManager.getInstance().getString("feedback", "");
        List<FeedbackEntity> list;
        if (TextUtils.isEmpty(feedbackStr)) {
            list = new ArrayList<FeedbackEntity>();
        } else {
            String[] feedbacks = feedbackStr.split("\u001E");
            list = new ArrayList<FeedbackEntity>();
            String udId = DeviceIdUtil.getUdId();
            for (String msg : feedbacks) {
                FeedbackEntity feedback = new FeedbackEntity();
                feedback.setMessage(msg);
                feedback.setUdId(udId);
                list.add(feedback);
            }
        }
        return list;
    }
}
