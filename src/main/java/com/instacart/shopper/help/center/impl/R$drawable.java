package com.instacart.shopper.help.center.impl;

/**
 * Drawable resource IDs for the help center category icons, search icon and chevron. The private
 * constructor means the class only serves as a holder of static ints.
 */
public final class R$drawable {
    public static int bg_outline_no_sides=2131230934;
    public static int help_category_generic=2131231788;
    public static int ic_chevron_right_grey_24dp=2131231935;
    public static int is_help_center_delivery=2131232147;
    public static int is_help_center_earnings=2131232148;
    public static int is_help_center_getting_started=2131232149;
    public static int is_help_center_metrics=2131232150;
    public static int is_help_center_perks=2131232151;
    public static int is_help_center_profile_settings=2131232152;
    public static int is_help_center_safety=2131232153;
    public static int is_help_center_shopper_app=2131232154;
    public static int is_help_center_shopping=2131232155;
    public static int is_help_search=2131232156;
    private R$drawable() {
    }
}
