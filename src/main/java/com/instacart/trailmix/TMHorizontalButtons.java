/*
 * Builds two buttons in code and fills their texts from XML attributes, which are read once in the
 * constructor. The getters hand out the buttons so callers can change their text or add listeners
 * afterwards.
 */
package com.instacart.trailmix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pair of buttons side by side: the secondary one at the start, the primary one at the end, each
 * taking half the width. Their texts come from buttonPrimary_text and buttonSecondary_text.
 */
public class TMHorizontalButtons extends LinearLayout {

    private final Button buttonPrimary;
    private final Button buttonSecondary;

    public TMHorizontalButtons(Context context) {
        this(context, null);
    }

    public TMHorizontalButtons(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMHorizontalButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The secondary button is added first, so it sits at the start.
        buttonSecondary = new Button(context);
        buttonPrimary = new Button(context);
        // Width 0 with weight 1 on both buttons hands the row's whole width to the weights, split
        // 1:1.
        addView(buttonSecondary, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttonPrimary, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // When the view is built from code without attributes, both buttons keep empty text.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMHorizontalButtons, defStyleAttr, 0);
            try {
                CharSequence primaryText = a.getText(R.styleable.TMHorizontalButtons_buttonPrimary_text);
                if (primaryText != null) {
                    buttonPrimary.setText(primaryText);
                }
                CharSequence secondaryText = a.getText(R.styleable.TMHorizontalButtons_buttonSecondary_text);
                if (secondaryText != null) {
                    buttonSecondary.setText(secondaryText);
                }
            } finally {
                // The TypedArray is recycled in finally so it is returned even if setting a text
                // throws.
                a.recycle();
            }
        }
    }

    /**
     * The return type is TextView, but the object is the Button created in the constructor.
     */
    public TextView getButtonPrimary() {
        return buttonPrimary;
    }

    public TextView getButtonSecondary() {
        return buttonSecondary;
    }
}
