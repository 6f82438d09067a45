package com.instacart.trailmix;

public final class R {
    private R() {
    }

    /**
     * Ids only; the private constructor means no instance ever exists.
     */
    public static final class anim {
        private anim() {}

        public static int tm_bottom_sheet_slide_in = 0x7f010054;

        public static int tm_bottom_sheet_slide_out = 0x7f010055;
    }

    /**
     * Attribute ids for TMRow and the button views. R$styleable repeats these values as literals, so a
     * change here must be mirrored there.
     */
    public static final class attr {
        private attr() {}

        /**
         * Fields are static but not final, so they are not constant expressions and cannot serve as
         * switch case labels.
         */
        public static int buttonPrimary_text = 0x7f0400b1;

        public static int buttonPrimary_visibility = 0x7f0400b2;

        public static int buttonSecondary_text = 0x7f0400b3;

        public static int buttonSecondary_visibility = 0x7f0400b4;

        /**
         * Ids are not contiguous: buttonTertiary_text skips three values after 0x7f0400b4, so never
         * derive one id by adding an offset to another.
         */
        public static int buttonTertiary_text = 0x7f0400b8;

        public static int buttonTertiary_visibility = 0x7f0400b9;

        public static int dividerColor = 0x7f0401de;

        public static int dividerPlacement = 0x7f0401e6;

        public static int dividerType = 0x7f0401e8;

        public static int endImage1_size = 0x7f040231;

        public static int endImage1_src = 0x7f040232;

        public static int endLabel1_text = 0x7f040233;

        public static int endLabel1_textAppearance = 0x7f040234;

        public static int endLabel1_textColor = 0x7f040235;

        public static int endLabel1_textSize = 0x7f040236;

        public static int endLabel2_text = 0x7f040237;

        public static int endLabel2_textAppearance = 0x7f040238;

        public static int endLabel2_textColor = 0x7f040239;

        public static int endLabel2_textSize = 0x7f04023a;

        public static int endLabel3_text = 0x7f04023b;

        public static int endLabel3_textAppearance = 0x7f04023c;

        public static int endLabel3_textColor = 0x7f04023d;

        public static int endLabel3_textSize = 0x7f04023e;

        public static int startImage1_size = 0x7f04066a;

        public static int startImage1_src = 0x7f04066b;

        public static int startLabel1_text = 0x7f04066c;

        public static int startLabel1_textAppearance = 0x7f04066d;

        public static int startLabel1_textColor = 0x7f04066e;

        public static int startLabel1_textSize = 0x7f04066f;

        public static int startLabel2_text = 0x7f040670;

        public static int startLabel2_textAppearance = 0x7f040671;

        public static int startLabel2_textColor = 0x7f040672;

        public static int startLabel2_textSize = 0x7f040673;

        public static int startLabel3_text = 0x7f040674;

        public static int startLabel3_textAppearance = 0x7f040675;

        public static int startLabel3_textColor = 0x7f040676;

        public static int startLabel3_textSize = 0x7f040677;
    }

    /**
     * Each field is a color resource id, not an ARGB value; resolve it through Resources or
     * ContextCompat before drawing.
     */
    public static final class color {
        private color() {}

        public static int avocado_10 = 0x7f06001e;

        public static int cucumber_50 = 0x7f06007b;

        public static int lemon_30 = 0x7f0601b4;

        public static int mint_30 = 0x7f060448;

        public static int mint_40 = 0x7f060449;

        public static int mint_50 = 0x7f06044a;

        public static int tm_button_disabled_background = 0x7f060516;

        public static int tm_button_disabled_text = 0x7f060517;

        public static int tm_button_primary_background = 0x7f060518;

        public static int tm_button_primary_text = 0x7f060519;

        public static int tm_button_secondary_background = 0x7f06051a;

        public static int tm_button_secondary_text = 0x7f06051b;

        public static int tm_button_text_primary = 0x7f06051c;

        public static int tm_button_text_secondary = 0x7f06051d;
    }

