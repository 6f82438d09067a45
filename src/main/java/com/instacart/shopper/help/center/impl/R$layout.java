package com.instacart.shopper.help.center.impl;

public final class R$layout {
    /**
     * Layout inflated by ActivityHelpCenterScreensBinding.inflate.
     */
    public static int activity_help_center_screens=2131558480;
    public static int activity_help_no_toolbar_webview=2131558481;
    public static int activity_help_search=2131558482;
    public static int activity_help_webview=2131558483;
    private R$layout() {
    }
}
