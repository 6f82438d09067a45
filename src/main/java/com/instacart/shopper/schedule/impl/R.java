package com.instacart.shopper.schedule.impl;

public final class R {
    private R() {
    }

    /**
     * Holds dimension ids only; the private constructor blocks instances.
     */
    public static final class dimen {
        public static int read_availability_button_margin = 2131166602;

        private dimen() {
        }
    }

    /**
     * Holds drawable ids only; the private constructor blocks instances.
     */
    public static final class drawable {
        public static int checkmark_blue = 2131230988;

        public static int chevron_down = 2131230989;

        public static int orientation_availability = 2131232403;

        public static int shift_week_hours_preview = 2131232684;

        public static int waitlist_icon = 2131233000;

        private drawable() {
        }
    }

    /**
     * Each field holds one view id, and the private constructor blocks instances. The fields are
     * static but not final, so they are not constant expressions: they cannot be switch case labels,
     * and any code may reassign them.
     */
    public static final class id {
        public static int attendance_points_status_row_description = 2131362007;

        public static int attendance_points_status_row_points_bar = 2131362008;

        public static int attendance_points_status_row_title = 2131362009;

        public static int day_of_week_schedule = 2131362642;

        public static int day_of_week_title = 2131362643;

        /**
         * LceRecyclerviewBinding.inflate looks up errorView, progressBar and recyclerView in
         * lce_recyclerview. If one of them goes out of step with that layout, inflate throws
         * NullPointerException naming the missing id.
         */
        public static int errorView = 2131362884;

        public static int fragment_container = 2131363008;

        public static int pastShiftsRowView = 2131364311;

        public static int priority_requirement_progress_bar = 2131364380;

        public static int priority_requirement_progress_text = 2131364381;

        public static int priority_requirements_met = 2131364382;

        /**
         * Looked up by LceRecyclerviewBinding.inflate; the errorView rule applies here too.
         */
        public static int progressBar = 2131364385;

        public static int read_availability_content = 2131364439;

        public static int read_availability_empty = 2131364440;

        public static int read_availability_error = 2131364441;

        public static int read_availability_progress = 2131364442;

        public static int read_availability_template_message = 2131364443;

        public static int read_availability_totals = 2131364444;

        public static int read_availability_update = 2131364445;

        /**
         * Looked up by LceRecyclerviewBinding.inflate; the errorView rule applies here too.
         */
        public static int recyclerView = 2131364453;

        public static int requirement_header = 2131364493;

        public static int save = 2131364585;

        public static int schedule_overview_pager = 2131364651;

        public static int schedule_overview_top_bar = 2131364652;

        public static int set_availability_button = 2131364730;

        public static int set_availability_text = 2131364731;

        public static int shift_cancellation_cancel_slider = 2131364759;

        public static int shift_cancellation_info_attendance_points = 2131364760;

        public static int shift_cancellation_info_attendance_points_bar = 2131364761;

        public static int shift_cancellation_info_bottom_buttons = 2131364762;

        public static int shift_cancellation_info_description = 2131364763;

        public static int shift_cancellation_info_errorView = 2131364764;

        public static int shift_cancellation_info_forgiveness = 2131364765;

        public static int shift_cancellation_info_loading = 2131364766;

        public static int shift_cancellation_info_points_type_radio_buttons = 2131364767;

        public static int shift_cancellation_info_radio_button_attendance_points = 2131364768;

        public static int shift_cancellation_info_radio_button_sick_pay = 2131364769;

        public static int shift_cancellation_info_warning = 2131364770;

        public static int shift_cancellation_info_warning_container = 2131364771;

        public static int shift_cancellation_title = 2131364772;

        public static int shift_cancellation_user_message = 2131364773;

        public static int shift_day_list = 2131364774;

        public static int shift_day_progress = 2131364775;

        public static int shift_day_toolbar = 2131364776;

        public static int shift_week_hours_preview = 2131364793;

        public static int tab_layout = 2131364942;

        public static int time_off_create_or_edit_bottom_buttons = 2131365044;

        public static int time_off_create_or_edit_endDate = 2131365045;

        public static int time_off_create_or_edit_errorView = 2131365046;

