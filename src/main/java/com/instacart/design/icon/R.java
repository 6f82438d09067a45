package com.instacart.design.icon;

public final class R {
    private R() {
    }

    /**
     * IDs have the form 0x7fTTEEEE, where 0x7f marks app resources, TT is the type (01 here) and EEEE
     * is the entry.
     */
    public static final class anim {
        public static int ds_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f01001f;

        public static int ds_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f010020;

        public static int ds_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f010021;

        public static int ds_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f010022;

        public static int ds_radio_to_off_mtrl_animation_interpolator_0 = 0x7f010023;

        public static int ds_radio_to_on_mtrl_animation_interpolator_0 = 0x7f010024;

        public static int ds_sheet_slide_in = 0x7f010025;

        public static int ds_sheet_slide_out = 0x7f010026;

        private anim() {
        }
    }

    /**
     * Type byte 02 keeps these apart from R$anim's 01, so no ID here equals an R$anim ID, even where
     * the names share a prefix such as ds_radio_to_on.
     */
    public static final class animator {
        public static int ds_checkbox_to_checked_box_inner_merged_animation = 0x7f020004;

        public static int ds_checkbox_to_checked_box_outer_merged_animation = 0x7f020005;

        public static int ds_checkbox_to_checked_icon_null_animation = 0x7f020006;

        public static int ds_checkbox_to_unchecked_box_inner_merged_animation = 0x7f020007;

        public static int ds_checkbox_to_unchecked_check_path_merged_animation = 0x7f020008;

        public static int ds_checkbox_to_unchecked_icon_null_animation = 0x7f020009;

        public static int ds_radio_to_off_mtrl_dot_group_animation = 0x7f02000a;

        public static int ds_radio_to_off_mtrl_ring_outer_animation = 0x7f02000b;

        public static int ds_radio_to_off_mtrl_ring_outer_path_animation = 0x7f02000c;

        public static int ds_radio_to_on_mtrl_dot_group_animation = 0x7f02000d;

        public static int ds_radio_to_on_mtrl_ring_outer_animation = 0x7f02000e;

        public static int ds_radio_to_on_mtrl_ring_outer_path_animation = 0x7f02000f;

        private animator() {
        }
    }

    /**
     * Each value here also appears inside an R$styleable array. For example, lockup (0x7f0403e4) is
     * Button[5], so the two must stay equal or attribute lookup fails.
     */
    public static final class attr {
        public static int autoSizeText = 0x7f040057;

        public static int ds_additem_collapsedMarginEnd = 0x7f040200;

        public static int ds_button_corner_radius = 0x7f040204;

        public static int ds_button_style = 0x7f040205;

        public static int ds_slider_style = 0x7f040213;

        public static int insetText = 0x7f04031f;

        public static int lockup = 0x7f0403e4;

        public static int sizing = 0x7f040644;

        public static int state_enabled_internal = 0x7f04067d;

        public static int timeline_description = 0x7f040729;

        public static int timeline_stepColor = 0x7f04072a;

        public static int timeline_stepIcon = 0x7f04072b;

        public static int timeline_stepIconColor = 0x7f04072c;

        public static int timeline_stepType = 0x7f04072d;

        public static int timeline_title = 0x7f04072e;

        public static int withBackground = 0x7f0407b4;

        private attr() {
        }
    }

    /**
     * Resolve these through Resources or ContextCompat. If a resource is a color state list, getColor
     * returns only its default color; per-state colors need getColorStateList.
     */
    public static final class color {
        public static int ds_button_detriment_background = 0x7f0600d0;

        public static int ds_button_detriment_lockup = 0x7f0600d1;

        public static int ds_button_disabled_background = 0x7f0600d2;

        public static int ds_button_secondary_background = 0x7f0600d3;

        public static int ds_button_secondary_lockup = 0x7f0600d4;

        public static int ds_coupon_button_background = 0x7f0600e6;

        public static int ds_icon_fill = 0x7f0600f6;

        public static int ds_placeholder_main = 0x7f06011b;

        public static int ds_placeholder_nested = 0x7f06011c;

        public static int ds_primary_inset_text_color_disabled = 0x7f060125;

        public static int ds_primary_inset_text_color_enabled = 0x7f060126;

        public static int ds_quick_action_text = 0x7f060127;

        public static int ds_radio_base = 0x7f060128;

        public static int ds_radio_disabled = 0x7f060129;

        public static int ds_selector_text = 0x7f06012e;

        public static int ds_selector_vote_content = 0x7f060130;

        public static int ds_selector_vote_content_pantry = 0x7f060131;

        public static int ds_tile_background = 0x7f060149;

        private color() {
        }
    }

    /**
     * These IDs name dimension resources, not sizes. getDimensionPixelSize rounds to whole pixels,
     * while getDimension keeps the fraction. Both scale with screen density, so one ID can yield
     * different numbers on different devices. The fields are not final, so they cannot be used as
     * switch case labels.
     */
    public static final class dimen {
        public static int ds_add_item_custom_width = 0x7f0700dc;

