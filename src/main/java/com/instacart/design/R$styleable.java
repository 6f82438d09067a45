package com.instacart.design;

/**
 * Each int[] holds attribute IDs for obtainStyledAttributes, and each Name_attr int is an index
 * into the TypedArray it returns. The IDs are in ascending order, so framework attributes
 * (16842766...) come before package attributes (2130968578...). Recycle each TypedArray after use.
 */
public final class R$styleable {
    /**
     * Declaration order differs from index order. Each index is the attribute's position in the
     * array, not the order in which the field appears.
     */
    public static int[] BadgeMarker = {2130968963, 2130970252};
    public static int BadgeMarker_contentColor = 0;
    public static int BadgeMarker_strokeColor = 1;
    public static int[] CarouselSectionIndicator = {2130969269, 2130969553};
    public static int CarouselSectionIndicator_gapWidth = 0;
    public static int CarouselSectionIndicator_lineHeight = 1;
    /**
     * CheckableImageView and Pill both hold only 16843014 (android:checked), at index 0.
     */
    public static int[] CheckableImageView = {16843014};
    public static int CheckableImageView_android_checked = 0;
    /**
     * android_textSize is 0 and android_lineHeight is 1 because 16842901 sorts below 16844159. The
     * indexes follow the array, not the alphabetical field listing.
     */
    public static int[] DesignTextView = {16842901, 16844159, 2130968984, 2130968985, 2130970008, 2130970009, 2130970010, 2130970254};
    public static int DesignTextView_android_lineHeight = 1;
    public static int DesignTextView_android_textSize = 0;
    public static int DesignTextView_coreX_textStyle = 2;
    public static int DesignTextView_coreX_textStyle_shopper = 3;
    public static int DesignTextView_pantry_lineHeight = 4;
    public static int DesignTextView_pantry_textColor = 5;
    public static int DesignTextView_pantry_textSize = 6;
    public static int DesignTextView_style_name = 7;
    /**
     * Indexes 0 to 14 follow the fifteen IDs in order. Inserting an attribute shifts every later
     * index.
     */
    public static int[] DesignTheme = {2130969089, 2130969090, 2130969091, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106};
    public static int DesignTheme_ds_brand_primary_dark = 0;
    public static int DesignTheme_ds_brand_primary_extra_dark = 1;
    public static int DesignTheme_ds_brand_primary_regular = 2;
    public static int DesignTheme_ds_font_bold = 3;
    public static int DesignTheme_ds_font_bold_italic = 4;
    public static int DesignTheme_ds_font_brand_subtitle_large = 5;
    public static int DesignTheme_ds_font_brand_title_large = 6;
    public static int DesignTheme_ds_font_brand_title_medium = 7;
    public static int DesignTheme_ds_font_regular = 8;
    public static int DesignTheme_ds_font_regular_italic = 9;
    public static int DesignTheme_ds_font_semi_bold = 10;
    public static int DesignTheme_ds_font_semi_bold_italic = 11;
    public static int DesignTheme_ds_is_core_x_typography = 12;
    public static int DesignTheme_ds_is_pantry_m2 = 13;
    public static int DesignTheme_ds_is_shopper_pantry_typography = 14;
    public static int[] DividerView = {2130969094, 2130970261};
    public static int DividerView_ds_divider_style = 0;
    public static int DividerView_subsection = 1;
    public static int[] FixedSizeImageView = {2130969006, 2130969208, 2130969209};
    public static int FixedSizeImageView_cropStrategy = 0;
    public static int FixedSizeImageView_fixedHeight = 1;
    public static int FixedSizeImageView_fixedWidth = 2;
    public static int[] IconsImageView = {2130969347};
    public static int IconsImageView_ids_icon = 0;
    public static int[] Input = {16842766, 16843088, 16843104, 16843296, 16843364, 16844118, 16844120, 2130968578, 2130968579, 2130969128, 2130969130, 2130969151, 2130969169, 2130969905, 2130969978, 2130970210, 2130970212, 2130970238, 2130970242};
    /**
     * InputWithPrefix has no 16843104 (maxLength), mode or numDigits, and adds startText. Shared
     * names therefore get different indexes: endIcon is 9 in Input but 8 in InputWithPrefix. Never
     * read one array's TypedArray with the other's constants.
     */
    public static int[] InputWithPrefix = {16842766, 16843088, 16843296, 16843364, 16844118, 16844120, 2130968578, 2130968579, 2130969128, 2130969130, 2130969151, 2130969169, 2130970210, 2130970212, 2130970232, 2130970238, 2130970242};
    public static int InputWithPrefix_a11yTraversalAfter = 6;
    public static int InputWithPrefix_a11yTraversalBefore = 7;
    public static int InputWithPrefix_android_autofillHints = 4;
    public static int InputWithPrefix_android_enabled = 0;
    public static int InputWithPrefix_android_hint = 1;
    public static int InputWithPrefix_android_imeOptions = 3;
    public static int InputWithPrefix_android_importantForAutofill = 5;
    public static int InputWithPrefix_android_inputType = 2;
    public static int InputWithPrefix_endIcon = 8;
    public static int InputWithPrefix_endIconContentDescription = 9;
    public static int InputWithPrefix_endText = 10;
    public static int InputWithPrefix_errorTextVisible = 11;
    public static int InputWithPrefix_startIcon = 12;
    public static int InputWithPrefix_startIconContentDescription = 13;
    public static int InputWithPrefix_startText = 14;
    public static int InputWithPrefix_state_error = 15;
    public static int InputWithPrefix_state_selected_composite = 16;
    public static int Input_a11yTraversalAfter = 7;
    public static int Input_a11yTraversalBefore = 8;
    public static int Input_android_autofillHints = 5;
    public static int Input_android_enabled = 0;
    public static int Input_android_hint = 1;
    public static int Input_android_imeOptions = 4;
    public static int Input_android_importantForAutofill = 6;
    public static int Input_android_inputType = 3;
    public static int Input_android_maxLength = 2;
    public static int Input_endIcon = 9;
    public static int Input_endIconContentDescription = 10;
    public static int Input_endText = 11;
    public static int Input_errorTextVisible = 12;
    public static int Input_mode = 13;
    public static int Input_numDigits = 14;
    public static int Input_startIcon = 15;
    public static int Input_startIconContentDescription = 16;
    public static int Input_state_error = 17;
    public static int Input_state_selected_composite = 18;
    public static int[] LoadingText = {16842901};
    public static int LoadingText_android_textSize = 0;
    public static int[] Pill = {16843014};
    public static int Pill_android_checked = 0;
    /**
     * Selector reads the selector_ attributes, not Input's. Its indexes run 0 to 11 and differ
     * again from both Input arrays.
     */
    public static int[] Selector = {16842766, 16843088, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126};
    public static int Selector_android_enabled = 0;
    public static int Selector_android_hint = 1;
    public static int Selector_selector_a11yTraversalAfter = 2;
    public static int Selector_selector_a11yTraversalBefore = 3;
    public static int Selector_selector_endIcon = 4;
    public static int Selector_selector_endIconContentDescription = 5;
    public static int Selector_selector_endText = 6;
    public static int Selector_selector_errorTextVisible = 7;
    public static int Selector_selector_startIcon = 8;
    public static int Selector_selector_startIconContentDescription = 9;
    public static int Selector_selector_state_error = 10;
    public static int Selector_selector_state_selected_composite = 11;
    /**
     * A single attribute lives at index 0. An absent variation falls back to the default passed to
     * the TypedArray getter.
     */
    public static int[] Stepper = {2130970502};
    public static int Stepper_variation = 0;
    public static int[] TopNavigationLayout = {2130970418};
    public static int TopNavigationLayout_title = 0;

    private R$styleable() {
    }
}
