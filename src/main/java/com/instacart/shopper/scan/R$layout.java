package com.instacart.shopper.scan;

/**
 * Layout resource IDs. Each name matches a layout XML file.
 */
public final class R$layout {

    public static int barcode_scan_view = 2131558582;

    public static int fragment_scan_success = 2131558830;

    private R$layout() {
    }
}