        public static int ds_add_item_icon_size = 0x7f0700dd;

        public static int ds_add_item_icon_size_custom = 0x7f0700de;

        public static int ds_add_item_icon_size_small = 0x7f0700df;

        public static int ds_add_item_small_width = 0x7f0700e0;

        public static int ds_add_item_width = 0x7f0700e1;

        public static int ds_button_internal_horizontal_padding = 0x7f0700e7;

        public static int ds_button_internal_min_height = 0x7f0700e8;

        public static int ds_footer_elevation = 0x7f0700fc;

        public static int ds_footer_height = 0x7f0700fd;

        public static int ds_footer_vertical_button_padding = 0x7f0700fe;

        public static int ds_loading_generic_height = 0x7f07013a;

        public static int ds_loading_generic_radius = 0x7f07013b;

        public static int ds_loading_generic_width = 0x7f07013c;

        public static int ds_quick_action_gap = 0x7f070161;

        public static int ds_quick_action_width = 0x7f070162;

        public static int ds_radio_point_radius = 0x7f070163;

        public static int ds_radio_radius = 0x7f070164;

        public static int ds_radio_stroke = 0x7f070165;

        public static int ds_radius_button_large = 0x7f070168;

        public static int ds_radius_button_small = 0x7f070169;

        public static int ds_radius_tile = 0x7f070172;

        public static int ds_slider_handle_inset = 0x7f07017e;

        public static int ds_slider_icon_inset = 0x7f07017f;

        public static int ds_slider_min_height = 0x7f070180;

        public static int ds_stepper_instructions_size = 0x7f070197;

        public static int ds_stepper_instructions_size_long_text = 0x7f070198;

        public static int ds_switch_hotspot_size = 0x7f07019b;

        public static int ds_switch_min_padding = 0x7f07019c;

        public static int ds_switch_rail_half_height = 0x7f07019d;

        public static int ds_switch_rail_height = 0x7f07019e;

        public static int ds_switch_rail_width = 0x7f07019f;

        public static int ds_switch_thumb_elevation = 0x7f0701a0;

        public static int ds_switch_thumb_padding = 0x7f0701a1;

        public static int ds_switch_thumb_radius = 0x7f0701a2;

        private dimen() {
        }
    }

    /**
     * Type byte 08 marks drawables. Here the IDs rise in the same order as the names sort, so adding a
     * name can move the numbers of every later entry. Refer to the fields or resource names, never to
     * the raw ints. Drawables loaded from the same ID can share constant state, so call mutate()
     * before tinting or changing one instance if others must stay unchanged.
     */
    public static final class drawable {
        /**
         * Worked decode: 0x7f0802ed splits into package 0x7f, type 0x08 and entry 0x02ed, which is entry
         * 749.
         */
        public static int ds_action_copy = 0x7f0802ed;

        public static int ds_action_cut = 0x7f0802ee;

        public static int ds_action_download = 0x7f0802ef;

        public static int ds_action_share = 0x7f0802f0;

        public static int ds_action_upload = 0x7f0802f1;

        public static int ds_actions_add = 0x7f0802f2;

        public static int ds_actions_add_small = 0x7f0802f3;

        public static int ds_actions_close = 0x7f0802f4;

        public static int ds_actions_confirm = 0x7f0802f5;

        public static int ds_actions_edit = 0x7f0802f6;

        public static int ds_actions_more = 0x7f0802f7;

        public static int ds_actions_refresh = 0x7f0802f8;

        public static int ds_actions_refund = 0x7f0802f9;

        public static int ds_actions_replace = 0x7f0802fa;

        public static int ds_actions_search = 0x7f0802fb;

        public static int ds_actions_subtract = 0x7f0802fc;

        public static int ds_adjust_adjustment = 0x7f0802fd;

        public static int ds_adjust_append = 0x7f0802fe;

        public static int ds_adjust_clear = 0x7f0802ff;

        public static int ds_adjust_decrease = 0x7f080300;

        public static int ds_adjust_increase = 0x7f080301;

        public static int ds_adjust_remove = 0x7f080302;

        public static int ds_adjust_trash = 0x7f080303;

        public static int ds_arrow_down = 0x7f080306;

        public static int ds_arrow_left = 0x7f080307;

        public static int ds_arrow_right = 0x7f080308;

        public static int ds_arrow_up = 0x7f080309;

        public static int ds_cancel = 0x7f08030c;

        public static int ds_capture_barcode = 0x7f08030e;

        public static int ds_capture_flash_off = 0x7f08030f;

        public static int ds_capture_photo = 0x7f080310;

        public static int ds_capture_scan = 0x7f080312;

        /**
         * ds_checkbox, ds_checkbox_checked and ds_checkbox_unchecked are separate entries with their own
         * IDs. Swapping one for another changes which drawable loads, not just its state.
         */
        public static int ds_checkbox = 0x7f080314;

