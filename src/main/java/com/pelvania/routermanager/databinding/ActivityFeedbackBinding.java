/*
 * Keeps references to the feedback screen's views, including two nested bindings for its included
 * toolbar and type sections.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for activity_feedback.xml.
 */
public class ActivityFeedbackBinding extends BindingBase {
    public final ToolbarLayoutBinding toolbarLayout;
    public final EditText feedbackInput;
    public final FeedbackTypeLayoutBinding feedbackTypeLayout;

    public ActivityFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new ToolbarLayoutBinding(component, root.findViewById(R.id.toolbar_layout));
        // The cast needs feedback_input to be an EditText or a subclass of it, or the constructor
        // throws ClassCastException.
        feedbackInput = (EditText) root.findViewById(R.id.feedback_input);
        // The type section is an include with its own binding, built from that include's root
        // view.
        feedbackTypeLayout = new FeedbackTypeLayoutBinding(component, root.findViewById(R.id.feedback_type_layout));
    }
}
