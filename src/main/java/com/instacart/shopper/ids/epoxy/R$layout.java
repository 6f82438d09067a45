package com.instacart.shopper.ids.epoxy;

/**
 * Layout ids for the epoxy models, sorted by name. The ds_ entries cover the design-system rows,
 * inputs, tabs and tiles; the epoxy_ entries cover cards, images, errors and the multibatch
 * splash.
 */
public final class R$layout {
    public static int ds_bag_code_input_epoxy_model = 2131558687;
    public static int ds_bag_id_input_epoxy_model = 2131558688;
    public static int ds_divider_epoxy_model = 2131558690;
    public static int ds_empty_state_epoxy_model = 2131558691;
    public static int ds_input_epoxy_model = 2131558692;
    public static int ds_lockup_icon_row = 2131558763;
    public static int ds_lockup_image_row = 2131558764;
    public static int ds_lockup_row = 2131558765;
    public static int ds_marker_row_epoxy_model = 2131558766;
    public static int ds_row_epoxy_model = 2131558767;
    public static int ds_section_epoxy_model = 2131558768;
    public static int ds_sms_code_input_epoxy_model = 2131558769;
    public static int ds_stepper_epoxy_model = 2131558770;
    public static int ds_tabs_epoxy_model = 2131558771;
    public static int ds_tile_container_epoxy_model = 2131558776;
    public static int epoxy_card_2_row = 2131558791;
    public static int epoxy_centered_text_view = 2131558792;
    public static int epoxy_error = 2131558795;
    public static int epoxy_horizontally_padded_divider = 2131558797;
    public static int epoxy_image = 2131558798;
    public static int epoxy_map_card = 2131558801;
    public static int epoxy_shapeable_image = 2131558808;
    public static int epoxy_splash_multibatch = 2131558810;
    public static int epoxy_tm_row = 2131558811;
    public static int shimmer_loading_text_epoxy_model_layout = 2131559226;

    private R$layout() {
    }
}
