/*
 * Keeps references to the settings screen's LikeView and its clickable rows for like, share,
 * policy and about us.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import com.facebook.share.widget.LikeView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_setting.xml.
 */
public class ActivitySettingBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final LikeView likeView;
    public final View likeItem;
    public final View shareItem;
    public final View policyItem;
    public final View aboutUsItem;

    public ActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        // PromotionUtil.likeUs takes this LikeView, and the view needs the Facebook SDK set up in
        // the application's onCreate.
        likeView = (LikeView) root.findViewById(R.id.like_view);
        // The rows are plain Views because only clicks are bound on them; no subtype is needed.
        likeItem = root.findViewById(R.id.rl_setting_like);
        shareItem = root.findViewById(R.id.rl_setting_share);
        policyItem = root.findViewById(R.id.rl_setting_policy);
        aboutUsItem = root.findViewById(R.id.rl_setting_about_us);
    }
}