        /**
         * The two animation entries sort, and so number, between ds_checkbox (0x7f080314) and
         * ds_checkbox_checked (0x7f080317). Their IDs are 0x7f080315 and 0x7f080316.
         */
        public static int ds_checkbox_animation_checked_to_unchecked = 0x7f080315;

        public static int ds_checkbox_animation_unchecked_to_checked = 0x7f080316;

        public static int ds_checkbox_checked = 0x7f080317;

        public static int ds_checkbox_unchecked = 0x7f080318;

        public static int ds_chevron_down = 0x7f080319;

        public static int ds_chevron_left = 0x7f08031a;

        public static int ds_chevron_right = 0x7f08031b;

        public static int ds_chevron_up = 0x7f08031c;

        public static int ds_communications_call = 0x7f08031d;

        public static int ds_communications_chat = 0x7f08031e;

        public static int ds_communications_end_call = 0x7f08031f;

        public static int ds_communications_message = 0x7f080320;

        public static int ds_communications_notification = 0x7f080321;

        public static int ds_communications_send = 0x7f080322;

        public static int ds_country_australia = 0x7f080323;

        public static int ds_country_brazil = 0x7f080324;

        public static int ds_country_canada = 0x7f080325;

        public static int ds_country_france = 0x7f080326;

        public static int ds_country_germany = 0x7f080327;

        public static int ds_country_japan = 0x7f080328;

        public static int ds_country_united_kingdom = 0x7f080329;

        public static int ds_country_unknown = 0x7f08032a;

        public static int ds_country_usa = 0x7f08032b;

        public static int ds_devices_computer = 0x7f08032c;

        public static int ds_devices_phone = 0x7f08032d;

        public static int ds_devices_scale = 0x7f08032e;

        public static int ds_dot = 0x7f080330;

        public static int ds_dot_selected = 0x7f080331;

        public static int ds_ebt = 0x7f080332;

        /**
         * These three IDs are consecutive (0x7f080337, 0x7f080338, 0x7f080339) only because their names
         * sort next to each other. Use each field, not an offset from the first.
         */
        public static int ds_generic_loading_icon_1 = 0x7f080337;

        public static int ds_generic_loading_icon_2 = 0x7f080338;

        public static int ds_generic_loading_icon_3 = 0x7f080339;

        public static int ds_graph = 0x7f08033a;

        public static int ds_graph_medium = 0x7f08033b;

        public static int ds_graph_minimum = 0x7f08033c;

        public static int ds_graph_partial = 0x7f08033d;

        public static int ds_group = 0x7f08033e;

        public static int ds_guarantee = 0x7f08033f;

        public static int ds_identification_card = 0x7f080341;

        public static int ds_identifier_account = 0x7f080342;

        public static int ds_indicator_dot = 0x7f080343;

        public static int ds_instructions_ripple = 0x7f080346;

        public static int ds_internal_carrot = 0x7f080347;

        public static int ds_internal_loading_generic_background = 0x7f080348;

        public static int ds_item_tag_diet_aip = 0x7f08034c;

        public static int ds_item_tag_diet_alcohol = 0x7f08034d;

        public static int ds_item_tag_diet_alcohol_free = 0x7f08034e;

        public static int ds_item_tag_diet_caffeine = 0x7f08034f;

        public static int ds_item_tag_diet_caffeine_free = 0x7f080350;

        public static int ds_item_tag_diet_dairy = 0x7f080351;

        public static int ds_item_tag_diet_dairy_free = 0x7f080352;

        public static int ds_item_tag_diet_egg = 0x7f080353;

        public static int ds_item_tag_diet_egg_free = 0x7f080354;

        public static int ds_item_tag_diet_ewg_verified = 0x7f080355;

        public static int ds_item_tag_diet_fair_trade = 0x7f080356;

        public static int ds_item_tag_diet_fat = 0x7f080357;

        public static int ds_item_tag_diet_fat_free = 0x7f080358;

        public static int ds_item_tag_diet_fish = 0x7f080359;

        public static int ds_item_tag_diet_fish_free = 0x7f08035a;

        public static int ds_item_tag_diet_gluten = 0x7f08035b;

        public static int ds_item_tag_diet_gluten_free = 0x7f08035c;

        public static int ds_item_tag_diet_gmo_free = 0x7f08035d;

        public static int ds_item_tag_diet_halal = 0x7f08035e;

        public static int ds_item_tag_diet_keto = 0x7f08035f;

        public static int ds_item_tag_diet_kosher = 0x7f080360;

        public static int ds_item_tag_diet_low_cholesterol = 0x7f080361;

        public static int ds_item_tag_diet_low_glycemic = 0x7f080362;

        public static int ds_item_tag_diet_low_sodium = 0x7f080363;

        public static int ds_item_tag_diet_omegas = 0x7f080364;

        public static int ds_item_tag_diet_organic = 0x7f080365;

        public static int ds_item_tag_diet_paleo = 0x7f080366;

