package com.instacart.design;

/**
 * Integer resource IDs. Read the durations and sizes with Resources.getInteger; 2131427342 is not
 * a duration.
 */
public final class R$integer {
    public static int ds_hero_header_image_height = 2131427338;
    public static int ds_hero_header_image_width = 2131427339;
    public static int ds_image_header_image_height = 2131427340;
    public static int ds_image_header_image_width = 2131427341;
    public static int ds_input_hint_animation_duration = 2131427342;
    public static int ds_medium_animation_duration = 2131427343;
    public static int ds_min_animation_duration = 2131427344;

    private R$integer() {
    }
}
