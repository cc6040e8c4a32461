package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_splash.xml.
 */
public class ActivitySplashBinding extends BindingBase {
    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