        public static int ds_item_tag_diet_peanut = 0x7f080367;

        public static int ds_item_tag_diet_peanut_free = 0x7f080368;

        public static int ds_item_tag_diet_probiotic = 0x7f080369;

        public static int ds_item_tag_diet_shellfish = 0x7f08036a;

        public static int ds_item_tag_diet_shellfish_free = 0x7f08036b;

        public static int ds_item_tag_diet_soy = 0x7f08036c;

        public static int ds_item_tag_diet_soy_free = 0x7f08036d;

        public static int ds_item_tag_diet_sugar = 0x7f08036e;

        public static int ds_item_tag_diet_sugar_free = 0x7f08036f;

        public static int ds_item_tag_diet_tree_nut = 0x7f080370;

        public static int ds_item_tag_diet_tree_nut_free = 0x7f080371;

        public static int ds_item_tag_diet_vegan = 0x7f080372;

        public static int ds_item_tag_diet_vegetarian = 0x7f080373;

        public static int ds_item_tag_diet_wheat = 0x7f080374;

        public static int ds_item_tag_diet_wheat_free = 0x7f080375;

        public static int ds_item_tag_diet_whole_30 = 0x7f080376;

        public static int ds_item_tag_prescription = 0x7f080377;

        /**
         * Sorting puts ds_item_toggle_background_no_transition right after ds_item_toggle_background,
         * giving it the next ID, 0x7f080379.
         */
        public static int ds_item_toggle_background = 0x7f080378;

        public static int ds_item_toggle_background_no_transition = 0x7f080379;

        public static int ds_item_toggle_checked = 0x7f08037a;

        public static int ds_item_toggle_checked_to_unchecked = 0x7f08037b;

        public static int ds_item_toggle_unchecked = 0x7f08037c;

        public static int ds_item_toggle_unchecked_to_checked = 0x7f08037d;

        public static int ds_list_add = 0x7f08037e;

        public static int ds_location = 0x7f080381;

        public static int ds_location_center = 0x7f080382;

        public static int ds_location_directions = 0x7f080383;

        public static int ds_location_home = 0x7f080384;

        public static int ds_location_map = 0x7f080385;

        public static int ds_location_marker = 0x7f080386;

        public static int ds_location_office = 0x7f080387;

        public static int ds_location_store = 0x7f080388;

        public static int ds_loyalty_card = 0x7f080389;

        public static int ds_meals = 0x7f08038a;

        public static int ds_media_app_store = 0x7f08038b;

        public static int ds_media_apple = 0x7f08038c;

        public static int ds_media_facebook = 0x7f08038d;

        public static int ds_media_google = 0x7f08038e;

        public static int ds_media_instacart = 0x7f08038f;

        public static int ds_media_instagram = 0x7f080390;

        public static int ds_media_pinterest = 0x7f080391;

        public static int ds_media_twitter = 0x7f080392;

        public static int ds_misc_menu = 0x7f080393;

        public static int ds_moon = 0x7f080395;

        public static int ds_organize_categories = 0x7f080397;

        public static int ds_organize_category = 0x7f080398;

        public static int ds_organize_filter = 0x7f080399;

        public static int ds_organize_list = 0x7f08039a;

        public static int ds_organize_sort = 0x7f08039b;

        public static int ds_pause = 0x7f08039e;

        public static int ds_pause_disabled = 0x7f08039f;

        public static int ds_payment_card = 0x7f0803a0;

        public static int ds_payment_gift = 0x7f0803a1;

        public static int ds_payment_money = 0x7f0803a2;

        public static int ds_payment_no_card = 0x7f0803a3;

        public static int ds_payment_promotion = 0x7f0803a4;

        public static int ds_payment_receipt = 0x7f0803a5;

        public static int ds_performance_boost = 0x7f0803a6;

        public static int ds_performance_dislike = 0x7f0803a7;

        public static int ds_performance_flag = 0x7f0803a8;

        public static int ds_performance_like = 0x7f0803a9;

        public static int ds_performance_personalization = 0x7f0803aa;

        public static int ds_performance_personalization_outline = 0x7f0803ab;

        public static int ds_performance_rating = 0x7f0803ac;

        public static int ds_performance_save = 0x7f0803ad;

        public static int ds_performance_speed = 0x7f0803ae;

        public static int ds_play_store = 0x7f0803b9;

        public static int ds_playback_fullscreen = 0x7f0803ba;

        public static int ds_playback_play = 0x7f0803bb;

        public static int ds_playback_sound_high = 0x7f0803bc;

        public static int ds_playback_sound_low = 0x7f0803bd;

        public static int ds_playback_sound_off = 0x7f0803be;

        public static int ds_plus_badge_cashew = 0x7f0803bf;

        public static int ds_plus_badge_plum = 0x7f0803c0;

        public static int ds_plus_badge_white = 0x7f0803c1;

        public static int ds_quick_action_icon_background = 0x7f0803c2;

