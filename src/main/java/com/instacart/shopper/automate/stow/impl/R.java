package com.instacart.shopper.automate.stow.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID used by the stow screens.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int ic_stowed_box = 2131232065;
    }

    /**
     * View IDs for the stow layouts. The binding classes hold fields for only some of them: the
     * divider and footer IDs have no binding field, so code that needs those views must look them up
     * by ID.
     */
    public static final class id {
        private id() {
        }

        public static int contentComposeView = 2131362578;

        public static int divider_2 = 2131362710;

        public static int divider_3 = 2131362711;

        public static int divider_4 = 2131362712;

        public static int location = 2131363961;

        public static int stow_another_item = 2131364895;

        public static int stow_complete_damaged = 2131364896;

        public static int stow_complete_footer = 2131364897;

        public static int stow_complete_item = 2131364898;

        public static int stow_complete_loading = 2131364899;

        public static int stow_complete_location_label = 2131364900;

        public static int stow_complete_nav = 2131364901;

        public static int stow_complete_stowed = 2131364902;

        public static int stow_details_footer = 2131364903;

        public static int stow_details_loading = 2131364904;

        public static int stow_details_nav = 2131364905;

        public static int stow_details_slider = 2131364906;

        public static int stow_done = 2131364907;
    }

    /**
     * Layout IDs. Each one matches a view binding by name: activity_stow_complete goes with
     * ActivityStowCompleteBinding and activity_stow_details with ActivityStowDetailsBinding.
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_stow_complete = 2131558544;

        public static int activity_stow_details = 2131558545;
    }

    /**
     * String resource IDs for the stow details and stow complete screens. Other modules' strings fill
     * gaps in this ID range. For example, 2131955818 and 2131955819 fall between
     * stow_complete_location and stow_complete_reported but are declared in the help module. Never
     * assume consecutive IDs.
     */
    public static final class string {
        private string() {
        }

        public static int stow_complete_description = 2131955815;

        public static int stow_complete_done = 2131955816;

        public static int stow_complete_location = 2131955817;

        public static int stow_complete_reported = 2131955820;

        public static int stow_complete_stow_another = 2131955821;

        public static int stow_complete_stowed = 2131955822;

        public static int stow_complete_title = 2131955823;

        public static int stow_details_back_cancel = 2131955824;

        public static int stow_details_back_description = 2131955825;

        public static int stow_details_back_title = 2131955826;

        public static int stow_details_complete = 2131955827;

        public static int stow_details_error_message = 2131955828;

        public static int stow_details_error_title = 2131955829;

        public static int stow_details_expiration_date = 2131955830;

        public static int stow_details_expiration_date_error_expired = 2131955831;

        public static int stow_details_expiration_date_error_invalid = 2131955832;

        public static int stow_details_other_hint = 2131955839;

        public static int stow_details_report_items = 2131955840;

        public static int stow_details_report_items_description = 2131955841;

        public static int stow_details_title = 2131955842;

        public static int stow_details_title_location = 2131955843;

        public static int stow_details_unit_stowed = 2131955844;

        public static int stowing_type_back_description = 2131955845;
    }
}
