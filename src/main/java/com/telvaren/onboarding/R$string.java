package com.telvaren.onboarding;

/**
 * String IDs use type byte 05; indices 0 to 30 follow sorted name order.
 */
public final class R$string {
    private R$string() {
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