        public static int ds_quick_action_ripple = 0x7f0803c3;

        public static int ds_safety_toolkit = 0x7f0803c9;

        public static int ds_schedule_date = 0x7f0803ca;

        public static int ds_schedule_date_recurring = 0x7f0803cb;

        public static int ds_schedule_time = 0x7f0803cc;

        public static int ds_section_action_icon_round_background = 0x7f0803cd;

        public static int ds_security_faceid = 0x7f0803ce;

        public static int ds_security_hide = 0x7f0803cf;

        public static int ds_security_key = 0x7f0803d0;

        public static int ds_security_lock = 0x7f0803d1;

        public static int ds_security_touchid = 0x7f0803d2;

        public static int ds_security_unlock = 0x7f0803d3;

        public static int ds_security_view = 0x7f0803d4;

        public static int ds_service_delivery = 0x7f0803d8;

        public static int ds_service_pickup = 0x7f0803d9;

        public static int ds_services_contact_support = 0x7f0803da;

        public static int ds_services_emergency = 0x7f0803db;

        public static int ds_services_help = 0x7f0803dc;

        public static int ds_services_information = 0x7f0803dd;

        public static int ds_services_insight = 0x7f0803de;

        public static int ds_settings_accessibility = 0x7f0803df;

        public static int ds_settings_bug = 0x7f0803e0;

        public static int ds_settings_legal = 0x7f0803e1;

        public static int ds_settings_technical = 0x7f0803e2;

        public static int ds_sheet_background = 0x7f0803e3;

        public static int ds_signin_log_in = 0x7f0803e4;

        public static int ds_signin_log_out = 0x7f0803e5;

        public static int ds_sparkle = 0x7f0803e6;

        public static int ds_status_approved = 0x7f0803e9;

        public static int ds_status_issue = 0x7f0803ea;

        public static int ds_status_trending = 0x7f0803eb;

        public static int ds_switch_ripple = 0x7f0803f0;

        public static int ds_temperature_ambient = 0x7f0803f1;

        public static int ds_temperature_cool = 0x7f0803f2;

        public static int ds_temperature_frozen = 0x7f0803f3;

        public static int ds_temperature_warm = 0x7f0803f4;

        public static int ds_time_fast = 0x7f0803f5;

        public static int ds_transit_car = 0x7f0803fa;

        public static int ds_transit_door = 0x7f0803fb;

        public static int ds_transit_park = 0x7f0803fc;

        public static int ds_transit_truck = 0x7f0803fd;

        public static int ds_transit_walking = 0x7f0803fe;

        public static int ds_units_bag = 0x7f0803ff;

        public static int ds_units_cart = 0x7f080401;

        public static int ds_units_item = 0x7f080402;

        public static int ds_units_order = 0x7f080403;

        public static int ds_units_order_issue = 0x7f080404;

        public static int ds_units_recipes = 0x7f080405;

        public static int ds_units_ticket = 0x7f080406;

        private drawable() {
        }
    }

    /**
     * Type byte 0a marks view IDs. A view ID only needs to be unique within the hierarchy searched.
     * The same ID can appear in several layouts, and findViewById returns one match within the subtree
     * it is called on.
     */
    public static final class id {
        public static int add_label = 0x7f0a0096;

        public static int badge = 0x7f0a0100;

        public static int button = 0x7f0a018d;

        public static int button_container = 0x7f0a018f;

        public static int button_spacing = 0x7f0a0195;

        /**
         * carrot_1 to carrot_3 hold adjacent values (0x7f0a01ee to 0x7f0a01f0) only through name order.
         * Look each one up by its own field.
         */
        public static int carrot_1 = 0x7f0a01ee;

        public static int carrot_2 = 0x7f0a01ef;

        public static int carrot_3 = 0x7f0a01f0;

        public static int checked = 0x7f0a024f;

        public static int decrementFrame = 0x7f0a035d;

        public static int decrement_button = 0x7f0a035e;

        public static int delayStartTransition = 0x7f0a0367;

        public static int delay_end = 0x7f0a0368;

        public static int delay_end2 = 0x7f0a0369;

        public static int delay_start = 0x7f0a036a;

        public static int description = 0x7f0a0376;

        public static int description_view = 0x7f0a0379;

        public static int detriment = 0x7f0a0380;

        public static int disclaimer_view = 0x7f0a038f;

        public static int ds_internal_row_label1 = 0x7f0a03d9;

        public static int ds_internal_row_label2 = 0x7f0a03da;

        public static int ds_internal_row_label3 = 0x7f0a03db;

        public static int ds_internal_row_leading = 0x7f0a03dc;

        public static int ds_internal_row_option_container = 0x7f0a03dd;

        public static int ds_internal_row_trailing = 0x7f0a03de;

        public static int ds_section_action = 0x7f0a03e8;

        public static int ds_section_action_icon_button = 0x7f0a03e9;

        public static int ds_section_subtitle = 0x7f0a03ea;

