package com.telvaren.coreui;

public final class R {
    private R() {
    }

    /**
     * Attribute ids read through R$styleable indexes; max_points is 0x7f0404d0, the third entry of
     * ISPointsBarView.
     */
    public static final class attr {
        private attr() {}

        public static int animation_duration = 0x7f040044;

        public static int corner_radius = 0x7f0401a5;

        public static int default_point_color = 0x7f0401cd;

        public static int icon_src = 0x7f040301;

        public static int label_text = 0x7f040370;

        public static int max_points = 0x7f0404d0;

        public static int outline_color = 0x7f040589;

        public static int points_1_color = 0x7f0405b2;

        public static int points_1_count = 0x7f0405b3;

        public static int points_2_color = 0x7f0405b4;

        public static int points_2_count = 0x7f0405b5;
    }

    public static final class color {
        private color() {}

        public static int button_green_text_selector = 0x7f06002f;

        public static int is_selector_confirmable_card_button = 0x7f06019e;

        public static int is_transparent = 0x7f06019f;

        /**
         * Same name as R$drawable.peak but a different id, 0x7f0604a5.
         */
        public static int peak = 0x7f0604a5;
    }

    /**
     * Dimension ids. Names such as is_spacing_large describe a size, but the field only identifies it.
     * getDimensionPixelSize rounds to whole pixels, while getDimension keeps the fraction.
     */
    public static final class dimen {
        private dimen() {}

        public static int is_btn_height = 0x7f07020c;

        public static int is_dialog_minHeight = 0x7f070227;

        public static int is_divider = 0x7f070228;

        public static int is_padding_larger = 0x7f07023f;

        public static int is_padding_smallest = 0x7f070240;

        public static int is_padding_xlarge = 0x7f070242;

        public static int is_row_height_small = 0x7f07024d;

        public static int is_row_standard = 0x7f07024e;

        public static int is_spacing = 0x7f07025e;

        public static int is_spacing_0 = 0x7f07025f;

        public static int is_spacing_big = 0x7f070260;

        public static int is_spacing_large = 0x7f070261;

        public static int is_spacing_little = 0x7f070262;

        public static int is_spacing_micro = 0x7f070263;

        public static int is_spacing_mini = 0x7f070264;

        public static int is_spacing_small = 0x7f070265;

        public static int is_spacing_smallest = 0x7f070266;

        public static int is_spacing_xlarge = 0x7f070267;

        public static int is_spacing_xxlarge = 0x7f070268;

        public static int is_spacing_xxxlarge = 0x7f070269;

        public static int is_text_env_titlestrip = 0x7f07026e;

        public static int is_txt_big = 0x7f070283;

        public static int is_txt_large = 0x7f070284;

        public static int is_txt_lineSpacing = 0x7f070285;

        public static int is_txt_lineSpacing_large = 0x7f070286;

        public static int is_txt_std = 0x7f070287;

        public static int is_txt_vlarge = 0x7f070288;

        public static int is_txt_xxlarge = 0x7f070289;

        public static int is_txt_xxxlarge = 0x7f07028a;

        /**
         * map_card_height sits far from the is_ block at 0x7f07041b because ids follow name order across
         * all dimens.
         */
        public static int map_card_height = 0x7f07041b;
    }

    /**
     * Drawable ids. A drawable loaded from one id may share state with other users of that id, so call
     * mutate() before changing it.
     */
    public static final class drawable {
        private drawable() {}

        public static int bg_elevation = 0x7f0800cd;

        public static int border_gray_full_bg_white_corner_rounded = 0x7f0800e4;

        public static int border_gray_no_sides_bg_white_selector = 0x7f0800e5;

        public static int button_bordered_disabled = 0x7f0800f5;

        public static int button_gray_bordered_normal = 0x7f0800f6;

        public static int button_gray_bordered_selector = 0x7f0800f7;

        public static int button_green_step_normal = 0x7f0800fb;

        public static int button_green_step_selector = 0x7f0800fc;

        public static int button_step_disabled = 0x7f0800fd;

        public static int button_white_rounded = 0x7f080102;

