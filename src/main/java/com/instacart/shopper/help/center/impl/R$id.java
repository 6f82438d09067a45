package com.instacart.shopper.help.center.impl;

/**
 * View and menu item IDs for the help center screens. ActivityHelpCenterScreensBinding.inflate
 * looks several of these up and names a missing one in its exception.
 */
public final class R$id {
    public static int action_contact_support=2131361916;
    public static int action_logout=2131361921;
    public static int help_webView=2131363136;
    public static int is_center_vertical_guide=2131363472;
    public static int is_helpCenter_content=2131363566;
    public static int is_helpCenter_error=2131363567;
    public static int is_helpCenter_errorMsg=2131363568;
    public static int is_helpCenter_loadingState=2131363569;
    public static int is_helpCenter_retry=2131363570;
    public static int is_help_center_search_content=2131363571;
    public static int is_search_toolbar=2131363708;
    public static int is_toolbar=2131363769;
    public static int toolbar=2131365108;
    private R$id() {
    }
}