        public static int ds_section_subtitle_icon = 0x7f0a03eb;

        public static int ds_section_title = 0x7f0a03ec;

        public static int ds_section_trailing = 0x7f0a03ed;

        public static int ds_trailing_barrier = 0x7f0a03fe;

        public static int ds_view_content = 0x7f0a03ff;

        public static int ds_view_loading_action = 0x7f0a0401;

        public static int end = 0x7f0a0429;

        public static int end2 = 0x7f0a042a;

        public static int estimate_view = 0x7f0a0455;

        public static int eyebrow_text_view = 0x7f0a047f;

        /**
         * grid_image1 to grid_image4 run 0x7f0a04fb to 0x7f0a04fe. This adjacency comes from sorting and
         * would break if a name were inserted between them.
         */
        public static int grid_container = 0x7f0a0f02;

        public static int grid_image1 = 0x7f0a04fb;

        public static int grid_image2 = 0x7f0a04fc;

        public static int grid_image3 = 0x7f0a04fd;

        public static int grid_image4 = 0x7f0a04fe;

        public static int guideline_bottom = 0x7f0a050c;

        public static int guideline_end = 0x7f0a050d;

        public static int guideline_start = 0x7f0a050f;

        public static int guideline_top = 0x7f0a0510;

        public static int icon = 0x7f0a0578;

        public static int illustration_view = 0x7f0a0590;

        public static int image = 0x7f0a0591;

        public static int image_barrier = 0x7f0a0593;

        public static int image_container = 0x7f0a0594;

        public static int image_grid = 0x7f0a0595;

        public static int incrementFrame = 0x7f0a05ae;

        public static int increment_button = 0x7f0a05af;

        public static int instructions = 0x7f0a063c;

        public static int itemToggle = 0x7f0a07d6;

        public static int label = 0x7f0a0803;

        public static int link_ax_button = 0x7f0a0822;

        public static int link_view = 0x7f0a0823;

        public static int loading = 0x7f0a086a;

        public static int loading_text = 0x7f0a0876;

        public static int max_reached_view = 0x7f0a08bb;

        public static int middle = 0x7f0a08d0;

        public static int motion = 0x7f0a08eb;

        public static int negative = 0x7f0a092e;

        public static int orientation_container = 0x7f0a0999;

        public static int orientation_description = 0x7f0a099a;

        public static int orientation_link = 0x7f0a09a7;

        public static int orientation_title = 0x7f0a09a9;

        public static int orientations_pager = 0x7f0a09ac;

        public static int page_indicator = 0x7f0a09ba;

        public static int plus = 0x7f0a09f8;

        public static int positive = 0x7f0a0a05;

        public static int primary = 0x7f0a0a18;

        public static int primary_action_view = 0x7f0a0a19;

        public static int quantity_text = 0x7f0a0a51;

        public static int quantity_type_left = 0x7f0a0a52;

        public static int quantity_type_picker_view = 0x7f0a0a53;

        public static int quantity_type_right = 0x7f0a0a54;

        public static int recycler_view = 0x7f0a0a66;

        public static int secondary = 0x7f0a0b56;

        public static int secondary_action_view = 0x7f0a0b57;

        public static int sheet_container = 0x7f0a0b8c;

        public static int sheet_content = 0x7f0a0b8d;

        /**
         * The five sheet option IDs run 0x7f0a0b8f to 0x7f0a0b93. Address each by field, since the
         * numbering follows name order rather than any fixed rule.
         */
        public static int sheet_option_view_1 = 0x7f0a0b8f;

        public static int sheet_option_view_2 = 0x7f0a0b90;

        public static int sheet_option_view_3 = 0x7f0a0b91;

        public static int sheet_option_view_4 = 0x7f0a0b92;

        public static int sheet_option_view_5 = 0x7f0a0b93;

        public static int small = 0x7f0a0bdd;

        public static int standard = 0x7f0a0c01;

        public static int start = 0x7f0a0c02;

        public static int subtext = 0x7f0a0c3c;

        public static int textFrame = 0x7f0a0c75;

        public static int thumbs_down = 0x7f0a0cae;

        public static int thumbs_up = 0x7f0a0caf;

        public static int tile_content = 0x7f0a0cb2;

        /**
         * This shares its name with R$attr.timeline_description (0x7f040729), but its type byte is 0a,
         * not 04. The two are not interchangeable.
         */
        public static int timeline_description = 0x7f0a0cc1;

        public static int timeline_indicator = 0x7f0a0cc2;

        public static int timeline_indicator_guide = 0x7f0a0cc3;

        public static int timeline_indicator_line = 0x7f0a0cc4;

        public static int timeline_step_icon = 0x7f0a0cc6;

        public static int timeline_title = 0x7f0a0ccb;

        public static int title = 0x7f0a0ccd;

        public static int title_view = 0x7f0a0cd3;

        public static int top_nav_bar = 0x7f0a0d07;

        public static int top_part = 0x7f0a0d0a;

        public static int unchecked = 0x7f0a0d66;