        public static int divider = 0x7f0802e7;

        public static int divider_horizontal_1px = 0x7f0802e8;

        public static int divider_spacing_large = 0x7f0802ea;

        public static int generic_click_normal = 0x7f080419;

        public static int ic_camera = 0x7f0804a9;

        public static int ic_check_green_24dp = 0x7f0804b6;

        public static int ic_checkmark_circle_green = 0x7f0804b8;

        public static int ic_chevron_down_grey_24dp = 0x7f0804bd;

        public static int ic_chevron_right = 0x7f0804be;

        public static int ic_chevron_right_grey_24dp = 0x7f0804bf;

        public static int ic_circle_background = 0x7f0804c0;

        public static int ic_close_black_24dp = 0x7f0804c3;

        public static int ic_error_triangle_red_24px = 0x7f0804d5;

        public static int ic_handoff_without_logo = 0x7f0804df;

        public static int ic_location_arrow = 0x7f0804ed;

        public static int ic_medium_chevron_right_pepper_30 = 0x7f0804f5;

        /**
         * Checked and unchecked radio drawables are adjacent ids, 0x7f080522 and 0x7f080523.
         */
        public static int ic_radio_button_checked_24px = 0x7f080522;

        public static int ic_radio_button_unchecked_24px = 0x7f080523;

        public static int ic_single_avocado = 0x7f08053b;

        public static int ic_warning_white = 0x7f08054b;

        public static int is_add = 0x7f080564;

        public static int is_back_black = 0x7f080572;

        public static int is_close_black = 0x7f080582;

        public static int is_coffee = 0x7f080583;

        public static int is_expand = 0x7f08058c;

        public static int is_flame = 0x7f08058d;

        public static int is_flame_2 = 0x7f08058e;

        public static int is_info_circle = 0x7f08059d;

        public static int is_thumbs_down = 0x7f0805cb;

        public static int is_thumbs_up = 0x7f0805cc;

        public static int is_toolbar_bg = 0x7f0805cf;

        public static int loading_rectangle = 0x7f0805df;

        public static int marker_pill_background = 0x7f080605;

        /**
         * Same name as R$color.peak; the 0x7f08 prefix versus 0x7f06 keeps the two ids distinct.
         */
        public static int peak = 0x7f0806c9;

        public static int percent_progress_bar_background = 0x7f0806ca;

        public static int pill = 0x7f0806cd;

        public static int round_brand_higlight_light_rectangle = 0x7f0806e5;

        /**
         * tm_checkbox_deselected, tm_checkbox_selected and tm_moon take 0x7f08086c–0x7f08086e, inside
         * the range of com.instacart.trailmix drawables, so both classes draw from one sequence.
         */
        public static int tm_checkbox_deselected = 0x7f08086c;

        public static int tm_checkbox_selected = 0x7f08086d;

        public static int tm_moon = 0x7f08086e;
    }

    /**
     * is_orderCard_* take five consecutive values, 0x7f0a0710–0x7f0a0714, but other groups have gaps,
     * so never iterate ids by incrementing.
     */
    public static final class id {
        private id() {}

        public static int bar_container = 0x7f0a011a;

        public static int env_title = 0x7f0a0434;

        public static int error_retry_view_message = 0x7f0a0449;

        public static int error_retry_view_retry_button = 0x7f0a044a;

        public static int error_retry_view_title = 0x7f0a044b;

        public static int filled_bar = 0x7f0a048c;

        public static int icon = 0x7f0a0578;

        public static int icon_with_text_container = 0x7f0a0586;

        public static int is_action_envstrip = 0x7f0a0659;

        public static int is_dialoginput_input = 0x7f0a06b6;

        public static int is_dialoginput_title = 0x7f0a06b7;

        public static int is_lineItem_key = 0x7f0a0707;

        public static int is_lineItem_value = 0x7f0a0708;

        public static int is_orderCard_container = 0x7f0a0710;

        public static int is_orderCard_lineItems = 0x7f0a0711;

        public static int is_orderCard_time = 0x7f0a0712;

        public static int is_orderCard_warehouseLocation = 0x7f0a0713;

