package com.telvaren.fulfillment_utils;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int buttonIcon = 2130968747;
        public static int buttonText = 2130968762;
        public static int image = 2130969350;
        public static int isButtonVisible = 2130969410;
        public static int title = 2130970418;
        public static int toolbarButtonBackground = 2130970434;

        private attr() {
        }
    }

    public static final class color {
        public static int is_000_transparent_b9 = 2131100054;
        public static int tm_pepper_80_transparent_cc = 2131100958;
        public static int tm_tomato_60_transparent_b3 = 2131100959;

        private color() {
        }
    }

    public static final class dimen {
        public static int button_corner_radius = 2131165278;
        public static int is_avatar = 2131165689;
        public static int is_avatar_large = 2131165690;
        public static int is_avatar_medium = 2131165691;
        public static int is_avatar_micro = 2131165692;
        public static int is_avatar_small = 2131165693;
        public static int is_bagCheck_bagAddIconSize = 2131165694;
        public static int is_bagCheck_bagIconSize = 2131165695;
        public static int is_bag_containerHeight = 2131165696;
        public static int is_batchMap_itemSectionHeaderPaddingTop = 2131165698;
        public static int is_btnSmall_height = 2131165707;
        public static int is_btn_height_big = 2131165709;
        public static int is_btn_height_large = 2131165710;
        public static int is_btn_height_medium = 2131165711;
        public static int is_btn_minHeight_infoIcon = 2131165712;
        public static int is_btn_minWidth = 2131165713;
        public static int is_btn_outlinestrokewidth = 2131165714;
        public static int is_btn_transitional = 2131165715;
        public static int is_corner_radius = 2131165725;
        public static int is_delivery_detail_image = 2131165733;
        public static int is_delivery_detail_image_small = 2131165734;
        public static int is_elevation_large = 2131165739;
        public static int is_padding_badgelabel = 2131165758;
        public static int is_postShopping_cardTitleMinHeight = 2131165767;
        public static int is_pscard_statusIcon = 2131165771;
        public static int is_snackbar_height = 2131165787;
        public static int is_snackbar_padding_side = 2131165788;
        public static int is_snackbar_width_progressbar = 2131165789;
        public static int is_text = 2131165804;
        public static int is_text_big = 2131165805;
        public static int is_text_huge = 2131165807;
        public static int is_text_large = 2131165808;
        public static int is_text_small = 2131165809;
        public static int is_text_xbig = 2131165811;
        public static int is_text_xhuge = 2131165812;
        public static int is_text_xlarge = 2131165813;
        public static int is_text_xxhuge = 2131165815;
        public static int is_text_xxlarge = 2131165816;
        public static int is_text_xxxbig = 2131165818;
        public static int is_text_xxxlarge = 2131165819;
        public static int is_toolbar_height = 2131165821;
        public static int is_toolbar_heightLarge = 2131165822;
        public static int is_toolbar_heightVeryLarge = 2131165823;
        public static int is_toolbar_iconBottomOffset = 2131165824;
        public static int is_toolbar_icon_height = 2131165825;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int border_green_full_bg_green_rounded = 2131230951;
        public static int button_green_bordered_normal = 2131230968;
        public static int button_green_bordered_selector = 2131230969;
        public static int dismiss = 2131231462;
        public static int ic_runner_placeholder_car = 2131232038;
        public static int ic_thumbs_up = 2131232067;
        public static int is_addaphoto_black = 2131232101;
        public static int is_bag = 2131232115;
        public static int is_bag_outline = 2131232117;
        public static int is_call_phone = 2131232122;
        public static int is_check_green_round = 2131232127;
        public static int is_communications_chat_unread = 2131232132;
        public static int is_communications_message_unread = 2131232133;
        public static int is_edittext_borderfullbgscreencolor = 2131232138;
        public static int is_gpay_info = 2131232146;
        public static int is_orderitems_gray = 2131232167;
        public static int is_toolbar_checkout = 2131232208;
        public static int is_unpause = 2131232209;
        public static int offline_icon = 2131232401;

        private drawable() {
        }
    }

    public static final class font {
        public static int fontawesome_web = 2131296259;
        public static int fontawesome_webfont = 2131296260;
        public static int id_automation_databar = 2131296263;
        public static int fenrevik_databar_34 = 2131296264;

        private font() {
        }
    }

    public static final class id {
        public static int dialogLayout = 2131362690;
        public static int env_titlestrip_textview = 2131362869;
        public static int is_bagCheck_bagLabel = 2131363428;
        public static int is_collapsing_toolbar_view_button = 2131363484;
        public static int is_collapsing_toolbar_view_buttonLayout = 2131363485;
        public static int is_collapsing_toolbar_view_icon = 2131363486;
        public static int is_collapsing_toolbar_view_toolbar = 2131363487;
        public static int is_collapsing_toolbar_view_toolbarLayout = 2131363488;
        public static int is_dialogPhoneCallback_icon = 2131363509;
        public static int is_view_bag_location_bag = 2131363776;
        public static int is_view_bag_location_locationType = 2131363777;
        public static int list_batch_pick_footer_button = 2131363888;
        public static int list_batch_pick_footer_instruction_textview = 2131363889;
        public static int list_batch_pick_footer_offline_textview = 2131363890;
        public static int order_item_replacement_row = 2131364220;
        public static int order_item_replacement_substitute_row = 2131364221;
        public static int order_item_status_layout = 2131364232;
        public static int rx_item_row = 2131364555;
        public static int tvAddress = 2131365192;
        public static int tvHeader = 2131365195;
        public static int tvLabel = 2131365197;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_phone_callback = 2131558686;
        public static int env_titlestrip = 2131558783;
        public static int is_bagcheck_cell_bag = 2131558930;
        public static int is_collapsing_toolbar_view = 2131558937;
        public static int list_batch_pick_todo_footer = 2131559019;
        public static int picking_section_header = 2131559155;
        public static int view_bag_location = 2131559308;
        public static int view_order_item_double = 2131559325;
        public static int view_rx_order_item = 2131559329;

        private layout() {
        }
    }

    public static final class plurals {
        public static int formatted_bag_items = 2131820565;
        public static int formatted_bag_items_alcohol = 2131820566;
        public static int formatted_bags_code = 2131820567;
        public static int formatted_items = 2131820569;

        private plurals() {
        }
    }

    public static final class string {
        public static int address_type_business = 2131951761;
        public static int address_type_residential = 2131951762;
        public static int button_add_new_item = 2131952039;
        public static int button_call_customer = 2131952042;
        public static int button_cancel = 2131952043;
        public static int button_found_item = 2131952050;
        public static int button_found_original_item = 2131952051;
        public static int button_scan_item = 2131952057;
        public static int button_start_handoff = 2131952060;
        public static int customer_not_found_sheet_description = 2131952398;
        public static int customer_not_found_sheet_title = 2131952399;
        public static int format_bags_items_code = 2131952841;
        public static int is_back = 2131953329;
        public static int is_bad = 2131953331;
        public static int is_batchAcceptance_earningsEstimate_listDetails_deliveryOnlyText = 2131953345;
        public static int is_call_customer = 2131953411;
        public static int is_checkout_virtualCard_eduDescription = 2131953467;
        public static int is_checkout_virtualCard_eduTitle = 2131953468;
        public static int is_code_bag_scan_out = 2131953471;
        public static int is_contact_care = 2131953479;
        public static int is_edit = 2131953557;
        public static int is_got_it = 2131953595;
        public static int is_great = 2131953596;
        public static int is_itemPick_checkExpirationDate = 2131953641;
        public static int is_itemPick_messageCustomer = 2131953642;
        public static int is_loading = 2131953660;
        public static int is_location = 2131953661;
        public static int is_next = 2131953696;
        public static int is_no_car_info = 2131953698;
        public static int is_price = 2131953897;
        public static int is_refund_item = 2131953928;
        public static int is_refund_items = 2131953929;
        public static int is_reviewChanges_callingCustomer = 2131953960;
        public static int is_reviewChanges_callingDriver = 2131953961;
        public static int is_take_photo = 2131954138;
        public static int is_text_bags = 2131954143;
        public static int is_text_found_item = 2131954148;
        public static int is_txt_refundCustomer = 2131954166;
        public static int item_details_no_replacement = 2131954222;
        public static int item_details_separate_bunches = 2131954227;
        public static int item_details_weight = 2131954231;
        public static int plu = 2131955100;
        public static int return_items = 2131955313;
        public static int sku = 2131955705;
        public static int text_added = 2131956284;
        public static int text_alert_refunditem = 2131956288;
        public static int text_call = 2131956318;
        public static int text_cannot_move_forward_while_offline = 2131956321;
        public static int text_chat = 2131956328;
        public static int text_customer = 2131956340;
        public static int text_customer_not_found = 2131956342;
        public static int text_customer_wants_this_instead = 2131956346;
        public static int text_items = 2131956391;
        public static int text_not_found = 2131956412;
        public static int text_only_add_items_if_requested_by_customer = 2131956415;
        public static int text_pickup_number = 2131956423;
        public static int text_prescription_post_arg_1 = 2131956428;
        public static int text_refund = 2131956445;
        public static int text_refund_not_approved_yet = 2131956446;
        public static int text_remove_item_from_cart = 2131956449;
        public static int text_replacement_not_approved_yet = 2131956454;
        public static int text_take_photo = 2131956517;
        public static int text_view_item_details = 2131956539;
        public static int title_dashboard = 2131956561;

        private string() {
        }
    }

    public static final class style {
        public static int ISBtn = 2132017662;
        public static int ISBtnBase = 2132017681;
        public static int ISBtnImg = 2132017684;
        public static int ISBtn_AppBar = 2132017663;
        public static int ISBtn_Gray = 2132017664;
        public static int ISBtn_Primary_Large = 2132017666;
        public static int ISBtn_Primary_NoCaps = 2132017667;
        public static int ISBtn_Primary_Small = 2132017668;
        public static int ISBtn_SecondaryGreen = 2132017675;
        public static int ISBtn_Secondary_Large = 2132017671;
        public static int ISBtn_Secondary_Small = 2132017672;
        public static int ISBtn_Secondary_SmallBase = 2132017673;
        public static int ISBtn_Tertiary = 2132017676;
        public static int ISBtn_TertiaryBase = 2132017679;
        public static int ISBtn_Tertiary_Small = 2132017677;
        public static int ISBtn_Tertiary_SmallBase = 2132017678;
        public static int ISCardContent = 2132017694;
        public static int ISCardMessage = 2132017695;
        public static int ISCardMessage_Content = 2132017696;
        public static int ISCardMessage_ContentDetails = 2132017697;
        public static int ISCardMessage_Dismiss = 2132017698;
        public static int ISCard_Dismiss = 2132017691;
        public static int ISCollapsingAppBar = 2132017703;
        public static int ISCollapsingToolbar = 2132017704;
        public static int ISCollapsingToolbarLayout = 2132017705;
        public static int ISCollapsingToolbarLayoutIcon = 2132017706;
        public static int ISCollapsingToolbarLayoutText = 2132017707;
        public static int ISMessageCard = 2132017727;
        public static int ISTextAppearance_SectionHeader = 2132017762;
        public static int Theme_Transparent_NoTitleBar = 2132018370;
        public static int picking_section_header = 2132019002;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ISCollapsingToolbarView = {2130968747, 2130968762, 2130969350, 2130969410, 2130970418, 2130970434};
        public static int ISCollapsingToolbarView_buttonIcon = 0;
        public static int ISCollapsingToolbarView_buttonText = 1;
        public static int ISCollapsingToolbarView_image = 2;
        public static int ISCollapsingToolbarView_isButtonVisible = 3;
        public static int ISCollapsingToolbarView_title = 4;
        public static int ISCollapsingToolbarView_toolbarButtonBackground = 5;

        private styleable() {
        }
    }
}
