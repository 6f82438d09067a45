package com.instabug.library.util;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.instabug.library.model.IBGTheme;
import com.instabug.library.settings.SettingsManager;

public final class ThemeApplier {
    /**
     * Applies primary theme styling to the given TextView.
     *
     * @param view  The TextView to be styled.
     * @param theme The IBG Theme used for styling.
     */
    public static final void applyPrimaryTextStyle(TextView view, IBGTheme theme) {
        // A null theme leaves the view untouched.
        if (theme != null) {
            applyStyle(view);
        }
    }

    /**
     * Applies secondary theme styling to the given TextView.
     *
     * @param view  The TextView to be styled.
     * @param theme The IBG Theme used for styling.
     */
    public static final void applySecondaryTextStyle(TextView view, IBGTheme theme) {
        if (theme != null) {
            applyStyle(view);
        }
    }

    /**
     * Applies call-to-action (CTA) button styling to the given Button.
     *
     * @param button The Button to be styled.
     * @param theme  The IBG Theme used for styling.
     */
    public static final void applyCtaStyle(Button button, IBGTheme theme) {
        // A null button is ignored entirely, even when a theme is given.
        if (button != null) {
            int color = SettingsManager.getInstance().getPrimaryColor();
            // A colour of -1 is skipped, so the button keeps its current text colour.
            if (color != -1) {
                button.setTextColor(color);
            }
            if (theme != null) {
                int fontStyle = Typeface.NORMAL;
                // Passing the current typeface keeps the font family and requests NORMAL style
                // only.
                button.setTypeface(button.getTypeface(), fontStyle);
            }
        }
    }

    /**
     * Applies base styles to TextViews.
     *
     * @param view The TextView to be styled.
     */
    public static void applyStyle(TextView view) {
        // Null views are ignored, so callers need not check first.
        if (view != null) {
            int fontStyle = Typeface.NORMAL;
            view.setTypeface(view.getTypeface(), fontStyle);
        }
    }
}
