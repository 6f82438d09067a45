package com.instacart.design;

/**
 * Theme and view attribute IDs. The same numbers are listed in R$styleable arrays: contentColor
 * 2130968963 is BadgeMarker[0] and strokeColor 2130970252 is BadgeMarker[1]. If a value here
 * changes without the matching array entry, attribute lookups return defaults.
 */
public final class R$attr {
    /**
     * These fields are not final, so callers read them at runtime. A changed value therefore
     * reaches callers without those callers being recompiled.
     */
    public static int a11yTraversalAfter = 2130968578;
    public static int a11yTraversalBefore = 2130968579;
    public static int contentColor = 2130968963;
    public static int coreX_textStyle = 2130968984;
    public static int coreX_textStyle_shopper = 2130968985;
    public static int cropStrategy = 2130969006;
    /**
     * Theme attribute. Resolve it through the current theme. It is a different resource from
     * R$color.ds_brand_primary_dark (2131099846).
     */
    public static int ds_brand_primary_dark = 2130969089;
    public static int ds_brand_primary_extra_dark = 2130969090;
    public static int ds_brand_primary_regular = 2130969091;
    public static int ds_divider_style = 2130969094;
    public static int ds_font_bold = 2130969095;
    public static int ds_font_bold_italic = 2130969096;
    public static int ds_font_brand_subtitle_large = 2130969097;
    public static int ds_font_brand_title_large = 2130969098;
    public static int ds_font_brand_title_medium = 2130969099;
    public static int ds_font_regular = 2130969100;
    public static int ds_font_regular_italic = 2130969101;
    public static int ds_font_semi_bold = 2130969102;
    public static int ds_font_semi_bold_italic = 2130969103;
    public static int ds_is_core_x_typography = 2130969104;
    public static int ds_is_pantry_m2 = 2130969105;
    public static int ds_is_shopper_pantry_typography = 2130969106;
    public static int endIcon = 2130969128;
    public static int endIconContentDescription = 2130969130;
    public static int endText = 2130969151;
    public static int errorTextVisible = 2130969169;
    public static int fixedHeight = 2130969208;
    public static int fixedWidth = 2130969209;
    public static int gapWidth = 2130969269;
    public static int icon = 2130969336;
    public static int ids_icon = 2130969347;
    public static int lineHeight = 2130969553;
    public static int mode = 2130969905;
    public static int numDigits = 2130969978;
    public static int pantry_lineHeight = 2130970008;
    public static int pantry_textColor = 2130970009;
    public static int pantry_textSize = 2130970010;
    /**
     * The selector_ attributes have their own IDs. R$styleable.Selector reads these rather than
     * the unprefixed Input attributes.
     */
    public static int selector_a11yTraversalAfter = 2130970117;
    public static int selector_a11yTraversalBefore = 2130970118;
    public static int selector_endIcon = 2130970119;
    public static int selector_endIconContentDescription = 2130970120;
    public static int selector_endText = 2130970121;
    public static int selector_errorTextVisible = 2130970122;
    public static int selector_startIcon = 2130970123;
    public static int selector_startIconContentDescription = 2130970124;
    public static int selector_state_error = 2130970125;
    public static int selector_state_selected_composite = 2130970126;
    public static int startIcon = 2130970210;
    public static int startIconContentDescription = 2130970212;
    public static int startText = 2130970232;
    public static int state_error = 2130970238;
    public static int state_selected_composite = 2130970242;
    public static int strokeColor = 2130970252;
    public static int style_name = 2130970254;
    public static int subsection = 2130970261;
    /**
     * This is a different resource from R$id.title (2131365069). The name is the same but the
     * resource type is not.
     */
    public static int title = 2130970418;
    public static int variation = 2130970502;

    private R$attr() {
    }
}
