package com.instacart.telvaren;

public final class R {
    private R() {
    }

    /**
     * Holds IDs for animator resources. Each int is an opaque handle that Android resource lookups
     * accept, not a duration or an index.
     */
    public static final class animator {
        /**
         * These fields are static but not final, so they are not compile-time constants. They cannot
         * be switch case labels or annotation values, so compare them with if/else instead.
         */
        public static int slide_in_right = 2130837555;
        public static int slide_out_right = 2130837556;

        /**
         * The private constructor means the class is only ever a namespace for its static fields.
         */
        private animator() {
        }
    }

    /**
     * Array resource IDs. Resolve them with calls such as Resources.getStringArray or
     * obtainTypedArray, chosen by the element type the resource declares.
     */
    public static final class array {
        public static int is_onboardingIntro = 2130903049;
        /**
         * The two region lists are separate resources with separate IDs. Choosing between them is up
         * to the caller.
         */
        public static int regions_canada = 2130903056;
        public static int regions_usa = 2130903057;

        /**
         * Never instantiated; read the fields statically.
         */
        private array() {
        }
    }

    /**
     * Custom attribute IDs. Each one also appears inside an R$styleable array: buttonLayout's
     * 2130968751 is ISSurveyOptions[0]. If the two ever differ, attribute lookups read the wrong slot.
     */
    public static final class attr {
        public static int buttonLayout = 2130968751;
        public static int deactivated_step_title = 2130969029;
        public static int foreground = 2130969261;
        public static int numOptions = 2130969979;
        public static int options = 2130969990;
        /**
         * The three step_ flags and step_layout sit at slots 1 to 3 of MarqetaActivationStep in
         * R$styleable.
         */
        public static int step_activated = 2130970247;
        public static int step_completed = 2130970248;
        public static int step_layout = 2130970249;
        public static int step_number = 2130970250;

        /**
         * Never instantiated; read the fields statically.
         */
        private attr() {
        }
    }

    /**
     * Color resource IDs, not ARGB values. Resolve them with a color lookup such as
     * ContextCompat.getColor before painting. Used directly as a color, the ID is read as an unrelated
     * ARGB value.
     */
    public static final class color {
        public static int deactivated_step_number_text_color = 2131099774;
        public static int deactivated_title_text_color = 2131099775;
        public static int is_hour_check = 2131100058;
        public static int is_hour_text_color = 2131100059;
        public static int is_permission_overlay_background = 2131100061;
        /**
         * IDs follow name order, not numeric suffix: color_1 is 2131100064, color_10 is 2131100065 and
         * color_2 is 2131100075. Adding N to color_1 therefore lands on the wrong shade, so map zone
         * numbers to fields explicitly.
         */
        public static int is_zoneGoogleMap_color_1 = 2131100064;
        public static int is_zoneGoogleMap_color_10 = 2131100065;
        public static int is_zoneGoogleMap_color_11 = 2131100066;
        public static int is_zoneGoogleMap_color_12 = 2131100067;
        public static int is_zoneGoogleMap_color_13 = 2131100068;
        public static int is_zoneGoogleMap_color_14 = 2131100069;
        public static int is_zoneGoogleMap_color_15 = 2131100070;
        public static int is_zoneGoogleMap_color_16 = 2131100071;
        public static int is_zoneGoogleMap_color_17 = 2131100072;
        public static int is_zoneGoogleMap_color_18 = 2131100073;
        public static int is_zoneGoogleMap_color_19 = 2131100074;
        public static int is_zoneGoogleMap_color_2 = 2131100075;
        public static int is_zoneGoogleMap_color_20 = 2131100076;
        public static int is_zoneGoogleMap_color_3 = 2131100077;
        public static int is_zoneGoogleMap_color_4 = 2131100078;
        public static int is_zoneGoogleMap_color_5 = 2131100079;
        public static int is_zoneGoogleMap_color_6 = 2131100080;
        public static int is_zoneGoogleMap_color_7 = 2131100081;
        public static int is_zoneGoogleMap_color_8 = 2131100082;
        public static int is_zoneGoogleMap_color_9 = 2131100083;
        public static int link_text_color_selector = 2131100087;
        public static int marqeta_green = 2131100529;
        public static int marqeta_green_light = 2131100530;
        public static int marqeta_grey = 2131100531;

        /**
         * Never instantiated; read the fields statically.
         */
        private color() {
        }
    }

    /**
     * Dimension IDs. getDimension returns float pixels, and getDimensionPixelOffset truncates to an
     * int. getDimensionPixelSize rounds and keeps any non-zero size at least one pixel. All three
     * already apply screen density, so do not multiply by density again.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165270;
        public static int activity_vertical_margin = 2131165271;
        public static int height_edittext = 2131165625;
        public static int height_edittext_input = 2131165626;
        public static int height_radio = 2131165627;
        public static int height_switch = 2131165628;
        /**
         * Grabber height and width are separate entries. Changing one does not resize the other.
         */
        public static int is_bottomSheet_grabberHeight = 2131165705;
        public static int is_bottomSheet_grabberWidth = 2131165706;
        public static int is_cashout_toast = 2131165719;
        public static int is_chip_horizontal_padding = 2131165721;
        public static int is_chip_radius = 2131165722;
        public static int is_chip_vertical_padding = 2131165723;
        public static int is_chip_waitlist_icon_size = 2131165724;
        public static int is_divider_1px = 2131165737;
        public static int is_divider_margin = 2131165738;
        public static int is_listShift_minHeight = 2131165745;
        public static int is_margin_8 = 2131165746;
        public static int is_marqeta_step_closed_size = 2131165747;
        public static int is_marqeta_step_number_size = 2131165748;
        public static int is_orientation_listInfoText = 2131165752;
        public static int is_orientation_quizIcon = 2131165753;
        /**
         * Icon heights and widths come in separate _height and _width entries. Keep each pair together
         * when sizing a view.
         */
        public static int is_orientation_readyForShift_gridIcon_height = 2131165754;
        public static int is_orientation_readyForShift_gridIcon_width = 2131165755;
        public static int is_orientation_wantMoreHours_listInfoIcon_height = 2131165756;
        public static int is_orientation_wantMoreHours_listInfoIcon_width = 2131165757;
        public static int is_padding_vertical_form = 2131165761;
        public static int is_peakLevel_maxHeight = 2131165765;
        public static int is_photoPopup_previewSize = 2131165766;
        public static int is_rounded_square_size = 2131165772;
        public static int is_schedule_button_width = 2131165775;
        public static int is_survey_buttonSize = 2131165803;
        public static int is_text_xlarge_dp = 2131165814;
        public static int is_text_xxlarge_dp = 2131165817;
        public static int is_text_xxxlarge_dp = 2131165820;
        public static int is_waitlist_cell_drawable_padding = 2131165835;
        public static int is_waitlist_cell_min_height = 2131165836;
        public static int is_waitlist_prompt_icon_size = 2131165837;
        public static int marqeta_card_icon_size = 2131166254;
        public static int marqeta_dialog_header_height = 2131166255;
        public static int marqeta_dialog_title_top_margin = 2131166256;
        public static int marqeta_find_area_button_top = 2131166257;
        public static int marqeta_find_area_image_height = 2131166258;
        public static int marqeta_find_area_image_width = 2131166259;
        public static int marqeta_info_button_size = 2131166260;
        public static int marqeta_info_header_title_text_size = 2131166261;
        public static int marqeta_list_item_divider_height = 2131166262;
        public static int role_spinner_icon_padding = 2131166604;
        public static int warehouse_small_map_marker_size = 2131166826;

