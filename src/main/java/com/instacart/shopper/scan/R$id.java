package com.instacart.shopper.scan;

/**
 * View ID constants. Each name must match an android:id in the layout XML, and renaming one breaks
 * lookups.
 */
public final class R$id {

    public static int barcodeScanView_adminGroup_buttons = 2131362075;

    public static int barcodeScanView_adminGroup_scanMatch = 2131362076;

    public static int barcodeScanView_adminGroup_scanWrong = 2131362077;

    public static int barcodeScanView_progress = 2131362078;

    public static int scan_success_description = 2131364637;

    public static int scan_success_icon = 2131364638;

    public static int scan_success_title = 2131364640;

    private R$id() {
    }
}
