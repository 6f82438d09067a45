package com.instacart.shopper.picking.item.impl;

public final class R {
    private R() {
    }

    /**
     * Colour resource ID. Resolve it through Resources or ContextCompat to get an actual colour value.
     */
    public static final class color {
        public static int deactivated_step_circle_color = 2131099773;

        private color() {
        }
    }

    /**
     * Drawable resource IDs. The fields are not final, so they cannot serve as switch case labels.
     */
    public static final class drawable {
        public static int bg_green_outline = 2131230927;
        public static int bg_grey_outline = 2131230929;
        public static int bg_grey_outline_selector = 2131230930;

        private drawable() {
        }
    }

    /**
     * View IDs for this module's layouts. Several match binding fields by name, for example
     * incorrect_item_nav and incorrectItemNav, so renaming an ID in a layout also renames its binding
     * field. The values are not constant expressions, so they are not usable as switch case labels.
     */
    public static final class id {
        public static int camera_view = 2131362227;
        public static int incorrect_item_bottom_card = 2131363241;
        public static int incorrect_item_nav = 2131363242;
        public static int incorrect_item_primary_button = 2131363243;
        public static int incorrect_item_recycler_view = 2131363244;
        public static int incorrect_item_secondary_button = 2131363245;
        public static int ip_header = 2131363416;
        public static int is_item_configuration_component_list_text = 2131363582;
        public static int is_item_configuration_content = 2131363583;
        public static int is_view_item_configuration_toolbar = 2131363778;
        public static int item_change_customer_change_layout = 2131363806;
        public static int item_change_found_original_item_button = 2131363807;
        public static int item_change_header_2_textview = 2131363808;
        public static int item_change_header_textview = 2131363809;
        public static int item_change_original_item_view = 2131363810;
        public static int item_change_refund_button = 2131363811;
        public static int item_change_replacement_row = 2131363812;
        public static int item_change_scan_another_replacement_button = 2131363813;
        public static int item_change_scan_item_button = 2131363814;
        public static int item_change_wanted_item_layout = 2131363815;
        public static int item_change_wanted_item_view = 2131363816;
        public static int item_photo_details = 2131363820;
        public static int item_photo_details_container = 2131363821;
        public static int item_photo_nav = 2131363822;
        public static int menu_chat = 2131364029;
        public static int menu_envstrip = 2131364031;
        public static int sheet_compose = 2131364747;

        private id() {
        }
    }

    /**
     * Holds the ID of an integer resource, not the message length limit itself. Read the limit through
     * Resources.getInteger.
     */
    public static final class integer {
        public static int max_chat_message_length = 2131427387;

        private integer() {
        }
    }

    /**
     * Layout resource IDs. Each name matches a binding class, for example activity_item_change and
     * ActivityItemChangeBinding, and renaming the layout renames that class.
     */
    public static final class layout {
        public static int activity_incorrect_item_scan = 2131558486;
        public static int activity_item_change = 2131558493;
        public static int activity_item_photo = 2131558495;
        public static int is_activity_view_item_configuration = 2131558929;
        public static int listmodel_configurable_component = 2131559038;
        public static int listmodel_configurable_div = 2131559039;
        public static int listmodel_configurable_item = 2131559040;
        public static int listmodel_configurable_item_spacer = 2131559041;

        private layout() {
        }
    }

    /**
     * Menu resource ID, for inflating through MenuInflater. The value is not a constant expression.
     */
    public static final class menu {
        public static int is_chat = 2131689479;

        private menu() {
        }
    }

    /**
     * String resource IDs for the picking item screens. Each is a handle for getString, not the text
     * itself. The numbers can change between builds, so never store them. The fields are not final, so
     * they cannot appear as switch case labels.
     */
    public static final class string {
        public static int button_scan_another_replacement = 2131952056;
        public static int button_send = 2131952058;
        public static int fm_barcode_not_found = 2131952786;
        public static int fm_brand_requested = 2131952787;
        public static int fm_brand_you_found = 2131952788;
        public static int fm_confirm_correct_item = 2131952794;
        public static int fm_confirm_correct_plu_item = 2131952795;
        public static int fm_incorrect_item = 2131952796;
        public static int fm_is_this_the_correct_item_subtitle = 2131952797;
        public static int fm_is_this_the_correct_item_title = 2131952798;
        public static int fm_item_is_correct = 2131952799;
        public static int fm_item_must_be_scanned = 2131952800;
        public static int fm_item_requested = 2131952802;
        public static int fm_item_you_found = 2131952803;
        public static int fm_plu_button_text = 2131952804;
        public static int fm_try_again = 2131952805;
        public static int invalid_plu_enter = 2131953285;
        public static int ip_header_no_order_item = 2131953301;
        public static int ip_title_product_verification = 2131953302;
        public static int skip_scanning = 2131955704;
        public static int text_bulleted = 2131956316;
        public static int text_cant_find_item = 2131956322;
        public static int text_item_details = 2131956383;
        public static int text_item_post_arg_1 = 2131956388;
        public static int text_message = 2131956399;
        public static int title_order_change = 2131956567;
        public static int title_refund_is_pending = 2131956577;
        public static int title_refund_item_in_cart = 2131956578;
        public static int title_replace_item_in_cart = 2131956579;
        public static int title_replacement_is_pending = 2131956580;

        private string() {
        }

        public static int button_no = 0x7f131485;
        public static int button_yes = 0x7f131484;
        public static int dialog_refund_item_in_cart_message = 0x7f131483;
        public static int dialog_title_confirmation = 0x7f131482;
        public static int force_mark = 0x7f131486;
    }

    /**
     * Style resource IDs, to pass where a style or text appearance resource ID is expected.
     */
    public static final class style {
        public static int ISTextAppearance = 2132017754;
        public static int ISTextAppearance_Body = 2132017755;

        private style() {
        }
    }
}
