/*
 * Runs the speed-test screen. A presenter does the measurements and calls back into the
 * SpeedTestView methods. Each callback uses runOnUiThread to post its view updates to the main
 * thread. The phases form a chain: when onPing gets null the ping ends, and the icon animation
 * that follows starts the upload test; when upload reports done, another icon animation starts the
 * download test; onTestComplete then shrinks the dashboard and reveals the results. The three
 * rings share currentPercent as their animation start value, and the gauge pointer keeps its last
 * angle in currentAngle. The "ischeckall" extra decides how far the dashboard shrinks and whether
 * a banner slides in and the finish time is saved.
 */
package com.pelvania.routermanager.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.pelvania.adsdk.consts.WYADModel;
import com.pelvania.networklib.util.WifiUtil;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.WYRouterApplication;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.activity.contract.SpeedTestView;
import com.pelvania.routermanager.common.util.AdManager;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.databinding.ActivitySpeedTestBinding;
import com.pelvania.routermanager.presenter.SpeedTestPresenterImpl;
import com.pelvania.routermanager.presenter.contract.SpeedTestPresenter;
import com.pelvania.speedtest.SpeedTester;
import com.pelvania.speedtest.ping.PingTester;
import com.pelvania.utils.PrefsManager;

public class SpeedTestActivity extends BaseActivity<ActivitySpeedTestBinding> implements SpeedTestView {

