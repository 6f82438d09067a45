package com.telvaren.onboarding;

/**
 * Layout IDs use type byte 04. As in the other holders, fields are non-final ints, and the set top
 * bit makes every value negative.
 */
public final class R$layout {
    private R$layout() {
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
