package com.instacart.shopper.ids.epoxy;

public final class R {
    private R() {
    }

    /**
     * Same multibatch color names and values as the compose package's R$color. Change one class and
     * the other must match, or the two packages resolve different colors.
     */
    public static final class color {
        public static int multibatch_identifier_0_badge_color = 2131100802;
        public static int multibatch_identifier_0_progress_text_color = 2131100803;
        public static int multibatch_identifier_10_badge_color = 2131100804;
        public static int multibatch_identifier_10_progress_text_color = 2131100805;
        public static int multibatch_identifier_1_badge_color = 2131100806;
        public static int multibatch_identifier_1_progress_text_color = 2131100807;
        public static int multibatch_identifier_2_badge_color = 2131100808;
        public static int multibatch_identifier_2_progress_text_color = 2131100809;
        public static int multibatch_identifier_3_badge_color = 2131100810;
        public static int multibatch_identifier_3_progress_text_color = 2131100811;
        public static int multibatch_identifier_4_badge_color = 2131100812;
        public static int multibatch_identifier_4_progress_text_color = 2131100813;
        public static int multibatch_identifier_5_badge_color = 2131100814;
        public static int multibatch_identifier_5_progress_text_color = 2131100815;
        public static int multibatch_identifier_6_badge_color = 2131100816;
        public static int multibatch_identifier_6_progress_text_color = 2131100817;
        public static int multibatch_identifier_7_badge_color = 2131100818;
        public static int multibatch_identifier_7_progress_text_color = 2131100819;
        public static int multibatch_identifier_8_badge_color = 2131100820;
        public static int multibatch_identifier_8_progress_text_color = 2131100821;
        public static int multibatch_identifier_9_badge_color = 2131100822;
        public static int multibatch_identifier_9_progress_text_color = 2131100823;

        private color() {
        }
    }

    /**
     * Holds one drawable id; the private constructor blocks instances.
     */
    public static final class drawable {
        public static int bag_label_bg = 2131230919;

        private drawable() {
        }
    }

    /**
     * View ids for the epoxy rows, splash, map and shimmer layouts; the private constructor blocks
     * instances.
     */
    public static final class id {
        public static int bottom_row = 2131362137;
        public static int divider = 2131362709;
        public static int ds_divider = 2131362762;
        public static int epoxy_map_layout = 2131362870;
        public static int epoxy_viewbinding = 2131362878;
        public static int image_view = 2131363225;
        public static int loading_text = 2131363958;
        public static int marker_container = 2131363992;
        public static int marker_row = 2131363996;
        public static int shimmer_layout = 2131364794;
        public static int splash_imageView = 2131364850;
        public static int splash_mask = 2131364851;
        public static int splash_orderNameTextView = 2131364852;
        public static int splash_root = 2131364853;
        public static int tile_container = 2131365041;
        public static int top_row = 2131365131;

        private id() {
        }
    }

    /**
     * Layout ids for the epoxy models, sorted by name. The ds_ entries cover the design-system rows,
     * inputs, tabs and tiles; the epoxy_ entries cover cards, images, errors and the multibatch
     * splash.
     */
    public static final class layout {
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

        private layout() {
        }
    }
}
