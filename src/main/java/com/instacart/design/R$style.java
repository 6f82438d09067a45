package com.instacart.design;

/**
 * Style IDs. Themes go to setTheme or ContextThemeWrapper, and text styles go to
 * TextView.setTextAppearance. A dot in a style's resource name appears as an underscore in its
 * field name.
 */
public final class R$style {
    public static int ICRatingBarSmall = 2132017659;
    /**
     * Apply a theme before inflating views. Otherwise theme attributes such as
     * ds_brand_primary_dark resolve against the previous theme.
     */
    public static int InstacartDesignTheme = 2132017863;
    public static int InstacartDesignTheme_Pantry = 2132017864;
    public static int ThemeOverlay_CoreX = 2132018487;
    public static int ds_accent_regular = 2132018907;
    public static int ds_accent_regular_secondary = 2132018908;
    public static int ds_alert_animations = 2132018909;
    public static int ds_alert_dialog_theme = 2132018910;
    public static int ds_body_emphasized = 2132018911;
    public static int ds_body_large_1 = 2132018912;
    public static int ds_body_large_1_disabled = 2132018913;
    public static int ds_body_large_1_grayscale_00 = 2132018914;
    public static int ds_body_large_1_interactive_detrimental = 2132018915;
    public static int ds_body_large_1_interactive_primary = 2132018916;
    public static int ds_body_large_1_secondary = 2132018917;
    public static int ds_body_large_2 = 2132018918;
    public static int ds_body_large_2_grayscale_00 = 2132018919;
    public static int ds_body_large_2_interactive_detrimental = 2132018920;
    public static int ds_body_large_2_interactive_primary = 2132018921;
    public static int ds_body_large_2_secondary = 2132018922;
    public static int ds_body_medium_1 = 2132018923;
    public static int ds_body_medium_1_disabled = 2132018924;
    public static int ds_body_medium_1_grayscale_00 = 2132018925;
    public static int ds_body_medium_1_highlight = 2132018926;
    public static int ds_body_medium_1_interactive_detrimental = 2132018927;
    public static int ds_body_medium_1_interactive_primary = 2132018928;
    public static int ds_body_medium_1_loyalty = 2132018929;
    public static int ds_body_medium_1_secondary = 2132018930;
    /**
     * IDs skip from 2132018930 to 2132018932. Variants of a style cannot be reached by adding
     * offsets.
     */
    public static int ds_body_medium_2 = 2132018932;
    public static int ds_body_medium_2_disabled = 2132018933;
    public static int ds_body_medium_2_grayscale_00 = 2132018934;
    public static int ds_body_medium_2_interactive_detrimental = 2132018935;
    public static int ds_body_medium_2_interactive_primary = 2132018936;
    public static int ds_body_medium_2_loyalty = 2132018937;
    public static int ds_body_medium_2_secondary = 2132018938;
    public static int ds_body_medium_3 = 2132018939;
    public static int ds_body_regular = 2132018940;
    public static int ds_body_small_1 = 2132018941;
    public static int ds_body_small_1_secondary = 2132018942;
    public static int ds_body_small_2 = 2132018943;
    public static int ds_body_small_2_interactive_detrimental = 2132018944;
    public static int ds_body_small_2_secondary = 2132018945;
    public static int ds_body_small_3 = 2132018946;
    public static int ds_digit_input = 2132018948;
    public static int ds_headline = 2132018949;
    public static int ds_input = 2132018950;
    public static int ds_input_error = 2132018951;
    public static int ds_internal_shopper_accent_emphasized = 2132018952;
    public static int ds_internal_shopper_accent_regular = 2132018953;
    public static int ds_internal_shopper_body_emphasized = 2132018954;
    public static int ds_internal_shopper_body_regular = 2132018955;
    public static int ds_internal_shopper_headline = 2132018956;
    public static int ds_internal_shopper_label_emphasized = 2132018957;
    public static int ds_internal_shopper_subtitle = 2132018958;
    public static int ds_internal_shopper_title = 2132018959;
    public static int ds_item_badge = 2132018960;
    public static int ds_item_card_image_background_shape = 2132018961;
    public static int ds_label_medium = 2132018962;
    public static int ds_label_small = 2132018963;
    public static int ds_quantity_input = 2132018964;
    public static int ds_selector = 2132018965;
    public static int ds_squircle_image = 2132018969;
    public static int ds_store_card_logo_background_shape = 2132018970;
    public static int ds_subtitle = 2132018971;
    public static int ds_subtitle_large = 2132018972;
    public static int ds_subtitle_large_interactive_detrimental = 2132018973;
    public static int ds_subtitle_large_interactive_primary = 2132018974;
    public static int ds_subtitle_medium = 2132018975;
    public static int ds_subtitle_medium_highlight = 2132018976;
    public static int ds_subtitle_medium_promotional = 2132018977;
    public static int ds_subtitle_small = 2132018978;
    public static int ds_subtitle_small_secondary = 2132018979;
    public static int ds_tab_layout_images_with_text = 2132018980;
    public static int ds_tab_layout_text = 2132018981;
    public static int ds_title = 2132018982;
    public static int ds_title_large = 2132018983;
    public static int ds_title_large_interactive_primary = 2132018984;
    public static int ds_title_medium = 2132018985;
    public static int ds_title_medium_grayscale_00 = 2132018986;
    public static int ds_title_medium_secondary = 2132018987;
    public static int ds_top_nav_title_collapsed = 2132018988;
    public static int ds_top_nav_title_expanded = 2132018989;

    private R$style() {
    }
}
