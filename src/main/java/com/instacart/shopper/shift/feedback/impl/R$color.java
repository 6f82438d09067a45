package com.instacart.shopper.shift.feedback.impl;

/**
 * Color resource ids for this module; the values must match the packaged resource table.
 */
public final class R$color {
    public static int is_graylight_black_selector = 2131100055;
    public static int is_graylight_green_selector = 2131100056;
    public static int is_graylight_red_selector = 2131100057;
    private R$color() {
    }
}