        private id() {
        }
    }

    /**
     * Type byte 0d marks layouts. When inflating, passing the parent lets the root view's layout
     * parameters apply, even if attachToRoot is false.
     */
    public static final class layout {
        public static int ds_internal_action_sheet = 0x7f0d0125;

        public static int ds_internal_add_item_button = 0x7f0d0126;

        public static int ds_internal_button_lockup = 0x7f0d0128;

        public static int ds_internal_footer_primary_button = 0x7f0d0133;

        public static int ds_internal_generic_loading = 0x7f0d0134;

        public static int ds_internal_illustration_view = 0x7f0d0138;

        public static int ds_internal_orientation_page = 0x7f0d014b;

        public static int ds_internal_orientations = 0x7f0d014c;

        public static int ds_internal_quick_action = 0x7f0d014e;

        public static int ds_internal_row_leading = 0x7f0d014f;

        public static int ds_internal_row_trailing = 0x7f0d0150;

        public static int ds_internal_section = 0x7f0d0152;

        public static int ds_internal_selection_sheet = 0x7f0d0154;

        public static int ds_internal_standard_content_sheet = 0x7f0d0157;

        public static int ds_internal_standard_sheet = 0x7f0d0158;

        public static int ds_internal_timeline_step = 0x7f0d015f;

        public static int ds_internal_vote = 0x7f0d0163;

        public static int ds_internal_vote_button = 0x7f0d0164;

        public static int ds_tile = 0x7f0d0174;

        public static int ds_tile_a = 0x7f0d0175;

        public static int ds_tile_b = 0x7f0d0176;

        public static int ds_tile_c = 0x7f0d0177;

        private layout() {
        }
    }

    /**
     * These resolve per locale at run time. getString with arguments fills any format placeholders in
     * the text.
     */
    public static final class string {
        public static int ds_add_blank_to_context_button = 0x7f130387;

        public static int ds_decrease_quantity_in_context = 0x7f130396;

        public static int ds_increase_quantity_in_context = 0x7f13039c;

        public static int ds_items_in_context = 0x7f1303a3;

        public static int ds_quantity_units_item_in_context_change_quantity_button = 0x7f1303a4;

        public static int ds_remove_item_from_context = 0x7f1303a6;

        private string() {
        }
    }

    /**
     * Type byte 14 marks styles, applied as a theme or as defStyleRes.
     */
    public static final class style {
        public static int ds_checkbox = 0x7f140703;

        public static int ds_sheet = 0x7f140716;

        public static int ds_sheet_dialog_theme = 0x7f140717;

        public static int ds_sheet_image_background_shape = 0x7f140718;

        private style() {
        }
    }

    /**
     * Each int[] is passed to obtainStyledAttributes, and the matching Name_attr constant is the index
     * into the returned TypedArray. Arrays run in ascending ID order, so each index follows ID order,
     * not the order of declaration here.
     */
    public static final class styleable {
        /**
         * Index 0 selects the array's only entry, 0x7f040200, which is
         * R$attr.ds_additem_collapsedMarginEnd.
         */
        public static int AddItem_ds_additem_collapsedMarginEnd = 0;

        public static int[] AddItem = new int[] {
          0x7f040200
        };

        /**
         * Framework IDs (0x0101xxxx) sort before app IDs (0x7f04xxxx). Button_autoSizeText is therefore
         * 2, pointing at 0x7f040057, which is R$attr.autoSizeText.
         */
        public static int[] Button = new int[] {
          0x101000e, 0x101014f, 0x7f040057, 0x7f040204, 0x7f040205, 0x7f0403e4
        };

        public static int Button_android_enabled = 0;

        public static int Button_android_text = 1;

        public static int Button_autoSizeText = 2;

        public static int Button_ds_button_corner_radius = 3;

        public static int Button_ds_button_style = 4;

        public static int Button_lockup = 5;

        public static int[] Checkbox = new int[] {
          0x1010106
        };

        public static int Checkbox_android_checked = 0;

        /**
         * Footer_android_paddingBottom is 1 because 0x10100d9 is the second smallest ID. Elevation, at
         * 0x1010440, is the largest and so gets index 5.
         */
        public static int[] Footer = new int[] {
          0x10100d4, 0x10100d9, 0x10100ea, 0x10100eb, 0x10103b3, 0x1010440
        };

        public static int Footer_android_background = 0;

        public static int Footer_android_clipChildren = 2;

        public static int Footer_android_clipToPadding = 3;

        public static int Footer_android_elevation = 5;

        public static int Footer_android_paddingBottom = 1;

        public static int Footer_android_paddingStart = 4;

        public static int[] FooterButton = new int[] {
          0x101000e, 0x10100d4, 0x10100ea, 0x101014f, 0x1010440
        };

        public static int FooterButton_android_background = 1;

        public static int FooterButton_android_clipChildren = 2;

        public static int FooterButton_android_elevation = 4;