    /**
     * The number in a name like tm_text_14 is not the field's value. The field is an id; read the size
     * through Resources.
     */
    public static final class dimen {
        private dimen() {}

        public static int deprecated_tm_spacing_0 = 0x7f0700a8;

        public static int deprecated_tm_spacing_1 = 0x7f0700a9;

        public static int tm_corner_12 = 0x7f07062b;

        public static int tm_corner_20 = 0x7f07062c;

        public static int tm_corner_8 = 0x7f07062d;

        public static int tm_icon = 0x7f07062e;

        public static int tm_imageblock_58 = 0x7f07062f;

        public static int tm_text_14 = 0x7f070630;

        public static int tm_text_18 = 0x7f070631;

        public static int tm_text_22 = 0x7f070632;

        public static int tm_text_28 = 0x7f070633;

        public static int tm_text_36 = 0x7f070634;

        public static int tm_text_57 = 0x7f070635;
    }

    /**
     * Shares one numbering with coreui drawables, whose 0x7f08086c–0x7f08086e sit between
     * tm_button_bg_secondary and tm_notif_sheet_ripple.
     */
    public static final class drawable {
        private drawable() {}

        public static int tm_bg_button_container = 0x7f080868;

        public static int tm_bottom_sheet_dialog_fragment_bg = 0x7f080869;

        public static int tm_button_bg_primary = 0x7f08086a;

        public static int tm_button_bg_secondary = 0x7f08086b;

        public static int tm_notif_sheet_ripple = 0x7f08086f;

        public static int tm_pop_sheet_bg = 0x7f080870;

        public static int tm_rounded_rectangle = 0x7f080871;
    }

    /**
     * View ids are compared with ==. Values here and in coreui R$id share the 0x7f0a prefix and never
     * repeat across the two classes, so one lookup cannot match both.
     */
    public static final class id {
        private id() {}

        public static int center = 0x7f0a023b;

        public static int edge = 0x7f0a0412;

        public static int end = 0x7f0a0429;

        public static int gone = 0x7f0a04ec;

        public static int invisible = 0x7f0a0655;

        public static int start = 0x7f0a0c02;

        public static int tm_barrier = 0x7f0a0cdf;

        public static int tm_divider_bottom = 0x7f0a0ce0;

        public static int tm_divider_top = 0x7f0a0ce1;

        public static int tm_end_image_1 = 0x7f0a0ce2;

        public static int tm_end_label_1 = 0x7f0a0ce3;

        public static int tm_end_label_2 = 0x7f0a0ce4;

        public static int tm_end_label_3 = 0x7f0a0ce5;

        public static int tm_notif_row = 0x7f0a0ce6;

        public static int tm_notif_top_of_the_sheet = 0x7f0a0ce7;

        public static int tm_row_container = 0x7f0a0ce8;

        public static int tm_start_image_1 = 0x7f0a0ce9;

        public static int tm_start_label_1 = 0x7f0a0cea;

        public static int tm_start_label_2 = 0x7f0a0ceb;

        public static int tm_start_label_3 = 0x7f0a0cec;

        public static int visible = 0x7f0a0dab;
    }

    public static final class integer {
        private integer() {}

        /**
         * Id of the duration resource, not the duration; read with getInteger.
         */
        public static int tm_bottom_sheet_slide_duration = 0x7f0b0061;
    }

    public static final class layout {
        private layout() {}

        /**
         * Pass to LayoutInflater.inflate; the int itself carries no layout data.
         */
        public static int tm_notification_sheet = 0x7f0d0383;

        public static int tm_row = 0x7f0d0384;
    }

    /**
     * Style ids, interleaved with coreui styles: BottomSheet is 0x7f140131, right after coreui's
     * BatchesTopBannerStyle at 0x7f140130.
     */
    public static final class style {
        private style() {}

        public static int BaseBottomSheetDialog = 0x7f140129;

        public static int BaseBottomSheetDialogWithoutDim = 0x7f14012a;

        public static int BottomSheet = 0x7f140131;

