package com.instacart.shopper.dashboard.impl;

public final class R {
    private R() {
    }

    /**
     * Spacing and icon size ids for dashboard cards, each distinct.
     */
    public static final class dimen {
        public static int dashboard_card_horizontal_space = 2131165348;

        public static int dashboard_card_vertical_space = 2131165349;

        public static int is_dashcard_batch_iconwarehouse = 2131165729;

        public static int is_dashcard_message_icon = 2131165730;

        public static int is_dashcard_padding = 2131165731;

        public static int is_dashcard_status_icon = 2131165732;

        private dimen() {
        }
    }

    /**
     * Drawable ids for dashboard cards; values rise strictly in declaration order.
     */
    public static final class drawable {
        public static int banner_card_background = 2131230922;

        /**
         * The first and other button borders are separate entries with consecutive values.
         */
        public static int border_card_button_first = 2131230942;

        public static int border_card_button_other = 2131230943;

        public static int border_card_shift_lead = 2131230944;

        public static int circle_teal = 2131230994;

        public static int divider_spacing_micro = 2131231468;

        public static int is_info_mini = 2131232158;

        public static int is_referral_card_bg = 2131232179;

        public static int is_referral_icon_small = 2131232180;

        public static int promotion_banner_background = 2131232469;

        private drawable() {
        }
    }

    /**
     * Same simple name as the R$id in the core utils package; code that refers to both must qualify
     * one. Values here rise strictly in declaration order, so each value maps back to at most one
     * name.
     */
    public static final class id {
        public static int active_orders = 2131361936;

        public static int audit_entry_card_button = 2131362013;

        public static int audit_entry_card_container = 2131362014;

        public static int audit_entry_card_title = 2131362015;

        public static int banner_container = 2131362070;

        /**
         * A short, generic name like barrier, row or title is shared by every layout that uses it, so
         * one id here can refer to views in several layouts.
         */
        public static int barrier = 2131362082;

        public static int bottomsheet_batch_feedback_close = 2131362138;

        public static int bottomsheet_batch_feedback_loading = 2131362139;

        public static int bottomsheet_batch_feedback_recyclerView = 2131362140;

        public static int bottomsheet_batch_feedback_title = 2131362141;

        public static int bottomsheet_batch_feedback_waitTime = 2131362142;

        public static int card_cta = 2131362270;

        public static int card_info = 2131362274;

        public static int card_title = 2131362282;

        /**
         * The cell_batch_card_* ids form one group with consecutive values; the customerrow ids inside
         * it use the same prefix as the cell_batch_card_customerrow layout.
         */
        public static int cell_batch_card_address_textview = 2131362300;

        public static int cell_batch_card_customerrow_badge_textview = 2131362301;

        public static int cell_batch_card_customerrow_customername_label = 2131362302;

        public static int cell_batch_card_customerrow_customername_textview = 2131362303;

        public static int cell_batch_card_customerrow_delivery_label = 2131362304;

        public static int cell_batch_card_customerrow_delivery_layout = 2131362305;

        public static int cell_batch_card_customerrow_delivery_textview = 2131362306;

        public static int cell_batch_card_delivery_layout = 2131362307;

        public static int cell_batch_card_footer_button = 2131362308;

        public static int cell_batch_card_footer_text = 2131362309;

        public static int cell_batch_card_layout = 2131362310;

        public static int cell_batch_card_map_button = 2131362311;

        public static int cell_batch_card_title_textview = 2131362312;

        public static int cell_batch_card_warehouse_imageview = 2131362313;

        public static int cell_batch_card_warehouse_label = 2131362314;

        public static int cell_batch_card_warehouse_layout = 2131362315;

        public static int cell_batch_card_warehouse_textview = 2131362316;

        public static int cell_button_card_count_textview = 2131362317;

        public static int cell_button_card_icon_imageview = 2131362318;

        public static int cell_button_card_icon_textview = 2131362319;

        public static int cell_button_card_label_textview = 2131362320;

        public static int cell_confirmable_card_close_imageview = 2131362321;

        public static int cell_confirmable_card_icon_imageview = 2131362322;

        public static int cell_confirmable_card_subtitle_textview = 2131362323;

        public static int cell_confirmable_card_title_textview = 2131362324;

        public static int cell_confirmable_multiple_buttons = 2131362325;

