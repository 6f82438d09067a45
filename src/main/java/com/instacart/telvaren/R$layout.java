package com.instacart.telvaren;

/**
 * Layout IDs for LayoutInflater.inflate or setContentView. When inflating a list row, pass the
 * parent with attachToRoot set to false. That way the root's layout params are applied, but the
 * row is not added to the parent twice.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