        public static int BottomSheetDialogTheme = 0x7f140132;

        public static int BottomSheetDialogThemeWithoutDim = 0x7f140133;

        public static int TMButton = 0x7f1403cd;

        public static int TMButton_Primary = 0x7f1403ce;

        public static int TMButton_Secondary = 0x7f1403cf;
    }

    /**
     * Arrays list ids as literals, not R$attr fields, so an attr id change must be repeated here by
     * hand.
     */
    public static final class styleable {
        private styleable() {}

        /**
         * Index constants below are positions in this array: index 1 holds 0x7f0400b1, the same id as
         * R$attr.buttonPrimary_text.
         */
        public static int[] TMHorizontalButtons = { android.R.attr.background, 0x7f0400b1, 0x7f0400b3 };

        public static int TMHorizontalButtons_android_background = 0;

        public static int TMHorizontalButtons_buttonPrimary_text = 1;

        public static int TMHorizontalButtons_buttonSecondary_text = 2;

        /**
         * 31 attribute ids in ascending order; TMRow_* indexes 0–30 must keep matching positions, e.g.
         * index 30 is 0x7f040677, startLabel3_textSize.
         */
        public static int[] TMRow = { 0x7f0401de, 0x7f0401e6, 0x7f0401e8, 0x7f040231, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04066a, 0x7f04066b, 0x7f04066c, 0x7f04066d, 0x7f04066e, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040673, 0x7f040674, 0x7f040675, 0x7f040676, 0x7f040677 };

        public static int TMRow_dividerColor = 0;

        public static int TMRow_dividerPlacement = 1;

        public static int TMRow_dividerType = 2;

        public static int TMRow_endImage1_size = 3;

        public static int TMRow_endImage1_src = 4;

        public static int TMRow_endLabel1_text = 5;

        public static int TMRow_endLabel1_textAppearance = 6;

        public static int TMRow_endLabel1_textColor = 7;

        public static int TMRow_endLabel1_textSize = 8;

        public static int TMRow_endLabel2_text = 9;

        public static int TMRow_endLabel2_textAppearance = 10;

        public static int TMRow_endLabel2_textColor = 11;

        public static int TMRow_endLabel2_textSize = 12;

        public static int TMRow_endLabel3_text = 13;

        public static int TMRow_endLabel3_textAppearance = 14;

        public static int TMRow_endLabel3_textColor = 15;

        public static int TMRow_endLabel3_textSize = 16;

        public static int TMRow_startImage1_size = 17;

        public static int TMRow_startImage1_src = 18;

        public static int TMRow_startLabel1_text = 19;

        public static int TMRow_startLabel1_textAppearance = 20;

        public static int TMRow_startLabel1_textColor = 21;

        public static int TMRow_startLabel1_textSize = 22;

        public static int TMRow_startLabel2_text = 23;

        public static int TMRow_startLabel2_textAppearance = 24;

        public static int TMRow_startLabel2_textColor = 25;

        public static int TMRow_startLabel2_textSize = 26;

        public static int TMRow_startLabel3_text = 27;

        public static int TMRow_startLabel3_textAppearance = 28;

        public static int TMRow_startLabel3_textColor = 29;

        public static int TMRow_startLabel3_textSize = 30;

        /**
         * Same background at index 0 as TMHorizontalButtons, but buttonSecondary_text sits at index 3
         * here, not 2, so the two arrays' indexes are not interchangeable.
         */
        public static int[] TMVerticalButtons = { android.R.attr.background, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b8, 0x7f0400b9 };

        public static int TMVerticalButtons_android_background = 0;

        public static int TMVerticalButtons_buttonPrimary_text = 1;

        public static int TMVerticalButtons_buttonPrimary_visibility = 2;

        public static int TMVerticalButtons_buttonSecondary_text = 3;

        public static int TMVerticalButtons_buttonSecondary_visibility = 4;

        public static int TMVerticalButtons_buttonTertiary_text = 5;

        public static int TMVerticalButtons_buttonTertiary_visibility = 6;
    }
}
