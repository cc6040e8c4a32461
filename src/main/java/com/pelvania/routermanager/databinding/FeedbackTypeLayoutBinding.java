/*
 * Binds two row views and two image views of the feedback type choice, looked up once by id from
 * the included layout's root. The binding keeps no selection state, so whatever marks one choice
 * and clears the other must update both images itself.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for the included layout feedback_type_layout.xml.
 */
public class FeedbackTypeLayoutBinding extends BindingBase {
    public final View questionItem;
    public final View suggestionItem;
    public final ImageView questionRadio;
    public final ImageView suggestionRadio;

    public FeedbackTypeLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        questionItem = root.findViewById(R.id.question_item);
        suggestionItem = root.findViewById(R.id.suggestion_item);
        questionRadio = (ImageView) root.findViewById(R.id.question_radio);
        suggestionRadio = (ImageView) root.findViewById(R.id.suggestion_radio);
    }
}
