package com.telvaren.onboarding;

/**
 * View ID holder. Every value has the top bit set, so as a Java int it is negative: 0x80030000
 * reads as -2147287040. A check such as id > 0 would reject all of these, so compare against a
 * specific field instead.
 */
public final class R$id {
    /**
     * Private so the class is never instantiated; only the static fields are used.
     */
    private R$id() {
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
