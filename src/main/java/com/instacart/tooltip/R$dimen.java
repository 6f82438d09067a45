package com.instacart.tooltip;

/**
 * Dimension resource ids whose names mark them as tooltip defaults.
 */
public final class R$dimen {
    public static int ttlm_default_corner_radius = 2131166782;
    public static int ttlm_default_elevation = 2131166783;
    public static int ttlm_default_padding = 2131166784;
    public static int ttlm_default_stroke_weight = 2131166785;

    private R$dimen() {
    }
}
