package com.instacart.design;

/**
 * Drawable resource IDs. Load with ContextCompat.getDrawable. Drawables from the same ID may share
 * state, so call mutate() before tinting a single instance.
 */
public final class R$drawable {
    public static int ds_alert_background = 2131231492;
    public static int ds_alert_selector_ripple = 2131231493;
    public static int ds_badge_background = 2131231498;
    public static int ds_digit_input_bottom_border = 2131231535;
    public static int ds_empty_state_consumer_product = 2131231539;
    public static int ds_empty_state_generic = 2131231540;
    public static int ds_empty_state_grocery = 2131231541;
    public static int ds_empty_state_shopper = 2131231542;
    public static int ds_icon_button_selector = 2131231552;
    public static int ds_input_cursor = 2131231556;
    public static int ds_input_icon_ripple = 2131231557;
    public static int ds_internal_thumbnail_overflow_background = 2131231561;
    public static int ds_internal_thumbnail_selected_background = 2131231562;
    public static int ds_item_loading = 2131231563;
    public static int ds_loading_circle = 2131231615;
    public static int ds_loading_image = 2131231616;
    public static int ds_misc_placeholder = 2131231636;
    public static int ds_nav_icon_background = 2131231638;
    public static int ds_pill_background = 2131231665;
    public static int ds_pill_background_internal = 2131231666;
    public static int ds_pill_container_background = 2131231667;
    public static int ds_pill_divider = 2131231668;
    public static int ds_placeholder_avatar = 2131231669;
    public static int ds_placeholder_circle = 2131231670;
    public static int ds_placeholder_square = 2131231671;
    public static int ds_placeholder_square_rounded = 2131231672;
    public static int ds_rating_stars_progress_small = 2131231684;
    public static int ds_selection_control_pill_background = 2131231701;
    public static int ds_selection_control_pill_background_internal = 2131231702;
    public static int ds_selector_ripple = 2131231703;
    public static int ds_star_filled = 2131231719;
    public static int ds_star_unfilled = 2131231720;
    public static int ds_stepper_end_ripple = 2131231724;
    public static int ds_stepper_small_end_ripple = 2131231725;
    public static int ds_stepper_small_start_ripple = 2131231726;
    public static int ds_stepper_start_ripple = 2131231727;
    public static int ds_timeline_indicator = 2131231734;
    /**
     * The three timer frames are separate drawables. Switching between them swaps the whole
     * background rather than retinting one.
     */
    public static int ds_timer_frame_becoming_late = 2131231735;
    public static int ds_timer_frame_late = 2131231736;
    public static int ds_timer_frame_on_time = 2131231737;

    private R$drawable() {
    }
}