    private SpeedTestPresenter presenter;
    /**
     * True from onTestStart until onTestComplete, so a second start notification during a test is
     * ignored.
     */
    private boolean running = false;
    private boolean downloadDone = false;
    private boolean uploadDone = false;
    /**
     * Guards the end-of-ping handling so that a repeated null result runs it only once per test.
     */
    private boolean pingFinished = false;
    /**
     * Start value for the next ring animation, shared by the ping, upload and download rings, so
     * it is set to 0 whenever one phase hands over to the next.
     */
    private int currentPercent;
    /**
     * Endless blink on the ping ring. It is created in startBlinkAnimation and ended when the ping
     * phase finishes.
     */
    private ObjectAnimator alphaAnimator;
    /**
     * Last ping delay in ms, capped at 1000. Divided by 10 it gives the ping ring percent.
     */
    private int pingMs = 0;
    /**
     * Angle the pointer rests at. Each rotation animates from here to targetAngle, then this takes
     * the target's value.
     */
    private float currentAngle = 0f;
    private float targetAngle = 0f;
    /**
     * Divisor for the dashboard collapse: 1 shrinks it to zero, 2 shrinks it to half its size.
     */
    private int scaleFactor = 1;
    private boolean checkAll = false;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.speed_test);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    @Override
    protected void parseIntent() {
        // A missing extra counts as false, the single-test layout.
        checkAll = getIntent().getBooleanExtra("ischeckall", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // In check-all mode the banner is INVISIBLE so it keeps its layout space for the later
        // slide-in. Otherwise GONE removes it from the layout.
        if (checkAll) {
            scaleFactor = 1;
            binding.banner.setVisibility(View.INVISIBLE);
        } else {
            scaleFactor = 2;
            binding.banner.setVisibility(View.GONE);
        }
        // This start angle equals updateRotation's angle for a speed of 0, so the first rotation
        // begins where the pointer is drawn.
        binding.pointer.setRotation(-30);
        presenter = new SpeedTestPresenterImpl(this);
        // The ping starts as soon as the views exist, and its callbacks drive every later phase.
        presenter.startPingTest();
        AdManager.getInstance().loadAd(this, binding.adContainer, "speed_result_page", WYADModel.WYAD_MODEL_LIGHT_MIDDLE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onTestStart() {
        // Resets only when no test is running, so a repeated start does not restart the blink or
        // clear the rings mid-test.
        if (!running) {
            binding.testingView.setVisibility(View.VISIBLE);
            running = true;
            downloadDone = false;
            uploadDone = false;
            pingFinished = false;
            binding.pingRing.setPercent(0F);
            binding.downloadRing.setPercent(0F);
            binding.uploadRing.setPercent(0F);
            startBlinkAnimation();
            // The upload and download icons and labels stay hidden until animateResultIcons brings
            // each one in at its phase.
            binding.downloadIcon.setVisibility(View.INVISIBLE);
            binding.uploadIcon.setVisibility(View.INVISIBLE);
            binding.downloadLabel.setVisibility(View.INVISIBLE);
            binding.uploadLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPing(final PingTester.PingResult info) {
        // A null result marks the end of the ping phase.
        if (info == null) {
            if (!pingFinished) {
                pingFinished = true;
                currentPercent = 0;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // end() jumps the blink to its final value and stops its repeats. The
                        // alpha is then forced to 1 so the ring is fully opaque.
                        alphaAnimator.end();
                        binding.pingRing.setAlpha(1.0f);
                        // For example, a 250 ms ping gives 25%, and the capped 1000 ms gives 100%.
                        animateProgress(binding.pingRing, (pingMs / 10));
                        // Passing false animates the upload icon, and the end of that animation
                        // starts the upload test.
                        animateResultIcons(false);
                        pingMs = 0;
                    }
                });
            }
        } else {
            // Caps the delay so the ping ring never goes past 100%; the text shows the real delay.
            if (info.getDelay() > 1000) {
                pingMs = 1000;
            } else {
                pingMs = (int) info.getDelay();
            }
            // runOnUiThread posts the text update to the main thread, whatever thread the
            // presenter calls from.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.pingText.setText(info.getDelay() + " ms");
                }
            });
        }
    }


    @Override
    public void onDownload(final SpeedTester.SpeedResult result, boolean done) {
        // Done for download only records the flag. The end of the whole test arrives through
        // onTestComplete.
        if (done) {
            if (!downloadDone) {
                downloadDone = true;
            }
        } else {
            if (result != null) {
                // The text is formatted off the UI block. The ring and pointer are then updated
                // from the same result on the main thread.
                final String speedText = ToolbarHelper.formatSpeed(result.downloadSpeed);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.downloadSpeedText.setText(speedText);
                        animateProgress(binding.downloadRing, bytesToPercent(result.downloadSpeed));
                        updateRotation(binding.pointer, result.downloadSpeed);
                    }
                });
            }
        }
    }

    @Override
    public void onUpload(final SpeedTester.SpeedResult result, boolean done) {
        // The first done signal from upload animates the download icon, whose end starts the
        // download test. It also drops the pointer back to the zero-speed angle of -30.
        if (done) {
            if (!uploadDone) {
                uploadDone = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animateResultIcons(true);
                        updateRotation(binding.pointer, 0);
                    }
                });

            }

        } else {
            if (result != null) {
                final String speedText = ToolbarHelper.formatSpeed(result.uploadSpeed);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.uploadSpeedText.setText(speedText);
                        animateProgress(binding.uploadRing, bytesToPercent(result.uploadSpeed));
                        updateRotation(binding.pointer, result.uploadSpeed);
                    }
                });
            }
        }
    }

    // Maps a speed in bytes per second onto a 0..100 ring percentage.
    private int bytesToPercent(long bytes) {
        // Three bands: up to 1 MiB/s maps to 0..40, up to 5 MiB/s to 40..70, up to 10 MiB/s to
        // 70..100. For example, 3 MiB/s (3145728) gives (3145728 - 1048576) / 4194304 * 30 + 40 =
        // 55.
        if (bytes > 10 * 1024 * 1024) {
            return 100;
        } else if (bytes > 5 * 1024 * 1024) {
            return (int) ((bytes - 5 * 1024 * 1024) / (5.0 * 1024 * 1024) * 30) + 70;
        } else if (bytes > 1 * 1024 * 1024) {
            return (int) ((bytes - 1024 * 1024) / (4.0 * 1024 * 1024) * 30) + 40;
        } else {
            return (int) ((bytes) / (1.0 * 1024 * 1024) * 40);
        }
    }

    @Override
    public void onTestComplete() {
        // Cleared at once, so a new onTestStart is accepted even before the collapse animation has
        // run.
        running = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.testingView.setVisibility(View.GONE);
                collapseLayout();
            }
        });
    }

    /**
     * Animates a ring from currentPercent to percent with an overshoot, then stores percent as the
     * next start value. A percent of 0 is skipped entirely, so the ring keeps its value and
     * currentPercent stays unchanged.
     */
    private void animateProgress(final ColorfulRingProgressView ring, int percent) {
        if (ring == null) {
            return;
        }
        if (percent != 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(currentPercent, percent);
            OvershootInterpolator interpolator = new OvershootInterpolator();
            valueAnimator.setInterpolator(interpolator);
            // The duration is 30 ms per point of change, capped at 600 ms. Going from 40 to 45
            // takes 150 ms; going from 0 to 55 would take 1650 ms, so it takes 600.
            valueAnimator.setDuration(Math.abs(percent - currentPercent) * 30 > 600 ? 600 : Math.abs(percent - currentPercent) * 30);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    ring.setPercent(value);
                }
            });
            valueAnimator.start();
            // Stored right after start rather than at the end, so a quick next call animates from
            // this target even while this animation is still running.
            currentPercent = percent;
        }
    }

    /**
     * Pulses the ping ring's alpha between 1 and 0.1, taking 500 ms each way, and reverses without
     * end until it is ended or cancelled.
     */
    private void startBlinkAnimation() {
        binding.pingRing.setPercent(0);
        alphaAnimator = ObjectAnimator.ofFloat(binding.pingRing, "alpha", 1F, 0.1F);
        alphaAnimator.setDuration(500);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        alphaAnimator.start();
    }

    /**
     * Brings in the download icon (true) or the upload icon (false). The icon starts drawn over
     * the ping icon and slides back while spinning, as its speed text grows from zero. When that
     * 1.5 s set ends, the matching test starts and the label fades in.
     */
    private void animateResultIcons(final boolean download) {
        ObjectAnimator translationAnimator;
        ObjectAnimator rotationAnimator;
        final ObjectAnimator textAlphaAnimator;
        ObjectAnimator textScaleXAnimator;
        ObjectAnimator textScaleYAnimator;
        // These are layout left edges. Using pingLeft - iconLeft as translationX places the icon
        // where the ping icon is, and the animation runs from there back to its current offset.
        float pingLeft = binding.pingIcon.getLeft();
        float downloadLeft = binding.downloadIcon.getLeft();
        float uploadLeft = binding.uploadIcon.getLeft();
        final float currentTranslation;

        if (download) {

            binding.downloadIcon.setVisibility(View.VISIBLE);
            currentTranslation = binding.downloadIcon.getTranslationX();
            translationAnimator = ObjectAnimator.ofFloat(binding.downloadIcon, "translationX", pingLeft - downloadLeft, currentTranslation);
            rotationAnimator = ObjectAnimator.ofFloat(binding.downloadIcon, "rotation", 0f, 360f);
            textAlphaAnimator = ObjectAnimator.ofFloat(binding.downloadLabel, "alpha", 0f, 1f);
            textScaleYAnimator = ObjectAnimator.ofFloat(binding.downloadSpeedText, "scaleY", 0f, 1f);
            textScaleXAnimator = ObjectAnimator.ofFloat(binding.downloadSpeedText, "scaleX", 0f, 1f);

            // The alpha is zeroed before the label is made visible, so it does not show at full
            // opacity before the fade starts.
            binding.downloadLabel.setAlpha(0f);
            binding.downloadLabel.setVisibility(View.VISIBLE);
        } else {
            binding.uploadIcon.setVisibility(View.VISIBLE);
            currentTranslation = binding.uploadIcon.getTranslationX();
            translationAnimator = ObjectAnimator.ofFloat(binding.uploadIcon, "translationX", pingLeft - uploadLeft, currentTranslation);
            rotationAnimator = ObjectAnimator.ofFloat(binding.uploadIcon, "rotation", 0f, -360f);
            textAlphaAnimator = ObjectAnimator.ofFloat(binding.uploadLabel, "alpha", 0f, 1.2f, 1f);
            textScaleYAnimator = ObjectAnimator.ofFloat(binding.uploadSpeedText, "scaleY", 0f, 1f);
            textScaleXAnimator = ObjectAnimator.ofFloat(binding.uploadSpeedText, "scaleX", 0f, 1f);

            binding.uploadLabel.setAlpha(0f);
            binding.uploadLabel.setVisibility(View.VISIBLE);
        }

        // The fade is not part of the set below. It starts only when the set ends, and it runs for
        // 1 s with a bounce.
        textAlphaAnimator.setInterpolator(new BounceInterpolator());
        textAlphaAnimator.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.play(translationAnimator).with(rotationAnimator).with(textScaleYAnimator).with(textScaleXAnimator);
        animatorSet.setDuration(1500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset so the next phase's ring animates up from 0 rather than from the previous
                // phase's value.
                currentPercent = 0;
                if (download) {
                    presenter.startDownloadTest();
                } else {
                    presenter.startUploadTest();
                }
                textAlphaAnimator.start();
            }
        });
        animatorSet.start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        // The blink repeats forever unless the ping end stopped it.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
    }

    // Maps a speed in bytes per second onto the gauge pointer angle (-30..210 degrees).
    private void updateRotation(View view, long result) {
        // Each band up to 20 MiB/s spans 30 degrees, interpolated linearly. A speed of 0 gives -30
        // and 64 KiB gives 0. 768 KiB (786432) gives 90 + (786432 - 524288) * 30 / 524288 = 105.
        // 20 MiB and above pins the pointer at 210.
        if (result < 1024*64) {
            targetAngle = - ((64 * 1024 - result) * 30 / 64f / 1024);
        } else if (result < 1024*128) {
            targetAngle = (result - (1024*64)) * 30 / (1024*64f);
        } else if (result < 1024*256) {
            targetAngle = 30 + (result - 1024*128) * 30 / (1024*128f);
        } else if (result < 1024*512) {
            targetAngle = 60 + (result - 1024*256) * 30 / (1024*256f);
        } else if (result < 1024*1024) {
            targetAngle = 90 + (result - 1024*512) * 30 / (1024*512f);
        } else if (result < 1024*1024*5) {
            targetAngle = 120 + (result - 1024*1024) * 30 / (1024*1024*4f);
        } else if (result < 1024*1024*10) {
            targetAngle = 150 + (result - 1024*1024*5) * 30 / (1024*1024*5f);
        } else if (result < 1024*1024*20) {
            targetAngle = 180 + (result - 1024*1024*10) * 30 / (1024*1024*10f);
        } else {
            targetAngle = 210;
        }

        // The animation starts from the stored angle, and then that angle becomes the target, so
        // consecutive updates chain smoothly.
        animateRotation(view, currentAngle, targetAngle);
        currentAngle = targetAngle;
    }

    /**
     * A 300 ms bouncing rotation. The parameters shadow the fields of the same names.
     */
    private void animateRotation(View view, float currentAngle, float targetAngle) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", currentAngle, targetAngle);
        rotationAnimator.setDuration(300);
        rotationAnimator.setInterpolator(new BounceInterpolator());
        rotationAnimator.start();
    }

    /**
     * Shrinks the dashboard's width, height and top and bottom margins over 600 ms, scaling the
     * values captured before the animation starts. It then reveals the result panel.
     */
    private void collapseLayout() {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.dashboard.getLayoutParams();
        final int originWidth = params.width;
        final int originHeight = params.height;
        final int originBottomMargin = params.bottomMargin;
        final int originTopMargin = params.topMargin;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction runs from 0 to 1/scaleFactor. With scaleFactor 2, a 600 px width
                // ends at 600 * (1 - 0.5) = 300; with 1 it ends at 0.
                float value = (Float) animation.getAnimatedValue() / scaleFactor;
                params.width = (int) (originWidth * (1 - value));
                params.height = (int) (originHeight * (1 - value));
                params.bottomMargin = (int) (originBottomMargin * (1 - value));
                params.topMargin = (int) (originTopMargin * (1 - value));
                binding.dashboard.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(600);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a check-all run slides the banner in, sets the application-wide finished
                // flag and stores the finish time in ms under the current network's key. An empty
                // key skips the store.
                if (checkAll) {
                    slideInBanner();
                    WYRouterApplication.speedTestFinished = true;
                    String netkey = WifiUtil.getNetworkKey(SpeedTestActivity.this);
                    if (!TextUtils.isEmpty(netkey)) {
                        PrefsManager.getInstance().putLong(netkey, System.currentTimeMillis());
                    }
                }
                binding.resultPanel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void slideInBanner() {
        binding.banner.setVisibility(View.VISIBLE);
        // The banner starts 1200 px to the right of its resting translation and bounces into place
        // over one second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.banner, "translationX", 1200, binding.banner.getTranslationX());
        animator.setDuration(1000);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }
}
