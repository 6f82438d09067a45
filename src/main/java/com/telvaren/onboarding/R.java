package com.telvaren.onboarding;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs; second byte 01 marks the color type.
     */
    public static final class color {
        private color() {
        }

        public static int checkbox_button_tint_selector = 0x80010000;
    }

    /**
     * Drawable IDs use type byte 02; the low 16 bits count up from zero in name order, so selected_dot
     * is entry 10.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int bottom_stroke = 0x80020000;

        public static int default_dot = 0x80020001;

        public static int front_of_license_illustration = 0x80020002;

        public static int handoff_celebration_card = 0x80020003;

        public static int ic_caravailability = 0x80020004;

        public static int ic_checkbox_deselected = 0x80020005;

        public static int ic_checkbox_selected = 0x80020006;

        public static int ic_gpay_onboarding_illustration = 0x80020007;

        public static int ic_noisemaker = 0x80020008;

        public static int role_requirements_banner_background = 0x80020009;

        public static int selected_dot = 0x8002000a;

        public static int tab_dot_selector = 0x8002000b;
    }

    /**
     * View ID holder. Every value has the top bit set, so as a Java int it is negative: 0x80030000
     * reads as -2147287040. A check such as id > 0 would reject all of these, so compare against a
     * specific field instead.
     */
    public static final class id {
        /**
         * Private so the class is never instantiated; only the static fields are used.
         */
        private id() {
        }

        /**
         * Not final, so callers read the value at run time instead of copying it in at compile time.
         * For the same reason none of these fields can be a switch case label, so code must compare
         * with if-else.
         */
        public static int benefit_body = 0x80030000;

        public static int benefit_cta = 0x80030001;

        public static int benefit_illustration = 0x80030002;

        public static int benefit_title = 0x80030003;

        /**
         * This view ID differs from the drawable bottom_stroke (0x80020000): type byte 03 versus 02
         * keeps them apart, so one cannot stand in for the other.
         */
        public static int bottom_stroke_line = 0x80030004;

        public static int checklist_optional_card_description = 0x80030005;

        public static int checklist_optional_card_image_left = 0x80030006;

        public static int checklist_optional_card_image_right = 0x80030007;

        public static int checklist_optional_card_status = 0x80030008;

        public static int checklist_optional_card_title = 0x80030009;

        public static int confirm_role_body = 0x8003000a;

        public static int confirm_role_requirements_banner = 0x8003000b;

        public static int confirm_role_requirements_image = 0x8003000c;

        public static int confirm_role_requirements_list = 0x8003000d;

        public static int confirm_role_requirements_primary_action = 0x8003000e;

        public static int confirm_role_requirements_section = 0x8003000f;

        public static int confirm_role_requirements_visuals = 0x80030010;

        public static int divider = 0x80030011;

        public static int edu_carousel_animation = 0x80030012;

        public static int edu_carousel_button = 0x80030013;

        public static int edu_carousel_description = 0x80030014;

        public static int edu_carousel_image = 0x80030015;

        public static int edu_carousel_pager = 0x80030016;

        public static int edu_carousel_tabs = 0x80030017;

        public static int edu_carousel_title = 0x80030018;

        public static int footer = 0x80030019;

        public static int handoff_celebration_card_image = 0x8003001a;

        public static int handoff_celebration_card_text = 0x8003001b;

        public static int is_fss_be_your_own_boss = 0x8003001c;

        public static int is_fss_car_requirements = 0x8003001d;

        public static int is_fss_earn_tips = 0x8003001e;

        public static int is_fss_get_paid = 0x8003001f;

        public static int is_fss_role_selection_content = 0x80030020;

        public static int is_fss_shop_and_deliver = 0x80030021;

        public static int is_fss_start_earning = 0x80030022;

        public static int is_iss_be_part_of_team = 0x80030023;

        public static int is_iss_paid_by_hour = 0x80030024;

        public static int is_iss_role_selection_content = 0x80030025;

        public static int is_iss_role_selection_perks_content = 0x80030026;

        public static int is_iss_role_selection_requirements = 0x80030027;

        public static int is_iss_shop_only = 0x80030028;

        /**
         * Entries run in code-point name order, so the capital F in onboardingFragmentIntro sorts
         * these ahead of is_onboarding_browser_open. Renaming or adding a name shifts every later
         * entry, so never store these numbers beyond one build.
         */
        public static int is_onboardingFragmentIntro_bullets = 0x80030029;

        public static int is_onboardingFragmentIntro_button = 0x8003002a;

        public static int is_onboardingFragmentIntro_message = 0x8003002b;

        public static int is_onboardingFragmentIntro_submessage = 0x8003002c;

        public static int is_onboardingFragmentIntro_title = 0x8003002d;

        public static int is_onboarding_browser_open = 0x8003002e;

        public static int is_onboarding_browser_text = 0x8003002f;

        public static int is_onboarding_contentFrame = 0x80030030;

        public static int is_onboarding_eligible_ok = 0x80030031;

        public static int is_onboarding_eligible_text1 = 0x80030032;

        public static int is_onboarding_eligible_text2 = 0x80030033;

        public static int is_onboarding_eligible_text3 = 0x80030034;

        public static int is_onboarding_eligible_text4 = 0x80030035;

        public static int is_onboarding_error_container = 0x80030036;

        public static int is_onboarding_error_content = 0x80030037;

        public static int is_onboarding_error_retry = 0x80030038;

        public static int is_onboarding_error_title = 0x80030039;

        public static int is_onboarding_not_eligible = 0x8003003a;

        public static int is_onboarding_progress = 0x8003003b;

        public static int is_onboarding_webview = 0x8003003c;

        public static int is_onboarding_webview_progress = 0x8003003d;

        public static int is_review_requirements_accept_button = 0x8003003e;

        public static int is_review_requirements_accept_checkbox_row = 0x8003003f;

        public static int is_review_requirements_scrollView = 0x80030040;

        public static int is_role_selection_button = 0x80030041;

        public static int is_role_selection_image = 0x80030042;

        public static int is_role_selection_message = 0x80030043;

        public static int is_role_selection_pagesView = 0x80030044;

        public static int is_role_selection_scrollView = 0x80030045;

        public static int is_role_selection_title = 0x80030046;

        public static int is_waitlist_body = 0x80030047;

        public static int is_waitlist_button = 0x80030048;

        public static int is_waitlist_card = 0x80030049;

        public static int is_waitlist_card_title = 0x8003004a;

        public static int is_waitlist_email = 0x8003004b;

        public static int is_waitlist_image = 0x8003004c;

        public static int message_content = 0x8003004d;

        public static int message_content_scroll_view = 0x8003004e;

        public static int message_cta = 0x8003004f;

        public static int message_image = 0x80030050;

        public static int onboarding_car_available = 0x80030051;

        public static int onboarding_car_available_illustration = 0x80030052;

        /**
         * Shares its name with the string onboarding_car_available_text (0x8005000d). Only the type
         * byte differs, so the two values are never equal and cannot replace each other.
         */
        public static int onboarding_car_available_text = 0x80030053;

        public static int onboarding_car_not_available = 0x80030054;

        public static int onboarding_card_shipped_body = 0x80030055;

        public static int onboarding_card_shipped_continue_button = 0x80030056;

        public static int onboarding_card_shipped_image = 0x80030057;

        public static int onboarding_card_shipped_permissions_notify_button = 0x80030058;

        public static int onboarding_card_shipped_permissions_proceed_button = 0x80030059;

        public static int onboarding_handoff_continue_button = 0x8003005a;

        public static int onboarding_handoff_recycleView = 0x8003005b;

        public static int onboarding_mailing_address_body = 0x8003005c;

        public static int onboarding_mailing_address_image = 0x8003005d;

        public static int onboarding_mailing_address_items = 0x8003005e;

        public static int onboarding_mailing_address_primary_cta = 0x8003005f;

        public static int onboarding_top_navigation_layout = 0x80030060;

        public static int onboarding_updateEmail_confirmEmail = 0x80030061;

        public static int onboarding_verify_email_content = 0x80030062;

        public static int onboarding_verify_step_view = 0x80030063;

        public static int review_requirement_body = 0x80030064;

        /**
         * Same name as the string review_requirement_image (0x80050019); keep the R$id and R$string
         * references distinct.
         */
        public static int review_requirement_image = 0x80030065;

        public static int review_requirement_list = 0x80030066;

        public static int role_confirm_button = 0x80030067;

        public static int role_selection_checkbox_description = 0x80030068;

        public static int role_selection_checkbox_optional_padding = 0x80030069;

        public static int role_selection_checkbox_title = 0x8003006a;

        public static int role_selection_tabs = 0x8003006b;

        public static int role_selection_v2_button = 0x8003006c;

        public static int role_selection_v2_tabs = 0x8003006d;

        public static int role_selection_v2_viewPager = 0x8003006e;

        public static int role_selection_view = 0x8003006f;

        public static int role_selection_viewPager = 0x80030070;

        public static int row = 0x80030071;

        public static int rv_benefits = 0x80030072;

        public static int section_callout = 0x80030073;

        public static int section_title = 0x80030074;

        public static int select_role_content_recyclerView = 0x80030075;

        public static int select_role_image = 0x80030076;

        public static int store_selector_cta = 0x80030077;

        public static int store_selector_rv = 0x80030078;

        public static int toolbar = 0x80030079;

        public static int training_status_card = 0x8003007a;

        public static int update_email_content = 0x8003007b;

        public static int update_email_save = 0x8003007c;

        public static int vm_provision_action_primary = 0x8003007d;

        public static int vm_provision_action_secondary = 0x8003007e;

        public static int vm_provision_illu = 0x8003007f;

        public static int vm_provision_message = 0x80030080;

        /**
         * Last entry: low 16 bits 0x0081 give index 129, so this class holds 130 IDs numbered 0 to 129
         * with no gaps.
         */
        public static int waitlist_message = 0x80030081;
    }

    /**
     * Layout IDs use type byte 04. As in the other holders, fields are non-final ints, and the set top
     * bit makes every value negative.
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_update_email = 0x80040000;

        public static int checkbox_row = 0x80040001;

        public static int checklist_section_card_view = 0x80040002;

        public static int fragment_onboarding_car_availability = 0x80040003;

        public static int fragment_onboarding_card_shipped = 0x80040004;

        /**
         * Names sort by the full string, so confirm_role (entry 5) comes just before
         * confirm_role_requirements (entry 6).
         */
        public static int fragment_onboarding_confirm_role = 0x80040005;

        public static int fragment_onboarding_confirm_role_requirements = 0x80040006;

        public static int fragment_onboarding_education_carousel = 0x80040007;

        public static int fragment_onboarding_eligibility = 0x80040008;

        public static int fragment_onboarding_email_verification = 0x80040009;

        public static int fragment_onboarding_mailing_address = 0x8004000a;

        public static int fragment_onboarding_message = 0x8004000b;

        public static int fragment_onboarding_select_role = 0x8004000c;

        public static int fragment_vm_provisioning = 0x8004000d;

        public static int handoff_celebration_card_view = 0x8004000e;

        public static int identification_verify_fragment = 0x8004000f;

        public static int is_fragment_onboarding_browser = 0x80040010;

        public static int is_fragment_onboarding_handoff = 0x80040011;

        public static int is_fragment_onboarding_intro = 0x80040012;

        public static int is_fragment_onboarding_iss_benefits = 0x80040013;

        public static int is_fragment_onboarding_iss_store_selector = 0x80040014;

        public static int is_fragment_onboarding_review_requirements = 0x80040015;

        public static int is_fragment_onboarding_role_selection = 0x80040016;

        public static int is_fragment_onboarding_waitlist = 0x80040017;

        public static int is_fragment_onboarding_waitlist_change_role = 0x80040018;

        public static int is_fragment_onboarding_webview = 0x80040019;

        public static int item_iss_benefits_benefit = 0x8004001a;

        public static int item_iss_benefits_illustration = 0x8004001b;

        public static int item_iss_review_requirements = 0x8004001c;

        public static int item_onboarding_education_carousel = 0x8004001d;

        public static int item_onboarding_iss_store_selector = 0x8004001e;

        public static int item_onboarding_select_role = 0x8004001f;

        public static int item_role_selection = 0x80040020;

        /**
         * Gets entry 0x21 = 33 because every name starting with i sorts before o.
         */
        public static int onboarding_activity = 0x80040021;

        public static int role_selection_page_view = 0x80040022;

        public static int role_selection_pages_view = 0x80040023;

        /**
         * Last entry, index 0x24 = 36, so 37 layouts are numbered 0 to 36 without gaps.
         */
        public static int title_callout_section = 0x80040024;
    }

    /**
     * String IDs use type byte 05; indices 0 to 30 follow sorted name order.
     */
    public static final class string {
        private string() {
        }

        public static int address_format_line1 = 0x80050000;

        public static int address_format_line2 = 0x80050001;

        public static int can_only_select_four_stores = 0x80050002;

        public static int is_card_shipped_body = 0x80050003;

        public static int is_card_shipped_notify_body = 0x80050004;

        public static int is_no_thanks = 0x80050005;

        public static int is_notify_me = 0x80050006;

        public static int is_verify_license_consent_checkbox = 0x80050007;

        public static int is_verify_license_consent_title = 0x80050008;

        public static int is_verify_license_front_body_only = 0x80050009;

        public static int is_verify_license_front_title = 0x8005000a;

        public static int is_verify_license_take_photo_message = 0x8005000b;

        public static int is_we_are_mailing_you_card_body = 0x8005000c;

        /**
         * Same name as the view ID onboarding_car_available_text (0x80030053). Only the type byte
         * differs, so the two values are never equal.
         */
        public static int onboarding_car_available_text = 0x8005000d;

        public static int onboarding_updateEmail_confirmNew = 0x8005000e;

        public static int onboarding_updateEmail_current = 0x8005000f;

        public static int onboarding_updateEmail_error_mismatch = 0x80050010;

        public static int onboarding_updateEmail_error_missingField = 0x80050011;

        public static int onboarding_updateEmail_new = 0x80050012;

        public static int onboarding_updateEmail_title = 0x80050013;

        public static int onboarding_verify_email_change_email = 0x80050014;

        public static int onboarding_verify_email_description = 0x80050015;

        public static int onboarding_verify_email_header = 0x80050016;

        public static int order_welcome_kit = 0x80050017;

        public static int profile_is_done = 0x80050018;

        /**
         * Also a view ID name in R$id (0x80030065); pick the class that matches the call, string or
         * view.
         */
        public static int review_requirement_image = 0x80050019;

        public static int start_paperwork = 0x8005001a;

        public static int taken_off_waitlist_v2 = 0x8005001b;

        public static int use_google_pay = 0x8005001c;

        public static int welcome_kit_arrives = 0x8005001d;

        public static int your_role_will_change = 0x8005001e;
    }

    /**
     * Style IDs use type byte 06; the one entry is index 0.
     */
    public static final class style {
        private style() {
        }

        public static int RoleSelectionCheckbox = 0x80060000;
    }
}
