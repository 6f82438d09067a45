package com.instacart.shopper.profile.impl;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs. The fields are static but not final, so they are not compile-time constants
     * and cannot be switch case labels.
     */
    public static final class color {
        public static int onboarding_black = 2131100827;

        public static int onboarding_black_light = 2131100828;

        private color() {
        }
    }

    /**
     * Dimension resource IDs. Pass them to a resource lookup to get a size; the int itself is not a
     * pixel value.
     */
    public static final class dimen {
        public static int fulfillment_item_image_corner = 2131165621;

        public static int fulfillment_item_image_size = 2131165622;

        public static int is_changeProfilePhoto_toolbarImageSize = 2131165720;

        public static int onboarding_button_height = 2131166583;

        public static int profile_avatar_size = 2131166598;

        public static int recycler_view_bottom_padding = 2131166603;

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs. Each int is a handle for a resource lookup, not image data.
     */
    public static final class drawable {
        public static int bg_white_transparent_gradient = 2131230938;

        public static int ic_dot_filled = 2131231947;

        public static int ic_dot_unfilled = 2131231948;

        public static int ic_error_red = 2131231956;

        public static int ic_shopper_pending = 2131232057;

        public static int ic_shopper_photo = 2131232058;

        public static int is_changeprofilephoto_example = 2131232123;

        private drawable() {
        }
    }

    /**
     * View IDs for findViewById and the binding classes. These fields are not constant expressions, so
     * code that branches on a clicked view's ID must use if/else comparisons instead of switch case
     * labels.
     */
    public static final class id {
        public static int address_confirm_container = 2131361956;

        public static int address_suggestion_buttons = 2131361965;

        public static int address_suggestion_sheet_original_row = 2131361966;

        public static int address_suggestion_sheet_suggested_row = 2131361967;

        public static int address_suggestion_sheet_title = 2131361968;

        public static int avatar = 2131362045;

        public static int avatar_status_banner = 2131362046;

        public static int cancel_address_button = 2131362249;

        public static int change_photo_button = 2131362374;

        public static int delete_account = 2131362667;

        public static int descriptionTextView = 2131362679;

        public static int edit = 2131362836;

        public static int edit_address = 2131362838;

        public static int edit_email = 2131362839;

        public static int edit_phone = 2131362840;

        public static int edit_profile_action = 2131362841;

        public static int edit_profile_content = 2131362842;

        public static int expanding_sheet = 2131362927;

        public static int final_item = 2131362957;

        public static int full_name = 2131363041;

        public static int is_action_quick_help = 2131363420;

        public static int is_changeProfilePhoto_chooseLibrary = 2131363473;

        public static int is_changeProfilePhoto_example = 2131363474;

        public static int is_changeProfilePhoto_takePhoto = 2131363475;

        /**
         * This ID and is_changeProfilePhoto_toolbar_layout are distinct. The layout ID matches the
         * included toolbar binding, and this one matches the Toolbar inside it.
         */
        public static int is_changeProfilePhoto_toolbar = 2131363476;

        public static int is_changeProfilePhoto_toolbar_layout = 2131363477;

        public static int is_editAddress_apartmentNumberText = 2131363536;

        public static int is_editAddress_button = 2131363537;

        public static int is_editAddress_cityText = 2131363538;

        public static int is_editAddress_stateSpinner = 2131363539;

        public static int is_editAddress_streetText = 2131363540;

        public static int is_editAddress_toolbar = 2131363541;

        public static int is_editAddress_zipcodeText = 2131363542;

        public static int is_edit_mailing_address_1 = 2131363543;

        public static int is_edit_mailing_address_2 = 2131363544;

        public static int is_edit_mailing_address_appBar = 2131363545;

        public static int is_edit_mailing_address_city = 2131363546;

        public static int is_edit_mailing_address_confirm = 2131363547;

        public static int is_edit_mailing_address_confirm_button = 2131363548;

        public static int is_edit_mailing_address_content = 2131363549;

        public static int is_edit_mailing_address_content_group = 2131363550;

        public static int is_edit_mailing_address_edit_button = 2131363551;

        public static int is_edit_mailing_address_intro_text = 2131363552;

        public static int is_edit_mailing_address_loader = 2131363553;

        public static int is_edit_mailing_address_save_button = 2131363554;

        public static int is_edit_mailing_address_stateSpinner = 2131363555;

        public static int is_edit_mailing_address_zip = 2131363556;

        public static int is_error_text = 2131363558;

        public static int is_retry_btn = 2131363702;

        public static int is_save_btn = 2131363706;

        public static int preferred_name = 2131364371;

        public static int provided_address = 2131364406;

        /**
         * rootLayout and root_layout are two different IDs, so using one in place of the other finds a
         * different view or none.
         */
        public static int rootLayout = 2131364520;

        public static int root_layout = 2131364521;

        public static int rv_zones = 2131364553;

        public static int state_click_interceptor = 2131364875;

        public static int suggested_address = 2131364928;

        public static int titleTextView = 2131365073;

        public static int toolbar = 2131365108;

        public static int top_nav_layout = 2131365128;

        public static int use_address_button = 2131365248;

        private id() {
        }
    }

    /**
     * Layout resource IDs. Each name maps to a binding class by the view binding naming rule:
     * is_activity_profile gives IsActivityProfileBinding.
     */
    public static final class layout {
        public static int activity_edit_mailing_address = 2131558463;

        public static int activity_edit_profile_field = 2131558464;

        public static int activity_update_zones = 2131558554;

        public static int address_suggestion_sheet = 2131558570;

        public static int is_activity_changeprofilephoto = 2131558914;

        public static int is_activity_editaddress = 2131558916;

        public static int is_activity_profile = 2131558924;

        public static int is_changeprofilephoto_toolbar = 2131558936;

        public static int item_update_zones_error = 2131559008;

        public static int item_update_zones_loading = 2131559009;

        public static int zones_header = 2131559406;

        private layout() {
        }
    }

    /**
     * Menu resource ID, for inflating into a menu rather than a layout.
     */
    public static final class menu {
        public static int quick_help = 2131689488;

        private menu() {
        }
    }

    /**
     * String resource IDs. Resolve them through the resources to get text; handing one to a method
     * that takes a plain int shows the number, not the string.
     */
    public static final class string {
        public static int address_card_let_us_know = 2131951754;

        public static int address_suggestion_format_line1 = 2131951755;

        public static int address_suggestion_format_line2 = 2131951756;

        public static int address_suggestion_original = 2131951757;

        public static int address_suggestion_subtitle = 2131951758;

        public static int address_suggestion_suggested = 2131951759;

        public static int address_suggestion_title = 2131951760;

        /**
         * Email and phone each have their own current, new, empty-error, same-value-error and title
         * strings. A screen for another field would need its own matching set.
         */
        public static int editProfile_currentEmail = 2131952570;

        public static int editProfile_currentPhone = 2131952571;

        public static int editProfile_error_emptyEmail = 2131952572;

        public static int editProfile_error_emptyPhone = 2131952573;

        public static int editProfile_error_sameEmail = 2131952574;

        public static int editProfile_error_samePhone = 2131952575;

        public static int editProfile_newEmail = 2131952576;

        public static int editProfile_newPhone = 2131952577;

        public static int editProfile_titleEmail = 2131952578;

        public static int editProfile_titlePhone = 2131952579;

        public static int enter_your_address = 2131952640;

        public static int is_address = 2131953314;

        public static int is_changeProfilePhoto_considerations = 2131953422;

        public static int is_changeProfilePhoto_errorSaving_message = 2131953423;

        public static int is_changeProfilePhoto_explanation = 2131953424;

        public static int is_changeProfilePhoto_fyiBeginning = 2131953425;

        public static int is_changeProfilePhoto_fyiEnd = 2131953426;

        public static int is_changeProfilePhoto_fyiTappable = 2131953427;

        public static int is_changeProfilePhoto_suggestionList = 2131953428;

        public static int is_changeProfile_chooseFromLibrary_btnText = 2131953429;

        public static int is_changeProfile_takePhoto_btnText = 2131953430;

        public static int is_city = 2131953469;

        public static int is_confirm_address = 2131953473;

        /**
         * State and province have separate spinner prompts; the caller picks which one to show.
         */
        public static int is_editAddress_provinceSpinnerPrompt = 2131953558;

        public static int is_editAddress_stateSpinnerPrompt = 2131953559;

        public static int is_editAddress_title = 2131953560;

        public static int is_edit_address = 2131953561;

        public static int is_edit_your_address = 2131953564;

        public static int is_email = 2131953565;

        public static int is_full_name = 2131953592;

        public static int is_phone_num = 2131953879;

        public static int is_profile_pendingAvatarApproval = 2131953899;

        public static int is_profile_photoPendingMessage = 2131953900;

        public static int is_profile_photoPendingTitle = 2131953901;

        public static int is_profile_preferredName = 2131953902;

        public static int is_profile_rejectedAvatarApproval = 2131953903;

        public static int is_required_field = 2131953954;

        public static int is_state = 2131954111;

        public static int is_street_address = 2131954123;

        public static int is_street_address_1 = 2131954124;

        public static int is_street_address_2 = 2131954125;

        public static int is_street_address_unit = 2131954126;

        public static int is_text_gotIt = 2131954149;

        public static int is_text_success = 2131954157;

        public static int is_update_zones_cannot_be_empty = 2131954170;

        public static int is_update_zones_saved = 2131954171;

        public static int is_update_zones_title = 2131954172;

        public static int is_zip = 2131954179;

        public static int profile_image = 2131955135;

        public static int text_delete_account = 2131956349;

        public static int title_profile = 2131956570;

        public static int we_ship_your_card = 2131956744;

        public static int we_ship_your_card_replace_flow = 2131956745;

        private string() {
        }
    }

    /**
     * Style and theme IDs. An underscore stands for a dot in the style name, so ISTextOnboarding_Large
     * is the style ISTextOnboarding.Large.
     */
    public static final class style {
        public static int ISTextOnboarding = 2132017770;

        public static int ISTextOnboarding_FormHeader = 2132017771;

        public static int ISTextOnboarding_Large = 2132017772;

        public static int ISTextOnboarding_Small = 2132017773;

        public static int ISTextOnboarding_Std = 2132017774;

        public static int ISTheme_NoTitleBar_Onboarding = 2132017788;

        public static int ISTheme_Translucent = 2132017795;

        public static int ISTheme_Translucent_NoTitleBar = 2132017796;

        public static int ShapeAppearanceOverlay_App_rounded = 2132018055;

        private style() {
        }
    }
}
