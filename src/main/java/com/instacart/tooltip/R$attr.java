package com.instacart.tooltip;

/**
 * Attribute ids used to build the TooltipLayout and TooltipOverlay arrays in R$styleable. Changing
 * a value changes what those arrays hold.
 */
public final class R$attr {
    public static int ttlm_arrowRatio = 2130970473;
    public static int ttlm_backgroundColor = 2130970474;
    public static int ttlm_cornerRadius = 2130970475;
    public static int ttlm_defaultStyle = 2130970476;
    public static int ttlm_duration = 2130970477;
    public static int ttlm_elevation = 2130970478;
    public static int ttlm_font = 2130970479;
    public static int ttlm_overlayStyle = 2130970480;
    public static int ttlm_padding = 2130970481;
    public static int ttlm_repeatCount = 2130970482;
    public static int ttlm_strokeColor = 2130970483;
    public static int ttlm_strokeWeight = 2130970484;

    private R$attr() {
    }
}
