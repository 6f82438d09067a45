package com.instacart.telvaren;

/**
 * Drawable IDs, loaded with calls such as ContextCompat.getDrawable or ImageView.setImageResource.
 * Drawables loaded from one ID share constant state. Call mutate() before tinting or changing the
 * alpha of a single instance, or every user of that ID changes with it.
 */
public final class R$drawable {
    public static int approved_customer_mia_camera_cutout = 2131230906;
    public static int bg_dialog_white_rounded = 2131230924;
    public static int bg_grey_outline_with_white_fill = 2131230931;
    public static int bg_marqeta_step_number = 2131230933;
    public static int bg_outline_red_rounded = 2131230935;
    public static int border_edittext = 2131230945;
    public static int border_edittext_full = 2131230946;
    public static int button_green_rounded_normal = 2131230970;
    public static int button_teal_checkbox_left = 2131230974;
    public static int button_teal_checkbox_right = 2131230975;
    public static int button_white_bordered_normal = 2131230976;
    public static int button_white_bordered_selector = 2131230977;
    public static int button_white_rounded_normal = 2131230979;
    public static int car = 2131230982;
    public static int check = 2131230986;
    public static int circle_white = 2131230995;
    public static int circle_white_gray_outline = 2131230996;
    public static int divider_spacing_medium = 2131231467;
    /**
     * These three happen to be consecutive only because no other name sorts between them. Do not
     * compute one from another.
     */
    public static int early_access_hours_1 = 2131231751;
    public static int early_access_hours_2 = 2131231752;
    public static int early_access_hours_3 = 2131231753;
    public static int h_bags = 2131231781;
    public static int h_brand_new = 2131231782;
    public static int h_checkout = 2131231783;
    public static int h_delivering = 2131231784;
    public static int h_picking = 2131231785;
    public static int h_receipts = 2131231786;
    public static int ic_action_search = 2131231896;
    public static int ic_caret_down = 2131231918;
    public static int ic_check_circle = 2131231924;
    public static int ic_close_gray = 2131231940;
    public static int ic_exclamation_circle = 2131231958;
    public static int ic_hand_holding_instacart_card = 2131231966;
    public static int ic_keyboard_arrow_right = 2131231977;
    public static int ic_lockers_finish = 2131231984;
    public static int ic_mmb_deliver_rest_of_batch = 2131231990;
    public static int ic_mmb_start_shopping = 2131231991;
    public static int ic_mmb_start_shopping_v2 = 2131231992;
    public static int ic_number_of_labels = 2131232003;
    public static int ic_orientation_lockers = 2131232009;
    public static int ic_orientation_lockers_select = 2131232010;
    public static int ic_orientation_mmb_intro_1 = 2131232011;
    public static int ic_orientation_mmb_intro_2 = 2131232012;
    public static int ic_orientation_mmb_intro_3 = 2131232013;
    public static int ic_orientation_on_demand_background_check_intro = 2131232014;
    public static int ic_payment_card_on_way = 2131232022;
    public static int ic_quiz_question = 2131232033;
    public static int ic_rx_training_certificationcard = 2131232040;
    public static int ic_shop_only_announcement_1 = 2131232054;
    public static int ic_shop_only_announcement_2_alt = 2131232055;
    public static int ic_staging_area_without_logo = 2131232063;
    public static int is_bottomsheet_corner_12_white = 2131232120;
    public static int is_chat_smile = 2131232126;
    public static int is_dont_call = 2131232135;
    public static int is_earning_tier_icon = 2131232136;
    public static int is_earnings_gear_grey = 2131232137;
    public static int is_fss_role_illustration = 2131232143;
    public static int is_fss_role_waitlist_illustration = 2131232144;
    public static int is_invite_shoppers_icon = 2131232159;
    public static int is_iss_role_illustration = 2131232160;
    public static int is_iss_role_waitlist_illustration = 2131232161;
    public static int is_lock = 2131232163;
    public static int is_map_tooltip = 2131232164;
    public static int is_order_changes = 2131232166;
    public static int is_orientation_blue_star_qbp = 2131232168;
    public static int is_outline_aqua_50 = 2131232169;
    public static int is_past_hours_icon = 2131232172;
    public static int is_plu_helper_close = 2131232176;
    public static int is_schedule_orientation_1 = 2131232185;
    public static int is_schedule_orientation_2 = 2131232186;
    public static int is_schedule_orientation_3 = 2131232187;
    public static int is_schedule_orientation_4 = 2131232188;
    public static int is_schedule_orientation_5 = 2131232189;
    public static int is_settings_bg = 2131232191;
    public static int is_shopper_metrics_orientation_step_feedback = 2131232192;
    public static int is_shopper_metrics_orientation_step_lessons = 2131232193;
    public static int is_shopper_metrics_orientation_step_quality = 2131232194;
    public static int is_shopper_metrics_orientation_step_ratings = 2131232195;
    public static int is_shopper_metrics_ratings_progress = 2131232196;
    public static int is_toast = 2131232206;
    public static int is_vacation_icon = 2131232210;
    public static int is_waitlist_button_background = 2131232212;
    public static int is_waitlist_check = 2131232213;
    public static int is_waitlist_clock = 2131232214;
    public static int is_waitlist_person_selected = 2131232215;
    public static int is_waitlist_person_unselected = 2131232216;
    public static int is_zone_chip_waitlist_clock = 2131232218;
    public static int is_zone_chip_waitlist_clock_selected = 2131232219;
    /**
     * nps_score_10 (2131232391) sits between nps_score_1 (2131232390) and nps_score_2
     * (2131232392). The drawable for score N is therefore not nps_score_1 plus N minus 1; map each
     * score to its field.
     */
    public static int nps_score_1 = 2131232390;
    public static int nps_score_10 = 2131232391;
    public static int nps_score_2 = 2131232392;
    public static int nps_score_3 = 2131232393;
    public static int nps_score_4 = 2131232394;
    public static int nps_score_5 = 2131232395;
    public static int nps_score_6 = 2131232396;
    public static int nps_score_7 = 2131232397;
    public static int nps_score_8 = 2131232398;
    public static int nps_score_9 = 2131232399;
    public static int orientation_bag_scan_out = 2131232404;
    public static int orientation_batch_list_map_batch_choice_step = 2131232408;
    public static int orientation_batch_list_no_map_list_step = 2131232412;
    public static int orientation_call_customer = 2131232413;
    public static int orientation_earnings_peakboost = 2131232420;
    public static int orientation_fsroleintro_paideachbatch = 2131232422;
    public static int orientation_fsroleintro_pickuphours = 2131232423;
    public static int role_waitlist_email_illustration = 2131232484;
    public static int rounded_12_celery_fill = 2131232486;
    public static int shape_chip_inactive_drawable = 2131232677;
    public static int shape_chip_selected_drawable = 2131232678;
    public static int shift_cell_selector = 2131232682;
    public static int shopper_signup = 2131232696;
    public static int unscheduled_cell_disabled = 2131232891;
    public static int unscheduled_cell_selector = 2131232892;
    public static int vacation_color = 2131232893;
    public static int vacation_grey = 2131232894;
    /**
     * There are no pins 4 or 7, and pin5 (2131233004) directly follows pin3 (2131233003). Any
     * mapping from a number to a pin has to handle these gaps instead of adding an offset.
     */
    public static int warehouse_pin1 = 2131233001;
    public static int warehouse_pin2 = 2131233002;
    public static int warehouse_pin3 = 2131233003;
    public static int warehouse_pin5 = 2131233004;
    public static int warehouse_pin6 = 2131233005;
    public static int warehouse_pin8 = 2131233006;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$drawable() {
    }
}
