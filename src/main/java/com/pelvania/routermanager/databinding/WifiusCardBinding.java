/*
 * Binds one card of the family screen: a background view, a logo image, a title and an intro text,
 * found by id from the card's include root. The family screen holds three of these, and each
 * searches only inside its own card.
 */
package com.pelvania.routermanager.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.pelvania.routermanager.R;

/**
 * Hand-written equivalent of the class the data binding compiler would generate for the included layout wifius_card.xml.
 */
public class WifiusCardBinding extends BindingBase {
    public final View cardBackground;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView introText;

    public WifiusCardBinding(DataBindingComponent component, View root) {
        super(component, root);
        cardBackground = root.findViewById(R.id.card_background);
        logoImage = (ImageView) root.findViewById(R.id.logo_image);
        titleText = (TextView) root.findViewById(R.id.title_text);
        introText = (TextView) root.findViewById(R.id.intro_text);
    }
}
