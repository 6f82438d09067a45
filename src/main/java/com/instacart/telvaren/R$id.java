package com.instacart.telvaren;

/**
 * View and menu item IDs. findViewById returns null when the ID is absent from the inflated
 * hierarchy, so an entry here does not mean a given layout contains that view. When several views
 * in one hierarchy share an ID, the lookup returns only the first one found.
 */
public final class R$id {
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
    private R$id() {
    }
}