        public static int is_orderCard_warehouseName = 0x7f0a0714;

        public static int is_red_banner_container = 0x7f0a0767;

        public static int is_red_banner_left_icon = 0x7f0a0768;

        public static int is_red_banner_right_icon = 0x7f0a0769;

        public static int is_red_banner_subtitle = 0x7f0a076a;

        public static int is_red_banner_title = 0x7f0a076b;

        public static int is_skip_vertical_divider = 0x7f0a0796;

        public static int marker_pill_text = 0x7f0a089a;

        /**
         * text and icon are general names that any layout may reuse, so lookups must start from the
         * right parent view.
         */
        public static int text = 0x7f0a0c72;

        public static int unfilled_bar = 0x7f0a0d6a;
    }

    /**
     * Layout ids; view_order_card at 0x7f0d039b directly follows view_lineitem_total at 0x7f0d039a.
     */
    public static final class layout {
        private layout() {}

        public static int env_title_strip = 0x7f0d017e;

        public static int error_retry_view = 0x7f0d019e;

        public static int icon_with_text = 0x7f0d01d5;

        public static int is_red_banner_header_view = 0x7f0d0237;

        public static int loading_rectangle = 0x7f0d0283;

        public static int marker_pill = 0x7f0d028b;

        public static int percent_progress_bar = 0x7f0d02f1;

        public static int popup_edit = 0x7f0d02f5;

        public static int view_lineitem_total = 0x7f0d039a;

        public static int view_order_card = 0x7f0d039b;
    }

    public static final class menu {
        private menu() {}

        /**
         * 0x7f0f0000 is nonzero, so it never matches an unset id of 0.
         */
        public static int environment_strip = 0x7f0f0000;
    }

    /**
     * String ids; resolve with getString, which returns the text for the current locale.
     * error_dialog_title at 0x7f130407 directly follows error_dialog_message.
     */
    public static final class string {
        private string() {}

        public static int error_dialog_message = 0x7f130406;

        public static int error_dialog_title = 0x7f130407;

        public static int is_cancel = 0x7f130706;

        public static int is_edit = 0x7f130795;

        public static int is_location_warning_subtitle = 0x7f1307fe;

        public static int is_location_warning_title = 0x7f1307ff;

        public static int is_notifications_warning_subtitle = 0x7f130826;

        public static int is_notifications_warning_title = 0x7f130827;

        public static int is_retry = 0x7f130926;

        public static int is_save = 0x7f13093e;

        public static int marqeta_card_hidden_numbers = 0x7f130b3c;

        public static int text_error_trylater = 0x7f131289;

        public static int title_demo = 0x7f131353;
    }

    /**
     * Declaration order is not numeric order: ISThemeBase is 0x7f140287, after every ISTheme_ entry,
     * and ISBtnBase 0x7f140211 comes after ISBtn_Primary 0x7f140201.
     */
    public static final class style {
        private style() {}

        /**
         * BatchesTopBannerStyle at 0x7f140130 is adjacent to com.instacart.trailmix BottomSheet at
         * 0x7f140131; both classes share one style sequence.
         */
        public static int BatchesTopBannerStyle = 0x7f140130;

        public static int ISBtn = 0x7f1401fe;

        public static int ISBtnBase = 0x7f140211;

        public static int ISBtn_Primary = 0x7f140201;

        public static int ISBtn_Secondary = 0x7f140206;

        public static int ISBtn_SecondaryBase = 0x7f14020a;

        public static int ISCard = 0x7f14021a;

        public static int ISCardSubTitle = 0x7f140224;

        public static int ISCardTitle = 0x7f140225;

        public static int ISDatePickerTextInputLayout = 0x7f14022c;

        public static int ISDialogButtonBarButton = 0x7f14022d;

        public static int ISDivider = 0x7f14022e;

        public static int ISEdgeToEdge = 0x7f140231;

        public static int ISListView = 0x7f14023e;

        public static int ISPill = 0x7f140244;

        public static int ISPill18 = 0x7f140245;

        public static int ISRoot = 0x7f140248;