        public static int cell_confirmable_single_button = 2131362326;

        /**
         * The value jumps past two numbers here, so neighbouring ids are not always consecutive and no
         * code should compute one id from another.
         */
        public static int cell_end_break_footer_text = 2131362327;

        public static int cell_message_card_close_imagebutton = 2131362330;

        public static int cell_message_card_icon_imageview = 2131362331;

        public static int cell_message_card_message_textview = 2131362332;

        public static int cell_message_card_tap_textview = 2131362333;

        public static int cell_message_card_title_textview = 2131362334;

        public static int cell_notification_card_close_imagebutton = 2131362335;

        public static int cell_notification_card_message_textview = 2131362336;

        public static int cell_shift_break_card_countdown_textview = 2131362337;

        public static int cell_shift_break_card_icon_imageview = 2131362338;

        public static int cell_shift_break_card_title_textview = 2131362339;

        public static int cell_shift_card_address_textview = 2131362340;

        public static int cell_shift_card_footer_button = 2131362341;

        public static int cell_shift_card_map_button = 2131362342;

        public static int cell_shift_card_shift_button = 2131362343;

        public static int cell_shift_card_shift_label = 2131362344;

        public static int cell_shift_card_shift_textview = 2131362345;

        public static int cell_shift_card_title_textview = 2131362346;

        public static int cell_shift_card_warehouse_imageview = 2131362347;

        public static int cell_shift_card_warehouse_label = 2131362348;

        public static int cell_shift_card_warehouse_layout = 2131362349;

        public static int cell_shift_card_warehouse_textview = 2131362350;

        public static int cell_shiftlead_card_avatar_imageview = 2131362351;

        public static int cell_shiftlead_card_call_button = 2131362352;

        public static int cell_shiftlead_card_name_textview = 2131362353;

        public static int cell_shiftlead_card_text_button = 2131362354;

        public static int cell_status_card_action_button = 2131362355;

        public static int cell_status_card_close_imagebutton = 2131362356;

        public static int cell_status_card_icon_imageview = 2131362357;

        public static int cell_status_card_icon_imageview_banner = 2131362358;

        public static int cell_status_card_subtitle_textview = 2131362359;

        public static int cell_status_card_title_textview = 2131362360;

        public static int cell_textwithbutton_card_call_button = 2131362361;

        public static int cell_textwithbutton_card_label_textview = 2131362362;

        public static int charts = 2131362377;

        public static int dashboard_banner = 2131362640;

        public static int dot_indicator = 2131362741;

        public static int empty_state = 2131362854;

        /**
         * The fragment_dashboard_native_* ids share the prefix of the fragment_dashboard_native layout.
         */
        public static int fragment_dashboard_native_card_recyclerview = 2131363011;

        public static int fragment_dashboard_native_card_shiftheader = 2131363012;

        public static int fragment_dashboard_native_swipe_container = 2131363013;

        public static int fragment_dashboard_permissions_warning_view = 2131363014;

        public static int information_card = 2131363267;

        public static int is_dashboard_container = 2131363497;

        /**
         * Mixed case in names like is_referCard_icon stays as it stands; renaming a field breaks every
         * reference to it.
         */
        public static int is_referCard_icon = 2131363692;

        public static int is_referCard_message = 2131363693;

        public static int is_referCard_title = 2131363694;

        public static int is_storeStatusCard = 2131363750;

        public static int is_storeStatusCardRow_count = 2131363751;

        public static int is_storeStatusCardRow_image = 2131363752;

        public static int is_storeStatusCardRow_title = 2131363753;

        public static int is_storeStatusCard_buttonText = 2131363754;

        public static int is_storeStatusCard_items = 2131363755;

        public static int is_storeStatusCard_separator = 2131363756;

        public static int is_storeStatusCard_title = 2131363757;

        public static int issues = 2131363795;

        public static int markers = 2131363997;

        public static int markers_container = 2131363998;

        /**
         * The offShift_* and onShift_* groups have distinct values even where the suffixes match.
         */
        public static int offShift_avatarImage = 2131364184;

        public static int offShift_container = 2131364185;

        public static int offShift_nameText = 2131364186;

        public static int onShift_container = 2131364191;

        public static int onShift_info = 2131364192;

        public static int onShift_label1 = 2131364193;

