package com.instacart.tooltip;

/**
 * Style resource ids for the default tooltip layout and overlay styles.
 */
public final class R$style {
    public static int ToolTipLayoutDefaultStyle = 2132018490;
    public static int ToolTipOverlayDefaultStyle = 2132018491;

    private R$style() {
    }
}
