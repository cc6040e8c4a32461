/*
 * Hosts a test-result screen. After inflation it looks up its child views and loads an enter
 * animation, and callers then fill in the hints and show the signal page. When onPageSelected
 * receives "signal", a 600 ms decelerating animation shrinks the signal page from full height to a
 * 160 dp header and moves the finish icon to the left edge with the text block beside it. At the
 * end it re-parents the page as the first child of the main layout, scrolls to the top and sets a
 * static flag. The animation reads measured sizes and positions, so it needs a completed layout.
 */
package com.pelvania.routermanager.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BasePresenter;
import com.pelvania.routermanager.activity.base.BaseView;
import com.pelvania.routermanager.state.SignalState;
import com.pelvania.utils.DensityUtils;
import com.pelvania.wifilist.mvp.base.presenter.Presenter;
import com.pelvania.wifilist.mvp.base.view.MvpView;

public class TestResultRelativeLayout extends RelativeLayout implements BaseView, MvpView {
    private RelativeLayout signalPage;
    private ScrollView scrollView;
    private TextView resultHint;
    private LinearLayout textContainer;
    private LinearLayout mainLayout;
    private ImageView finishIcon;
    private TextView finishHintOne;
    private TextView finishHintTwo;
    private ImageView bottomImage;

    String type;

    Animation enterAnimation;

    boolean resultShown = false;

    public TestResultRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollView = (ScrollView) findViewById(R.id.activity_test_result_layout_scroll_view);
        signalPage = (RelativeLayout) findViewById(R.id.activity_test_result_layout_signal_page);
        resultHint = (TextView) findViewById(R.id.boost_result_hint);
        textContainer = (LinearLayout) findViewById(R.id.test_result_signal_result_text_container);
        finishIcon = (ImageView) findViewById(R.id.test_result_signal_result_layout_finish_icon);
        finishHintOne = (TextView) findViewById(R.id.test_result_signal_result_layout_finish_hint_one);
        finishHintTwo = (TextView) findViewById(R.id.test_result_signal_result_layout_finish_hint_two);
        bottomImage = (ImageView) findViewById(R.id.test_result_signal_result_layout_bottom_image);
        mainLayout = (LinearLayout) findViewById(R.id.activity_test_result_layout_main);

        initEnterAnimation();
    }

    private void initEnterAnimation() {
        enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.result_like_us_show_anim);
    }

    @Override
    public void setPresenter(Presenter presenter) {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    public View getView() {
        return this;
    }

    public void showSignalPage() {
        signalPage.setVisibility(View.VISIBLE);
        bottomImage.setVisibility(VISIBLE);
    }

    /**
     * Null or empty hints clear the text, so an earlier hint never lingers.
     */
    public void setFinishHints(CharSequence hintOne, String hintTwo) {
        if (!TextUtils.isEmpty(hintOne)) {
            finishHintOne.setText(hintOne);
        } else {
            finishHintOne.setText("");
        }
        if (!TextUtils.isEmpty(hintTwo)) {
            finishHintTwo.setText(hintTwo);
        } else {
            finishHintTwo.setText("");
        }
    }

    public void scrollToTop() {
        // Posting defers the reset to a later pass of the UI thread's queue. Both this layout and
        // the scroll view return to the origin.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, 0);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * The check uses this argument, not the type field. Any other value, including null, does
     * nothing.
     */
    public void onPageSelected(String type) {
        if (TextUtils.equals(type, "signal")) {
            startSignalAnimation();
        }
    }

    /**
     * An empty hint hides the view but keeps its old text.
     */
    public void setResultHint(CharSequence hint) {
        if (!TextUtils.isEmpty(hint)) {
            resultHint.setText(hint);
            resultHint.setVisibility(VISIBLE);
        } else {
            resultHint.setVisibility(GONE);
        }
    }

    // Shrinks the signal page to a header and moves the icon and texts into it
    private void startSignalAnimation() {
        // Every start value is captured once before the animator runs, because the page resizes
        // and the icon and text move while it runs.
        final int viewHeight = getMeasuredHeight();
        final int hintHeight = (int) DensityUtils.dpToPx(getContext(), 160);
        final int finishIconLeft = finishIcon.getLeft();
        final int iconMargin = (int) DensityUtils.dpToPx(getContext(), 16);
        // The icon lift is half the room left in the 160 dp header, minus 20 dp. At density 1 with
        // a 48 px icon, (160 - 48) / 2 - 20 = 36 px up.
        final int iconTop = (hintHeight - finishIcon.getMeasuredHeight()) / 2 - (int) DensityUtils.dpToPx(getContext(), 20);
        // Only the animated fraction is used; the 0-to-1 integer value itself is ignored.
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        final int textHeight = textContainer.getMeasuredHeight();
        final int textTop = textContainer.getTop();
        final int textMarginTop = (int) DensityUtils.dpToPx(getContext(), 36);
        final int textLeft = textContainer.getLeft();
        final int textTargetLeft = iconMargin + finishIcon.getWidth() + (int) DensityUtils.dpToPx(getContext(), 4);

        // The text block is pinned to its current top by a margin and its BELOW rule is cleared,
        // so the shrinking page does not drag it and the margin can be animated. This cast needs a
        // RelativeLayout parent.
        final LayoutParams textLayoutParams = (LayoutParams) textContainer.getLayoutParams();
        textLayoutParams.height = textHeight;
        textLayoutParams.topMargin = textContainer.getTop();
        textLayoutParams.addRule(RelativeLayout.BELOW, 0);
        textContainer.setLayoutParams(textLayoutParams);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = 1.0f - animation.getAnimatedFraction();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) signalPage.getLayoutParams();
                // Using the decelerated fraction, the height goes from the full view height to the
                // header height. For example, 1000 px and 160 px at fraction 0.5 give 0.5 * 840 +
                // 160 = 580.
                params.height = (int) (offset * (viewHeight - hintHeight)) + hintHeight;
                signalPage.setLayoutParams(params);

                // The icon's left edge ends at 16 dp. The text slides to 4 dp past the icon, and
                // its top margin falls from its starting top to 36 dp.
                finishIcon.setTranslationX((int) (animation.getAnimatedFraction() * (iconMargin - finishIconLeft)));
                finishIcon.setTranslationY(-(int) (animation.getAnimatedFraction() * (iconTop)));

                textContainer.setTranslationX((textTargetLeft - textLeft) * animation.getAnimatedFraction());
                textLayoutParams.topMargin = (int) (offset * (textTop - textMarginTop)) + textMarginTop;
                textContainer.setLayoutParams(textLayoutParams);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) signalPage.getParent()).removeView(signalPage);
                mainLayout.addView(signalPage, 0);
                scrollToTop();
                SignalState.signalAnimationFinished = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.setDuration(600);
        animator.start();
    }

    public void setType(String type) {
        this.type = type;
    }

}