        public static int onShift_label2 = 2131364194;

        public static int onShift_label3 = 2131364195;

        public static int order_statuses = 2131364233;

        public static int pills = 2131364340;

        public static int progress_bar = 2131364387;

        public static int root_layout = 2131364521;

        public static int row = 2131364523;

        public static int title = 2131365069;

        public static int view_all = 2131365266;

        private id() {
        }
    }

    /**
     * Layout ids for dashboard cells and screens; non-final, so none can be a switch case label.
     */
    public static final class layout {
        public static int cell_active_batch_card = 2131558596;

        public static int cell_active_orders_card = 2131558597;

        public static int cell_banner_card = 2131558599;

        public static int cell_batch_card = 2131558600;

        public static int cell_batch_card_customerrow = 2131558601;

        public static int cell_button_card = 2131558603;

        public static int cell_button_with_browser_card = 2131558604;

        public static int cell_confirmable_card = 2131558605;

        public static int cell_empty_state_card = 2131558606;

        public static int cell_information_card = 2131558607;

        public static int cell_inventory_card = 2131558608;

        public static int cell_issues_card = 2131558609;

        public static int cell_message_card = 2131558611;

        public static int cell_notification_card = 2131558612;

        public static int cell_order_status_card = 2131558613;

        public static int cell_referral_card = 2131558614;

        public static int cell_row_card = 2131558615;

        public static int cell_sectionheader_card = 2131558616;

        public static int cell_shift_break_card = 2131558617;

        public static int cell_shift_card = 2131558618;

        public static int cell_shiftlead_card = 2131558619;

        public static int cell_status_card = 2131558620;

        public static int cell_store_manager_charts_card = 2131558621;

        public static int cell_store_status_card = 2131558622;

        /**
         * The row layout sits next to cell_store_status_card; the is_storeStatusCardRow ids in R$id use
         * the same row naming.
         */
        public static int cell_store_status_card_row = 2131558623;

        public static int cell_textwithbutton_card = 2131558624;

        public static int epoxy_active_order = 2131558786;

        /**
         * The fragment_dashboard_native_* ids in R$id share this layout's name as a prefix.
         */
        public static int fragment_dashboard_native = 2131558821;

        public static int is_dashboard_header_view = 2131558939;

        public static int view_bottomsheet_batch_feedback = 2131559309;

        private layout() {
        }
    }

    /**
     * Dashboard text ids; every value here is distinct and rises in declaration order.
     */
    public static final class string {
        public static int is_break_over = 2131953397;

        public static int is_dashboard_card_content_description = 2131953507;

        public static int is_dashboard_flexShift_dialogDescription = 2131953508;

        public static int is_dashboard_shiftBreakEarly = 2131953509;

        /**
         * The five shiftLabel entries have consecutive values, with default first and walker last.
         */
        public static int is_dashboard_shiftLabel_default = 2131953510;

        public static int is_dashboard_shiftLabel_deliveryOnly = 2131953511;

        public static int is_dashboard_shiftLabel_runner = 2131953512;

        public static int is_dashboard_shiftLabel_shiftLead = 2131953513;

        public static int is_dashboard_shiftLabel_walker = 2131953514;

        public static int is_on_call = 2131953704;

        public static int no_current_alerts = 2131954785;

        public static int see_details = 2131955608;

        public static int start_new_audit = 2131955785;

        public static int text_audit = 2131956290;

        /**
         * Names such as text_text stay as they stand; renaming a field breaks every reference to it.
         */
        public static int text_batchstate_completed = 2131956303;

        public static int text_customer_name = 2131956341;

        public static int text_due = 2131956354;

        public static int text_map = 2131956398;

        public static int text_pickup = 2131956422;

        public static int text_shift = 2131956484;

        public static int text_shift_getback = 2131956485;

        public static int text_store_location = 2131956508;

        public static int text_tapto_readmore = 2131956518;

        public static int text_tapto_reviewissues = 2131956519;

        public static int text_text = 2131956521;

        private string() {
        }
    }

    /**
     * Two style ids; the private constructor below keeps this class from being instantiated.
     */
    public static final class style {
        public static int ISBadgeTextView_Mini = 2132017661;

        public static int ISCardMessage_Icon = 2132017699;

        private style() {
        }
    }
}
