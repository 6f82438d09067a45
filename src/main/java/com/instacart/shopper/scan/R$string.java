package com.instacart.shopper.scan;

/**
 * String resource IDs for scan errors and accessibility text. Resolve them through a Context.
 */
public final class R$string {

    public static int is_barcodeScan_errorMessage = 2131953332;

    public static int is_barcodeScan_errorTitle = 2131953333;

    public static int is_barcodeScan_scanOptions_contentDescription = 2131953334;

    public static int shop2bag_error_barcode = 2131955664;

    public static int shop2bag_error_barcode_message = 2131955665;

    private R$string() {
    }
}