        public static int time_off_create_or_edit_header = 2131365047;

        public static int time_off_create_or_edit_headerDivider = 2131365048;

        public static int time_off_create_or_edit_loading = 2131365049;

        public static int time_off_create_or_edit_startDate = 2131365050;

        public static int time_off_create_or_edit_topDivider = 2131365051;

        public static int time_off_date = 2131365052;

        public static int time_off_delete_or_edit_delete_button = 2131365053;

        public static int time_off_delete_or_edit_edit_button = 2131365054;

        public static int time_off_delete_or_edit_header = 2131365055;

        public static int time_off_delete_or_edit_loading = 2131365056;

        public static int total_requirement_progress_bar = 2131365134;

        public static int total_requirement_progress_text = 2131365135;

        public static int total_requirements_met = 2131365136;

        public static int write_availability_clear_availability = 2131365395;

        public static int write_availability_list = 2131365396;

        public static int write_availability_progress = 2131365397;

        public static int write_availability_save = 2131365398;

        public static int write_availability_save_padding = 2131365399;

        public static int write_availability_toolbar = 2131365400;

        private id() {
        }
    }

    /**
     * Layout ids, static but not final, so they cannot be switch case labels. The private constructor
     * blocks instances.
     */
    public static final class layout {
        public static int activity_schedule_overview = 2131558532;

        public static int activity_shift_cancellation = 2131558535;

        public static int activity_shift_cancellation_info = 2131558536;

        public static int activity_time_off_create_or_edit = 2131558546;

        public static int activity_time_off_delete_or_edit = 2131558547;

        public static int attendance_page = 2131558574;

        public static int attendance_points_status_row = 2131558575;

        /**
         * LceRecyclerviewBinding.inflate inflates this layout and casts its root to ConstraintLayout.
         * Any other root type makes that cast throw ClassCastException.
         */
        public static int lce_recyclerview = 2131559012;

        public static int read_availability = 2131559178;

        public static int read_availability_container = 2131559179;

        public static int read_availability_empty = 2131559180;

        public static int read_availability_header_epoxy_model = 2131559181;

        public static int schedule_overview = 2131559209;

        public static int shift_day = 2131559222;

        public static int shift_week = 2131559223;

        public static int shift_week_day_epoxy_model = 2131559224;

        public static int shift_week_day_waitlist_epoxy_model = 2131559225;

        public static int time_off_day_epoxy_model = 2131559297;

        public static int time_off_page = 2131559298;

        public static int view_past_shifts_epoxy_model = 2131559327;

        public static int write_availability = 2131559401;

        public static int write_availability_day_epoxy_model = 2131559402;

        public static int write_availability_footer_epoxy_model = 2131559403;

        public static int write_availability_requirements_epoxy_model = 2131559404;

        private layout() {
        }
    }

    /**
     * Holds menu ids only; the private constructor blocks instances.
     */
    public static final class menu {
        /**
         * This is a separate value from R$id.save and R$string.save despite the shared name.
         */
        public static int save = 2131689489;

        private menu() {
        }
    }

    /**
     * Plural ids, static and non-final, so they are not constants. The private constructor blocks
     * instances.
     */
    public static final class plurals {
        public static int days = 2131820557;

        public static int hours = 2131820574;

        public static int hours_weekly = 2131820575;

        public static int open_hours = 2131820607;

        public static int points_negative = 2131820615;

        public static int points_will_be_left = 2131820616;

        public static int priority_total_min_availability_requirement = 2131820618;

        public static int shift_split_reminder = 2131820623;

        public static int use_points = 2131820630;

        public static int waitlisted_hours = 2131820631;

        public static int waitlisted_hours_multi_whl = 2131820632;

        private plurals() {
        }
    }

    /**
     * String ids only; the private constructor blocks instances. The fields are static but not final,
     * so they are not constant expressions and cannot be switch case labels.
     */
    public static final class string {
        public static int add_hours = 2131951739;

        public static int approved_time_off = 2131951847;

        public static int approved_time_off_dates = 2131951848;

        public static int attendance = 2131951865;

        public static int attendance_points = 2131951866;

