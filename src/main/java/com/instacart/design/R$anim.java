package com.instacart.design;

/**
 * Animation resource IDs. Load them with AnimationUtils.loadAnimation; the number itself is not an
 * animation.
 */
public final class R$anim {
    public static int ds_alert_fade_in = 2130771997;
    public static int ds_alert_fade_out = 2130771998;
    public static int ds_text_switch_fade_in = 2130772007;
    public static int ds_text_switch_fade_out = 2130772008;

    /**
     * The private constructor keeps this ID holder from being instantiated.
     */
    private R$anim() {
    }
}