        /**
         * Never instantiated; read the fields statically.
         */
        private dimen() {
        }
    }

    /**
     * Drawable IDs, loaded with calls such as ContextCompat.getDrawable or ImageView.setImageResource.
     * Drawables loaded from one ID share constant state. Call mutate() before tinting or changing the
     * alpha of a single instance, or every user of that ID changes with it.
     */
    public static final class drawable {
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
        private drawable() {
        }
    }

    /**
     * View and menu item IDs. findViewById returns null when the ID is absent from the inflated
     * hierarchy, so an entry here does not mean a given layout contains that view. When several views
     * in one hierarchy share an ID, the lookup returns only the first one found.
     */
    public static final class id {
        /**
         * Any ID used as a View.setTag(int, Object) key must be a real resource ID like this one. The
         * platform rejects arbitrary small ints with IllegalArgumentException.
         */
        public static int TAG_VIEW_HOLDER = 2131361818;
        public static int animation_container = 2131361993;
        public static int app_bar = 2131361998;
        public static int availability_day_fragment_container = 2131362038;
        public static int availability_day_toolbar = 2131362039;
        public static int availability_settings_hours_per_week_layout = 2131362040;
        public static int availability_settings_hours_per_week_textview = 2131362041;
        public static int availability_settings_max_hours_per_day_layout = 2131362042;
        public static int availability_settings_max_hours_per_day_textview = 2131362043;
        public static int availability_settings_multiple_shifts_per_day_switch = 2131362044;
        public static int batch_label = 2131362094;
        public static int batch_resume_buttons = 2131362100;
        public static int batch_resume_image = 2131362101;
        public static int batch_resume_progressbar = 2131362102;
        public static int batch_resume_subtitle = 2131362103;
        public static int batch_resume_title = 2131362104;
        public static int batch_state_img = 2131362105;
        public static int batch_state_label = 2131362106;
        public static int batches_filter = 2131362111;
        public static int batches_rv = 2131362112;
        public static int bottom_navigation_compose = 2131362136;
        public static int btnBatches = 2131362166;
        public static int btnPick = 2131362170;
        public static int btnShoot = 2131362172;
        public static int btn_got_it = 2131362179;
        public static int card_info = 2131362274;
        public static int cell_logo_view_imageview = 2131362328;
        public static int cell_logo_view_textview = 2131362329;
        public static int dismiss_button = 2131362706;
        public static int div_bottom = 2131362708;
        public static int education_image = 2131362846;
        public static int error_message = 2131362887;
        public static int error_text = 2131362893;
        public static int error_type = 2131362896;
        public static int estimate_earning_tv = 2131362900;
        public static int footer = 2131362988;
        public static int fragment_container = 2131363008;
        public static int fragment_schedule_availability_day_recyclerview = 2131363015;
        public static int fragment_schedule_availability_day_swiperefreshlayout = 2131363016;
        public static int fragment_schedule_availability_day_zone_textview = 2131363017;
        public static int fragment_schedule_availability_recyclerview = 2131363018;
        public static int fragment_schedule_availability_requirements_row = 2131363019;
        public static int fragment_schedule_availability_swiperefreshlayout = 2131363020;
        public static int fragment_schedule_availability_zone_recyclerview = 2131363021;
        public static int fragment_schedule_availability_zone_swiperefreshlayout = 2131363022;
        public static int fss_role_selection_view = 2131363038;
        public static int fullScreen_content_container = 2131363040;
        public static int guideline_middle = 2131363086;
        public static int hour_cb = 2131363153;
        public static int ignore_same = 2131363213;
        public static int in_app_redirect_cta = 2131363228;
        public static int in_app_redirect_title = 2131363229;
        public static int is_action_envstrip = 2131363417;
        public static int is_action_in_app_support = 2131363418;
        public static int is_action_logout = 2131363419;
        public static int is_action_quick_help = 2131363420;
        public static int is_batchMap_btnCopy = 2131363447;
        public static int is_batchMap_btnMap = 2131363448;
        public static int is_batchMap_footer = 2131363449;
        public static int is_batchMap_layout = 2131363450;
        public static int is_batchMap_mapLayout = 2131363451;
        public static int is_bottomSheetInfo_descriptionText = 2131363454;
        public static int is_bottomSheetInfo_primaryBtn = 2131363455;
        public static int is_bottomSheetInfo_secondaryBtn = 2131363456;
        public static int is_bottomSheetInfo_titleIcon = 2131363457;
        public static int is_bottomSheetInfo_titleText = 2131363458;
        public static int is_bottomSheet_container = 2131363459;
        public static int is_bottomSheet_guideline = 2131363460;
        public static int is_bottomSheet_icon = 2131363461;
        public static int is_bottomSheet_infoContainer = 2131363462;
        public static int is_bottomSheet_main = 2131363463;
        public static int is_disabled_description_tv = 2131363529;
        public static int is_end_container = 2131363557;
        public static int is_estimateHeader_dateRange = 2131363559;
        public static int is_estimateHeader_totalHours = 2131363560;
        public static int is_hours_list = 2131363572;
        public static int is_hours_spinnerPagination = 2131363573;
        public static int is_imageView_imageView = 2131363574;
        public static int is_image_view_activity_close = 2131363575;
        public static int is_image_view_activity_img = 2131363576;
        public static int is_mapTooltip_bubble = 2131363597;
        public static int is_mapTooltip_snippet = 2131363598;
        public static int is_mapTooltip_title = 2131363599;
        public static int is_pickup_hours_screen = 2131363667;
        public static int is_previousHours_notes = 2131363671;
        public static int is_previousHours_rowHeader = 2131363672;
        public static int is_previousHours_rowHoursValue = 2131363673;
        public static int is_previousHours_rowNotesValue = 2131363674;
        public static int is_previousHours_rowRoleValue = 2131363675;
        public static int is_previousHours_rowStoreValue = 2131363676;
        public static int is_previousHours_rowZoneValue = 2131363677;
        public static int is_previousHours_store = 2131363678;
        public static int is_role_spinner = 2131363703;
        /**
         * The trailing underscore is part of the field name. Without it, the name refers to no field.
         */
        public static int is_schedule_date_container_ = 2131363707;
        public static int is_select_waitlist_hours_list = 2131363709;
        public static int is_select_waitlist_hours_save_button = 2131363710;
        public static int is_select_waitlist_hours_subtitle = 2131363711;
        public static int is_select_waitlist_hours_title = 2131363712;
        public static int is_shiftHours_buttonsContainer = 2131363718;
        public static int is_shopperNps_score = 2131363732;
        public static int is_shopperSurvey_container = 2131363733;
        public static int is_stdAlertDialog_btnPrimary = 2131363735;
        public static int is_stdAlertDialog_btnSecondary = 2131363736;
        public static int is_stdAlertDialog_btnTertiary = 2131363737;
        public static int is_stdAlertDialog_description = 2131363738;
        public static int is_stdAlertDialog_icon = 2131363739;
        public static int is_stdAlertDialog_iconLayout = 2131363740;
        public static int is_stdAlertDialog_scroll_view = 2131363741;
        public static int is_stdAlertDialog_title = 2131363742;
        public static int is_stdDialog_btnPrimary = 2131363743;
        public static int is_stdDialog_btnSecondary = 2131363744;
        public static int is_stdDialog_cancel = 2131363745;
        public static int is_stdDialog_imgIcon = 2131363746;
        public static int is_stdDialog_instructions = 2131363747;
        public static int is_stdDialog_message = 2131363748;
        public static int is_stdDialog_title = 2131363749;
        public static int is_surveyComment_input = 2131363759;
        public static int is_surveyComment_submit = 2131363760;
        public static int is_surveyComment_title = 2131363761;
        public static int is_survey_extras = 2131363762;
        public static int is_survey_options = 2131363763;
        public static int is_survey_submit = 2131363764;
        public static int is_survey_subtitle = 2131363765;
        public static int is_survey_title = 2131363766;
        public static int is_textBlob_text = 2131363767;
        public static int is_textBlob_topNav = 2131363768;
        public static int is_toolbar = 2131363769;
        public static int is_waitlist_hour_position = 2131363781;
        public static int is_waitlist_hour_time = 2131363782;
        public static int is_waitlist_hours_icon = 2131363783;
        public static int is_waitlist_hours_locked_info = 2131363784;
        public static int is_waitlist_hours_prompt_button = 2131363785;
        public static int is_waitlist_hours_prompt_text = 2131363786;
        public static int is_waitlist_hours_prompt_view = 2131363787;
        public static int is_warehouse_location_spinner = 2131363788;
        /**
         * is_webview, webView and webview are three separate IDs.
         */
        public static int is_webview = 2131363789;
        public static int iss_role_selection_view = 2131363790;
        public static int layoutPhotos = 2131363852;
        public static int list_availability_day_footer_button = 2131363877;
        public static int list_availability_day_footer_empty_list_textview = 2131363878;
        public static int list_availability_day_row_from_button = 2131363879;
        public static int list_availability_day_row_remove_button = 2131363880;
        public static int list_availability_day_row_remove_separator = 2131363881;
        public static int list_availability_day_row_until_button = 2131363882;
        public static int list_availability_hour_row_checkedtextview = 2131363883;
        public static int list_availability_hour_row_layout = 2131363884;
        public static int list_availability_hour_row_message_textview = 2131363885;
        public static int list_availability_zone_row_checkedtextview = 2131363886;
        public static int list_availability_zone_row_layout = 2131363887;
        public static int list_schedule_footer_past_shifts_textview = 2131363898;
        public static int list_schedule_footer_schedule_preferences_container = 2131363899;
        public static int list_schedule_footer_schedule_preferences_textview = 2131363900;
        public static int list_schedule_footer_scheduling_tier_learn_more_container = 2131363901;
        public static int list_schedule_footer_scheduling_tier_learn_more_textview = 2131363902;
        public static int list_schedule_footer_set_vacation_container = 2131363903;
        public static int list_schedule_footer_set_vacation_textview = 2131363904;
        public static int list_schedule_row_day_textview = 2131363905;
        public static int list_schedule_row_hour_block_layout = 2131363906;
        public static int list_schedule_row_hour_textview = 2131363907;
        public static int list_schedule_row_zone_textview = 2131363908;
        public static int list_schedule_shift_row_hour_divider = 2131363909;
        public static int list_scheduled_header_textview = 2131363910;
        public static int list_scheduled_on_vacation_row_day_textview = 2131363911;
        public static int list_scheduled_on_vacation_row_on_vacation_layout = 2131363912;
        public static int list_scheduled_on_vacation_row_on_vacation_textview = 2131363913;
        public static int list_scheduled_shift_on_vacation_button = 2131363914;
        public static int list_scheduled_shift_row_day_peak_level_view = 2131363915;
        public static int list_scheduled_shift_row_day_textview = 2131363916;
        public static int list_scheduled_shift_row_hour_block_layout = 2131363917;
        public static int list_scheduled_shift_row_hour_textview = 2131363918;
        public static int list_shift_hour_select_hours_textview = 2131363919;
        public static int list_shift_zone_controls_current_zones = 2131363920;
        public static int list_shift_zone_controls_current_zones_text = 2131363921;
        public static int list_shift_zone_controls_divider = 2131363922;
        public static int list_shift_zone_controls_edit_zones = 2131363923;
        public static int list_shift_zone_controls_edit_zones_text = 2131363924;
        public static int list_unschedule_row_weekend_lso_hint = 2131363925;
        public static int list_unscheduled_row_day_textview = 2131363926;
        public static int list_unscheduled_row_hour_block_layout = 2131363927;
        public static int list_unscheduled_row_hour_textview = 2131363928;
        public static int list_unscheduled_shift_row_day_peak_level_view = 2131363929;
        public static int list_unscheduled_shift_row_day_textview = 2131363930;
        public static int list_unscheduled_shift_row_hour_block_layout = 2131363931;
        public static int list_unscheduled_shift_row_hour_textview = 2131363932;
        public static int list_unscheduled_shift_row_locked_textview = 2131363933;
        public static int list_unscheduled_shift_row_no_shifts_textview = 2131363934;
        public static int list_unscheduled_shift_row_pickup_shift_textview = 2131363935;
        public static int list_waitlisted_row_day_peak_level_view = 2131363937;
        public static int list_waitlisted_row_day_textview = 2131363938;
        public static int list_waitlisted_row_hour_block_layout = 2131363939;
        public static int list_waitlisted_row_hour_textview = 2131363940;
        public static int loading_error_content = 2131363949;
        public static int loading_error_title = 2131363950;
        public static int lso_availability_header = 2131363975;
        /**
         * The menu_ item IDs are not constants, so an onOptionsItemSelected handler has to compare
         * getItemId() against them with if/else rather than switch.
         */
        public static int menu_done = 2131364030;
        public static int menu_envstrip = 2131364031;
        public static int menu_info = 2131364032;
        public static int menu_item_skip = 2131364035;
        public static int menu_map = 2131364036;
        public static int menu_notifications = 2131364037;
        public static int menu_preferences = 2131364038;
        public static int menu_safety = 2131364039;
        public static int menu_save = 2131364040;
        public static int menu_submit = 2131364041;
        public static int message_tv = 2131364043;
        /**
         * BottomNavigationView.setSelectedItemId only has an effect when the ID belongs to an item in
         * the inflated menu.
         */
        public static int navigation_account = 2131364125;
        public static int navigation_active_orders = 2131364126;
        public static int navigation_earnings = 2131364133;
        public static int navigation_home = 2131364135;
        public static int navigation_inbox = 2131364136;
        public static int navigation_partner_pick_metrics = 2131364138;
        public static int navigation_ratings = 2131364139;
        public static int navigation_schedule = 2131364140;
        public static int navigation_shop = 2131364141;
        public static int orientation_bottomSheet_animation = 2131364237;
        public static int orientation_bottomSheet_btn = 2131364238;
        public static int orientation_bottomSheet_listImage = 2131364239;
        public static int orientation_bottomSheet_listInfoHeader = 2131364240;
        public static int orientation_bottomSheet_listInfoIcon = 2131364241;
        public static int orientation_bottomSheet_listInfoText = 2131364242;
        public static int orientation_bottomSheet_listItems = 2131364243;
        public static int orientation_bottomSheet_subTitle = 2131364244;
        public static int orientation_bottomSheet_subTitle2 = 2131364245;
        public static int orientation_bottomSheet_subTitleScroll = 2131364246;
        public static int orientation_bottomSheet_title = 2131364247;
        public static int orientation_bottom_grid = 2131364248;
        public static int orientation_ds_fullscreen_close = 2131364251;
        public static int orientation_ds_fullscreen_indicator = 2131364252;
        public static int orientation_fullScreen_animation = 2131364253;
        public static int orientation_fullScreen_artwork = 2131364254;
        public static int orientation_fullScreen_btn = 2131364255;
        public static int orientation_fullScreen_container = 2131364256;
        public static int orientation_fullScreen_content = 2131364257;
        public static int orientation_fullScreen_contentStub = 2131364258;
        public static int orientation_fullScreen_subtitle = 2131364259;
        public static int orientation_fullScreen_subtitle2 = 2131364260;
        public static int orientation_fullScreen_title = 2131364261;
        public static int orientation_grid_container = 2131364262;
        public static int orientation_main_grid = 2131364264;
        public static int orientation_top_grid = 2131364266;
        public static int popup_send_photo_imageview = 2131364353;
        public static int progress_dialog_progressbar = 2131364393;
        public static int progress_dialog_troubleshoot_background = 2131364394;
        public static int progress_dialog_troubleshoot_button = 2131364395;
        public static int retry_btn = 2131364507;
        public static int root = 2131364519;
        public static int rx_training_agreement = 2131364556;
        public static int rx_training_hipaa = 2131364557;
        public static int rx_training_intro_body = 2131364558;
        public static int rx_training_learn_more = 2131364559;
        public static int rx_training_progress = 2131364560;
        public static int rx_training_scrollView = 2131364561;
        public static int rx_training_submit_button = 2131364562;
        public static int rx_training_topbar = 2131364563;
        public static int schedule_availability_recycler_view = 2131364646;
        public static int schedule_availability_zones_save = 2131364647;
        public static int schedule_container = 2131364648;
        public static int schedule_current_shift_recycler_view = 2131364649;
        public static int schedule_frame_layout = 2131364650;
        public static int schedule_permissions_overlay = 2131364653;
        public static int schedule_permissions_warning_view = 2131364654;
        public static int schedule_swiperefreshlayout = 2131364655;
        public static int schedule_tablayout = 2131364656;
        public static int schedule_tablayout_container = 2131364657;
        public static int schedule_upcoming_shift_recycler_view = 2131364658;
        public static int schedule_viewpager = 2131364659;
        public static int search_row = 2131364689;
        public static int set_vacation_button = 2131364732;
        public static int set_vacation_end_date_textview = 2131364733;
        public static int set_vacation_end_layout = 2131364734;
        public static int set_vacation_imageview = 2131364735;
        public static int set_vacation_start_date_layout = 2131364736;
        public static int set_vacation_start_date_textview = 2131364737;
        public static int set_vacation_subtitle = 2131364738;
        public static int set_vacation_title_textview = 2131364739;
        public static int shift_hours_cancel_shift_button = 2131364785;
        public static int shift_hours_end_current_shift_button = 2131364786;
        public static int shift_hours_hours_divider = 2131364787;
        public static int shift_hours_hours_view = 2131364788;
        public static int shift_hours_progress_bar = 2131365636;
        public static int shift_hours_zone_map_layout = 2131364789;
        public static int shift_hours_zones_list = 2131364790;
        public static int stacktrace = 2131364864;
        public static int sv_instructions = 2131364935;
        public static int swipe_refresh_layout = 2131364937;
        public static int toast_container = 2131365103;
        public static int toolbar = 2131365108;
        public static int toolbar_primary_layout = 2131365112;
        public static int tvLabel = 2131365197;
        public static int tv_header_title = 2131365203;
        public static int tv_instructions = 2131365204;
        public static int tv_learn_more = 2131365205;
        public static int tv_notice_text = 2131365206;
        public static int vacation_root = 2131365253;
        public static int waitlist_hours_prompt_divider = 2131365365;
        public static int waitlisted_row_hour_textview = 2131365366;
        /**
         * webView (2131365368) and webview (2131365371) differ only in case. Looking up one on a
         * layout that declares the other returns null.
         */
        public static int webView = 2131365368;
        public static int webview = 2131365371;
        public static int zone_chip_textview = 2131365408;
        public static int zone_chip_waitlist_indicator = 2131365409;
        public static int zone_chip_waitlist_layout = 2131365410;
        public static int zone_item_square = 2131365411;
        public static int zone_item_textview = 2131365412;
        public static int zone_selector_divider = 2131365415;
        public static int zone_selector_view = 2131365416;

        /**
         * Never instantiated; read the fields statically.
         */
        private id() {
        }
    }

    /**
     * Layout IDs for LayoutInflater.inflate or setContentView. When inflating a list row, pass the
     * parent with attachToRoot set to false. That way the root's layout params are applied, but the
     * row is not added to the parent twice.
     */
    public static final class layout {
        public static int activity_auth_webview = 2131558436;
        public static int activity_availability_settings = 2131558439;
        public static int activity_batch_resume = 2131558442;
        public static int activity_batches_view = 2131558443;
        public static int activity_home = 2131558484;
        public static int activity_imageview = 2131558485;
        public static int activity_isshift_hours_zone_map = 2131558490;
        public static int activity_orientation_fullscreen = 2131558515;
        public static int activity_previous_hours = 2131558519;
        public static int activity_redbox = 2131558521;
        public static int activity_rx_training = 2131558529;
        public static int activity_schedule = 2131558531;
        public static int activity_set_vacation = 2131558533;
        public static int activity_shift_hours = 2131558538;
        public static int activity_shopper_survey = 2131558540;
        public static int activity_static_webview = 2131558543;
        public static int activity_webview = 2131558565;
        public static int availability_day_container = 2131558577;
        public static int cell_batch_sectionheader = 2131558602;
        public static int cell_logo_view = 2131558610;
        public static int dashboard_message = 2131558668;
        public static int dialog_education = 2131558685;
        public static int fragment_dialog_standard = 2131558823;
        public static int fragment_schedule_availability = 2131558831;
        public static int fragment_schedule_availability_day = 2131558832;
        public static int fragment_schedule_availability_zone = 2131558833;
        public static int is_activity_batchmap = 2131558910;
        public static int is_activity_select_waitlist_hours = 2131558926;
        public static int is_activity_text_blob = 2131558928;
        /**
         * The same name also exists in R$drawable with a different value (2131232164 there, 2131558960
         * here). The two IDs are not interchangeable.
         */
        public static int is_map_tooltip = 2131558960;
        public static int is_standard_alertdialog = 2131558970;
        public static int is_survey_nps_option_button = 2131558971;
        public static int is_survey_option_button = 2131558972;
        public static int is_viewholder_select_waitlist_hours = 2131558975;
        public static int item_batches_empty_state = 2131558978;
        public static int item_error_row = 2131558988;
        public static int item_in_app_redirect = 2131558989;
        public static int item_orientation_quiz_list_info = 2131558993;
        public static int item_previous_hours_row_header = 2131559002;
        public static int item_previous_hours_row_item = 2131559003;
        public static int item_schedule_hour = 2131559006;
        public static int large_image_partial_orientation_fullscreen_animation = 2131559011;
        public static int list_availability_day_footer = 2131559015;
        public static int list_availability_day_row = 2131559016;
        public static int list_availability_hour_row = 2131559017;
        public static int list_availability_zone_row = 2131559018;
        public static int list_batches_view_row = 2131559020;
        public static int list_scheduled_availability_header = 2131559023;
        public static int list_scheduled_availability_row = 2131559024;
        public static int list_scheduled_on_vacation_row = 2131559025;
        public static int list_scheduled_shift_estimate_header = 2131559026;
        public static int list_scheduled_shift_footer = 2131559027;
        public static int list_scheduled_shift_on_vacation_row = 2131559028;
        public static int list_scheduled_shift_row = 2131559029;
        public static int list_shift_hour_select_hour = 2131559031;
        public static int list_shift_hour_zone_chip = 2131559032;
        public static int list_shift_hour_zone_item = 2131559033;
        public static int list_shift_zone_controls = 2131559034;
        public static int list_unscheduled_availability_row = 2131559035;
        public static int list_unscheduled_shift_row = 2131559036;
        public static int list_waitlisted_shift_row = 2131559037;
        public static int orientation_ds_fullscreen = 2131559139;
        public static int partial_orientation_bottomsheet_animation = 2131559148;
        public static int partial_orientation_bottomsheet_grid = 2131559149;
        public static int partial_orientation_bottomsheet_list_info = 2131559150;
        public static int partial_orientation_fullscreen_animation = 2131559151;
        public static int photo_picker = 2131559154;
        public static int popup_send_photo = 2131559158;
        public static int progress_dialog = 2131559176;
        public static int schedule_availability_container = 2131559208;
        public static int shopper_survey_comment = 2131559229;
        public static int shopper_survey_nps_custom_view = 2131559230;
        public static int shopper_survey_options = 2131559231;
        public static int toolbar_primary = 2131559302;
        public static int view_bottomsheet_generic_info = 2131559310;
        public static int view_bottomsheet_orientation = 2131559311;
        public static int view_grabber_bottomsheet = 2131559315;

        /**
         * Never instantiated; read the fields statically.
         */
        private layout() {
        }
    }

    /**
     * Menu resource IDs, inflated with MenuInflater.inflate into a Menu. They name whole menus; the
     * items inside carry R$id values.
     */
    public static final class menu {
        public static int in_app_support = 2131689476;
        public static int logout = 2131689480;
        public static int menu = 2131689481;
        public static int menu_bottom_nav = 2131689482;
        public static int menu_env_strip = 2131689483;
        /**
         * This menu resource (2131689486) is not R$id.menu_submit (2131364041). Compare a selected
         * item's getItemId() against the R$id field.
         */
        public static int menu_submit = 2131689486;
        public static int onboarding_quick_help = 2131689487;
        public static int quick_help = 2131689488;
        public static int schedule_availability_zones = 2131689490;
        public static int survey_menu_options = 2131689494;

        /**
         * Never instantiated; read the fields statically.
         */
        private menu() {
        }
    }

    /**
     * Quantity strings, resolved with getQuantityString(id, quantity, formatArgs). The quantity only
     * selects the plural form. If the text shows the number, pass it again as a format argument, for
     * example getQuantityString(stars, 3, 3). English uses the "other" form for zero, not "zero".
     */
    public static final class plurals {
        public static int is_at_least_x_miles_away = 2131820579;
        public static int is_lso_total_day_hours = 2131820580;
        public static int is_pickup_hours_num_waitlist_hours = 2131820591;
        public static int is_reliabilityIncidents_overMax = 2131820594;
        public static int is_schedule_confirmReliability = 2131820595;
        public static int is_scheduled_shift_num_waitlist_hours = 2131820596;
        public static int is_within_x_miles_of_location = 2131820597;
        public static int plural_order_cell_customers = 2131820614;
        public static int priority_min_hours_requirement = 2131820617;
        public static int stars = 2131820624;

        /**
         * Never instantiated; read the fields statically.
         */
        private plurals() {
        }
    }

    /**
     * String resource IDs. Use getString(id) or getString(id, args) to get the localized text. Passing
     * the ID through String.valueOf or joining it with "+" shows its digits instead of text.
     * TextView.setText(int) resolves the ID, while setText(CharSequence) does not.
     */
    public static final class string {
        public static int active = 2131951660;
        public static int add_item_locale_title = 2131951741;
        public static int app_name = 2131951844;
        public static int batch_resume_button = 2131951997;
        public static int batch_resume_subtitle = 2131951998;
        public static int batch_resume_title = 2131951999;
        public static int big_bulky_sheet_close = 2131952022;
        public static int big_bulky_sheet_description = 2131952023;
        public static int big_bulky_sheet_title = 2131952024;
        public static int bug_report_invalid_description = 2131952035;
        public static int button_cancel_due_to_sickness = 2131952044;
        public static int button_copy_address = 2131952046;
        public static int button_current_deliveries = 2131952047;
        public static int button_dont_cancel = 2131952048;
        public static int button_end_due_to_sickness = 2131952049;
        public static int button_open_in_maps = 2131952054;
        public static int button_submit = 2131952061;
        public static int contact_customer_disabled_subtitle = 2131952296;
        public static int contact_customer_disabled_title = 2131952297;
        public static int expired = 2131952690;
        public static int fa_bug = 2131952704;
        public static int fa_calendar = 2131952705;
        public static int fa_calendar_o = 2131952706;
        public static int fa_certificate = 2131952707;
        public static int fa_check = 2131952708;
        public static int fa_circle = 2131952709;
        public static int fa_cog = 2131952710;
        public static int fa_ellipsis_h = 2131952711;
        public static int fa_exclamation_circle = 2131952712;
        public static int fa_life_ring = 2131952713;
        public static int fa_money = 2131952714;
        public static int fa_question = 2131952715;
        public static int fa_user = 2131952716;
        /**
         * format_ entries take arguments. Call getString with matching arguments, or the placeholders
         * stay in the text.
         */
        public static int format_locked_shift = 2131952846;
        public static int format_order_cell = 2131952850;
        public static int format_order_cell_shopper = 2131952851;
        public static int hand_off_to = 2131952899;
        public static int hint_2_decimal_digits_quantity = 2131952969;
        public static int image_preview = 2131953104;
        public static int in_app_redirect_curr_orders_body = 2131953109;
        public static int in_app_redirect_curr_orders_title = 2131953110;
        /**
         * Each endpoint comes as dev, prod, qa and staging entries with separate IDs. When adding an
         * endpoint, add all four so every environment has a field to name.
         */
        public static int instacart_auth_service_dev = 2131953201;
        public static int instacart_auth_service_prod = 2131953202;
        public static int instacart_auth_service_qa = 2131953203;
        public static int instacart_auth_service_staging = 2131953204;
        public static int instacart_cable_car_dev = 2131953205;
        public static int instacart_cable_car_prod = 2131953206;
        public static int instacart_cable_car_qa = 2131953207;
        public static int instacart_cable_car_staging = 2131953208;
        public static int instacart_rpc_url_location_micro_service_dev = 2131953209;
        public static int instacart_rpc_url_location_micro_service_prod = 2131953210;
        public static int instacart_rpc_url_location_micro_service_qa = 2131953211;
        public static int instacart_rpc_url_location_micro_service_staging = 2131953212;
        public static int instacart_rpc_url_shopper_dev = 2131953213;
        public static int instacart_rpc_url_shopper_prod = 2131953214;
        public static int instacart_rpc_url_shopper_qa = 2131953215;
        public static int instacart_rpc_url_shopper_staging = 2131953216;
        public static int instacart_url_enterprise_shopper_dev = 2131953217;
        public static int instacart_url_enterprise_shopper_prod = 2131953218;
        public static int instacart_url_enterprise_shopper_qa = 2131953219;
        public static int instacart_url_enterprise_shopper_staging = 2131953220;
        public static int instacart_url_location_micro_service_dev = 2131953221;
        public static int instacart_url_location_micro_service_prod = 2131953222;
        public static int instacart_url_location_micro_service_qa = 2131953223;
        public static int instacart_url_location_micro_service_staging = 2131953224;
        public static int instacart_url_shopper_dev = 2131953225;
        public static int instacart_url_shopper_mgmt_api_dev = 2131953226;
        public static int instacart_url_shopper_mgmt_api_prod = 2131953227;
        public static int instacart_url_shopper_mgmt_api_qa = 2131953228;
        public static int instacart_url_shopper_mgmt_api_staging = 2131953229;
        public static int instacart_url_shopper_prod = 2131953230;
        public static int instacart_url_shopper_qa = 2131953231;
        public static int instacart_url_shopper_staging = 2131953232;
        /**
         * The plain and _test entries are separate IDs; pick one deliberately.
         */
        public static int io_branch_sdk_BranchKey = 2131953299;
        public static int io_branch_sdk_BranchKey_test = 2131953300;
        public static int is_background_check = 2131953330;
        public static int is_batchLocationCheck_title = 2131953346;
        public static int is_batchPicking_unreadCustmrMsg_error_dialogDesc = 2131953389;
        public static int is_batchPicking_unreadCustmrMsg_error_dialogTitle = 2131953390;
        public static int is_batch_inactive = 2131953391;
        public static int is_cancel_all_hours = 2131953415;
        public static int is_confirm_join_fss_waitlist = 2131953474;
        public static int is_confirm_join_iss_waitlist = 2131953475;
        public static int is_confirm_leave_fss_waitlist = 2131953476;
        public static int is_confirm_leave_iss_waitlist = 2131953477;
        public static int is_deliverOrder_confirmArrival = 2131953517;
        public static int is_done = 2131953535;
        public static int is_dont_edit_shift = 2131953536;
        public static int is_earnings_dialog_description_v2 = 2131953547;
        public static int is_earnings_incentive_amount = 2131953550;
        public static int is_edit_shift = 2131953562;
        public static int is_empty = 2131953566;
        public static int is_error_activityNotFound = 2131953569;
        public static int is_error_playServicesNotFound = 2131953570;
        public static int is_error_title_transitionError = 2131953571;
        public static int is_error_trueTimeCheck_failureTitle = 2131953572;
        public static int is_estimateHeader_v3_totalHours = 2131953573;
        public static int is_fss_be_boss_label1 = 2131953578;
        public static int is_fss_be_boss_label2 = 2131953579;
        public static int is_fss_earn_tips_label1 = 2131953580;
        public static int is_fss_earn_tips_label2 = 2131953581;
        public static int is_fss_get_paid_label1 = 2131953582;
        public static int is_fss_get_paid_label2 = 2131953583;
        public static int is_fss_name = 2131953584;
        public static int is_fss_requirements_label1 = 2131953585;
        public static int is_fss_requirements_label2 = 2131953586;
        public static int is_fss_shop_deliver_label1 = 2131953587;
        public static int is_fss_shop_deliver_label2 = 2131953588;
        public static int is_fss_start_earning_label1 = 2131953589;
        public static int is_fss_start_earning_label2 = 2131953590;
        public static int is_fss_tab_title = 2131953591;
        public static int is_home = 2131953605;
        public static int is_iss_be_part_label1 = 2131953627;
        public static int is_iss_be_part_label2 = 2131953628;
        public static int is_iss_canadian_perks_label1 = 2131953629;
        public static int is_iss_canadian_perks_label2 = 2131953630;
        public static int is_iss_canadian_requirements_label2 = 2131953631;
        public static int is_iss_get_paid_label1 = 2131953632;
        public static int is_iss_get_paid_label2 = 2131953633;
        public static int is_iss_name = 2131953634;
        public static int is_iss_perks_label1 = 2131953635;
        public static int is_iss_perks_label2 = 2131953636;
        public static int is_iss_requirements_label2 = 2131953637;
        public static int is_iss_shop_only_label1 = 2131953638;
        public static int is_iss_shop_only_label2 = 2131953639;
        public static int is_iss_tab_title = 2131953640;
        public static int is_late_shift_edit = 2131953650;
        public static int is_learn_more = 2131953651;
        public static int is_logo_text_stub = 2131953673;
        public static int is_looking_for_orders = 2131953675;
        public static int is_lso_confirm_exit_primary = 2131953678;
        public static int is_lso_confirm_exit_secondary = 2131953679;
        public static int is_lso_confirm_exit_subtitle = 2131953680;
        public static int is_lso_confirm_exit_title = 2131953681;
        public static int is_lso_minimum_progress = 2131953682;
        public static int is_lso_minimum_total_hours = 2131953683;
        public static int is_lso_minimum_weekend_hint = 2131953684;
        public static int is_lso_minimum_weekend_hours = 2131953685;
        public static int is_miles_away = 2131953688;
        public static int is_noHoursAvailable = 2131953697;
        public static int is_on_waitlist = 2131953705;
        public static int is_onboardingIntro_bullet_point = 2131953706;
        public static int is_onboardingIntro_message = 2131953707;
        public static int is_onboardingIntro_submessage = 2131953708;
        public static int is_onboardingIntro_title = 2131953709;
        public static int is_onboarding_car_available = 2131953710;
        public static int is_onboarding_car_not_available = 2131953711;
        public static int is_onboarding_eligible = 2131953712;
        public static int is_onboarding_eligible_text1 = 2131953713;
        public static int is_onboarding_eligible_text2 = 2131953714;
        public static int is_onboarding_eligible_text3 = 2131953715;
        public static int is_onboarding_not_eligible = 2131953716;
        public static int is_orderitem_update_failed = 2131953722;
        public static int is_orientation_FSRoleIntro1_subTitle = 2131953723;
        public static int is_orientation_FSRoleIntro1_title = 2131953724;
        public static int is_orientation_FSRoleIntro2B_subTitle = 2131953725;
        public static int is_orientation_FSRoleIntro2B_title = 2131953726;
        public static int is_orientation_FSRoleIntro2_subTitle = 2131953727;
        public static int is_orientation_FSRoleIntro2_title = 2131953728;
        public static int is_orientation_FSRoleIntro3B_subTitle = 2131953729;
        public static int is_orientation_FSRoleIntro3B_title = 2131953730;
        public static int is_orientation_FSRoleIntro3_subTitle = 2131953731;
        public static int is_orientation_FSRoleIntro3_title = 2131953732;
        public static int is_orientation_FSRoleIntro4_subTitle = 2131953733;
        public static int is_orientation_FSRoleIntro4_title = 2131953734;
        public static int is_orientation_FSRoleIntro5_subTitleLink = 2131953735;
        public static int is_orientation_FSRoleIntro5_title = 2131953736;
        public static int is_orientation_FSRoleIntro6_subTitle = 2131953737;
        public static int is_orientation_FSRoleIntro6_title = 2131953738;
        public static int is_orientation_FSRoleIntro7B_subTitle = 2131953739;
        public static int is_orientation_FSRoleIntro7B_title = 2131953740;
        public static int is_orientation_FSRoleIntro7_subTitle = 2131953741;
        public static int is_orientation_FSRoleIntro7_title = 2131953742;
        public static int is_orientation_bagCheckPrint_subtitle = 2131953743;
        public static int is_orientation_bagCheckPrint_title = 2131953744;
        public static int is_orientation_bagCheckStage_step2_subtitle = 2131953745;
        public static int is_orientation_bagCheckStage_step2_title = 2131953746;
        public static int is_orientation_bagCheckStep1_subtitle = 2131953747;
        public static int is_orientation_bagCheckStep1_title = 2131953748;
        public static int is_orientation_bagCheckStep2_subtitle = 2131953749;
        public static int is_orientation_bagCheckStep2_title = 2131953750;
        public static int is_orientation_bagCheck_lockersCodeStep1_subtitle = 2131953751;
        public static int is_orientation_bagCheck_lockersCodeStep1_title = 2131953752;
        public static int is_orientation_bagCheck_lockersCodeStep2_subtitle = 2131953753;
        public static int is_orientation_bagCheck_lockersCodeStep2_title = 2131953754;
        public static int is_orientation_bagCheck_lockersCodeStep3_subtitle = 2131953755;
        public static int is_orientation_bagCheck_lockersCodeStep3_title = 2131953756;
        public static int is_orientation_bagCheck_lockers_subtitle = 2131953757;
        public static int is_orientation_bagCheck_lockers_title = 2131953758;
        public static int is_orientation_bagPickupStep1_subtitle = 2131953759;
        public static int is_orientation_bagPickupStep1_title = 2131953760;
        public static int is_orientation_bagSCanOut_subTitle = 2131953761;
        public static int is_orientation_bagScanOut_title = 2131953762;
        public static int is_orientation_blue_star_qbp_subtitle = 2131953763;
        public static int is_orientation_blue_star_qbp_title = 2131953764;
        public static int is_orientation_deliveryStep1_subTitle = 2131953767;
        public static int is_orientation_deliveryStep1_title = 2131953768;
        public static int is_orientation_drive_and_pick_screen1_title = 2131953769;
        public static int is_orientation_drive_and_pick_screen2_subtitle = 2131953770;
        public static int is_orientation_drive_and_pick_screen2_title = 2131953771;
        public static int is_orientation_earlyAccessHoursStep1_subTitle = 2131953772;
        public static int is_orientation_earlyAccessHoursStep1_title = 2131953773;
        public static int is_orientation_earlyAccessHoursStep2_subTitle = 2131953774;
        public static int is_orientation_earlyAccessHoursStep2_title = 2131953775;
        public static int is_orientation_earlyAccessHoursStep3_subTitle = 2131953776;
        public static int is_orientation_earlyAccessHoursStep3_title = 2131953777;
        public static int is_orientation_earningsPeakBoost_subTitle = 2131953778;
        public static int is_orientation_earningsPeakBoost_title = 2131953779;
        public static int is_orientation_fullScreen_welcomeFirstOrder_subtitle = 2131953780;
        public static int is_orientation_fullScreen_welcomeFirstOrder_title = 2131953781;
        public static int is_orientation_handoffList_contactCustomer_subTitle = 2131953782;
        public static int is_orientation_handoffList_contactCustomer_title = 2131953783;
        public static int is_orientation_handoffList_subTitle = 2131953784;
        public static int is_orientation_handoffList_title = 2131953785;
        public static int is_orientation_inStoreCardPickup_subtitle = 2131953786;
        public static int is_orientation_inStoreCardPickup_title = 2131953787;
        public static int is_orientation_mmb_delivery_subtitle = 2131953788;
        public static int is_orientation_mmb_delivery_title = 2131953789;
        public static int is_orientation_mmb_intro_subtitle_page1 = 2131953790;
        public static int is_orientation_mmb_intro_subtitle_page2 = 2131953791;
        public static int is_orientation_mmb_intro_subtitle_page3 = 2131953792;
        public static int is_orientation_mmb_intro_title_page1 = 2131953793;
        public static int is_orientation_mmb_intro_title_page2 = 2131953794;
        public static int is_orientation_mmb_intro_title_page3 = 2131953795;
        public static int is_orientation_on_demand_accept_background_check_subtitle = 2131953796;
        public static int is_orientation_on_demand_accept_background_check_title = 2131953797;
        public static int is_orientation_on_demand_background_check_intro_button_text = 2131953798;
        public static int is_orientation_on_demand_background_check_intro_subtitle = 2131953799;
        public static int is_orientation_on_demand_background_check_intro_subtitle_2 = 2131953800;
        public static int is_orientation_on_demand_background_check_intro_title = 2131953801;
        public static int is_orientation_on_demand_intro_subtitle = 2131953802;
        public static int is_orientation_on_demand_intro_subtitle_2 = 2131953803;
        public static int is_orientation_on_demand_list_background_check_button_text = 2131953804;
        public static int is_orientation_on_demand_list_background_check_subtitle = 2131953805;
        public static int is_orientation_on_demand_list_background_check_title = 2131953806;
        public static int is_orientation_on_demand_single_batch_bgc_accept_button_text = 2131953807;
        public static int is_orientation_shopper_metrics_subtitle_step_feedback = 2131953808;
        public static int is_orientation_shopper_metrics_subtitle_step_lessons = 2131953809;
        public static int is_orientation_shopper_metrics_subtitle_step_quality = 2131953810;
        public static int is_orientation_shopper_metrics_subtitle_step_ratings = 2131953811;
        public static int is_orientation_shopper_metrics_title_step_feedback = 2131953812;
        public static int is_orientation_shopper_metrics_title_step_lessons = 2131953813;
        public static int is_orientation_shopper_metrics_title_step_quality = 2131953814;
        public static int is_orientation_shopper_metrics_title_step_ratings = 2131953815;
        public static int is_orientation_tooltip_hoursIncentive_peakBoost = 2131953816;
        public static int is_pickup_hours_num_waitlist_hours_prompt = 2131953882;
        public static int is_pickup_hours_waitlist_hours_no_longer_available = 2131953883;
        public static int is_previousHours_booted = 2131953890;
        public static int is_previousHours_rowHoursTitle = 2131953891;
        public static int is_previousHours_rowNotesTitle = 2131953892;
        public static int is_previousHours_rowRoleTitle = 2131953893;
        public static int is_previousHours_rowStoreTitle = 2131953894;
        public static int is_previousHours_rowZoneTitle = 2131953895;
        public static int is_previousHours_toolbarTitle = 2131953896;
        public static int is_ratings = 2131953915;
        public static int is_refundAlcohol_title = 2131953927;
        public static int is_reliabilityIncidents_detail_contractor = 2131953931;
        public static int is_reliabilityIncidents_detail_employee = 2131953932;
        public static int is_reliabilityIncidents_endAlert_idleEnd = 2131953933;
        public static int is_reliabilityIncidents_endAlert_nonIdleEnd = 2131953934;
        public static int is_reliabilityIncidents_threshold = 2131953935;
        public static int is_requirements_label1 = 2131953955;
        public static int is_role_selection_email = 2131953962;
        public static int is_role_waitlist_change_my_role = 2131953963;
        public static int is_rx_training_agreement_title = 2131953965;
        /**
         * Entries ending in _depr are separate resources from their unsuffixed partners, with
         * different IDs.
         */
        public static int is_rx_training_agreement_title_depr = 2131953966;
        public static int is_rx_training_complete_button = 2131953967;
        public static int is_rx_training_complete_sheet_body = 2131953968;
        public static int is_rx_training_complete_sheet_close = 2131953969;
        public static int is_rx_training_complete_sheet_title = 2131953970;
        public static int is_rx_training_hipaa_subtitle = 2131953971;
        public static int is_rx_training_hipaa_title = 2131953972;
        public static int is_rx_training_hipaa_title_depr = 2131953973;
        public static int is_rx_training_intro_body = 2131953974;
        public static int is_rx_training_intro_body_depr = 2131953975;
        public static int is_rx_training_intro_title = 2131953976;
        public static int is_rx_training_intro_title_depr = 2131953977;
        public static int is_rx_training_title = 2131953978;
        public static int is_schedule_cancelHours = 2131953991;
        public static int is_schedule_confirmCancel = 2131953992;
        public static int is_schedule_confirmSicknessV2 = 2131953993;
        public static int is_schedule_currentWeek = 2131953994;
        public static int is_schedule_dontEndEarly = 2131953995;
        public static int is_schedule_endEarly = 2131953996;
        public static int is_schedule_endHoursEarly = 2131953997;
        public static int is_schedule_hoursStopped = 2131953999;
        public static int is_schedule_noHours = 2131954001;
        public static int is_schedule_onDemandBlockHours_message = 2131954002;
        public static int is_schedule_onDemandBlockHours_title = 2131954003;
        public static int is_schedule_orientation_1_subtitle = 2131954004;
        public static int is_schedule_orientation_1_title = 2131954005;
        public static int is_schedule_orientation_2_subtitle = 2131954006;
        public static int is_schedule_orientation_2_title = 2131954007;
        public static int is_schedule_orientation_3_subtitle = 2131954008;
        public static int is_schedule_orientation_3_title = 2131954009;
        public static int is_schedule_orientation_4_subtitle = 2131954010;
        public static int is_schedule_orientation_4_title = 2131954011;
        public static int is_schedule_pastHours = 2131954012;
        public static int is_schedule_pickupHours = 2131954013;
        public static int is_schedule_reliability_lso = 2131954014;
        public static int is_schedule_titleHours = 2131954018;
        public static int is_schedule_titleSchedule = 2131954019;
        public static int is_schedule_unclaimHalfHour = 2131954021;
        public static int is_schedule_upcomingWeek = 2131954022;
        public static int is_schedule_waitlistHours = 2131954023;
        public static int is_schedule_waitlistHours_locked = 2131954024;
        public static int is_schedule_waitlistHours_locked_info = 2131954025;
        public static int is_schedule_waitlistHours_position = 2131954026;
        public static int is_schedulingFooter_earlyAccess = 2131954028;
        public static int is_selected_in_another_zone = 2131954033;
        public static int is_shiftHours_selectHours = 2131954057;
        public static int is_shiftHours_zoneMap = 2131954058;
        public static int is_shiftHours_zoneMap_selectZone = 2131954059;
        public static int is_start = 2131954106;
        public static int is_startShopping_mmb_orientation_subTitle = 2131954107;
        public static int is_startShopping_mmb_orientation_title = 2131954108;
        public static int is_statusPage_cdnTestFileUrl = 2131954121;
        public static int is_surveyComment_title = 2131954129;
        public static int is_surveyNps_likely = 2131954130;
        public static int is_surveyNps_notLikely = 2131954131;
        public static int is_survey_nps_subtitle = 2131954132;
        public static int is_survey_nps_title = 2131954133;
        public static int is_survey_saveError = 2131954134;
        public static int is_survey_saveSuccess = 2131954135;
        public static int is_survey_typeComment = 2131954136;
        public static int is_terms_and_conditions_url = 2131954141;
        public static int is_text_gotIt = 2131954149;
        public static int is_text_letsGo = 2131954150;
        public static int is_text_letsPickUpHours = 2131954151;
        public static int is_text_readyToStage = 2131954153;
        public static int is_text_save = 2131954154;
        public static int is_text_soundsGood = 2131954156;
        public static int is_text_tellMeMore = 2131954158;
        public static int is_text_whatsTheOther = 2131954159;
        public static int is_text_willDo = 2131954160;
        public static int is_unavailable = 2131954167;
        public static int is_waitlist = 2131954174;
        public static int item_search_locale_description = 2131954259;
        public static int item_search_locale_title = 2131954260;
        public static int no_connectivity_try_again = 2131954784;
        public static int orientation_gotIt = 2131954887;
        public static int pick_from_photos = 2131955032;
        public static int rx_support_number_usa = 2131955385;
        public static int shop = 2131955657;
        public static int take_picture = 2131956255;
        public static int text_add_a_time_range = 2131956282;
        public static int text_add_another_time_range = 2131956283;
        public static int text_availability_allowbreaks = 2131956291;
        public static int text_availability_hoursperweek = 2131956292;
        public static int text_availability_maxhoursperday = 2131956293;
        /**
         * There is one text_batchstate_ entry per state name. Code that turns a state into text needs
         * an entry for every state it handles.
         */
        public static int text_batchstate_acknowledged = 2131956295;
        public static int text_batchstate_acknowledgedfordelivery = 2131956296;
        public static int text_batchstate_acknowledgedforrunning = 2131956297;
        public static int text_batchstate_atstore = 2131956298;
        public static int text_batchstate_bagcheck = 2131956299;
        public static int text_batchstate_bagsverified = 2131956300;
        public static int text_batchstate_brandnew = 2131956301;
        public static int text_batchstate_checkout = 2131956302;
        public static int text_batchstate_completed = 2131956303;
        public static int text_batchstate_delivering = 2131956304;
        public static int text_batchstate_inactive = 2131956305;
        public static int text_batchstate_pendingreschedule = 2131956306;
        public static int text_batchstate_picking = 2131956307;
        public static int text_batchstate_receiptcheck = 2131956308;
        public static int text_batchstate_returning = 2131956309;
        public static int text_batchstate_rxcheckout = 2131956310;
        public static int text_batchstate_rxpicking = 2131956311;
        public static int text_batchstate_staged = 2131956312;
        public static int text_batchstate_stagedfordelivery = 2131956313;
        public static int text_batchstate_waitingfordelivery = 2131956314;
        public static int text_busy_hour = 2131956317;
        public static int text_cancel_vacation_confirmation = 2131956319;
        public static int text_cancel_vacation_dates = 2131956320;
        public static int text_changes_have_been_applied = 2131956327;
        public static int text_choose = 2131956330;
        public static int text_custom = 2131956339;
        public static int text_done = 2131956353;
        public static int text_end = 2131956355;
        public static int text_enter_custom_url = 2131956356;
        public static int text_enter_username = 2131956359;
        public static int text_from_hour = 2131956367;
        public static int text_gallery_pick = 2131956368;
        public static int text_hours_perday = 2131956377;
        public static int text_hours_perweek = 2131956378;
        public static int text_inbox = 2131956379;
        public static int text_items = 2131956391;
        public static int text_learn_more = 2131956393;
        public static int text_map = 2131956398;
        public static int text_minus = 2131956400;
        public static int text_modify_vacation_confirmation = 2131956401;
        public static int text_my_availability = 2131956403;
        public static int text_my_schedule = 2131956404;
        public static int text_no = 2131956406;
        public static int text_no_scheduled_shift = 2131956410;
        public static int text_not_available_on_this_day = 2131956411;
        public static int text_on_vacation = 2131956414;
        public static int text_order_cell_pickup_token = 2131956416;
        public static int text_orders = 2131956417;
        public static int text_past_shifts = 2131956419;
        public static int text_personal = 2131956421;
        public static int text_please_select_zone = 2131956424;
        public static int text_preferences = 2131956426;
        public static int text_preferences_have_been_saved = 2131956427;
        public static int text_quantity_type_each = 2131956441;
        public static int text_quiz = 2131956442;
        public static int text_reimbursement_upload = 2131956448;
        public static int text_remove_photo = 2131956450;
        public static int text_remove_time_range = 2131956451;
        public static int text_return_from_vacation = 2131956460;
        public static int text_return_from_vacation_confirmation = 2131956461;
        public static int text_schedule_preferences = 2131956465;
        public static int text_select_zones_for_availability = 2131956466;
        public static int text_send_photo_ques = 2131956467;
        public static int text_separator = 2131956468;
        public static int text_set_date = 2131956469;
        public static int text_set_end_time = 2131956470;
        public static int text_set_enddate = 2131956471;
        public static int text_set_start_time = 2131956472;
        public static int text_set_startdate = 2131956473;
        public static int text_set_times = 2131956474;
        public static int text_set_vacation = 2131956475;
        public static int text_set_vacation_confirmation = 2131956476;
        public static int text_set_vacation_dates = 2131956477;
        public static int text_set_vacation_dates_subtitle_fss = 2131956478;
        public static int text_set_vacation_dates_subtitle_iss = 2131956479;
        public static int text_set_vacation_dates_title = 2131956480;
        public static int text_set_your_vacation_dates = 2131956481;
        public static int text_sounds_good = 2131956502;
        public static int text_until_hour = 2131956528;
        public static int text_vacation_canceled = 2131956531;
        public static int text_vacation_end_left = 2131956532;
        public static int text_vacation_end_right = 2131956533;
        public static int text_vacation_error = 2131956534;
        public static int text_vacation_set = 2131956535;
        public static int text_vacation_start_left = 2131956536;
        public static int text_vacation_start_right = 2131956537;
        public static int text_when_canwork = 2131956542;
        public static int text_yes = 2131956543;
        public static int text_you_are_currently_on_vacation = 2131956545;
        public static int text_you_have_to_select_at_least_one_zone = 2131956546;
        public static int text_you_have_vacation_dates_set = 2131956547;
        public static int text_zones = 2131956548;
        public static int title_are_you_sure = 2131956557;
        public static int title_cancel_vacation = 2131956558;
        public static int title_change_roles = 2131956559;
        public static int title_change_vacation = 2131956560;
        public static int title_deliveries = 2131956562;
        public static int title_food_safety = 2131956565;
        public static int title_preferences = 2131956569;
        public static int title_return_from_vacation = 2131956581;
        public static int title_set_vacation = 2131956586;
        public static int title_wait = 2131956588;
        public static int unexpected_error = 2131956667;
        public static int webview_error_content = 2131956746;
        public static int webview_error_title = 2131956747;

        /**
         * Never instantiated; read the fields statically.
         */
        private string() {
        }

        public static int is_placeOrder_copiedToClipboard = 0x7f1314c0;
        public static int is_schedule_updateError = 0x7f1314bd;
        public static int is_schedule_updateSuccess = 0x7f1314bf;
        public static int is_waitlistAlertText = 0x7f1314be;
        public static int ok = 0x7f130c81;
        public static int whoops = 0x7f1314bc;
    }

    /**
     * Style and theme IDs. Call setTheme before setContentView, because views inflated earlier keep
     * the old theme. A style can also be passed as the defStyleRes argument of a view constructor or
     * through a ContextThemeWrapper.
     */
    public static final class style {
        public static int AvailabilityTotalHours = 2132017165;
        public static int DashboardMessageBottomSheetStyle = 2132017652;
        public static int EditTextStyle = 2132017656;
        public static int ISBtnBig = 2132017682;
        public static int ISBtnBig_NotRounded = 2132017683;
        public static int ISBtnLargeTxt = 2132017685;
        public static int ISBtnSwipe = 2132017686;
        /**
         * ISBtn_Transitional (2132017680) is lower than ISBtnBig (2132017682) even though it is listed
         * after it. The order of fields here says nothing about numeric order.
         */
        public static int ISBtn_Transitional = 2132017680;
        public static int ISDropdown = 2132017711;
        public static int ISDropdown_BorderNoSidesWhite = 2132017712;
        public static int ISForm = 2132017714;
        public static int ISForm_EditText = 2132017715;
        public static int ISForm_EditText_FullBorder = 2132017716;
        public static int ISForm_RadioBtn = 2132017717;
        public static int ISForm_RadioBtn_First = 2132017718;
        public static int ISForm_RadioBtn_Last = 2132017719;
        public static int ISForm_RadioGroup = 2132017720;
        public static int ISForm_Switch = 2132017721;
        public static int ISForm_TextInputEditText_OutlinedBox = 2132017722;
        public static int ISForm_TextInputLayout_Outline = 2132017723;
        public static int ISPill57 = 2132017734;
        public static int ISRecentlyFoundCloseButton = 2132017735;
        public static int ISScheduleRow = 2132017737;
        public static int ISScheduleRowDayTextview = 2132017738;
        public static int ISScheduleTabTM = 2132017739;
        public static int ISSelectedDateTabText = 2132017740;
        public static int ISSurveySubmitButton = 2132017749;
        public static int ISSurveyValueButton = 2132017750;
        public static int ISTextAppearance_Medium_Light = 2132017761;
        public static int ISTextAppearance_SurveyTitle = 2132017765;
        public static int ISTheme = 2132017776;
        public static int ISTheme_BottomSheetStyle = 2132017777;
        /**
         * The ISTheme_ entries are themes for setTheme or the activity theme. The _Dark, _Dialog and
         * _NoTitleBar variants are distinct IDs.
         */
        public static int ISTheme_Dark = 2132017779;
        public static int ISTheme_Dark_NoTitleBar = 2132017780;
        public static int ISTheme_Dialog_NoTitleBar = 2132017783;
        public static int ISTheme_NoTitleBar_Onboarding = 2132017788;
        public static int ISTheme_NoTitleBar_QuickHelp = 2132017791;
        public static int ISUnavailableDateTabText = 2132017805;
        public static int MarqetaButton = 2132017889;
        public static int MarqetaDialogSubtitle = 2132017890;
        public static int MarqetaDialogTitle = 2132017891;
        public static int MarqetaInfo = 2132017892;
        public static int MarqetaInfo_Card = 2132017893;
        public static int MarqetaInfo_Card_Name = 2132017894;
        public static int MarqetaInfo_Card_Number = 2132017895;
        public static int MarqetaInfo_Header = 2132017896;
        public static int MarqetaInfo_Header_Button = 2132017897;
        public static int MarqetaInfo_Header_Subtitle = 2132017898;
        public static int MarqetaInfo_Header_Title = 2132017899;
        public static int MarqetaInfo_Section = 2132017900;
        public static int MarqetaInfo_Section_Button = 2132017901;
        public static int MarqetaInfo_Section_Title = 2132017902;
        public static int MarqetaSubtitle = 2132017903;
        public static int MarqetaTitle = 2132017904;
        public static int SettingsButton = 2132018010;
        public static int SettingsCheckbox = 2132018011;
        public static int TMPTextBlueOutline = 2132018129;
        public static int TextStyleFormHeader = 2132018256;
        public static int TextStyleLightMedium = 2132018257;
        public static int TextStyleLightMediumSmall = 2132018258;
        public static int Theme_AppCompat_Translucent = 2132018281;
        public static int WeekSchedule = 2132018498;
        public static int WeekSchedule_Scheduled = 2132018499;
        public static int WeekSchedule_Scheduled_DescriptionTextAppearance = 2132018500;
        public static int WeekSchedule_Scheduled_HoursTextAppearance = 2132018501;
        public static int WeekendHoursTextStyle = 2132018502;
        public static int decimal_2_digits_edit_text = 2132018906;
        public static int is_estimateFooter_description = 2132018993;
        public static int is_estimateFooter_estimate = 2132018994;
        public static int is_estimateFooter_title = 2132018995;
        public static int is_recentlyFoundHeader_subText = 2132018996;
        public static int is_recentlyFoundHeader_text = 2132018997;
        public static int is_sameDayShoppingInfo_header = 2132018998;
        public static int is_sameDayShoppingInfo_text = 2132018999;
        public static int list_schedule_footer_textview = 2132019001;

        /**
         * Never instantiated; read the fields statically.
         */
        private style() {
        }
    }

    /**
     * Holds attribute arrays and index constants for obtainStyledAttributes. The TypedArray it returns
     * holds values in the array's order, so each index names a slot. For example,
     * ISSurveyOptions_numOptions = 1 reads ISSurveyOptions[1], which is 2130969979, the same value as
     * R$attr.numOptions.
     */
    public static final class styleable {
        /**
         * Index 0 pairs with CompoundButton[0] (16843015), and indexes 1 to 3 pair with the next three
         * entries.
         */
        public static int CompoundButton_android_button = 0;
        public static int CompoundButton_buttonCompat = 1;
        public static int CompoundButton_buttonTint = 2;
        public static int CompoundButton_buttonTintMode = 3;
        public static int ISSurveyOptions_buttonLayout = 0;
        public static int ISSurveyOptions_numOptions = 1;
        public static int ISSurveyOptions_options = 2;
        public static int MarqetaActivationStep_deactivated_step_title = 0;
        public static int MarqetaActivationStep_step_activated = 1;
        public static int MarqetaActivationStep_step_completed = 2;
        public static int MarqetaActivationStep_step_layout = 3;
        public static int MarqetaActivationStep_step_number = 4;
        /**
         * Each array is in ascending ID order, as obtainStyledAttributes requires. Reordering or
         * inserting an element moves every later slot away from its index constant. Call recycle() on
         * each TypedArray after reading it.
         */
        public static int[] CompoundButton = {16843015, 2130968745, 2130968764, 2130968765};
        public static int[] ISSurveyOptions = {2130968751, 2130969979, 2130969990};
        public static int[] MarqetaActivationStep = {2130969029, 2130970247, 2130970248, 2130970249, 2130970250};

        /**
         * Never instantiated; read the fields statically.
         */
        private styleable() {
        }
    }

    /**
     * XML resource IDs. Resources.getXml returns an XmlResourceParser, which must be closed after
     * reading.
     */
    public static final class xml {
        public static int is_network_security_config = 2132148226;

        /**
         * Never instantiated; read the fields statically.
         */
        private xml() {
        }
    }
}
