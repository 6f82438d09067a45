package com.instacart.shopper.communication.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource IDs for communication. The fields are static and not final, so each value is
     * read at run time.
     */
    public static final class dimen {
        public static int is_avatar_small = 2131165693;

        public static int is_corner_radius = 2131165725;

        public static int is_minfinger_touchtarget = 2131165750;

        public static int is_text_xlarge = 2131165813;

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs for chat and communication screens. A private constructor keeps this class
     * a holder of static values only.
     */
    public static final class drawable {
        public static int blue_circle = 2131230940;

        public static int chat_banner_sheet = 2131230984;

        public static int chat_empty = 2131230985;

        public static int circle_gray_very_light = 2131230990;

        public static int ic_chat_bubble = 2131231923;

        public static int is_chat_camera = 2131232124;

        public static int is_chat_do_not_contact = 2131232125;

        public static int is_send_black = 2131232190;

        private drawable() {
        }
    }

    /**
     * View IDs for communication and chat intro screens. These fields are not final, so other classes
     * read each value at run time instead of keeping a copy. Only static fields exist here.
     */
    public static final class id {
        public static int cell_avatar_view_imageview = 2131362298;

        public static int cell_avatar_view_textview = 2131362299;

        public static int chatIntro_pills = 2131362378;

        public static int communication_chats = 2131362538;

        public static int communication_swiperefreshlayout = 2131362539;

        public static int is_chatIntro_button = 2131363478;

        public static int is_chatIntro_cellButton = 2131363479;

        public static int is_chatIntro_edit = 2131363480;

        public static int is_chatIntro_progressBar = 2131363481;

        public static int is_chatIntro_recycler = 2131363482;

        public static int is_chatIntro_warning = 2131363483;

        public static int list_communication_row_avatar_view = 2131363891;

        public static int list_communication_row_message_textview = 2131363892;

        public static int list_communication_row_role_textview = 2131363893;

        public static int list_communication_row_title_textview = 2131363894;

        public static int list_communication_row_unread_textview = 2131363895;

        public static int list_communication_row_when_textview = 2131363896;

        private id() {
        }
    }

    /**
     * Layout resource IDs for communication screens. The class holds only static, non-final fields and
     * cannot be instantiated.
     */
    public static final class layout {
        public static int cell_avatar_view = 2131558598;

        public static int fragment_communication = 2131558820;

        public static int is_activity_chat_intro = 2131558915;

        public static int is_view_chat_intro_cell = 2131558974;

        public static int list_communication_chat_empty = 2131559021;

        public static int list_communication_chat_row = 2131559022;

        public static int list_section_header = 2131559030;

        private layout() {
        }
    }

    /**
     * String resource IDs for chat, communication and the chat intro. Each field holds a resource
     * identifier, not the text. Because the fields are not final, classes that use them read the value
     * at run time. A private constructor keeps this class a holder of static values only.
     */
    public static final class string {
        public static int button_send = 2131952058;

        public static int chatIntro_pill_title = 2131952161;

        public static int chatIntro_selected_pill = 2131952162;

        public static int chat_connect_order_banner = 2131952163;

        public static int chat_footer_customer_different_language = 2131952166;

        public static int chatlog_hint_input = 2131952167;

        public static int comm_cancel = 2131952225;

        public static int comm_input_hint = 2131952226;

        public static int comm_menu_help_cd = 2131952227;

        public static int fraud_chat_sheet_description = 2131952860;

        public static int fraud_chat_sheet_primary_button_label = 2131952861;

        public static int fraud_chat_sheet_title = 2131952862;

        public static int is_chatIntro_hint = 2131953431;

        public static int is_chatIntro_maxLength = 2131953432;

        public static int is_chatIntro_setIntro = 2131953433;

        public static int is_chatIntro_title = 2131953434;

        public static int is_chat_carousel_template_confirm_quantity = 2131953435;

        public static int is_chat_carousel_template_confirm_quantity_title = 2131953436;

        public static int is_chat_do_not_contact_1 = 2131953437;

        public static int is_chat_do_not_contact_2 = 2131953438;

        public static int is_chat_do_not_contact_generic_customer = 2131953439;

        public static int is_chat_read = 2131953440;

        public static int is_chat_send_failed = 2131953441;

        public static int is_chat_split_shopper_info_message = 2131953442;

        public static int is_custom_greeting = 2131953505;

        public static int is_done = 2131953535;

        public static int sc_chat_banner_sheet_description = 2131955455;

        public static int sc_chat_banner_sheet_title = 2131955456;

        public static int sc_translation_chat_banner = 2131955471;

        public static int text_chatmessages = 2131956329;

        public static int text_gallery_pick = 2131956368;

        public static int text_multiple_chats = 2131956402;

        public static int text_no_chatmessages = 2131956407;

        public static int text_now = 2131956413;

        public static int text_take_photo = 2131956517;

        public static int text_yesterday = 2131956544;

        public static int the_customer = 2131956550;

        public static int title_activity_messages = 2131956555;

        public static int today = 2131956591;

        private string() {
        }
    }

    /**
     * Style resource ID. Not final, so the value is not inlined into callers.
     */
    public static final class style {
        public static int ISBtnImg = 2132017684;

        private style() {
        }
    }
}