        public static int attendance_points_short_help = 2131951867;

        public static int availability_saved = 2131951890;

        public static int balance_covers_cancellation = 2131951965;

        public static int cancel = 2131952101;

        public static int cancel_request = 2131952113;

        public static int cancel_shift = 2131952114;

        public static int cancellation_message_description = 2131952115;

        public static int cancellation_message_title = 2131952116;

        public static int cannot_update_availabilities_yet = 2131952117;

        public static int changes_saved = 2131952157;

        public static int clear_all = 2131952183;

        public static int confirm_cancel_request = 2131952258;

        public static int confirm_disgard_changes_consequence = 2131952259;

        public static int confirm_disgard_changes_title = 2131952260;

        public static int edit_request = 2131952580;

        public static int edit_time_off_request = 2131952581;

        public static int enter_message = 2131952633;

        public static int few_points_out_of_points_available = 2131952764;

        public static int first_day = 2131952784;

        public static int hours_saved = 2131952978;

        public static int how_points_work = 2131952979;

        public static int is_past_shifts_empty_state_title = 2131953863;

        public static int is_past_shifts_epoxy_label = 2131953864;

        public static int is_past_shifts_title = 2131953865;

        public static int last_day = 2131954287;

        public static int leave = 2131954301;

        public static int my_availability = 2131954760;

        public static int no_availability_add_prompt = 2131954780;

        public static int no_availability_set = 2131954781;

        public static int no_hours_available = 2131954789;

        public static int no_more_hours_available = 2131954790;

        public static int no_points_available = 2131954794;

        public static int no_points_will_be_left = 2131954795;

        public static int no_shift_scheduled = 2131954799;

        public static int not_scheduled_to_work = 2131954804;

        public static int orientation_availability_description = 2131954844;

        public static int orientation_availability_title = 2131954845;

        public static int points_out_of_points_available = 2131955104;

        public static int points_recovered_on = 2131955105;

        public static int points_recovery_info = 2131955106;

        public static int potential_points_recovery_info = 2131955109;

        public static int request_canceled = 2131955292;

        public static int request_time_off = 2131955293;

        public static int requirements_not_met = 2131955302;

        /**
         * Not interchangeable with R$id.save or R$menu.save. The name is the same but the values differ
         * (2131955393, 2131364585, 2131689489), so pick the class by resource kind.
         */
        public static int save = 2131955393;

        public static int save_changes = 2131955394;

        public static int schedule = 2131955574;

        public static int select = 2131955609;

        public static int select_a_store_location = 2131955610;

        public static int select_hours_to_add = 2131955611;

        public static int set_availability = 2131955625;

        public static int shift_cancellation_activity_title = 2131955652;

        public static int shift_cancellation_forgiveness_description = 2131955653;

        public static int shift_cancellation_forgiveness_title = 2131955654;

        public static int shift_cancelled = 2131955655;

        public static int shifts = 2131955656;

        public static int submit_request = 2131956216;

        public static int time_off = 2131956553;

        public static int time_off_request = 2131956554;

        public static int total_min_availability_requirement = 2131956597;

        public static int update = 2131956681;

        public static int use_sick_pay = 2131956690;

        public static int waitlist = 2131956737;

        public static int waitlist_confirm = 2131956738;

        public static int waitlist_confirm_title = 2131956739;

        public static int waitlist_header = 2131956740;

        public static int waitlist_hours = 2131956741;

        public static int waitlisted_message = 2131956742;

        public static int weekly_requirements = 2131956752;

        public static int your_shift = 2131956796;

        private string() {
        }
    }

    /**
     * Style ids, static and non-final; the private constructor blocks instances.
     */
    public static final class style {
        public static int AttendancePointsBarStyle = 2132017164;

        public static int ScheduleTabLayout = 2132018008;

        public static int ScheduleTabWidget = 2132018009;

        public static int TmRowDateSelectorStyle = 2132018488;

        public static int TmRowHeaderStyle = 2132018489;

        public static int WaitListHoursHeaderStyle = 2132018492;

        public static int WaitListedHoursMessageStyle = 2132018493;

        private style() {
        }
    }
}
