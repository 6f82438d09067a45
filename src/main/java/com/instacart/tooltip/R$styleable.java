package com.instacart.tooltip;

/**
 * Each index constant must equal the position of its attribute in the array of the same prefix.
 * For example, TooltipLayout_ttlm_arrowRatio = 2 selects R$attr.ttlm_arrowRatio in TooltipLayout.
 */
public final class R$styleable {
    public static int TooltipLayout_android_gravity = 1;
    public static int TooltipLayout_android_textAppearance = 0;
    public static int TooltipLayout_ttlm_arrowRatio = 2;
    public static int TooltipLayout_ttlm_backgroundColor = 3;
    public static int TooltipLayout_ttlm_cornerRadius = 4;
    public static int TooltipLayout_ttlm_elevation = 5;
    public static int TooltipLayout_ttlm_font = 6;
    public static int TooltipLayout_ttlm_overlayStyle = 7;
    public static int TooltipLayout_ttlm_padding = 8;
    public static int TooltipLayout_ttlm_strokeColor = 9;
    public static int TooltipLayout_ttlm_strokeWeight = 10;
    public static int TooltipOverlay_android_alpha = 2;
    public static int TooltipOverlay_android_color = 1;
    public static int TooltipOverlay_android_layout_margin = 0;
    public static int TooltipOverlay_ttlm_duration = 3;
    public static int TooltipOverlay_ttlm_repeatCount = 4;
    /**
     * Eleven entries, indices 0 to 10. The two framework ids come first, then the ttlm attributes
     * in the order their index constants give.
     */
    public static int[] TooltipLayout = {16842804, 16842927, R$attr.ttlm_arrowRatio, R$attr.ttlm_backgroundColor, R$attr.ttlm_cornerRadius, R$attr.ttlm_elevation, R$attr.ttlm_font, R$attr.ttlm_overlayStyle, R$attr.ttlm_padding, R$attr.ttlm_strokeColor, R$attr.ttlm_strokeWeight};
    /**
     * Five entries, indices 0 to 4, matching the TooltipOverlay_ constants.
     */
    public static int[] TooltipOverlay = {16842998, 16843173, 16843551, R$attr.ttlm_duration, R$attr.ttlm_repeatCount};

    private R$styleable() {
    }
}