        public static int ISShapeAppearance_MediumComponent = 0x7f14024d;

        public static int ISShapeAppearance_MediumComponent_DatePicker = 0x7f14024e;

        public static int ISShapeAppearance_SmallComponent = 0x7f14024f;

        public static int ISShapeAppearance_SmallComponent_DatePicker = 0x7f140250;

        public static int ISSpinnerDropDownItemStyle = 0x7f140252;

        public static int ISSpinnerItemStyle = 0x7f140253;

        public static int ISTabLayout = 0x7f140257;

        public static int ISTextActionBar = 0x7f140258;

        public static int ISTextAppearance = 0x7f14025a;

        public static int ISTextAppearance_Body = 0x7f14025b;

        public static int ISTextAppearance_Inverse = 0x7f14025c;

        public static int ISTextAppearance_Large = 0x7f14025d;

        public static int ISTextAppearance_Large_Inverse = 0x7f14025e;

        public static int ISTextAppearance_Medium = 0x7f14025f;

        public static int ISTextAppearance_Medium_Inverse = 0x7f140260;

        public static int ISTextAppearance_Small = 0x7f140263;

        public static int ISTextAppearance_Small_Inverse = 0x7f140264;

        public static int ISTextAppearance_Tooltip = 0x7f140266;

        public static int ISTextInputLayoutAppearance = 0x7f140267;

        public static int ISTextInputLayoutErrorTextAppearance = 0x7f140268;

        public static int ISTextInputLayoutHintAppearance = 0x7f140269;

        public static int ISTextTabs = 0x7f14026f;

        /**
         * A theme id goes to setTheme before views are created; applied later, views already inflated
         * keep their old attributes.
         */
        public static int ISTheme = 0x7f140270;

        public static int ISThemeBase = 0x7f140287;

        public static int ISTheme_CardView = 0x7f140272;

        public static int ISTheme_DatePicker = 0x7f140275;

        public static int ISTheme_Dialog = 0x7f140276;

        public static int ISTheme_NoTitleBar = 0x7f140279;

        public static int ISTheme_NoTitleBar_Transparent = 0x7f140281;

        public static int ISTheme_NoTitleBar_White = 0x7f140282;

        public static int ISTheme_White = 0x7f140286;

        public static int ISToolTipLayoutDefaultStyle = 0x7f140288;

        public static int ISToolbar = 0x7f140289;

        public static int ISTransparentBottomSheet = 0x7f14028b;

        public static int ISTransparentBottomSheetStyleWrapper = 0x7f14028c;

        public static int ISWindowTitle = 0x7f14028e;

        /**
         * ThemeOverlay_ISTheme_DatePicker is 0x7f1404ce, far past the IS block, because ids follow name
         * order and its name starts with ThemeOverlay.
         */
        public static int ThemeOverlay_ISTheme_DatePicker = 0x7f1404ce;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] CommonAttributes = { 0x7f040301, 0x7f040370 };

        public static int CommonAttributes_icon_src = 0;

        public static int CommonAttributes_label_text = 1;

        /**
         * A single-entry array; its only valid index is 0.
         */
        public static int[] ExpandableTextView = { 0x7f040044 };

        public static int ExpandableTextView_animation_duration = 0;

        /**
         * Eight ids in ascending order; ISPointsBarView_* indexes 0–7 match positions, e.g. index 5 is
         * 0x7f0405b3, R$attr.points_1_count.
         */
        public static int[] ISPointsBarView = { 0x7f0401a5, 0x7f0401cd, 0x7f0404d0, 0x7f040589, 0x7f0405b2, 0x7f0405b3, 0x7f0405b4, 0x7f0405b5 };

        public static int ISPointsBarView_corner_radius = 0;

        public static int ISPointsBarView_default_point_color = 1;

        public static int ISPointsBarView_max_points = 2;

        public static int ISPointsBarView_outline_color = 3;

        public static int ISPointsBarView_points_1_color = 4;

        public static int ISPointsBarView_points_1_count = 5;

        public static int ISPointsBarView_points_2_color = 6;

        public static int ISPointsBarView_points_2_count = 7;
    }
}