        public static int FooterButton_android_enabled = 0;

        public static int FooterButton_android_text = 3;

        public static int[] GenericLoading = new int[] {
          0x7f0407b4
        };

        public static int GenericLoading_withBackground = 0;

        public static int[] GroupButton = new int[] {
          0x101000e, 0x101014f
        };

        public static int GroupButton_android_enabled = 0;

        public static int GroupButton_android_text = 1;

        public static int[] LoadingView = new int[] {
          0x7f040644
        };

        public static int LoadingView_sizing = 0;

        public static int[] PrimaryInsetButton = new int[] {
          0x101000e, 0x101014f, 0x7f04031f
        };

        public static int PrimaryInsetButton_android_enabled = 0;

        public static int PrimaryInsetButton_android_text = 1;

        public static int PrimaryInsetButton_insetText = 2;

        public static int[] QuickActionView = new int[] {
          0x7f04067d
        };

        public static int QuickActionView_state_enabled_internal = 0;

        /**
         * Here enabled (0x101000e) sorts before checked (0x1010106), so checked is index 1.
         * Checkbox_android_checked is 0 for the same ID. Indices are only valid for their own array.
         */
        public static int[] RadioView = new int[] {
          0x101000e, 0x1010106
        };

        public static int RadioView_android_checked = 1;

        public static int RadioView_android_enabled = 0;

        /**
         * The array has 32 entries, indices 0 to 31, and Slider_trackStopIndicatorSize (31) is last.
         * Inserting an ID in the middle shifts every later index.
         */
        public static int[] Slider = new int[] {
          0x101000e, 0x1010024, 0x1010146, 0x101014f, 0x10102de, 0x10102df, 0x7f040213, 0x7f0402ba, 0x7f0402bb, 0x7f04036d,
          0x7f04036e, 0x7f040529, 0x7f040711, 0x7f040712, 0x7f040713, 0x7f040718, 0x7f040719, 0x7f04071a, 0x7f04071e,
          0x7f04071f, 0x7f040720, 0x7f040721, 0x7f040722, 0x7f040726, 0x7f040727, 0x7f040728, 0x7f040752, 0x7f040753,
          0x7f040754, 0x7f040759, 0x7f04075a, 0x7f04075b
        };

        public static int Slider_android_enabled = 0;

        public static int Slider_android_stepSize = 2;

        public static int Slider_android_text = 3;

        public static int Slider_android_value = 1;

        public static int Slider_android_valueFrom = 4;

        public static int Slider_android_valueTo = 5;

        public static int Slider_ds_slider_style = 6;

        public static int Slider_haloColor = 7;

        public static int Slider_haloRadius = 8;

        public static int Slider_labelBehavior = 9;

        public static int Slider_labelStyle = 10;

        public static int Slider_minTouchTargetSize = 11;

        public static int Slider_thumbColor = 12;

        public static int Slider_thumbElevation = 13;

        public static int Slider_thumbHeight = 14;

        public static int Slider_thumbRadius = 15;

        public static int Slider_thumbStrokeColor = 16;

        public static int Slider_thumbStrokeWidth = 17;

        public static int Slider_thumbTrackGapSize = 18;

        public static int Slider_thumbWidth = 19;

        public static int Slider_tickColor = 20;

        public static int Slider_tickColorActive = 21;

        public static int Slider_tickColorInactive = 22;

        public static int Slider_tickRadiusActive = 23;

        public static int Slider_tickRadiusInactive = 24;

        public static int Slider_tickVisible = 25;

        public static int Slider_trackColor = 26;

        public static int Slider_trackColorActive = 27;

        public static int Slider_trackColorInactive = 28;

        public static int Slider_trackHeight = 29;

        public static int Slider_trackInsideCornerSize = 30;

        public static int Slider_trackStopIndicatorSize = 31;

        public static int[] Switch = new int[] {
          0x101000e, 0x1010106
        };

        public static int Switch_android_checked = 1;

        public static int Switch_android_enabled = 0;

        /**
         * Indices 0 to 5 line up with R$attr.timeline_description through timeline_title, 0x7f040729 to
         * 0x7f04072e, in the same order.
         */
        public static int[] TimelineStepView = new int[] {
          0x7f040729, 0x7f04072a, 0x7f04072b, 0x7f04072c, 0x7f04072d, 0x7f04072e
        };

        public static int TimelineStepView_timeline_description = 0;

        public static int TimelineStepView_timeline_stepColor = 1;

        public static int TimelineStepView_timeline_stepIcon = 2;

        public static int TimelineStepView_timeline_stepIconColor = 3;

        public static int TimelineStepView_timeline_stepType = 4;

        public static int TimelineStepView_timeline_title = 5;

        private styleable() {
        }
    }

    /**
     * Type byte 16 marks XML resources. Resources.getXml returns an XmlResourceParser over this one.
     */
    public static final class xml {
        public static int ds_internal_generic_loading_scene = 0x7f160000;

        private xml() {
        }
    }
}
